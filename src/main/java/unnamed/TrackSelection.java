package unnamed;

/** A selection of tracks; gives the format currently selected. */
public interface TrackSelection {
    /**
     * The format selected at the time of the call.
     */
    Format getSelectedFormat();
}
