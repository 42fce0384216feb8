package unnamed;

import android.content.Intent;

import java.util.concurrent.Callable;

/**
 * Reads a status signal for a DeviceStatusSource. Kind 0 reads the battery status from the last
 * battery broadcast; any other kind has nothing to read and gives an unknown status.
 */
public final class StatusTask implements Callable<StatusSignal> {
    public final int kind;
    public final DeviceStatusSource source;

    public StatusTask(int kind, DeviceStatusSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final StatusSignal call() {
        // Only kind 0 asks the source for the battery intent; every other kind takes the null
        // path.
        Intent battery = kind == 0 ? source.getBatteryStatusIntent() : null;
        if (battery == null) {
            // With no intent to read, both fields are unknown.
            return new StatusSignal(-1, -1);
        }
        // A missing extra reads as -1, the same value as unknown.
        return new StatusSignal(battery.getIntExtra("status", -1), battery.getIntExtra("plugged", -1));
    }
}
