package routesearch

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.data.route.RouteSpotName

/**
 * Builds the section that resumes a navigation left unfinished: the saved halfway section, searched
 * again from where the car is now.
 */
object RouteSearchHelper {

    /**
     * A copy of [section] (its via points, goal, priorities and conditions) whose start is the
     * current location. Without a [location] the saved start stays.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createRestartSection(context: Context, location: NTGeoLocation?, section: NTCarSection): NTCarSection =
        NTCarSection(section).apply {
            if (location != null) {
                setOriginSpot(NTRouteSpot(location).apply { spotName = RouteSpotName.Current.name })
            }
        }
}
