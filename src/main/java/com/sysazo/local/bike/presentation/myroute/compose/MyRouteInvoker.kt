package com.sysazo.local.bike.presentation.myroute.compose

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel
import app.map.control.MapResult

// kind 0 handles a route for the view model; any other kind handles a map result for RootActivity.
class MyRouteInvoker(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Both casts throw ClassCastException if target or p1 do not match the kind. Kind 0 returns
     * whatever onClickRouteSearch returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> return (this.target as MyRouteViewModel).onClickRouteSearch(p1 as MyRoute)
            else -> {
                val activity = this.target as RootActivity
                if ((p1 as MapResult<*, *>) is MapResult.MapResultSuccess<*, *>) {
                    activity.viewModel.javaClass
                    activity.viewModel.javaClass
                } else {
                    RootActivity.Companion
                }
                // Every non-zero kind returns Unit, whether or not the map result succeeded.
                return Unit
            }
        }
    }
}
