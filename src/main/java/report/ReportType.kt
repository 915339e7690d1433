package report

/**
 * Events the car app reports to the attribution service (Adjust), each with the event token Adjust
 * knows it by. The token stands as a placeholder, like the app's other Adjust tokens
 * (tracking.AnalyticsEvent).
 */
enum class ReportType(val adjustToken: String) {
    /** A car (Android Auto) session connected. */
    ANDROID_AUTO_CONNECT("ADJUST_EVENT_TOKEN_ANDROID_AUTO_CONNECT")
}
