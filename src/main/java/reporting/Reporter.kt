package reporting

import android.app.Application
import android.content.Context
import events.AnalyticsEvent

/**
 * A receiver of the app's events: set up once with the application, then handed each event that
 * EventDispatcher dispatches.
 */
interface Reporter {
    fun initialize(application: Application)

    fun track(context: Context, event: AnalyticsEvent)
}
