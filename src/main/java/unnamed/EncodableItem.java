package unnamed;

/** Something that writes its own fields, using the scheduler's settings. */
public interface EncodableItem {
    /**
     * Writes this item's fields to writer, each under its tag.
     */
    void writeTo(Scheduler scheduler, EncodeSink writer);
}
