package mapui

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance2.GuideStatus
import com.sysazo.naviparts.NaviPartsType

/**
 * Calls from the map parts to their host: show the help, pass on each guidance update, and tell
 * which navi parts are shown.
 */
interface MapPartsCallback {
    fun showHelp()

    fun showNavigationResult(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus)

    fun getNavigationInfo(): NaviPartsType
}
