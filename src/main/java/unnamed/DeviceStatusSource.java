/*
 * Supplies one device signal chosen by the kind fixed at construction. load hands the matching
 * task to the FlagsSource executor, or returns an already completed default result when a gating
 * flag or resource is missing. getId maps the same kind to a numeric id, and any kind outside 0–6
 * falls to the default branch in both methods.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class DeviceStatusSource implements SignalSource {
    public final FlagsSource executor;
    public final Context context;
    public final int kind;

    public DeviceStatusSource(Context context, FlagsSource executor, int kind) {
        this.kind = kind;
        this.context = context;
        this.executor = executor;
    }

    /**
     * Kinds 1 to 5 always go to the executor; only kinds 0 and 6 can finish without submitting
     * work.
     */
    @Override
    public final AdResult load() {
        int kind = this.kind;
        FlagsSource executor = this.executor;
        switch (kind) {
            case 0:
                ConfigFlag2 configFlag2 = ConfigKeys.readContentResolver;
                // When the read flag is off or no ContentResolver is available, an immediate
                // ContentSignal(null, false, 0) is returned, and no task runs.
                if (!((Boolean) AdsSettings.instance.flags.read(configFlag2))) {
                    return FutureUtils.immediate(new ContentSignal(null, false, 0));
                }
                ContentResolver contentResolver = context.getContentResolver();
                return contentResolver == null ? FutureUtils.immediate(new ContentSignal(null, false, 0)) : executor.submit(new SignalTask(13, contentResolver));
            case 1:
                return executor.submit(new SignalTask(16, this));
            case 2:
                return executor.submit(new SignalTask(17, this));
            case 3:
                return executor.submit(new SignalTask(19, this));
            case 4:
                return executor.submit(new SignalTask(20, this));
            case 5:
                return executor.submit(new SignalTask(29, this));
            case 6:
                // With the status feature off, StatusSignal(-1, -1) is returned immediately
                // instead of running StatusTask.
                return ((Boolean) FeatureFlags.statusSignal.getValue()).booleanValue() ? executor.submit(new StatusTask(0, this)) : FutureUtils.immediate(new StatusSignal(-1,-1));
            default:
                return executor.submit(new StatusTask(2, this));
        }
    }

    @Override
    public final int getId() {
        switch (kind) {
            case 0:
                return 61;
            case 1:
                return 13;
            case 2:
                return 14;
            case 3:
                return 18;
            case 4:
                return 57;
            case 5:
                return 37;
            case 6:
                return 59;
            default:
                return 39;
        }
    }

    /**
     * BATTERY_CHANGED is a sticky broadcast, so registering with a null receiver returns its last
     * intent; on API 33 and above, with the flag set, ReceiverUtils performs the registration.
     */
    public Intent getBatteryStatusIntent() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        ConfigFlag2 configFlag2 = ConfigKeys.useReceiverFlags;
        if (((Boolean) AdsSettings.instance.flags.read(configFlag2)).booleanValue() && Build.VERSION.SDK_INT >= 33) {
            return ReceiverUtils.registerReceiver(context, intentFilter);
        }
        return context.registerReceiver(null, intentFilter);
    }

    /**
     * Same as the other constructor, with the context and executor parameters in the opposite
     * order.
     */
    public DeviceStatusSource(FlagsSource executor, Context context, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.context = context;
    }
}
