package app.navigation.guidance

import app.map.control.VoiceGuidanceListener
import app.tts.TtsCallback
import app.tts.TtsSession
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.navi.NaviApiContext

class VoiceGuidanceController(
    naviContext: NaviApiContext,
    private val ttsCallback: VoiceGuidanceListener
) :
    NaviManager(naviContext) {

    /**
     * This controller has no listeners to register.
     */
    override fun onAttach() {}

    /**
     * Queues a TTS message. If the instance is unavailable the message is dropped and neither
     * callback fires.
     */
    fun speak(
        message: String,
        priority: Int,
        mediaType: TtsSession.MediaType2,
        location: NTGeoLocation?
    ) {
        (location?.let {
            // With a location, coordinates are interpreted in the NTDatum.TOKYO datum. Without
            // one, the message-only builder is used.
            TtsSession.Builder(context, message, it, NTDatum.TOKYO).apply {
                settings.priority = priority
                settings.mediaType = mediaType
            }.build()
        } ?: TtsSession.Builder(context, message).apply {
            settings.priority = priority
            settings.mediaType = mediaType
        }.build())?.let {
            try {
                service.NavigationController.getInitializedInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }?.getVoicePlaybackRequestQueue()?.enqueue(it, object : TtsCallback {

                // Both outcomes are forwarded to ttsCallback with the session.
                override fun onSuccess(voice: TtsSession) = ttsCallback.onVoiceSuccess(
                    voice
                )

                override fun onError(voice: TtsSession, code: Int) = ttsCallback.onVoiceError(
                    voice, code
                )
            })
        }
    }

    /** Drops the voice messages still waiting to be played; the one playing now ends by itself. */
    fun stop() {
        val queue = try {
            service.NavigationController.getInitializedInstance()
        } catch (e: LibraServiceInvalidException) {
            null
        }?.getVoicePlaybackRequestQueue() ?: return
        synchronized(queue.pending) {
            queue.pending.clear()
        }
        queue.queue.clear()
    }

    /**
     * The voice queue cannot hold messages back, so pausing drops the waiting messages as [stop]
     * does; guidance given after the pause is queued again as usual.
     */
    fun pause() = stop()
}
