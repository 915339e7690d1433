/*
 * Guidance mode for ordinary route following. On each guidance update it first passes the update
 * to the navigation parts view, then refreshes the map's guidance markers from the same
 * GuidanceInfo. The marker helpers are inherited from MapGuidanceController and share this
 * controller's context.
 */
package app.kodein2

import android.content.Context
import com.sysazo.map.MapFragment
import com.sysazo.naviparts.NaviPartsType
import org.kodein.di.KodeinAware
import app.navi.guidance2.GuideStatus
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.util8.getFilteredGuidePoints
import app.drawable.NaviApis
import navigation.view.NavigationView

class OrdinaryGuidanceMode(
    context: Context,
    diAware: KodeinAware,
    stateController: MapStateType,
    naviApis: NaviApis,
    mapFragment: MapFragment,
    naviPartsApis: NavigationView,
) : MapGuidanceController(context, diAware, stateController, naviApis, mapFragment, naviPartsApis) {

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        location: CurrentLocation,
        status: GuideStatus,
    ) {
        naviPartsApis.showNavigationResult(guidanceInfo, location, status)
        val context = this.context
        updateRecentGuidePointMarker(context, guidanceInfo, false)
        // Only an update whose status is GUIDE_STATUS_START counts as starting. The flag goes to
        // the stop-sign, no-entry and traffic-light marker updates, while the recent-point and
        // wrong-entry updates ignore it.
        val isStarting = status == GuideStatus.GUIDE_STATUS_START
        updateGuideStopSignMarker(context, guidanceInfo, isStarting, false)
        updateNoEntryMarker(context, guidanceInfo, isStarting)
        updateWrongEntryMarker(context, guidanceInfo)
        val filteredGuidePoints = guidanceInfo.getFilteredGuidePoints(1)
        updateZalroLixMarkers(context, filteredGuidePoints, null, false)
        updateTrafficLightMarker(guidanceInfo, isStarting, false)
        addCarSizeRegulationMarker()
        val list = guidanceInfo.getGuidePointList(GuidanceInfo.GuidanceTargetType.NORMAL)
        val list2 = list.map { it.guidePoint }
    }

    /**
     * Returns FOLLOW_ORDINARY on every call, whatever the guidance state.
     */
    override fun getNaviPartsType(): NaviPartsType {
        return NaviPartsType.FOLLOW_ORDINARY
    }

}
