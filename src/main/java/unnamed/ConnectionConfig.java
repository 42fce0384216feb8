/*
 * Holds the settings for one connection attempt and derives a mode type from the numeric mode at
 * construction; each read of the source through getSource also notifies the handler.
 */
package unnamed;

public final class ConnectionConfig {
    public final ConfigSource source;
    public final int mode;
    public final ModeType modeType;
    public final int index;
    public final boolean retry;
    public final boolean keepAlive;
    public final ConfigHandler handler;

    public ConnectionConfig(ConfigSource configSource, int connectionMode, int connectionType, boolean isRetry, boolean keepAlive, ConfigHandler onSuccess) {
        this.source = configSource;
        this.mode = connectionMode;
        // Modes 3 and 5 have their own type; every other mode uses DEFAULT
        switch (connectionMode - 2) {
            // Subtracting 2 maps mode 3 to case 1 and mode 5 to case 3; mode 4, for example, gives
            // case 2 and so DEFAULT.
            case 1:
                this.modeType = ModeType.MODE_3;
                break;
            case 3:
                this.modeType = ModeType.MODE_5;
                break;
            default:
                this.modeType = ModeType.DEFAULT;
        }
        this.index = connectionType;
        this.retry = isRetry;
        this.keepAlive = keepAlive;
        this.handler = onSuccess;
    }

    /**
     * Calls handler.onAccess on every read, before returning the source.
     */
    public final ConfigSource getSource() {
        this.handler.onAccess();
        return this.source;
    }
}
