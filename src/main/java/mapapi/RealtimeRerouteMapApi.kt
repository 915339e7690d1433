package mapapi

import app.guidepoint.GuidanceInfo

/**
 * What the navi parts may do with the realtime reroute map: clear the reroute it shows, and pass
 * it each guidance update.
 */
interface RealtimeRerouteMapApi {
    fun clear()

    /** Each guidance update of the route the reroute is offered against. */
    fun onGuidanceUpdate(guidanceInfo: GuidanceInfo)
}
