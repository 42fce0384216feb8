/*
 * Value type over the first size elements of an int array; equals, hashCode and toString look only
 * at those elements, never at entries past size.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {

    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0], 0);

    public final int[] values;

    public final int size;

    /**
     * The array is kept as given, not copied, so callers must not change it afterwards.
     */
    public ImmutableIntArray(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableIntArray) {
            ImmutableIntArray other = (ImmutableIntArray) obj;
            int otherSize = other.size;
            int thisSize = this.size;
            // Arrays of different size are never equal; equal sizes are compared element by
            // element, with each index checked against its own array's size.
            if (thisSize == otherSize) {
                for (int i = 0; i < thisSize; i++) {
                    IndexChecks.checkElementIndex(i, thisSize);
                    int thisValue = this.values[i];
                    IndexChecks.checkElementIndex(i, otherSize);
                    int otherValue = other.values[i];
                    if (thisValue != otherValue) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            // Same formula as a list hash: for [1, 2], 31*1+1 = 32, then 32*31+2 = 994.
            hash = (hash * 31) + Integer.hashCode(this.values[i]);
        }
        return hash;
    }

    @Override
    public final String toString() {
        int size = this.size;
        if (size == 0) {
            return "[]";
        }
        // Capacity is a guess of five characters per element; [1, 2] prints as "[1, 2]".
        StringBuilder sb = new StringBuilder(size * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int i = 1; i < size; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
