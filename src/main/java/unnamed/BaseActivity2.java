package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Executor;

/** Root of the app's screens: an AppCompat activity with its fully-drawn executor. */
public abstract class BaseActivity2 extends AppCompatActivity {
    /**
     * Runs each task at once on the calling thread; nothing is queued.
     */
    public final Executor fullyDrawnExecutor = Runnable::run;

    public OnBackPressedDispatcher getNavigationEventDispatcher() {
        // Returns the same dispatcher as getOnBackPressedDispatcher.
        return getOnBackPressedDispatcher();
    }
}
