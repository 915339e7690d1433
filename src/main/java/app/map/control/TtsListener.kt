package app.map.control

import app.tts.TtsSession

/**
 * Told how a voice guidance message ended: played, or failed with the service's error code.
 */
interface TtsListener {
    fun onVoiceSuccess(voice: TtsSession)

    fun onVoiceError(voice: TtsSession, errorCode: Int)
}
