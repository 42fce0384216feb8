package unnamed;

/** Field numbers of Tink's RegistryConfig message. */
public final class RegistryConfig {
    /**
     * Protobuf field number; it must match the message definition on the wire.
     */
    public static final int CONFIG_NAME_FIELD_NUMBER = 1;

    private RegistryConfig() {
    }
}
