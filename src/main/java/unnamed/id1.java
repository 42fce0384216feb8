package unnamed;

// A register (number p) holding a value of type q; shares RegisterSpec's rules
public final class id1 {
    public final int p;
    public final RegisterType q;

    private id1(int reg, RegisterType type) {
        this.p = reg;
        this.q = type;
    }

    public static id1 d(int reg, RegisterType type) {
        return new id1(reg, type);
    }

    // Whether the value takes two registers (long or double)
    public boolean e() {
        // Category is decided by RegisterSpec, so the rules stay in one place; a value that takes
        // two registers at p also uses p+1.
        return RegisterSpec.of(p, q).isCategory2();
    }

    // Number of registers the value takes
    int words() {
        return e() ? 2 : 1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof id1 && ((id1) other).p == p && ((id1) other).q.equals(q);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: same number and same type give the same hash.
        return q.hashCode() * 31 + p;
    }
}
