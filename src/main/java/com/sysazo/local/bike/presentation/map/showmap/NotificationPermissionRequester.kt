package com.sysazo.local.bike.presentation.map.showmap

import androidx.fragment.app.FragmentActivity
import app.util8.PushPermissionResult

/**
 * Takes the answer to the notification (POST_NOTIFICATIONS) request and hands it on as a
 * [PushPermissionResult]: granted is ACCEPTED, anything else DENIED. [kind] is the caller's
 * selector of the shared request callbacks (1: the notification request).
 */
class NotificationPermissionRequester(
    val kind: Int,
    val activity: FragmentActivity,
    val result: (PushPermissionResult) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        result(if (granted) PushPermissionResult.ACCEPTED else PushPermissionResult.DENIED)
    }
}
