package unnamed;

/**
 * Base of the app's screens (an AppCompat activity through BaseActivity2) whose start and stop
 * feed the process-wide AppLifecycle.
 */
public class BaseActivity extends BaseActivity2 {

    @Override
    public void onStart() {
        // Each hook runs after super, so AppLifecycle hears of a state only once the framework has
        // applied it.
        super.onStart();
        AppLifecycle.instance.activityStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLifecycle.instance.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLifecycle.instance.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLifecycle.instance.activityStopped();
    }
}
