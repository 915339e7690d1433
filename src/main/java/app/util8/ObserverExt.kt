package app.util8

import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter

/**
 * The cast throws ClassCastException for any other receiver type. Nothing is sent when isDisposed
 * is true.
 */
inline fun CompletableEmitter.completeIfActive() {
    val emitter = this as io.reactivex.CompletableEmitter
    if (!emitter.isDisposed) {
        emitter.onComplete()
    }
}

inline fun CompletableEmitter.errorIfActive(t: Throwable) {
    val emitter = this as io.reactivex.CompletableEmitter
    if (!emitter.isDisposed) {
        emitter.onError(t)
    }
}

inline fun <T : Any> SingleEmitter<T>.successIfActive(t: T) {
    val emitter = this as io.reactivex.SingleEmitter<T>
    if (!emitter.isDisposed) {
        emitter.onSuccess(t)
    }
}
