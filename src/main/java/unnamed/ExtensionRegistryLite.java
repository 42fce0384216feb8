package unnamed;

/** Protobuf extension registry: no extensions are registered, so extension fields parse as plain wire data. */
public class ExtensionRegistryLite {
}
