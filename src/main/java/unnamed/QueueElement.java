package unnamed;

/** An element of a QueueFile. */
public final class QueueElement {
    /** Where the element's 4-byte length header starts in the file, and its data length. */
    public final int start;
    /**
     * length counts only the data, not the 4-byte header.
     */
    public final int length;

    public QueueElement(int start, int length) {
        this.start = start;
        this.length = length;
    }
}
