package unnamed;

/** Extension registry of the ads protobuf copy. */
public final class ExtensionLookup extends ExtensionRegistryLite {
}
