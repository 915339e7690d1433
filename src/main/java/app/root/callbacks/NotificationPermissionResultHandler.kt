/*
 * Maps a push-permission outcome to the CONFIG_APP/NOTIFICATION_INFO preference, then always shows
 * the start-up content at activityIndex. DENIED stores false. ACCEPTED writes true only when the
 * stored value is already true, so a previously stored false stays false.
 */
package app.root.callbacks

import app.util8.PushPermissionResult
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean
import com.sysazo.local.bike.activity.root.RootViewModel

class NotificationPermissionResultHandler(
    private val owner: RootViewModel,
    private val activityIndex: Int,
) : Function1<PushPermissionResult, Unit> {
    override fun invoke(result: PushPermissionResult) = when (result) {
        PushPermissionResult.ACCEPTED -> {
            // A missing preference reads as true, so a first acceptance takes the else branch and
            // writes true.
            if (!getPrefBoolean(owner.appSettingPref.context, "CONFIG_APP", "NOTIFICATION_INFO", true)) {
                owner.showStartUpContentAt(activityIndex)
            } else {
                putPrefBoolean(owner.appSettingPref.context, "CONFIG_APP", "NOTIFICATION_INFO", true)
                owner.showStartUpContentAt(activityIndex)
            }
        }
        PushPermissionResult.DENIED -> {
            putPrefBoolean(owner.appSettingPref.context, "CONFIG_APP", "NOTIFICATION_INFO", false)
            owner.showStartUpContentAt(activityIndex)
        }
    }
}
