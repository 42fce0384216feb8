package unnamed;

/** Plays an ad's video; player errors go to the error reporter when one is set. */
public final class ExoPlayerAdapter {
    /**
     * May be null, in which case player errors are not reported.
     */
    public ErrorReporter errorReporter;
}
