package app.guidance

import app.map.control.MapResult
import app.tts.TtsSession

/**
 * Group drive: the leader's route changes reach the other members. The leader itself hears
 * nothing and keeps its own guidance.
 */
class RouteChangeAnnouncer(
    private val isLeader: Boolean,
    private val slots: MapStateSlots
) : (MapResult<*, *>) -> Unit {
    override fun invoke(p: MapResult<*, *>) {
        when (p) {
            is MapResult.MapResultSuccess<*, *> -> {
                if (!isLeader) {
                    // A successful result keeps guidance running on the new route.
                    slots.mapStateController.playTtsMessage("リーダーが目的地を変更しました。ルートを変更します。", 5, TtsSession.MediaType2.NONE)
                }
            }
            is MapResult.MapResultError<*, *> -> {
                if (!isLeader) {
                    // A failed reroute ends a member's guidance; the leader's is not stopped.
                    slots.mapStateController.playTtsMessage("リーダーが目的地を変更しました。ルート案内を終了します。",
                        5,
                        TtsSession.MediaType2.NONE
                    )
                    slots.mapStateController.stopNavigation()
                }
            }
        }
    }
}
