package com.sysazo.local.bike.presentation.mapselectspot

import com.sysazo.local.bike.data.Spot
import app.telriro.FollowHighwayNaviComponents
import app.telriro.FollowHighwayNaviViewModel

/**
 * caseIndex 0 registers argument as home on a MapSelectSpotViewModel; any other value expects the
 * follow-highway navigation's parts and its FollowHighwayNaviViewModel.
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
        0 -> (receiver as MapSelectSpotViewModel).registerHome(argument as Spot)
        else -> {
            // The parts always hold a zoom controller; the request goes to the listener.
            receiver as FollowHighwayNaviComponents
            val listener = argument as FollowHighwayNaviViewModel
            listener.zoomOut()
        }
    }
}
