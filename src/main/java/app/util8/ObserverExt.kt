package app.util8

import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter

/**
 * The cast throws ClassCastException for any other receiver type. Nothing is sent when d() returns
 * true.
 */
inline fun CompletableEmitter.completeIfActive() {
    val emitter = this as io.reactivex.CompletableEmitter
    if (!emitter.d()) {
        emitter.a()
    }
}

inline fun CompletableEmitter.errorIfActive(t: Throwable) {
    val emitter = this as io.reactivex.CompletableEmitter
    if (!emitter.d()) {
        emitter.c(t)
    }
}

inline fun <T : Any> SingleEmitter<T>.successIfActive(t: T) {
    val emitter = this as io.reactivex.SingleEmitter<T>
    if (!emitter.d()) {
        emitter.a(t)
    }
}
