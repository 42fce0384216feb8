package unnamed;

/** The client of a Play services API. */
public interface Client {
}
