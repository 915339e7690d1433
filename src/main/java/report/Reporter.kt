package report

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

/**
 * Reports one of the car app's events to the attribution service, as the route screens report
 * theirs (Adjust.trackEvent with the event's token).
 */
object Reporter {
    @JvmStatic
    fun report(type: ReportType) {
        Adjust.trackEvent(AdjustEvent(type.adjustToken))
    }
}
