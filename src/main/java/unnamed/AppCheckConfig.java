package unnamed;

/** The App Check settings a component is created with. */
public interface AppCheckConfig {
}
