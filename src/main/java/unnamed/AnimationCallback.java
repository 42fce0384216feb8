package unnamed;

/** Keeps what a subscription for a payload came to: its value, or the failure that ended it. */
public final class AnimationCallback implements ResultSetter {
    public final MultiRoleHandler owner;
    public final Payload payload;
    /**
     * Volatile so that another thread reads what set or setException stored; a later call
     * overwrites an earlier one.
     */
    public volatile Object value;
    public volatile Throwable failure;

    public AnimationCallback(MultiRoleHandler owner, Payload payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void set(Object value) {
        this.value = value;
    }

    @Override
    public void setException(Throwable failure) {
        this.failure = failure;
    }
}
