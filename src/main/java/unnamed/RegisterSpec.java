/*
 * Pairs a register number with a type and keeps one shared instance per equal pair in a concurrent
 * intern cache. The of method probes the cache with a reusable per-thread key and creates a spec
 * only on a miss. equals accepts either a spec or such a key, so a probe and a stored spec can
 * match. Ordering, hashing and both string forms derive from reg and the type's category.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class RegisterSpec implements RegisterType, TypedValue2, Comparable {
    public static final CipherThreadLocal keyPool;
    public static final ConcurrentHashMap INTERN_CACHE;
    public final int reg;
    public final RegisterType type;

    static {
        // Initial capacity 10000 at load factor 0.75.
        INTERN_CACHE = new ConcurrentHashMap(0x2710, 0.75f);
        keyPool = new CipherThreadLocal(7);
    }

    /**
     * reg must be zero or more and type non-null; otherwise the reporting helper runs and then the
     * constructor throws, so no instance is made.
     */
    public RegisterSpec(int reg, RegisterType type) {
        super();
        if(reg >= 0) {
            if(type != null) {
                this.reg = reg;
                this.type = type;
                return;
            }

            NullChecks.nullValue("type == null");
            throw null;
        }

        Diagnostics.invalidArgument("reg < 0");
        throw null;
    }

    public static RegisterSpec of(int reg, RegisterType type) {
        // The per-thread key is overwritten on each call and used only for lookup; the map stores
        // a new spec, never this key.
        RegisterKey key = (RegisterKey)RegisterSpec.keyPool.get();
        key.reg = reg;
        key.type = type;
        RegisterSpec spec = (RegisterSpec)RegisterSpec.INTERN_CACHE.get(key);
        if(spec == null) {
            spec = new RegisterSpec(key.reg, key.type);
            // If another thread inserted an equal spec first, that instance is returned, so
            // callers share one object per pair.
            RegisterSpec existing = (RegisterSpec)RegisterSpec.INTERN_CACHE.putIfAbsent(spec, spec);
            if(existing != null) {
                spec = existing;
            }
        }

        return spec;
    }

    @Override
    public final String toHumanString() {
        return this.describe(true);
    }

    @Override
    public final int getWordCount() {
        return this.type.getWordCount();
    }

    public final int getTypeWidth() {
        return this.type.getType().getWidth();
    }

    @Override
    public final int compareTo(Object obj) {
        RegisterSpec other = (RegisterSpec)obj;
        if(this.reg < other.reg) {
            return -1;
        }

        if(this.reg > other.reg) {
            return 1;
        }

        if(this != other) {
            int result = this.type.getType().name.compareTo(other.type.getType().name);
            if(result != 0) {
                return result;
            }
        }

        return 0;
    }

    /**
     * True only for category kinds 4 and 7.
     */
    public final boolean isCategory2() {
        int kind = this.type.getType().kind;
        if(kind != 4) {
            return kind == 7;
        }

        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof RegisterSpec)) {
            if(obj instanceof RegisterKey) {
                RegisterKey key = (RegisterKey)obj;
                if(this.reg == key.reg && this.type.equals(key.type)) {
                    return true;
                }
            }

            return false;
        }

        RegisterSpec other = (RegisterSpec)obj;
        return this.reg == other.reg && this.type.equals(other.type);
    }

    public final String regString() {
        return PrefsUtil.format(this.reg, "");
    }

    public final String describe(boolean withType) {
        StringBuilder builder = new StringBuilder(40);
        builder.append(this.regString());
        builder.append(":");
        RegisterType value = this.type;
        RegisterCategory category = value.getType();
        builder.append(category);
        // A type that is not its own category carries a value, printed after the equals sign; with
        // withType, string constants are quoted and literals use their human-readable form.
        if(category != value) {
            builder.append("=");
            if(withType && value instanceof StringConstant) {
                builder.append(((StringConstant)value).toQuotedString());
            }
            else if(withType && value instanceof LiteralValue) {
                builder.append(value.toHumanString());
            }
            else {
                builder.append(value);
            }
        }

        return builder.toString();
    }

    @Override
    public final RegisterCategory getType() {
        return this.type.getType();
    }

    @Override
    public final int hashCode() {
        // Computed as type hash times 31 plus reg; e.g. type hash 10 with reg 2 gives 312.
        return this.type.hashCode() * 0x1F + this.reg;
    }

    @Override
    public final String toString() {
        return this.describe(false);
    }
}
