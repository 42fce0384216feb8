package unnamed;

/**
 * Handles the update availability: kind 0 (first check) starts an available update, kind 1 (on
 * resume) continues one in progress.
 */
public final class TaskCompleteListener implements AsyncResult.SuccessListener {
    public final ResourceHolder holder;
    public final int kind;

    public TaskCompleteListener(ResourceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a non-null Integer availability code.
        int availability = (Integer) result;
        // Kind 0 acts only on an available update; every other kind acts only on one in progress.
        if (availability == (kind == 0 ? ReviewServiceClient.UPDATE_AVAILABLE : ReviewServiceClient.UPDATE_IN_PROGRESS)) {
            ((ActivityHandler) holder.secondRef).run();
        }
    }
}
