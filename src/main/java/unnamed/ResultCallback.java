package unnamed;

/**
 * Receives the outcome of a request handed to another component: an activity result (onResult),
 * a permissions result (onPermissionsResult), result data (deliver) or plain completion
 * (onComplete). Each implementation takes the forms it is used for.
 */
public interface ResultCallback {
    default void onResult(Object result) {
    }

    /**
     * By default, permissions results and delivered data both go to onResult, so overriding
     * onResult alone receives all three.
     */
    default void onPermissionsResult(Object result) {
        onResult(result);
    }

    default void deliver(ResultData data) {
        onResult(data);
    }

    default void onComplete() {
    }
}
