package unnamed;

/** Builds "ClassName{name=value, value}" descriptions from a linked chain of entries. */
public final class DescriptionBuilder {
    public final String className;
    /**
     * The head is a sentinel: printing starts at head.next, so the head's own name and value are
     * never shown.
     */
    public final DescriptionEntry head = new DescriptionEntry();
    /**
     * Starts at the sentinel, so the first link added follows the head.
     */
    public Object tail = head;

    /** The kind only picks this role of the builder; every kind builds the same way. */
    public DescriptionBuilder(String className, int kind) {
        this.className = className;
    }

    @Override
    public String toString() {
        // Example: class "Foo" with links (a, 1) and (null, 2) prints "Foo{a=1, 2}"; with no links
        // it prints "Foo{}".
        StringBuilder sb = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (DescriptionEntry entry = head.next; entry != null; entry = entry.next) {
            sb.append(separator);
            if (entry.name != null) {
                sb.append(entry.name).append('=');
            }
            sb.append(entry.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
