package unnamed;

/** An InsetsController whose implementations name the two calls setStatusBarsLight and setNavigationBarsLight. */
public abstract class BarsController extends InsetsController {
    public abstract void setStatusBarsLight(boolean light);

    public abstract void setNavigationBarsLight(boolean light);

    /**
     * Final so that subclasses implement only the two abstract names, and both naming schemes
     * reach the same code.
     */
    @Override
    public final void setLightStatusBars(boolean light) {
        setStatusBarsLight(light);
    }

    @Override
    public final void setLightNavigationBars(boolean light) {
        setNavigationBarsLight(light);
    }
}
