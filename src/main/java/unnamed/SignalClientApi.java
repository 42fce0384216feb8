package unnamed;

/** The in-process client API that creates signal generators. */
public interface SignalClientApi {
    /**
     * The context arrives wrapped; version is passed through as a plain int.
     */
    Object createSignalGenerator(WrappedObject context, SignalRequestInfo requestInfo, int version);
}
