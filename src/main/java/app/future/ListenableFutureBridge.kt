/*
 * Adapts a coroutine Deferred into a CompleterFuture. A completer is linked to the future, and a
 * completion handler relays success, failure or cancellation to the future's delegate. Once the
 * delegate accepts the outcome, the completer's references are dropped. A system-clock Clock
 * implementation follows.
 */
package app.future

import app.clock.Clock
import app.concurrent.CompleterFuture
import app.concurrent.FutureCompleter
import app.view.FutureTag
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Bridge functionality between Kotlin coroutines (Job/Deferred) and Java ListenableFuture.
 * Allows using a Kotlin Deferred<T> as a ListenableFuture<T>.
 */

fun <T> Deferred<T>.asListenableFuture(): CompleterFuture<T> {
    val completer = FutureCompleter<T>()
    val future = CompleterFuture(completer)
    // The back link lets the handler reach the delegate through completer.listener.
    completer.listener = future
    completer.tag = FutureTag::class.java

    try {
        // A CancellationException cancels the delegate, any other cause fails it, and a null cause
        // sets the completed value.
        invokeOnCompletion { cause: Throwable? ->
            if (cause != null) {
                if (cause is CancellationException) {
                    // isDone is set before the delegate is completed.
                    completer.isDone = true
                    val fc: FutureCompleter<T> = completer
                    val f = fc.listener
                    if (f != null) {
                        val future1 = f.delegate
                        // References are cleared only when the delegate accepts the outcome. If
                        // the delegate was already completed, the call returns false and the
                        // fields stay.
                        if (future1.cancel(true)) {
                            fc.tag = null
                            fc.listener = null
                            fc.cancellationFuture = null
                        }
                    }
                } else {
                    completer.isDone = true
                    val fc: FutureCompleter<T> = completer
                    val f = fc.listener
                    if (f != null) {
                        val future2 = f.delegate
                        if (future2.setException(cause)) {
                            fc.tag = null
                            fc.listener = null
                            fc.cancellationFuture = null
                        }
                    }
                }
            } else {
                val result = getCompleted() // safe on completion
                completer.isDone = true
                val fc: FutureCompleter<T> = completer
                val f = fc.listener
                if (f != null) {
                    val future3 = f.delegate
                    if (future3.set(result)) {
                        fc.tag = null
                        fc.listener = null
                        fc.cancellationFuture = null
                    }
                }
            }
        }
        // After the handler is registered, the class tag is replaced by a string label.
        completer.tag = "Deferred.asListenableFuture"
    } catch (e: Exception) {
        // If registering fails, the returned future fails with the exception instead of the caller
        // seeing a throw.
        future.delegate.setException(e)
    }

    return future
}

/**
 * This reads the wall clock, so values can jump if the device time is changed.
 */
class SystemTimeClock : Clock {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
