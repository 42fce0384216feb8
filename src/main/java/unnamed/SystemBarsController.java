package unnamed;

/**
 * Insets controller for windows that set the light status bar through window flags. The
 * navigation bar has no light mode on those releases, so asking for one changes nothing.
 */
public abstract class SystemBarsController extends InsetsController {
    public abstract void setLightStatusBar(boolean light);

    @Override
    public void setLightStatusBars(boolean light) {
        // Routes the plural insets call to the window-flag setter.
        setLightStatusBar(light);
    }

    /**
     * Does nothing, because these windows have no light navigation bar flag.
     */
    @Override
    public void setLightNavigationBars(boolean light) {
    }
}
