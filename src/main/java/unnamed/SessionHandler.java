package unnamed;

/** Handler an ad session reports to. */
public interface SessionHandler {
}
