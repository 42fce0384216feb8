package unnamed;

/** An item of a dex file section: its alignment and written size, and how it is written. */
public abstract class SectionItem {
    /**
     * The alignment the item's offset keeps and the bytes it takes when written, both fixed when
     * the item is built.
     */
    public final int alignment;
    public final int writeSize;

    protected SectionItem(int alignment, int writeSize) {
        this.alignment = alignment;
        this.writeSize = writeSize;
    }

    public abstract ItemKind getItemType();

    /** Orders this item against another of the same type. */
    public abstract int compareSameType(SectionItem other);

    /** Adds what the item refers to into the file before writing. */
    public abstract void writeTo(OutputFile out);

    /**
     * Writes into the annotated buffer; writeTo, which adds the item's references into the file,
     * is the step before it.
     */
    public abstract void encode(OutputFile out, AnnotatedBuffer output);
}
