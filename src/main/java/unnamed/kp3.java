package unnamed;

// Takes a consent store operation ("write" or "clear") on a key
public interface kp3 {
    /**
     * An implementation may run the operation later; nu1 runs it on an executor.
     */
    void a(String action, String key);
}
