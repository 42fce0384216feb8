/*
 * A shared empty Object array, so callers need not allocate new ones.
 */
package unnamed;

/** Shared constant arrays. */
public final class ArrayConstants {
    public static final Object[] OBJECTS = new Object[0];

    private ArrayConstants() {
    }
}
