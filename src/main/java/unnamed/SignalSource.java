package unnamed;

/** A source of one ad-request signal, identified by its id. */
public interface SignalSource {
    AdResult load();

    /**
     * Sources are told apart by this id.
     */
    int getId();
}
