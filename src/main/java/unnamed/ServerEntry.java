package unnamed;

/**
 * One step of a progress tracker: its label, the message shown when it is tapped, and its state
 * (1 done, 0 current, -1 to do).
 */
public final class ServerEntry {
    public final String text;
    public final String message;
    public final int state;
    /** The same state, under the name the indicator reads. */
    public final int status;

    public ServerEntry(String text, String message, int state) {
        this.text = text;
        this.message = message;
        this.state = state;
        // status is always a copy of state; both are fixed here.
        this.status = state;
    }
}
