package unnamed;

import java.lang.ref.WeakReference;

/** Provides from the application module: its weak references to the application context. */
public abstract class ApplicationState implements ObjectProvider {
    /** The weak references to the application a module keeps. */
    public static final class Refs {
        /**
         * get() returns null once the referent has been collected.
         */
        public WeakReference reference;
        public WeakReference contextRef;
    }

    public Refs holder;
    public Refs app;
}
