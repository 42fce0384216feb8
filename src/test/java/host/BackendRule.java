package host;

import backend.Backend;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in on loopback for a test and points the keys stand-in at it; plain
 * HTTP to other hosts (the geolocation service the app asks directly) goes to it as a proxy.
 * Before and after the test the app's process-wide state is dropped (AppSteps.freshProcess).
 */
public final class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        AppSteps.freshProcess();
        backend = Backend.start(0);
        System.setProperty("keys.backend", backend.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(backend.url()).getPort()));
    }

    @Override
    protected void after() {
        AppSteps.freshProcess();
        backend.stop();
        System.clearProperty("keys.backend");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
