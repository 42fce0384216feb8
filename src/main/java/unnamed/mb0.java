package unnamed;

import java.util.Arrays;

// List of fixed size: elements q are set with e while p (mutable) holds, then read with d
public class mb0 {
    public final Object[] q;
    public boolean p = true;

    public mb0(int size) {
        this.q = new Object[size];
    }

    public Object d(int index) {
        return q[index];
    }

    public void e(int index, Object value) {
        // Once p is false the list is frozen: writes throw, reads still work.
        if (!p) {
            throw new IllegalStateException("immutable instance");
        }
        q[index] = value;
    }

    @Override
    public boolean equals(Object other) {
        // The classes must match, so an im and a jd1 with equal elements are not equal.
        return other != null && other.getClass() == getClass() && Arrays.equals(q, ((mb0) other).q);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(q);
    }
}
