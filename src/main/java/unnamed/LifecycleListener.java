package unnamed;

import android.app.Application;

/** Activity lifecycle callbacks registered on the application and removed again when done. */
public interface LifecycleListener extends Application.ActivityLifecycleCallbacks {
}
