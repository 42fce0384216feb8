/*
 * Property reference whose equality uses owner, name, signature and receiver, while its hash uses
 * only the first three. It compares equal to other reflected properties by deferring to its own
 * reflected form. That form is computed once and cached. isTopLevel is set false, so getReflected
 * always goes through the cache.
 */
package unnamed;

public abstract class PropertyReferenceBase extends BaseCallableReference implements ReflectedProperty {
    public final boolean isTopLevel;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags becomes the base constructor's boolean; for example, flags 3 gives true
        // and flags 2 gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isTopLevel = false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof PropertyReferenceBase) {
                BaseCallableReference other = (BaseCallableReference) obj;
                if (!this.getOwner().equals(other.getOwner())) {
                    result = false;
                } else if (!this.name.equals(other.name)) {
                    result = false;
                } else if (!this.signature.equals(other.signature)) {
                    result = false;
                } else if (!ObjectChecks.areEqual(this.receiver, other.receiver)) {
                    result = false;
                }
                return result;
            } else if (obj instanceof ReflectedProperty) {
                // For any other ReflectedProperty, that object's equals decides the result against
                // this reference's reflected form.
                return obj.equals(this.getReflected());
            }
            return false;
        }
        return true;
    }

    public final ReflectedCallable getReflected() {
        if (this.isTopLevel) {
            return this;
        }
        ReflectedCallable cachedReflected = this.reflected;
        if (cachedReflected != null) {
            return cachedReflected;
        }
        // Computed on the first call and stored in the inherited reflected field, so later calls
        // return the same object.
        cachedReflected = computeReflected();
        this.reflected = cachedReflected;
        return cachedReflected;
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash, which stays consistent with equals because equal
        // references still share owner, name and signature.
        return ((this.getOwner().hashCode() * 31) + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        ReflectedCallable ref = this.getReflected();
        // When the reflected form is this object itself, a fallback is built; for example, name
        // "size" gives "property size (Kotlin reflection is not available)".
        if (ref != this) {
            return ref.toString();
        }
        StringBuilder sb = new StringBuilder("property ");
        sb.append(this.name);
        sb.append(" (Kotlin reflection is not available)");
        return sb.toString();
    }
}
