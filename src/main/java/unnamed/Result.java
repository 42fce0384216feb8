package unnamed;

/** What a loader produced. */
public final class Result {
    public final Object value;

    /**
     * Any value is kept as given, null included; nothing is checked or copied.
     */
    public Result(Object value) {
        this.value = value;
    }
}
