/*
 * Runs a blink cycle on the main looper: each run of BlinkRunnable flips the blinking flag,
 * reports the new state to updateCallback and then reposts itself, so one initial post keeps the
 * cycle going.
 */
package blink

import android.os.Handler
import android.os.Looper

class BlinkHandler(@JvmField val updateCallback: (Boolean) -> Unit) : Handler(Looper.getMainLooper()) {
    @JvmField var onInterval: Long = 0
    @JvmField var offInterval: Long = 0
    @JvmField val blinkRunnable = BlinkRunnable()
    @JvmField var blinking = false

    inner class BlinkRunnable : Runnable {
        override fun run() {
            val blinking = !blinking
            synchronized(this@BlinkHandler) {
                this@BlinkHandler.blinking = blinking
                updateCallback(blinking)
            }
            if (this@BlinkHandler.blinking) {
                // The next delay follows the new state: onInterval while on, offInterval while
                // off. A zero delay reposts without waiting.
                postDelayed(this, onInterval)
            } else {
                postDelayed(this, offInterval)
            }
        }
    }
}
