package app.resources

import app.telriro.FollowHighwayNaviComponents

/**
 * Kind 1 is a tap on the follow-highway screen's traffic (VICS) time: the time shown is read again
 * from the map screen's traffic information. With no presenter nothing changes. No caller passes
 * another kind.
 */
internal class SelectStationAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val vicsTime = (target as FollowHighwayNaviComponents).vicsTime
                val presenter = vicsTime.mapCallback ?: return
                vicsTime.lastUpdateTime.set(presenter.getVicsUpdateDate())
            }
            else -> throw IllegalArgumentException("SelectStationAction kind $kind")
        }
    }
}
