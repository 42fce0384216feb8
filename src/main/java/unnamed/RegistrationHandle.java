package unnamed;

/** Run once when a channel closes, with its close cause (null for a normal close). */
public interface RegistrationHandle {
    /**
     * cause is null after a normal close; otherwise it is why the channel closed.
     */
    void invoke(Throwable cause);
}
