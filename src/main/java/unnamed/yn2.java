package unnamed;

// An ad source: r its settings
public final class yn2 {
    public final le4 r;

    public yn2(le4 settings) {
        // Settings are kept as given, neither checked nor copied.
        this.r = settings;
    }
}
