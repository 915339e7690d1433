/*
 * Attaches the fragment's realtime reroute map to the left frame of the reroute suggestion layout
 * when it is bound.
 */
package app.navi2

import app.navi.binding.RerouteSuggestBinding
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext

class RerouteMapBinder(
    private val fragment: NaviPartsFragment,
) : (RerouteSuggestBinding) -> Unit {
    /**
     * The cast throws if the fragment's context is not a RealtimeRerouteMapContext.
     */
    override fun invoke(binding: RerouteSuggestBinding) {
        // leftFrame is the layout's suggest_new_route_map frame.
        (fragment.realtimeRerouteMapContext as RealtimeRerouteMapContext).attachView(binding.leftFrame)
    }
}
