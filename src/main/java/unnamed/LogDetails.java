package unnamed;

/** Details merged into an ad logger's event. */
public interface LogDetails {
}
