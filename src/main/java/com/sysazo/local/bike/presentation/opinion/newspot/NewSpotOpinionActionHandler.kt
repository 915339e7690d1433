package com.sysazo.local.bike.presentation.opinion.newspot

import app.guidance.nav.HudController
import timber.log.Timber

/**
 * Kind 1 takes the results of a reroute to the group's changed goal for the helmet display: as
 * after any reroute, the guide point is sent again and the reroute command goes out.
 * No caller passes another kind.
 */
class NewSpotOpinionActionHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            1 -> {
                val hudController = owner as HudController
                Timber.Forest.tag("SHOEI")
                Timber.Forest.d("SHOEIREROUTE:onChangeGoalRerouteCompleted")
                // -1 never equals a found target index, so the next route result sends the guide
                // point name again.
                hudController.navState = -1
                hudController.navStarted = true
                hudController.sendRerouteIfNeed()
            }
            else -> throw IllegalArgumentException("NewSpotOpinionActionHandler kind $kind")
        }
    }
}
