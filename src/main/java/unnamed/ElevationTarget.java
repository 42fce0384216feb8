package unnamed;

/** A drawable whose look follows its parents' elevation; refresh redraws it from its state. */
public abstract class ElevationTarget {
    public final ElevationState state = new ElevationState();

    /**
     * Call after changing state so the drawable shows it.
     */
    public abstract void refresh();
}
