package unnamed;

/** Binder interface that receives a callback with its data. */
public interface CallbackInterface {
    /**
     * Called once per callback, with that callback's data.
     */
    void sendCallback(ConfigData data);
}
