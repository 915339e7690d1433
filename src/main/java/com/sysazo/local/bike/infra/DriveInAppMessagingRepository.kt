/*
 * Passes event names to Firebase In-App Messaging, skipping names that carry nothing.
 */
package com.sysazo.local.bike.infra

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import javax.inject.Inject

class DriveInAppMessagingRepository @Inject constructor(
    private val inAppMessaging: FirebaseInAppMessaging
) {

    fun triggerEvent(eventName: String?) {
        // Null and empty names are dropped silently, so callers may pass an optional name
        // unchecked.
        if (eventName != null && eventName.isNotEmpty()) {
            inAppMessaging.triggerEvent(eventName)
        }
    }
}
