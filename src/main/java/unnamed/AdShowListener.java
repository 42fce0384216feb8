package unnamed;

/** Listens for shown ads. */
public interface AdShowListener {
    /**
     * Same signature as AdShownCallback, though the two types are unrelated.
     */
    void onAdShown(AdShownEvent event);
}
