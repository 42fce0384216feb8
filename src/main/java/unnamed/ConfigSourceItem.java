package unnamed;

/** A config source factory's product, wrapped with its context by FactoryWrapper; it declares no members. */
public interface ConfigSourceItem {
}
