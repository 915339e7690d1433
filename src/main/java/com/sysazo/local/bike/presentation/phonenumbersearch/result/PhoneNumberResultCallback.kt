/*
 * Bundles three unrelated one-argument callbacks into one function object, chosen by kind. 0 hands
 * a map result and spot to the result view model. 1 clears a reroute controller's state before
 * starting a new route. Any other value stores a layout's y position as a swipe anchor. Each
 * branch casts target, extra and the argument, so a mismatched kind throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result

import app.carlocation.GuidanceVoiceType
import app.map.control.MapController
import app.map.control.MapResult
import app.map.control.RerouteController
import app.routesearch.RouteSearchSession
import app.ui.NaviStackSpec
import app.ui.SwipeAnchorState
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.data.Spot
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

internal class PhoneNumberResultCallback(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any  = when (kind) {
        0 -> PhoneNumberResultViewModel.handleRouteResult(target as PhoneNumberResultViewModel, extra as Spot, p1 as MapResult<*, *>)
        1 -> (target as RerouteController).run {
            val mc = extra as MapController
            val route = p1 as RouteSearchSession
            state.run {
                // The old subscription is disposed and the retry counter zeroed first, so neither
                // carries over to the new route.
                disposeIfNotDisposed(disposable)
                disposable = null
                retryCount = 0
            }
            mc.resetState()
            mc.rerouteNewRoute(route, GuidanceVoiceType.REROUTE)
            // Returning Unit keeps the when expression's value non-null, matching the Any return
            // type.
            Unit
        }
        else -> {
            (target as SwipeAnchorState).anchors.put(extra as NaviStackSpec, (p1 as LayoutCoordinates).let { coords ->
                // 親の中での位置の y (詰めた位置の下位32ビット)を取り出す
                coords.positionInParent().y
            })
            Unit
        }
    }
}
