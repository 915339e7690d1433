package mapapi

/**
 * What the navi parts may do with the realtime reroute map: clear the reroute it shows.
 */
interface RealtimeRerouteMapApi {
    fun clear()
}
