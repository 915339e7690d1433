package app.root.callbacks

import app.telriro.FollowHighwayNaviComponents

/**
 * Kind 1 is the follow-highway screen's emergency call button: the tap goes to the emergency call
 * part's presenter, as on the ordinary ride-mode screen. With no presenter nothing is started.
 * No caller passes another kind.
 */
internal class RootSwitchAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as FollowHighwayNaviComponents).emergencyCall.listener?.onEmergencyCall()
            else -> throw IllegalArgumentException("RootSwitchAction kind $kind")
        }
    }
}
