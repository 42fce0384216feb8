package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

// Builds a local-variable list: r the events so far, q how many of them were cancelled, s the
// register live in each register number, t the index in r of each register's last event
public final class e46 {
    public final ArrayList<bs0> r;
    public int q;
    /**
     * Starts empty; c grows s and t on demand.
     */
    public kd1 s = new kd1(0);
    public int[] t = new int[0];

    public e46(int initialSize) {
        this.r = new ArrayList<>(initialSize);
    }

    // The register as a local: a register with no value type is no local
    public static id1 f(id1 register) {
        return register;
    }

    // An event for the given address, disposition and register
    public static bs0 d(int address, int disposition, id1 register) {
        return new bs0(address, disposition, register);
    }

    // Readies the state for an event on register reg: grows s and t to hold it
    public void c(int address, int reg) {
        // Already large enough: nothing changes.
        if (reg < t.length) {
            return;
        }
        kd1 grown = new kd1(reg + 1);
        System.arraycopy(s.q, 0, grown.q, 0, s.q.length);
        int[] grownEnds = Arrays.copyOf(t, reg + 1);
        // New slots get -1 for no event yet. Example: length 2, reg 4 gives length 5 with slots 2
        // to 4 at -1.
        Arrays.fill(grownEnds, t.length, reg + 1, -1);
        s = grown;
        t = grownEnds;
    }

    // Records an event, and which register is now live in its register number
    public void e(int address, int disposition, id1 register) {
        // Must come first so s and t have a slot for register.p.
        c(address, register.p);
        r.add(new bs0(address, disposition, register));
        // Index of the event just added, now the last for this register number.
        t[register.p] = r.size() - 1;
        s.q[register.p] = register;
    }
}
