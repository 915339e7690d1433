/*
 * Suspend block that posts a map-performance start event, under the name it was given, through
 * CommonLogUseCase.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.CommonLogUseCase
import kotlinx.coroutines.CoroutineScope

class PerformanceStartSuspendLambda(
    private val name: String,
    private val lazy: Lazy<CommonLogUseCase>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Lazy is resolved here, when the block runs, rather than when the object is
        // constructed.
        val commonLogUseCase = lazy.value
        commonLogUseCase.postMapPerformanceStart(name)
    }
}
