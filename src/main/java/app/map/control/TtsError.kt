/*
 * Throwable pairing a TTS session with an integer error code.
 */
package app.map.control

import app.tts.TtsSession

data class TtsError(val voice: TtsSession, val error: Int) : Throwable()
