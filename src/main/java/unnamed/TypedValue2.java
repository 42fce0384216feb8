package unnamed;

/** Has a form meant for people to read. */
public interface TypedValue2 {
    /**
     * Used for display, so the text need not parse back.
     */
    String toHumanString();
}
