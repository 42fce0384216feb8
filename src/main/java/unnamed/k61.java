package unnamed;

import java.util.BitSet;

// Instruction format: its size in code units and how many bits it has for each register and for a
// branch offset
public final class k61 {
    // Number of one-byte opcode values
    public static final int r = 256;

    final int units;
    private final int registerBits;
    private final int offsetBits;

    public k61(int units, int registerBits, int offsetBits) {
        this.units = units;
        this.registerBits = registerBits;
        this.offsetBits = offsetBits;
    }

    // The registers of insn that fit this format, by position in its register list
    public BitSet h(fy insn) {
        BitSet fits = new BitSet();
        for (int j = 0; j < insn.d.q.length; j++) {
            id1 register = (id1) insn.d.q[j];
            // The highest register used must be below 2^registerBits; a long at 15 reaches 16, so
            // it fails with 4 bits.
            if (register.p + register.words() - 1 < 1 << registerBits) {
                fits.set(j);
            }
        }
        return fits;
    }

    // Whether the branch's offset to its target fits this format
    public boolean d(bs1 branch) {
        // A format without an offset field can never hold a branch.
        if (offsetBits == 0) {
            return false;
        }
        long offset = (long) branch.e.a - branch.a;
        // Signed field: 8 bits allow -128 to 127.
        long limit = 1L << (offsetBits - 1);
        return offset >= -limit && offset < limit;
    }

    // Whether insn can take this format: every register fits, and a branch whose addresses are
    // known reaches its target
    boolean fits(fy insn) {
        if (h(insn).cardinality() != insn.d.q.length) {
            return false;
        }
        if (insn instanceof bs1) {
            bs1 branch = (bs1) insn;
            // A negative address means not yet known; then only the registers decide.
            return branch.a < 0 || branch.e.a < 0 || d(branch);
        }
        return true;
    }
}
