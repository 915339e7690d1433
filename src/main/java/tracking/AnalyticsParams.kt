package tracking

import android.content.res.Resources
import android.os.Bundle

/**
 * The parameters of an analytics event, name to value, in the order they were put.
 */
class AnalyticsParams : LinkedHashMap<String, String>() {

    /**
     * The parameters as the Bundle an analytics event carries.
     */
    fun toBundle(resources: Resources): Bundle = Bundle().also { bundle ->
        forEach { (name, value) -> bundle.putString(name, value) }
    }
}
