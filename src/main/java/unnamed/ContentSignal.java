package unnamed;

/** A signal read through the content resolver: its value, whether one was found, and its count. */
public final class ContentSignal {
    public final String value;
    /**
     * present is kept apart from value, so check it rather than testing value.
     */
    public final boolean present;
    public final int count;

    public ContentSignal(String value, boolean present, int count) {
        this.value = value;
        this.present = present;
        this.count = count;
    }
}
