package unnamed;

/** Mixes four ints into one. */
public final class IntMixer {
    private IntMixer() {
    }

    public static int mix(int a, int b, int c, int d) {
        // XOR, so order does not matter and equal pairs cancel: mix(5, 5, 3, 0) is 3.
        return a ^ b ^ c ^ d;
    }
}
