package unnamed;

/** Listener of a Play services API client's connection, as the client's base class takes it. */
public interface ClientListener {
}
