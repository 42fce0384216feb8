package unnamed;

/** Applies what it holds to a target. */
public interface SettingsListener {
    /**
     * The target is untyped; each implementer decides what it accepts.
     */
    void applyTo(Object target);
}
