package unnamed;

/** The scope of a producer coroutine: it sends into its channel and may watch it close. */
public interface ProducingScope extends ElementSink {
    /**
     * Registers the handle to be told when the channel closes.
     */
    void registerHandler(RegistrationHandle handle);
}
