package app.drawable

import app.map.control.RerouteController
import app.navigation.guidance.ConnectionTask
import app.navigation.guidance.IdleTask
import app.navigation.guidance.LocationTask
import app.navigation.guidance.NavigationController
import app.navigation.guidance.NetworkAttachTask
import app.navigation.guidance.VoiceGuidanceController
import com.sysazo.navi.NaviApiContext

/**
 * The navigation modules of one [NaviApiContext], by kind. Each getter reads the module the
 * context registered under its class tag.
 */
class NaviApis(val naviContext: NaviApiContext) {
    val naviManager: NavigationController
        get() = naviContext.modules[NaviApiContext.NAVIGATION_16_MANAGER_TAG] as NavigationController

    val positioningManager: LocationTask
        get() = naviContext.modules[NaviApiContext.LOCATION_18_CONNECT_TAG] as LocationTask

    val connectionTask: ConnectionTask
        get() = naviContext.modules[NaviApiContext.ROUTE_SEARCH_18_CONNECT_TAG] as ConnectionTask

    /** The route searches of the navigation: the search callback the route search module holds. */
    val routeSearch: RerouteController
        get() = connectionTask.searchService

    val networkAttachTask: NetworkAttachTask
        get() = naviContext.modules[NaviApiContext.GP_NATIVE_MANAGER_TAG] as NetworkAttachTask

    val voiceController: VoiceGuidanceController
        get() = naviContext.modules[NaviApiContext.ONBOARD_LOGIC_MANAGER_TAG] as VoiceGuidanceController

    val idleTask: IdleTask
        get() = naviContext.modules[NaviApiContext.NAVI_18_MANAGER_TAG] as IdleTask

    val backgroundNaviManager get() = naviContext.backgroundManager

    val naviComponent get() = naviContext.naviComponent
}
