package unnamed;

/** Builder capacities for messages that append a number. */
public final class StringSizes {
    private StringSizes() {
    }

    /**
     * Example: capacityFor(-42, 5) is 8, three characters plus five.
     */
    public static int capacityFor(int value, int extra) {
        return String.valueOf(value).length() + extra;
    }
}
