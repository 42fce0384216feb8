// Stand-in for the Firebase Cloud Messaging client class FirebaseMessaging: it keeps the app's topic
// subscriptions locally; there is no messaging server to tell.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.TopicSubscription;

public class FirebaseMessaging {
    /** The topic subscriber; k applies a subscription change to it. */
    public static final class Topics {
        public final Set<String> subscribed = Collections.synchronizedSet(new LinkedHashSet<>());

        public void k(TopicSubscription change) {
            change.applyTo(subscribed);
        }
    }

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Topics h = new Topics();

    /**
     * Unlike Firebase's, never throws for an uninitialized FirebaseApp.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }
}
