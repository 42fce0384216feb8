package unnamed;

/** Receives the outcome of a future: its value, or the failure that ended it. */
public interface ResultSetter {
    void set(Object value);

    /**
     * Receives the failure that ended the future, in place of a value.
     */
    void setException(Throwable failure);
}
