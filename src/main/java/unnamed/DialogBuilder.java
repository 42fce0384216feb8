package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.util.Log;

/**
 * Two roles by constructor. The Context one builds an alert dialog from its DialogParams. The
 * (port, kind, service) one is the V2Ray core's callback for the service that runs it: startup
 * and status are logged, shutdown stops the service.
 */
public final class DialogBuilder {
    public final int kind;
    public final Context context;
    public final Object params;
    public final int port;

    public DialogBuilder(Context context) {
        this.kind = 0;
        this.context = context;
        this.params = new DialogParams();
        this.port = 0;
    }

    public DialogBuilder(int port, int kind, Service service) {
        this.kind = kind;
        this.context = service;
        this.params = null;
        this.port = port;
    }

    public Dialog create() {
        // Only the Context constructor sets params. With the service constructor it is null.
        DialogParams p = (DialogParams) params;
        // Title, message and view are each set only when non-null, so unset parts stay out of the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(p.cancelable);
        if (p.title != null) {
            builder.setTitle(p.title);
        }
        if (p.message != null) {
            builder.setMessage(p.message);
        }
        if (p.view != null) {
            builder.setView(p.view);
        }
        return builder.create();
    }

    /**
     * Returns 0 to the core. Nothing else happens here beyond the log line.
     */
    public long startup() {
        Log.i("V2rayCore", "core started on local port " + port);
        return 0;
    }

    public long shutdown() {
        ((Service) context).stopSelf();
        return 0;
    }

    public long onEmitStatus(long code, String status) {
        // Only logs; the status code has no effect on the service.
        Log.i("V2rayCore", "status " + code + ": " + status);
        return 0;
    }
}
