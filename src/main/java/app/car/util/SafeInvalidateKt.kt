/*
 * Calls Screen.invalidate and silently drops any Exception it throws.
 */
package app.car.util

import androidx.car.app.Screen

/**
 * 発生した例外を無視してinvalidateを呼ぶ拡張関数
 */
fun Screen.invalidateSafely() {
    try {
        invalidate()
    } catch (ignored: Exception) {

    }
}
