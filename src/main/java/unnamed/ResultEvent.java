package unnamed;

/** The result of an action to dispatch: the action's code and its result. */
public final class ResultEvent {
    public final int code;
    public final Object result;

    /**
     * Pairs the action code with its result; neither value is checked.
     */
    public ResultEvent(int code, Object result) {
        this.code = code;
        this.result = result;
    }
}
