package unnamed;

/** Provides the view an ad is shown in: its holder (a ViewHolder), and the spec of the view. */
public abstract class ViewSource implements LazyProvider {
    /**
     * Starts null and is never set by this class.
     */
    public Object holder;

    public abstract ViewSpec create();
}
