package unnamed;

/** The status an ad session reports. */
public interface SessionStatus {
}
