package belvera.android.library;

import android.content.Context;

import unnamed.CrashReporter;

/**
 * The in-app crash reporter. Once initialized and started, an uncaught exception goes to
 * CrashReporter, which (for the crash kinds the Configuration enables) shows BelveRaActivity's
 * crash screen with the configured title, image, colours and message.
 */
public final class BelveRa {
    private static BelveRa instance;

    /** The reporter's state: c is 2 while started, f the configuration, h whether the previous handler is told. */
    public final c a = new c();
    public final Project project;
    public String supplementalInformation;
    private Thread.UncaughtExceptionHandler previousHandler;
    private final Context context;

    private BelveRa(Context context, Project project) {
        this.context = context.getApplicationContext();
        this.project = project;
        a.f = new Configuration.Builder().build();
    }

    public static synchronized void initialize(Context context, Project project) {
        if (instance == null) instance = new BelveRa(context, project);
    }

    /** The instance set up by initialize, or null when the reporter was never initialized. */
    public static synchronized BelveRa getInstance(Context context) {
        return instance;
    }

    public BelveRa setSupplementalInformation(String information) {
        supplementalInformation = information;
        return this;
    }

    public BelveRa setConfiguration(Configuration configuration) {
        a.f = configuration;
        return this;
    }

    /** Puts CrashReporter in front of the current default handler. */
    public synchronized void start() {
        if (a.c == 2) return;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(context));
        a.c = 2;
    }

    /** Gives the default handler back. */
    public synchronized void stop() {
        if (a.c != 2) return;
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        a.c = 1;
    }

    /** The project the reports belong to. */
    public static final class Project {
        public final String id;
        public final String key;

        public Project(String id, String key) {
            this.id = id;
            this.key = key;
        }
    }

    /**
     * What the crash screen shows: a title, b message, c image, d title colour, e background colour,
     * f message colour (resource ids, 0 for none); g and h whether activity and service crashes
     * show it.
     */
    public static final class Configuration {
        public String a;
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;
        public boolean g;
        public boolean h;

        public static final class Builder {
            private final Configuration configuration = new Configuration();

            public Builder setTitle(String title) {
                configuration.a = title;
                return this;
            }

            public Builder setMessage(String message) {
                configuration.b = message;
                return this;
            }

            public Builder setImageResourceId(int id) {
                configuration.c = id;
                return this;
            }

            public Builder setTitleColorResourceId(int id) {
                configuration.d = id;
                return this;
            }

            public Builder setBackgroundColorResourceId(int id) {
                configuration.e = id;
                return this;
            }

            public Builder setMessageColorResourceId(int id) {
                configuration.f = id;
                return this;
            }

            public Builder showCrashDialogForActivities(boolean show) {
                configuration.g = show;
                return this;
            }

            public Builder showCrashDialogForServices(boolean show) {
                configuration.h = show;
                return this;
            }

            public Configuration build() {
                Configuration built = new Configuration();
                built.a = configuration.a;
                built.b = configuration.b;
                built.c = configuration.c;
                built.d = configuration.d;
                built.e = configuration.e;
                built.f = configuration.f;
                built.g = configuration.g;
                built.h = configuration.h;
                return built;
            }
        }
    }
}
