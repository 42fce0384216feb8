/*
 * Key with no state: any two instances are equal, because equals ends by comparing the constant
 * 0.0f with itself, and every hash is 0 + 16337 = 16337.
 */
package unnamed;

public final class ZeroFloatKey {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZeroFloatKey.class != obj.getClass()) {
            return false;
        }
        ZeroFloatKey zeroFloatKey = (ZeroFloatKey) obj;
        return Float.compare(0.0f, 0.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }

    public ZeroFloatKey() {

    }
}
