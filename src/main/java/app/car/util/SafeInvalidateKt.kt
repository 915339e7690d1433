package app.car.util

import androidx.car.app.s0_2

/**
 * 発生した例外を無視してinvalidateを呼ぶ拡張関数
 */
fun s0_2.invalidateSafely() {
    try {
        // Any Exception from invalidate is discarded, so callers never see it fail.
        invalidate()
    } catch (ignored: Exception) {

    }
}
