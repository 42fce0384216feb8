package unnamed;

/** Makes the system bars light (dark icons) or dark (light icons). */
public abstract class InsetsController {
    /**
     * light true means dark icons drawn on a light bar.
     */
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
