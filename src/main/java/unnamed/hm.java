/*
 * Equal and hashed by both exception type and handler address, so matching handlers compare equal.
 */
package unnamed;

// Catch handler: exception type and handler address
public final class hm {
    public final bx a;
    public final int b;

    public hm(bx exceptionType, int handler) {
        this.a = exceptionType;
        this.b = handler;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof hm && ((hm) other).b == b && ((hm) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        // For example, a type hash of 2 and handler 5 give 2*31+5 = 67.
        return a.hashCode() * 31 + b;
    }
}
