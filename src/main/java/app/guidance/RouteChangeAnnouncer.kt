package app.guidance

import app.map.control.MapResult
import app.tts.TtsSession

class RouteChangeAnnouncer(
    private val isAudioMuted: Boolean,
    private val slots: MapStateSlots
) : (MapResult<*>) -> Unit {
    override fun invoke(p: MapResult<*>) {
        when (p) {
            is MapResult.MapResultSuccess -> {
                if (!isAudioMuted) {
                    // A successful result keeps guidance running on the new route.
                    slots.mapStateController.playTtsMessage("リーダーが目的地を変更しました。ルートを変更します。", 5, TtsSession.MediaType2.NONE)
                }
            }
            is MapResult.MapResultError -> {
                if (!isAudioMuted) {
                    // A failed reroute ends guidance, but when audio is muted stopNavigation is
                    // skipped too.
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
