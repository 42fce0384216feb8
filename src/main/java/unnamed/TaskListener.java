/*
 * Callback contract for a task's lifecycle: start, error-detail events and stop.
 */
package unnamed;

public interface TaskListener {

    void onStart();

    void onEvent(ErrorDetails event);

    void onStop();
}
