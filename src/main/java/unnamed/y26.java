package unnamed;

// Money an ad earned: value in micros, currency, value type and precision
public final class y26 {
    public final long a;
    public final String b;
    public final int c;
    public final int d;

    public y26(long valueMicros, String currency, int valueType, int precision) {
        // In micros: 1.5 units of the currency is 1500000.
        this.a = valueMicros;
        this.b = currency;
        this.c = valueType;
        this.d = precision;
    }
}
