package unnamed;

/** Information about the ad response a session is created for. */
public interface ResponseInfo {
}
