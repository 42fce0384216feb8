/*
 * Binding that always returns the one instance it was given.
 */
package unnamed;

// Binding of an instance that already exists
public final class lk5 implements aa1 {
    private final Object instance;

    private lk5(Object instance) {
        this.instance = instance;
    }

    /**
     * Null is rejected at creation, so get() never returns null.
     */
    public static lk5 a(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new lk5(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
