package unnamed;

/** Controls an ad web view; its errors go to the error reporter when one is set. */
public final class WebController {
    /**
     * Starts null and is assigned from outside this class.
     */
    public ErrorReporter errorReporter;
}
