package unnamed;

// State checks of the media parsers
public final class lm5 {
    private lm5() {
    }

    public static void G(boolean state) {
        if (!state) {
            // Throws with no message whenever the condition passed in is false.
            throw new IllegalStateException();
        }
    }
}
