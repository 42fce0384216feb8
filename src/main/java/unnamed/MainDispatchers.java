package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class MainDispatchers {
    /**
     * Chosen once when the class loads and never changed after.
     */
    public static final Delay main;

    static {
        int systemPropsFlag = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String mainDelayProperty;
        try {
            mainDelayProperty = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            mainDelayProperty = null;
        }
        Delay delay;
        // The main dispatcher is only used when the property explicitly opts in
        if (mainDelayProperty == null ? true : !Boolean.parseBoolean(mainDelayProperty)) {
            delay = DefaultExecutor.INSTANCE;
        } else {
            CoroutineDispatcher loaded = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            MainCoroutineDispatcher immediate = mainDispatcher.getImmediate();
            // Only a main dispatcher that can delay serves as the delay.
            delay = mainDispatcher instanceof Delay ? (Delay) mainDispatcher : null;
            if (delay == null) {
                // Otherwise it falls back to the same DefaultExecutor used when not opted in.
                delay = DefaultExecutor.INSTANCE;
            }
        }
        main = delay;
    }
}
