/*
 * Builds the per-app component that implements TokenSource, and all its work happens in the
 * constructor. It checks the registry and config and creates a token store named after the app. It
 * hooks a TokenListener into the shared AppCheckInitializer, keeps the three executors it is
 * given, and finally starts a task on the lite executor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckComponent implements TokenSource {
    public final AppCheckConfig appCheckConfig;
    public final Executor backgroundExecutor;
    public final Executor blockingExecutor;
    public final ComponentRegistry firebaseApp;
    public final Executor liteExecutor;
    public final DebugLogger tokenRefresher;
    public final StoreBuilder storeBuilder;

    public AppCheckComponent(ComponentRegistry componentRegistry, AppCheckConfig appCheckConfig,
            Executor blockingExecutor,
            Executor backgroundExecutor, Executor liteExecutor, ScheduledExecutorService scheduledExecutorService) {
        // Both arguments are checked before any field, store or listener is set up.
        Checks.checkNotNull(componentRegistry);
        Checks.checkNotNull(appCheckConfig);
        this.firebaseApp = componentRegistry;
        this.appCheckConfig = appCheckConfig;
        new ArrayList<>();
        new ArrayList<>();
        Object lock = StoreBuilder.lock;
        componentRegistry.ensureInitialized();
        Context context = componentRegistry.context;
        String name = componentRegistry.getName();
        StoreBuilder storeBuilder = new StoreBuilder();
        Checks.checkNotNull(context);
        Checks.checkNotEmpty(name);
        // The store name is the fixed prefix plus the app name, so apps named "a" and "b" get
        // separate stores ending in ".a" and ".b"; the non-empty check above keeps the suffix from
        // being blank.
        String concat = "com.google.firebase.appcheck.store.".concat(
                name);
        storeBuilder.provider = new StoreProvider(new StoreFactory(1, context, concat));
        this.storeBuilder = storeBuilder;
        componentRegistry.ensureInitialized();
        new ServerHolder(this, backgroundExecutor, scheduledExecutorService, 6);
        new IntArgHolder(18);
        DebugLogger debugLogger = new DebugLogger(21);
        // The application context is cast to Application, so the registry's context must belong to
        // an app process; the shared instance is read only after this call.
        AppCheckInitializer.initialize((Application) context.getApplicationContext());
        AppCheckInitializer.instance.addListener(new TokenListener());
        this.tokenRefresher = debugLogger;
        this.blockingExecutor = blockingExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.liteExecutor = liteExecutor;
        ReportSender reportSender = new ReportSender();
        // The task is posted last, after every field is assigned, because it receives this and may
        // run on another thread at once; posting it earlier could expose unset executors.
        liteExecutor.execute(new TaskRunner(9, this, reportSender));
    }
}
