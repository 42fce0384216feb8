package unnamed;

/** Receives the format a sample stream reads. */
public final class FormatSlot {
    /**
     * This slot is public and mutable; whoever reads a format writes it here.
     */
    public Object format;
}
