package unnamed;

/** The clock a signal source times its collection with. */
public interface Callback {
}
