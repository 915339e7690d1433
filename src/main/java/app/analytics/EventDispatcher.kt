/*
 * Passes every event to every registered reporter, one reporter at a time; the first exception
 * stops all remaining deliveries and is swallowed.
 */
package app.analytics

import android.content.Context
import reporting.Reporter
import events.AnalyticsEvent

object EventDispatcher {
    val listeners = arrayListOf<Reporter>()

    fun dispatch(context: Context, vararg events: AnalyticsEvent) {
        try {
            listeners.forEach {
                events.forEach { event ->
                    it.track(context, event)
                }
            }
        } catch (e: Exception) {
        }
    }
}
