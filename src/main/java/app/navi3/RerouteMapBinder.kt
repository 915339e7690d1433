/*
 * Binding callback that attaches the fragment's realtime reroute map context to the binding's left
 * frame; the `as` cast throws if that context is null or another type.
 */
package app.navi3

import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.realtimereroutemap.RealtimeRerouteMapContext
import app.navi.binding.RerouteSuggestBinding

/**
 * Invoking it again repeats the attachView call on whatever binding is passed in.
 */
class RerouteMapBinder(
    private val `$myRerouteFragment`: NaviPartsFragment,
) : Function1<RerouteSuggestBinding, Unit> {
    override fun invoke(binding: RerouteSuggestBinding) {
        // leftFrame is the layout's suggest_new_route_map frame.
        (`$myRerouteFragment`.realtimeRerouteMapContext as RealtimeRerouteMapContext).attachView(binding.leftFrame)
    }
}
