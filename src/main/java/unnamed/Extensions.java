package unnamed;

/** Extension registry of the ads protobuf copy, as settings parsing names it. */
public final class Extensions extends ExtensionRegistryLite {
}
