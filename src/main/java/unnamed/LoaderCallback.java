package unnamed;

/** Told once whether a load succeeded, with its result, or failed. */
public abstract class LoaderCallback {
    /**
     * Per the class contract, one of onSuccess or onFailure is called once per load.
     */
    public abstract void onSuccess(Result result);

    public abstract void onFailure(Throwable error);
}
