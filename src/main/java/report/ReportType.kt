package report

/**
 * Events the app reports; eventName is the analytics event sent for each.
 */
enum class ReportType(val eventName: String) {
    ANDROID_AUTO_CONNECT("AA_Connection")
}
