package tracking

import android.content.res.Resources
import android.os.Bundle

/**
 * Parameters of one analytics event, by name. AnalyticsLogger.logEvent turns them into the
 * event's Bundle and sends the event only while it holds at most 24 of them.
 */
class AnalyticsParams : HashMap<String, String>() {

    /**
     * Each parameter becomes a String value of the Bundle under its own name.
     */
    fun toBundle(resources: Resources): Bundle = Bundle().also { bundle ->
        forEach { (key, value) -> bundle.putString(key, value) }
    }
}
