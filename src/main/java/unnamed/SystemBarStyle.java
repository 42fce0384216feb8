package unnamed;

/** How a system bar is drawn edge to edge: its scrims for light and dark themes and its mode. */
public final class SystemBarStyle {
    // Mode 0 follows the system's night mode; 1 is always light, 2 always dark.
    public static final int DEFAULT_MODE = 0;

    public final int lightScrim;
    public final int darkScrim;
    public final int mode;

    /**
     * In mode 0, night mode picks the scrim; modes 1 and 2 always use one scrim.
     */
    public SystemBarStyle(int lightScrim, int darkScrim, int mode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.mode = mode;
    }
}
