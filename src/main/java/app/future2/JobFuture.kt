/*
 * Exposes a Job as a ListenableFuture by forwarding each future operation to an internal
 * ValueFuture. The CompletionHandler registered on the job at construction fills in that
 * delegate's outcome.
 */
package app.future2

import app.coroutines.Job
import app.futures.BaseFuture
import app.futures.ValueFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobFuture<R>(job: Job) : ListenableFuture<R> {
    /**
     * Public so CompletionHandler can cancel it or set its exception, and every query below reads
     * this same state.
     */
    val delegate = ValueFuture<R>()

    override fun get(): R = delegate.get()

    override fun get(timeout: Long, unit: TimeUnit): R = delegate.get(timeout, unit)

    override fun addListener(runnable: Runnable?, executor: Executor?) {
        delegate.addListener(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = delegate.cancel(mayInterruptIfRunning)

    /**
     * Reads the delegate's state directly, so it is true only for a BaseFuture.Cancelled state.
     */
    override fun isCancelled(): Boolean = delegate.state is BaseFuture.Cancelled

    override fun isDone(): Boolean = delegate.isDone

    init {
        job.invokeOnCompletion(CompletionHandler(this))
    }
}
