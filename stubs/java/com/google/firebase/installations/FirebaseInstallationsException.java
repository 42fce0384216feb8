// Stand-in for the Firebase class com.google.firebase.installations.FirebaseInstallationsException:
// an installation could not be registered or refreshed.
package com.google.firebase.installations;

public class FirebaseInstallationsException extends Exception {
    public FirebaseInstallationsException() {
        super("Firebase Installations Service is unavailable. Please try again later.");
    }
}
