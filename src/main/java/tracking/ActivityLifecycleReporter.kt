package tracking

import android.app.Application

/**
 * A reporter that also follows the activities; the application registers the callbacks it creates.
 */
interface ActivityLifecycleReporter {
    fun createCallbacks(): Application.ActivityLifecycleCallbacks
}
