package detour

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo

/**
 * What the navi parts hand to the detour route map: the rider's position and each guidance
 * update, so the map can follow the rider along the route it shows.
 */
interface DetourRouteMapApi {
    fun onPositionChanged(positionData: CurrentLocation)

    fun onGuidanceUpdate(guidanceInfo: GuidanceInfo)
}
