package device

import android.content.Context
import android.media.AudioManager

/**
 * The phone's own state the settings act on (機器状態制御): its audio streams.
 */
class DeviceController(context: Context) {
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
