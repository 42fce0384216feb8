package unnamed;

/** Takes one object. */
public interface ObjectConsumer {
    /**
     * The interface sets no rule on null; each implementation decides.
     */
    void accept(Object obj);
}
