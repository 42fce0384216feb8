package unnamed;

// An ad's owner: its config d and its event logger f
public final class yg4 {
    public final vd4 d;
    public final tf4 f;

    public yg4(vd4 config, tf4 logger) {
        this.d = config;
        // The logger is kept as given and shared, not copied.
        this.f = logger;
    }
}
