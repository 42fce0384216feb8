package unnamed;

/**
 * Follows the install state of an app update; a downloaded update is opened to be installed.
 */
public final class UpdateStatusListener {
    /**
     * The install status of a downloaded update.
     */
    public static final int DOWNLOADED = 11;

    public final ResourceHolder holder;

    public UpdateStatusListener(ResourceHolder holder) {
        this.holder = holder;
    }

    public void onStateUpdate(int installStatus) {
        // Every other status is ignored; secondRef must be an ActivityHandler.
        if (installStatus == DOWNLOADED) {
            ((ActivityHandler) holder.secondRef).run();
        }
    }
}
