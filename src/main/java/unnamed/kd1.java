package unnamed;

// Set of registers indexed by register number
public final class kd1 {
    public final id1[] q;

    public kd1(int maxRegisters) {
        this.q = new id1[maxRegisters];
    }

    // The register stored under this number, or null
    public id1 d(int reg) {
        // Out-of-range numbers, negative ones included, give null instead of throwing.
        return reg >= 0 && reg < q.length ? q[reg] : null;
    }
}
