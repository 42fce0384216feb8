package unnamed;

/** The text field layout showing an end icon: shows the delegate's icon and reflects its state. */
public interface EndIconHost {
    /**
     * Reads the delegate's resources to show its icon.
     */
    void updateEndIcon(EndIconDelegate delegate);

    void refreshIconState(EndIconDelegate delegate);
}
