package unnamed;

// A value of the small script runtime
public interface im2 {
    // The undefined value
    im2 g = new im2() {
        @Override
        public String toString() {
            // Shared singleton, so compare by identity; ku3 returns it for calls it cannot make.
            return "undefined";
        }
    };
}
