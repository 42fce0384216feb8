package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.function.IntUnaryOperator;

// Collects a method's Dalvik instructions t and fits their registers to the formats: p registers
// are the method's own, s of them parameters; q low registers are reserved for moves (-1 until
// reserved), r more are reserved just below the parameters
public final class c51 {
    public final int p;
    public int q = -1;
    public int r;
    public final int s;
    public Object t = new ArrayList<fy>();

    public c51(int registerCount, int paramSize) {
        this.p = registerCount;
        this.s = paramSize;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<fy> insns() {
        return (ArrayList<fy>) t;
    }

    // Picks for each instruction the narrowest opcode that fits (null where only moves can make
    // it fit) and reserves the low registers those moves need; true if more were reserved
    public boolean i(j30[] opcodes) {
        boolean expanded = false;
        // q of -1 counts as zero reserved.
        int reserved = Math.max(q, 0);
        // Repeats because shifting registers up can push other instructions out of their formats.
        while (true) {
            // Starts at reserved, so the reservation only grows.
            int needed = reserved;
            ArrayList<fy> list = insns();
            for (int j = 0; j < list.size(); j++) {
                fy insn = list.get(j);
                // The search starts at the previous choice; an entry set to null stays null on
                // later passes.
                j30 opcode = h(insn, opcodes[j]);
                if (opcode == null) {
                    BitSet compatible = g(insn).d.h(insn);
                    // Low registers needed to move this instruction's incompatible registers into
                    // range.
                    needed = Math.max(needed, movedWords(insn, compatible));
                }
                opcodes[j] = opcode;
            }
            if (needed <= reserved) {
                break;
            }
            expanded = true;
            // Example: reserved 0, needed 2 shifts every register up by 2 and sets reserved to 2.
            shift(needed - reserved, reg -> true);
            reserved = needed;
        }
        // Stored even if unchanged, so -1 becomes 0 after the first call.
        q = reserved;
        return expanded;
    }

    // Reserves one more low register, shifting every register up
    public void e() {
        shift(1, reg -> true);
        q++;
    }

    // Reserves one more register below the parameters, shifting the parameters up
    public void c() {
        // Parameters are the top s registers. Example: p 10, q 2, r 0, s 3 gives 9; registers 9
        // and up move.
        int firstParameter = p + q + r - s;
        shift(1, reg -> reg >= firstParameter);
        r++;
    }

    // The opcode insn takes once its registers are moved to the low ones
    public j30 g(fy insn) {
        // Empty set: every register counts as moved to the low range.
        fy low = insn.k(insn.d.i(insn.b.e, new BitSet()));
        j30 opcode = h(low, insn.b);
        // Even low registers fit no opcode from this one up, so moves cannot help.
        if (opcode == null) {
            throw new IllegalStateException("No expanded opcode for " + insn.b);
        }
        return opcode;
    }

    // The first opcode from start on through wider ones whose format fits insn, or null
    public j30 h(fy insn, j30 start) {
        // A null start returns null at once.
        for (j30 opcode = start; opcode != null; opcode = opcode.wider) {
            if (opcode.d.fits(insn)) {
                return opcode;
            }
        }
        return null;
    }

    /**
     * Sources and result are moved at different moments and share low registers, so the larger sum
     * counts.
     */
    private static int movedWords(fy insn, BitSet compatible) {
        int sources = 0;
        int result = 0;
        boolean hasResult = insn.b.e;
        for (int j = 0; j < insn.d.q.length; j++) {
            if (!compatible.get(j)) {
                int words = ((id1) insn.d.q[j]).words();
                // With a result, index 0 is the result register.
                if (hasResult && j == 0) {
                    result = words;
                } else {
                    sources += words;
                }
            }
        }
        // Example: sources of 2 and 1 words and a 2-word result give 3.
        return Math.max(sources, result);
    }

    private void shift(int delta, java.util.function.IntPredicate which) {
        // Registers failing the test keep their number.
        IntUnaryOperator map = reg -> which.test(reg) ? reg + delta : reg;
        ArrayList<fy> list = insns();
        for (int j = 0; j < list.size(); j++) {
            fy insn = list.get(j);
            // Address marks carry no registers and are left as they are.
            if (!(insn instanceof gp)) {
                list.set(j, insn.k(insn.d.mapped(map)));
            }
        }
    }
}
