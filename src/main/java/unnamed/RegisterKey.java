package unnamed;

/** Mutable lookup key for interned RegisterSpecs: equal to the spec with the same register and type. */
public final class RegisterKey {
    /**
     * These fields are mutable, so change them only while the key is not stored in a hashed
     * collection.
     */
    public int reg;
    public RegisterType type;

    @Override
    public boolean equals(Object other) {
        // Equal to a RegisterSpec, so it can find an interned spec without allocating one.
        if (other instanceof RegisterSpec) {
            RegisterSpec spec = (RegisterSpec) other;
            return spec.reg == reg && spec.type.equals(type);
        }
        return other instanceof RegisterKey && ((RegisterKey) other).reg == reg && ((RegisterKey) other).type.equals(type);
    }

    /** The same hash as RegisterSpec's. */
    @Override
    public int hashCode() {
        return type.hashCode() * 31 + reg;
    }
}
