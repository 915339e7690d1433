/*
 * Feeds each positioning update into the map delegate reached through owner.loader. The delegate
 * may switch from follow-navigation to tracking mode, passes the location to the optional voice
 * and route-session callbacks, moves the current position and notifies the change-position
 * handler. Error messages are emitted on accessStore, and a road-type change shows a short
 * not-found toast.
 */
package app.navigation.guidance

import android.widget.Toast
import app.carlocation.RoadType
import app.guidepoint.CurrentLocation
import app.kodein2.MapStateType
import routesearch.RouteSearchListener
import app.util8.toCoord
import com.sysazo.local.bike.R

class NavigationPositionListener(private val owner: LocationTask) :
    RouteSearchListener {

    override fun onItemSelected(naviPosition: RoadType) {}

    override fun onError(errorMessage: String) = owner.loader.delegate.run {
        stateHolder.accessStore.emit(errorMessage)
    }

    override fun onItemChanged(naviPosition: RoadType, progress: Int) {
        owner.loader.delegate.currentState.run {
            Toast.makeText(context, R.string.navi_change_road_type_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRouteSelected(naviPosition: CurrentLocation) = naviPosition.positioningResult.let { n ->
        owner.loader.delegate.run {
            // Leaves follow-navigation mode only when following is disabled; any other map state
            // is kept.
            if (currentStateType == MapStateType.FOLLOW_NAVIGATION_MAP && followingDisabled) {
                changeStateType(MapStateType.TRACKING_MAP)
            }

            // Each optional callback is skipped while it is null.
            onVoicePositionListener?.let { o ->
                o(naviPosition.getLocation(), naviPosition.getAccuracy())
            }
            routeSession?.let { r ->
                r(
                    naviPosition.getLocation(),
                    naviPosition.getAccuracy(),
                    naviPosition.getDirection(),
                    n?.getAltitude()
                )
            }
            currentState.updatePosition(naviPosition, false, isMovePositionAnimation(naviPosition))
            changePositionHandler.onChangePosition(
                naviPosition.getLocation().toCoord(),
                naviPosition.getVelocity(),
                n?.let {
                    if (it.isStableLocation()) {
                        1
                    } else {
                        0
                    }
                } ?: -1,
                naviPosition.getRoadType() == RoadType.HIGHWAY
            )
            Unit
        }
    }
}
