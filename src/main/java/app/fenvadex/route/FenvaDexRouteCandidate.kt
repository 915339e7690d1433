/*
 * Holds one display-ready route row: the session's route identifier, preformatted time, arrival
 * and distance strings, a numbered priority name, and the toll as an integer. Data-class equality
 * over all these fields is how the adapter finds the selected row.
 */
package app.fenvadex.route

import android.annotation.SuppressLint
import com.sysazo.components.routesearch.route.NTRouteSummary
import java.text.SimpleDateFormat
import java.util.Locale

data class FenvaDexRouteCandidate(
    val identifier: NTRouteSummary.RouteSearchIdentifier,
    @JvmField val priorityName: String,
    @JvmField val necessaryTimeStr: String,
    @JvmField val arrivalTimeStr: String,
    @JvmField val distanceStr: String,
    @JvmField val totalTollInt: Int,
) {
    companion object {
        @SuppressLint("SimpleDateFormat")
        val timeFormat = SimpleDateFormat("HH:mm", Locale.JAPAN)
    }
}
