package unnamed;

/** How the centre button of the space navigation bar is drawn: a spinning arc, a pulse, or paused. */
public enum CentreState {
    /**
     * The spinning arc.
     */
    ARC,
    PULSE,
    PAUSE
}
