package unnamed;

/** A register an instruction reads or writes, with the number of registers its value takes. */
public final class Operand {
    public final int register;
    /** 1 for a single-word value, 2 for a long or double. */
    public final int width;

    public Operand(int register, int width) {
        this.register = register;
        // Stored unchecked; nothing here enforces a width of 1 or 2.
        this.width = width;
    }
}
