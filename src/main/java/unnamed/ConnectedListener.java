package unnamed;

/** Told when a Play services API client connects. */
public interface ConnectedListener {
}
