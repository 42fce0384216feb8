package unnamed;

/** Provides a view's device-status signal source. */
public interface ViewFactory extends LazyProvider {
    /**
     * Narrows get to DeviceStatusSource.
     */
    DeviceStatusSource get();
}
