package unnamed;

/** Retained state of a fragment manager; remembers whether its state is saved automatically. */
public final class CachingViewModel extends RetainedModel {
    public final boolean stateAutomaticallySaved;

    public CachingViewModel(boolean stateAutomaticallySaved) {
        // Fixed for this model's lifetime.
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
