package unnamed;

import android.os.Build;
import android.telephony.CellInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entry over one object: a cell's info for the JSON writers, or the database provider for the server
 * table (the same object under the two names its subclasses read).
 */
public abstract class CellInfoEntry {
    public final Object info;
    public final Object database;

    protected CellInfoEntry(Object source) {
        this.info = source;
        this.database = source;
    }

    /** This entry as JSON; entries without a JSON form give an empty object. */
    public JSONObject toJson() throws JSONException {
        // The default is an empty object; subclasses with a JSON form override this.
        return new JSONObject();
    }

    /** When the cell info was taken, in milliseconds since boot. */
    public static long getTimeStamp(CellInfo cellInfo) {
        // Below API 30, getTimeStamp is in nanoseconds, so it is divided by 1,000,000; for
        // example, 5,000,000,000 ns gives 5000 ms.
        return Build.VERSION.SDK_INT >= 30 ? cellInfo.getTimestampMillis() : cellInfo.getTimeStamp() / 1_000_000L;
    }
}
