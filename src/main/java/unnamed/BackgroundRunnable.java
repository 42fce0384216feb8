/*
 * Runnable whose int mode picks one of two jobs. Mode 0 only reads a static field of the alarm
 * scheduler receiver. Every other mode posts an ActivityRunnable built with 6 onto the UI thread
 * of the activity held by ActivityTracker.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import net.alrolin.openvpn.OpenVPNBaseActivity;

public final class BackgroundRunnable implements Runnable {

    public final int mode;

    public BackgroundRunnable(int i) {
        mode = i;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                // Only reads the receiver's static field, which initializes its class.
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
            }
            default -> {
                // ActivityTracker must hold an activity when this runs, or the next line throws
                // NullPointerException.
                OpenVPNBaseActivity activity = ActivityTracker.INSTANCE.activity;
                activity.runOnUiThread(new ActivityRunnable(activity, 6));
            }
        }
    }

}
