package unnamed;

import android.app.Application;

/** The application and the config client that reads config for it. */
public final class ContextSource {
    public final Application application;
    public final ConfigClient client;

    public ContextSource(Application application, ConfigClient client) {
        this.application = application;
        // Fixed at construction, so the client always pairs with this application.
        this.client = client;
    }
}
