package unnamed;

/** Binds a signal source to a session: the source, its timeout in ms, clock, executor and network client. */
public record SessionBinder(Object source, long timeoutMillis, Callback clock, FlagsSource flags, NetworkClient client) {
}
