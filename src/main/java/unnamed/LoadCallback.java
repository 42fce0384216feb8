package unnamed;

/** A metadata load's callback that can also be told of a failure before any load starts. */
public abstract class LoadCallback extends LoaderCallback {
    public void fail(Throwable error) {
        // Takes the same path as a failed load, so onFailure is the one place failures are
        // handled.
        onFailure(error);
    }
}
