/*
 * One shared lambda renders the priority selector with RECOMMEND selected. The handler ignores the
 * chosen priority, so nothing here changes selectedPriority.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import androidx.compose.runtime.Composable
import com.sysazo.local.bike.data.route.RoutePriority

internal object ComposableSingletonsRouteSearchTopSectionPrioritySelectorKt {
    val `lambda-1`: @Composable () -> Unit = {
        RouteSearchTopSectionPrioritySelector(
            selectedPriority = RoutePriority.RECOMMEND,
            onPrioritySelected = ::onPrioritySelected,
        )
    }

    private fun onPrioritySelected(priority: RoutePriority) {
    }
}
