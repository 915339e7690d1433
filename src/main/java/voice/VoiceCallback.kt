package voice

import app.tts.TtsSession

/**
 * Told about one spoken message: its progress, with the message id, and when it has finished.
 */
interface VoiceCallback {
    fun onFinished(voice: TtsSession)

    fun onProgress(voice: TtsSession, messageId: Int)
}
