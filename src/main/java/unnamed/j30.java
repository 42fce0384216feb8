package unnamed;

// Dalvik opcode: b its family, d its format, e whether it writes a result; wider is the next
// opcode of the family with a roomier format, opposite the inverted test of a conditional branch
public final class j30 {
    public final int b;
    public final k61 d;
    public final boolean e;
    final j30 wider;
    /**
     * Neither final nor set in the constructor, so two opcodes that refer to each other can be
     * linked after both exist.
     */
    j30 opposite;
    private final String name;

    public j30(String name, int family, k61 format, boolean hasResult, j30 wider) {
        this.name = name;
        this.b = family;
        this.d = format;
        this.e = hasResult;
        this.wider = wider;
    }

    @Override
    public String toString() {
        return name;
    }
}
