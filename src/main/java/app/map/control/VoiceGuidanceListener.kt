/*
 * Wraps TTS callbacks as MapResult values on the state holder's voice stream. Success carries the
 * session, and errors carry a TtsError built from the session and the code.
 */
package app.map.control

import app.tts.TtsSession
import app.map.control.MapResult.MapResultError
import app.map.control.MapResult.MapResultSuccess

class VoiceGuidanceListener(private val host: MapController) : TtsListener {
    override fun onVoiceSuccess(voice: TtsSession) {
        host.stateHolder.voiceResultEvents.emit(MapResultSuccess(voice))
    }

    override fun onVoiceError(voice: TtsSession, errorCode: Int) {
        host.stateHolder.voiceResultEvents.emit(MapResultError(TtsError(voice, errorCode)))
    }
}
