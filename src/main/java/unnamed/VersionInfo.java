package unnamed;

/** The version of the ads SDK a component runs with. */
public interface VersionInfo {
}
