package unnamed;

/** The ads SDK's process-wide services under the name the logger adapter uses: AppGlobals. */
public final class AdsRuntime {
    /**
     * Refers to the same object as AppGlobals.INSTANCE.
     */
    public static final AppGlobals INSTANCE = AppGlobals.INSTANCE;
}
