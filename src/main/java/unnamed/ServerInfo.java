package unnamed;

/** What the ad server said about itself in a response. */
public final class ServerInfo {
}
