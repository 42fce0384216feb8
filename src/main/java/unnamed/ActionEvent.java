package unnamed;

/** An action to dispatch: its code and data. */
public final class ActionEvent {
    public final int code;
    /**
     * Both fields are set once at construction and never change.
     */
    public final Object data;

    public ActionEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
