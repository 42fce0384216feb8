package unnamed;

import android.os.Binder;

import hotspot.ProxyService;

/** ProxyService's local binder: hands the bound screen the service itself. */
public final class ProxyBinder extends Binder {
    /**
     * The bound screen calls the service directly, so this works only within the same process.
     */
    public final ProxyService service;

    public ProxyBinder(ProxyService service) {
        this.service = service;
    }
}
