// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the called members only. It
// hands each MESSAGING_EVENT intent it is started with to onMessageReceived; nothing is
// received from a server in this build.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(PushMessage message) {
    }

    /** Handles one intent (obfuscated name of handleIntent). */
    public void b(Intent intent) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(new PushMessage(intent.getExtras()));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        b(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
