package unnamed;

/** The bitmap descriptor factory once maps are initialized; null until then. */
public final class DescriptorFactoryHolder {
    /**
     * volatile, so a factory set on one thread is seen by readers on other threads without
     * locking.
     */
    public static volatile DescriptorFactory instance;

    /**
     * Not instantiable; only the static field is used.
     */
    private DescriptorFactoryHolder() {
    }
}
