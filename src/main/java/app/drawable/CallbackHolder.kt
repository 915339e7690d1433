package app.drawable

import app.map.control.MapController
import app.map.control.NavigationEventHandler
import app.map.control.RerouteController
import app.map.control.StoreHolder
import app.map.control.VoiceGuidanceListener

/**
 * The main map's answers to the navigation modules that NaviApiContext builds: navigation
 * events, positioning, route search results and speech results all go back to [controller].
 */
class CallbackHolder(controller: MapController) {
    internal val naviCallback = NavigationEventHandler(controller)
    val positioningCallback = StoreHolder(controller)
    val routeSearchCallback = RerouteController(controller)
    val ttsCallback = VoiceGuidanceListener(controller)
}
