/*
 * Forwards each activity's pause and resume to the Adjust SDK, so its session tracking follows the
 * foreground activity.
 */
package app.analytics

import android.app.Activity
import callbacks.ActivityLifecycleAdapter
import com.adjust.sdk.Adjust

class AdjustActivityCallbacks : ActivityLifecycleAdapter() {
    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }
}
