/*
 * Wraps an Invalidator and forwards invalidate to it. invalidateSafely makes that call and logs
 * any thrown exception through Timber instead of letting it propagate.
 */
package app.auto

import timber.log.Timber

/**
 * Invalidatorのラッパ
 * invalidateメッソッドでExceptionが起きたときの対処を行う。
 */
class ScreenInvalidator(
    private val invalidator: Invalidator
) : Invalidator {

    /**
     * invalidateメッソッドを呼び出し、Exceptionが発生した場合のみログ出力を行う。
     */
    fun invalidateSafely() {
        runCatching { invalidate() }
            .onFailure {
                val logger = Timber.Forest
                // Timber applies this tag only to the next log call, so it must come right before
                // e.
                logger.tag("ScreenInvalidator")
                logger.e(it, "failed to invalidate the screen.")
            }
    }

    override fun invalidate() {
        invalidator.invalidate()
    }
}
