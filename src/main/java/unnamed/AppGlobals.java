package unnamed;

import android.content.Context;
import android.util.Log;

/** Process-wide services of the ads SDK code: error reporting, cookies, consent, context. */
public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();
    /**
     * instance and INSTANCE are the same object, as are reporter and errorReporter.
     */
    public static final AppGlobals instance = INSTANCE;

    public final ErrorReporter errorReporter = new ErrorReporter();
    public final ErrorReporter reporter = errorReporter;
    public final ErrorLogger logger = new ErrorLogger();
    public final CookieProvider cookieProvider = new CookieProvider();
    public final Consent consent = new Consent();
    public final ContextHolder contextHolder = new ContextHolder();
    public final Core core = new Core();
    public final Initializer initializer = new Initializer();
    // wall-clock time source and executor used by the SDK code (the system's)
    public final Object clock = java.time.Clock.systemUTC();
    public final Object executor = BackgroundExecutors.BACKGROUND;
    public RuntimeUtils utils;

    /** Logs SDK errors. */
    public static final class ErrorLogger {
        public void error(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }

    /** Consent for ad tracking; consent is not required here. */
    public static final class Consent {
        public boolean hasConsent(Context context, String packageName, String sessionId) {
            // Always true, so callers never go on to request consent.
            return true;
        }

        public void requestConsent(Context context, String packageName, String sessionId) {
            Log.i("Ads", "consent not required for " + packageName);
        }
    }

    /** The application context once known. */
    public static final class ContextHolder {
        /**
         * Volatile so other threads see the context once initialize stores it.
         */
        public volatile Context context;
    }

    /** Starts the SDK globals: keeps the application context and what it was started with. */
    public final class Initializer {
        public volatile Object info;

        public void initialize(Context context, Object info) {
            // Stores the application context when there is one, so no activity is held. Otherwise
            // it stores the context as given.
            Context app = context.getApplicationContext();
            contextHolder.context = app != null ? app : context;
            this.info = info;
        }
    }

    /** SDK core: its preferences and exception reporting. */
    public static final class Core {
        public final Preferences preferences = new Preferences();

        public Preferences getPreferences() {
            return preferences;
        }

        public void reportException(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }

    /** SDK preferences; no cutout override is set. */
    public static final class Preferences {
        /**
         * Stays null unless something sets it, and getCutoutOverride then returns null.
         */
        public volatile Integer cutoutOverride;

        public Integer getCutoutOverride() {
            return cutoutOverride;
        }
    }
}
