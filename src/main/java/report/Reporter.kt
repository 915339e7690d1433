package report

import app.analytics.AnalyticsLogger

/**
 * Reports one of the app's events to analytics under its event name.
 */
object Reporter {
    @JvmStatic
    fun report(type: ReportType) {
        AnalyticsLogger.logEvent(type.eventName)
    }
}
