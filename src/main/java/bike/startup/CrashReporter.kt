package bike.startup

import android.app.Application
import android.content.Context
import android.util.Log
import events.AnalyticsEvent
import reporting.Reporter

/**
 * Reports uncaught exceptions to the log together with the last events tracked before the crash,
 * then hands the exception on to the handler that was installed before.
 */
class CrashReporter : Reporter {

    private val recentEvents = ArrayDeque<String>()

    override fun initialize(application: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.e(TAG, "Uncaught exception in ${thread.name}; recent events: ${synchronized(recentEvents) { recentEvents.toList() }}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }

    override fun track(context: Context, event: AnalyticsEvent) {
        synchronized(recentEvents) {
            if (recentEvents.size == MAX_EVENTS) {
                recentEvents.removeFirst()
            }
            recentEvents.addLast(event.toString())
        }
    }

    private companion object {
        const val TAG = "CrashReporter"
        const val MAX_EVENTS = 20
    }
}
