package maps.util

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Convert given [action] into thread-safe and run once action.
 *
 * N回の [run] 呼び出しに対して [action] を1回だけ呼び出す。
 */
class OnceAction(val action: () -> Unit) {
    val lock = ReentrantLock()
    var done = false

    /**
     * run [action] once in thread-safe manner.
     *
     * after the first call, calling this method simply returns.
     */
    fun run() {
        lock.withLock {
            if (done) return
            action.invoke()
            // done is set only after action returns, so if action throws, a later run() calls it
            // again.
            done = true
        }
    }
}
