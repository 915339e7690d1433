// Stand-in for Firebase In-App Messaging: the campaigns come from the Firebase backend, which this
// build cannot reach, so a triggered event finds no campaign and no message is shown.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    FirebaseInAppMessaging() {
    }

    @NonNull
    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public void triggerEvent(@NonNull String eventName) {
    }
}
