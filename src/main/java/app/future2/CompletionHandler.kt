/*
 * Relays a job's completion to its JobFuture's delegate: cancellation cancels it and any other
 * failure sets an exception.
 */
package app.future2

import java.util.concurrent.CancellationException

class CompletionHandler<R>(val future: JobFuture<R>) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        throwable?.apply {
            when (this) {
                is CancellationException -> {
                    future.delegate.cancel(true)
                }
                else -> {
                    // The failure's cause is preferred, and the failure itself is used when it has
                    // no cause.
                    future.delegate.setException(cause
                            ?: this)
                }
            }
        } ?: run {
            // A null throwable means normal completion, so the delegate must already be done or
            // this throws.
            if(!future.delegate.isDone)
                throw IllegalArgumentException("Failed requirement.")
        }

    }
}
