package unnamed;

import android.content.Intent;

/** The result an activity started for a result returned: its result code and data. */
public final class BatteryRequestResult {
    /**
     * Stored as given; a negative or zero code is not checked.
     */
    public final int resultCode;
    public final Intent data;

    /**
     * The Intent is kept by reference, not copied.
     */
    public BatteryRequestResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
