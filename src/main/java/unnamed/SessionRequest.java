package unnamed;

/** The request an ad session serves. */
public interface SessionRequest {
}
