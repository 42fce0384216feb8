package unnamed;

/** Told of a session update: a code, two values and a flag. */
public interface SessionListener {
    /**
     * The interface defines no codes; the meaning of each argument is left to implementers.
     */
    void onUpdate(int code, String first, String second, boolean flag);
}
