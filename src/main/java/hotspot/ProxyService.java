/*
 * Bound service that returns one ProxyBinder to every client; the binder is built with a reference
 * to this service.
 */
package hotspot;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ProxyBinder;

public class ProxyService extends Service {
    public final ProxyBinder binder;

    public ProxyService() {
        binder = new ProxyBinder(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
