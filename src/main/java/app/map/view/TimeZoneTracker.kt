/*
 * Keeps a lock for the zone state; on a condition change it runs the UTC-seconds conversion under
 * that lock and then refreshes the map environment.
 */
package app.map.view

import java.util.Calendar
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TimeZoneTracker(private val environment: MapContext2) {
    val lock = ReentrantLock()

    private fun onConditionChanged() {
        lock.withLock {
            toUtcSec(null)
        }
        environment.refresh()
    }

    private companion object {
        // Shifts the calendar's instant by its zone's raw offset and returns whole seconds.
        private fun toUtcSec(calendar: Calendar?): Long {
            if (calendar == null) return -1L
            val clone = (calendar.clone() as Calendar)
            // For example, a zone with rawOffset 3 600 000 ms at timeInMillis 7 200 000 gives 3
            // 600 seconds; a null calendar gives -1.
            return (clone.timeInMillis - clone.timeZone.rawOffset) / 1000L
        }
    }
}
