/*
 * Failure callback for the sun-time fetch: logs the error, then resumes the suspended caller with
 * Unit so it carries on instead of failing.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class LogSunriseSunsetFailure(private val cont: CancellableContinuation<Unit>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "getSunTime failed")
        cont.resume(Unit)
    }
}
