package unnamed;

/** Binder interface taking a level, a config and a listener. */
public interface ServiceInterface {
    /**
     * The level is a plain int; this interface puts no range on it.
     */
    void setLevel(int level);

    void setConfig(ConfigData config);

    void addListener(ListenerStub listener);
}
