package unnamed;

/** The settings of an ad session. */
public interface SessionSettings {
}
