package unnamed;

/** One link of a DescriptionBuilder: an optional name, a value and the next link. */
public final class DescriptionEntry {
    public String name;
    public Object value;
    /**
     * Null marks the last link.
     */
    public DescriptionEntry next;
}
