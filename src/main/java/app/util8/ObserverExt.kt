package app.util8

import yw.c_2
import yw.v_2

/**
 * The cast throws ClassCastException for any other receiver type. Nothing is sent when d() returns
 * true.
 */
inline fun c_2.completeIfActive() {
    val emitter = this as ix.b_2.a_2
    if (!emitter.d()) {
        emitter.a()
    }
}

inline fun c_2.errorIfActive(t: Throwable) {
    val emitter = this as ix.b_2.a_2
    if (!emitter.d()) {
        emitter.c(t)
    }
}

inline fun <T : Any> v_2<T>.successIfActive(t: T) {
    val emitter = this as nx.a_2.a_3<T>
    if (!emitter.d()) {
        emitter.a(t)
    }
}
