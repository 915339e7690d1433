/*
 * Forwards one callback argument to a handler chosen by the integer kind fixed at construction: 0
 * sends a Throwable to AddressLowerViewModel, 1 sends a RouteSearchSession to
 * RouteArrangeViewModel, and any other value calls onClickClose on a RootActivity.
 */
package com.sysazo.local.bike.presentation.address.lower

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeViewModel

import app.routesearch.RouteSearchSession

/** Single-argument callback that forwards to the handler selected by [kind]. */
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Target and argument are cast unchecked, so a mismatched kind throws ClassCastException.
        return when (kind) {
            0 -> AddressLowerViewModel.onAddressListError(target as AddressLowerViewModel, p1 as Throwable)
            1 -> RouteArrangeViewModel.handleRouteResult(target as RouteArrangeViewModel, p1 as RouteSearchSession)
            else -> {
                val activity = target as RootActivity
                p1 as Unit
                activity.viewModel.passedNearbyViaViewModel.onClickClose()
                Unit
            }
        }
    }
}
