package unnamed;

/** A value got lazily: the first get makes it, later gets hand back the same one. */
public interface ResultHolder {
    /**
     * Every call after the first must return the same instance.
     */
    Object get();
}
