package unnamed;

/** Holds the int its creator passes. */
public final class IntArgHolder {
    public final int value;

    public IntArgHolder(int value) {
        // Fixed at construction; this class gives the int no meaning.
        this.value = value;
    }
}
