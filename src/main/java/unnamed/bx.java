/*
 * Type constant compared by its type a, so constants naming equal types are equal and hash alike.
 */
package unnamed;

// Constant naming a type
public final class bx {
    public final lv1 a;

    public bx(lv1 type) {
        this.a = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof bx && ((bx) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
