/*
 * Determines whether the app runs on or is projected to a car and caches the answer in
 * connectionType. queryForState must run before getConnectionState reports anything but 0: it
 * checks the automotive system feature, otherwise reads one row from the car-app connection
 * content provider, and falls back to 0 on missing data or any exception.
 */
package belvera.android.library;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.Closeables;
import unnamed.ListenerRegistry;
import unnamed.Logger;
import unnamed.VehicleListener;

public final class VehicleConnectionDetector {
    public final Context context;
    /**
     * Holds whatever queryForState last computed; stays 0 until it runs.
     */
    public int connectionType = 0;

    public static final String TAG = "";
    public static final String CAR_CONNECTION_STATE = "CarConnectionState";
    public static final int CONNECTION_TYPE_NOT_CONNECTED = 0;
    public static final int CONNECTION_TYPE_NATIVE = 1;
    public static final int CONNECTION_TYPE_PROJECTION = 2;
    public static final Companion Companion = new Companion(null);

    public static final Uri CONNECTION_URI = new Uri.Builder()
            .scheme("content")
            .authority("androidx.car.app.connection")
            .build();

    public VehicleConnectionDetector(Context context) {
        this.context = context;
    }

    public final int getConnectionState() {
        return this.connectionType;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Builds the value in a local and writes the field only at the end, so a failure midway leaves
     * 0 rather than a partial value.
     */
    public final void queryForState() {
        int n = 0;
        try {
            // Devices with the automotive feature are reported as native without querying the
            // provider.
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                n = CONNECTION_TYPE_NATIVE;
            } else {
                Cursor close = context.getContentResolver().query(
                        CONNECTION_URI,
                        new String[]{CAR_CONNECTION_STATE},
                        null,
                        null,
                        null
                );

                try {
                    if (close == null) {
                        Logger.warn("Null response from content provider when checking connection to the car,"
                                + " treating as disconnected");
                    } else {
                        // A missing column, an empty cursor or a null cursor each leave n at 0.
                        int columnIndex = close.getColumnIndex(CAR_CONNECTION_STATE);
                        if (columnIndex < 0) {
                            Logger.warn("Connection to car response is missing the connection type, "
                                    + "treating as disconnected");
                        } else if (!close.moveToNext()) {
                            Logger.warn("Connection to car response is empty, treating as disconnected");
                        } else {
                            // The provider's integer is stored as is, so any value it reports, not
                            // only 0 or 1, ends up in connectionType.
                            n = close.getInt(columnIndex);
                            Logger.debug(String.format(Locale.ENGLISH, "Connection State Value = %d", n));

                            if (n == 0) {
                                Logger.debug("Android Auto disconnected");
                            } else {
                                Logger.debug("Android Auto connected");
                            }
                        }
                    }
                } catch (Throwable thr) {
                    Closeables.closeFinally(close, thr);
                    throw thr;
                }

                // After a normal pass the cursor is closed here; the null case goes through
                // closeFinally.
                if (close == null) {
                    Closeables.closeFinally(close, null);
                } else {
                    close.close();
                }
            }
        } catch (Throwable exp) {
            n = 0;
            // Resets to disconnected and logs the error once for each registered listener.
            for (VehicleListener listener : ListenerRegistry.instance.listeners) {
                Log.e(
                        String.format(new String(new byte[]{}), TAG),
                        String.format(
                                new String(new byte[]{}),
                                Thread.currentThread().getName(),
                                "Something went wrong querying for vehicle connection state."),
                        exp);
            }
        }

        // Single write of the result, read later by getConnectionState.
        this.connectionType = n;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
