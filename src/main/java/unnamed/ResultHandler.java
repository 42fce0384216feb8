package unnamed;

/** Takes the result a producer hands on. */
public interface ResultHandler {
    /**
     * The type of result depends on the producer; implementations must check it.
     */
    void handleResult(Object result);
}
