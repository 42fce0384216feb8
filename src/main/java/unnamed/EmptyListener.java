package unnamed;

/** A listener that ignores every ad event it is given. */
public final class EmptyListener implements ClickListener, ImpressionListener, NavigationListener, AdEventListener {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final EmptyListener INSTANCE = new EmptyListener();
}
