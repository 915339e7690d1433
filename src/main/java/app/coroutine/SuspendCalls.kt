package app.coroutine

import app.job.FailedResult
import app.job.JobStates
import app.scope.ScopeJob
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object SuspendCalls {

    /**
     * Invokes [block] in place on [receiver] with [scope] as its continuation. Returns
     * [COROUTINE_SUSPENDED] when the block suspends or the scope still waits for its children,
     * rethrows a failure, and otherwise returns the completed value.
     */
    @Suppress("UNCHECKED_CAST")
    fun runSuspendCatching(scope: ScopeJob, receiver: ScopeJob, block: suspend ScopeJob.() -> Any?): Any? {
        val result = try {
            (block as (ScopeJob, ScopeJob) -> Any?).invoke(receiver, scope)
        } catch (e: Throwable) {
            // A thrown exception becomes a failed result, so the scope still completes through
            // tryComplete before it is rethrown.
            FailedResult(false, e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.tryComplete(result)
        // Waiting for children is checked before failure, so a failure is only rethrown once the
        // state has settled.
        if (state === JobStates.WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is FailedResult) throw state.cause
        return JobStates.unbox(state)
    }
}
