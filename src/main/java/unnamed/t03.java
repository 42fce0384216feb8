package unnamed;

// A configuration flag: its key and value; D() gives the value
public final class t03 {
    public final String key;
    private final Object value;

    public t03(String key, Object value) {
        this.key = key;
        // D() returns this value as given; its type is that of the default passed here.
        this.value = value;
    }

    public Object D() {
        return value;
    }
}
