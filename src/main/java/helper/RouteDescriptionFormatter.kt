package helper

import android.content.Context
import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.R
import kotlin.math.roundToInt

/**
 * The line under a route choice in the car's route preview: its distance and its toll, as the
 * car's other route preview writes it.
 */
object RouteDescriptionFormatter {

    /**
     * 850 gives the meter text, 4200 the kilometer text with 4.2 and 23600 the long kilometer text
     * with 24. A negative charge, a missing summary or a non-car summary gives the unknown-price
     * text; without a distance only the price is shown.
     */
    @JvmStatic
    fun format(route: RouteSearchSession, context: Context, identifier: NTRouteSummary.RouteSearchIdentifier): String {
        val summary = route.findRouteSummary(identifier)
        val costText = (summary as? NTCarRouteSummary)?.charge?.takeIf { it >= 0 }
            ?.let { context.getString(R.string.yen, it) }
            ?: context.getString(R.string.unknown_yen)
        val distanceText = summary?.distance?.let { meters ->
            when (meters) {
                in 0 until 1000 -> context.getString(R.string.meter, meters)
                in 1000 until 10000 -> context.getString(R.string.kilo_meter, meters.toDouble() / 1000)
                else -> context.getString(R.string.kilo_meter_long, (meters.toDouble() / 1000).roundToInt())
            }
        }
        return if (distanceText.isNullOrEmpty()) {
            costText
        } else {
            context.getString(R.string.auto_route_preview_change_distance_conjunction, distanceText, costText)
        }
    }
}
