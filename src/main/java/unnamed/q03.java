package unnamed;

// The platform module of the script runtime; c is the one instance
public final class q03 implements im2 {
    public static final q03 c = new q03();

    /**
     * Private, so c stays the only instance.
     */
    private q03() {
    }

    @Override
    public String toString() {
        return "android";
    }
}
