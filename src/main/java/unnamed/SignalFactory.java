package unnamed;

/** Provides a device-status signal source. */
public interface SignalFactory extends LazyProvider {
    /**
     * Narrows LazyProvider's get to return a DeviceStatusSource.
     */
    DeviceStatusSource get();
}
