package unnamed;

public abstract class MainDispatchers {
    /**
     * Chosen once when the class loads and never changed after.
     */
    public static final h10 main;

    static {
        int systemPropsFlag = ur1.a;
        String mainDelayProperty;
        try {
            mainDelayProperty = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            mainDelayProperty = null;
        }
        h10 delay;
        // The main dispatcher is only used when the property explicitly opts in
        if (mainDelayProperty == null ? true : !Boolean.parseBoolean(mainDelayProperty)) {
            delay = zz.y;
        } else {
            t00 loaded = g30.a;
            ai0 mainDispatcher = jt0.a;
            ai0 immediate = mainDispatcher.t;
            delay = mainDispatcher;
            if (delay == null) {
                // A null dispatcher falls back to the same zz.y used when not opted in.
                delay = zz.y;
            }
        }
        main = delay;
    }
}
