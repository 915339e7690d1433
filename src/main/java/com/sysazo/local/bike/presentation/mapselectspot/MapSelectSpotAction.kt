package com.sysazo.local.bike.presentation.mapselectspot

import com.sysazo.local.bike.data.Spot
import navi.FollowHighwayNaviController
import app.telriro.FollowHighwayNaviViewModel

/**
 * caseIndex 0 registers argument as home on a MapSelectSpotViewModel; any other value expects a
 * FollowHighwayNaviController and a FollowHighwayNaviViewModel.
 */
class MapSelectSpotAction(caseIndex: Int, receiver: Any?, argument: Any?) : Function0<Unit> {
    private val caseIndex : Int
    private val receiver : Any?
    private val argument : Any?

    init {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    override fun invoke() = when (caseIndex) {
        0 -> MapSelectSpotViewModel.registerHome(receiver as MapSelectSpotViewModel, argument as Spot)
        else -> {
            // The !! below throws when zoomController is null, so zoomOut is then never reached.
            val controller = receiver as FollowHighwayNaviController
            val listener = argument as FollowHighwayNaviViewModel
            // The zoom controller must be present; it only forwards the request to the listener.
            controller.zoomController!!
            listener.zoomOut()
        }
    }
}
