/*
 * Sends analytics events and user properties to Firebase through a shared singleton whose
 * resources and Firebase instance are set from outside. Every method swallows its exceptions, so a
 * failed or unready call never reaches the caller.
 */
package app.analytics

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsParams

@SuppressLint("StaticFieldLeak")
object AnalyticsLogger {
    var resources: Resources? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logEvent(event: String, params: AnalyticsParams? = null) {
        try {
            // Nothing is logged until resources is set, because the parameters need it to build
            // their bundle.
            resources?.let {
                val bundle = params?.run { toBundle(it) } ?: Bundle()
                // Events with more parameters are not sent
                if (bundle.size() <= 24) {
                    // If firebaseAnalytics was never assigned, this access throws and the catch
                    // below drops the event.
                    firebaseAnalytics.logEvent(event, bundle)
                }
            }
        } catch (e: Exception) {
            e.stackTraceToString()
        }
    }

    /** Sets the analytics user property [name] to [value] (null clears it). */
    fun setProperty(name: String, value: String?) {
        try {
            firebaseAnalytics.setUserProperty(name, value)
        } catch (e: Exception) {
            e.stackTraceToString()
        }
    }

    /**
     * Unlike logEvent, this does not wait for resources. The item id may be null, and a
     * millisecond timestamp is added.
     */
    fun logSelectContent(contentType: String, itemId: String? = null) {
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            bundle.putLong("timestamp", System.currentTimeMillis())
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        } catch (e: java.lang.Exception) {
            e.stackTraceToString()
        }
    }
}

/** Logs a SELECT_CONTENT event, as [AnalyticsLogger.logSelectContent]. */
fun logSelectContent(contentType: String, itemId: String? = null) =
    AnalyticsLogger.logSelectContent(contentType, itemId)

/** Logs a SELECT_CONTENT event with this string as the content type. */
@JvmName("logSelectContentAs")
fun String.logSelectContent(itemId: String? = null) = AnalyticsLogger.logSelectContent(this, itemId)
