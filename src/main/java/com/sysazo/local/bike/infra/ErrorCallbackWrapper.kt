package com.sysazo.local.bike.infra

import app.util8.errorIfActive
import io.reactivex.CompletableEmitter

// Runs the error handler selected by kind
class ErrorCallbackWrapper(
    val onRetry: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 needs onRetry to be a CompletableEmitter. Other kinds call onRetry with the throwable and always
     * return Unit, dropping its result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // As TrafficMapRepository.downloadImage's error path: the error reaches the emitter unless it is disposed.
            0 -> (onRetry as CompletableEmitter).let { if (!it.isDisposed) it.errorIfActive(p1 as Throwable) }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onRetry = this.onRetry as Function1<Any?, Any?>
                val throwable = p1 as Throwable
                onRetry(throwable)
                Unit
            }
        }
    }
}
