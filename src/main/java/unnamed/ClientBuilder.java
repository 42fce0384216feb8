package unnamed;

import android.content.Context;
import android.os.Looper;

/** Builds the client of a Play services API, wired to its connection listeners. */
public interface ClientBuilder {
    Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectedListener connectedListener, FailedListener failedListener);
}
