/*
 * Declares speech playback: a ranged playMessage over a message array, a cancel that takes an
 * optional handle, and single-message overloads with optional start and end callbacks. The located
 * overload puts the required location after the defaulted mediaType. Callers who omit mediaType
 * must therefore pass location by name.
 */
package app.mapnavi

import com.sysazo.components.common.location.NTGeoLocation

interface VoicePlayer {
    // 順次再生するメソッド
    fun playMessage(
        messages: Array<String>,
        startIndex: Int,
        endIndex: Int,
        mediaType: app.tts.TtsSession.MediaType2 = app.tts.TtsSession.MediaType2.NONE,
    )
    
    // 再生をキャンセルするメソッド
    fun cancel(handle: media.PlaybackItem.PlaybackHandle? = null)
    
    // コールバック付きで再生するメソッド
    fun playMessage(
        message: String,
        index: Int,
        mediaType: app.tts.TtsSession.MediaType2 = app.tts.TtsSession.MediaType2.NONE,
        onStart: ((app.tts.TtsSession, Int) -> Unit)? = null,
        onEnd: ((app.tts.TtsSession) -> Unit)? = null
    )
    
    // 指定位置でコールバック付きで再生するメソッド
    fun playMessage(
        message: String,
        index: Int,
        mediaType: app.tts.TtsSession.MediaType2 = app.tts.TtsSession.MediaType2.NONE,
        location: NTGeoLocation?,
        onStart: ((app.tts.TtsSession, Int) -> Unit)? = null,
        onEnd: ((app.tts.TtsSession) -> Unit)? = null
    )
}
