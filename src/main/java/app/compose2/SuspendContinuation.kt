@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation whose every resumption calls ZeroAlloc.resumeWork with this object.
 */
class SuspendContinuation(
    @JvmField val receiver: ZeroAlloc,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    @JvmField
    var target: ZeroAlloc? = null

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before resumeWork runs, so the outcome is already in place when it reads this
        // object.
        this.result = result
        // Sets the sign bit and keeps the low bits: label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return ZeroAlloc.resumeWork(receiver, this)
    }
}
