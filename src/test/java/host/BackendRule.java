package host;

import backend.Backend;

import org.junit.rules.ExternalResource;

/** Starts the backend stand-in on loopback for a test and points the keys stand-in at it. */
public final class BackendRule extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = Backend.start(0);
        System.setProperty("keys.backend", backend.url());
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("keys.backend");
    }
}
