package unnamed;

/** Something delivered to a MetaSink. */
public final class Delivery {
    public final Object value;

    /**
     * Holds any value; null is accepted.
     */
    public Delivery(Object value) {
        this.value = value;
    }
}
