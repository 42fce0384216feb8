/*
 * Callback contract with paired, argument-free start and stop notifications.
 */
package unnamed;

public interface DispatchCallback {
    void onStart();

    void onStop();
}
