package unnamed;

/** Read by the signal loader to make sure the signal-generator binder classes are loaded. */
public final class SignalGeneratorCreatorStub {
    /**
     * Always 0; readers need the class loaded, not the value.
     */
    public static final int stubId = 0;
}
