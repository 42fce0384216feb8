// Stand-in for the Google datatransport runtime's AlarmManagerSchedulerBroadcastReceiver: the
// called member only. It would run scheduled uploads when its alarm fires; nothing is scheduled
// in this build, so it has nothing to run.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /** An obfuscated static field; the app only reads it, which loads the class. */
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
