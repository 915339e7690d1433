/*
 * Success callback for the sun-time fetch: caches the first forecast of the first returned item
 * under the route identifier, then resumes the waiting caller.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.data.stargazing.StargazingItem
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class StoreSunriseSunsetItem(
    private val cont: CancellableContinuation<Unit>,
    private val model: RouteResultViewModel,
    private val identifier: NTRouteSummary.RouteSearchIdentifier
) : (List<StargazingItem>) -> Unit {
    override fun invoke(p1: List<StargazingItem>) {
        val sunTimeList: StargazingItem? = p1.firstOrNull()

        // An empty list, or a missing point or forecast, leaves the map unchanged, and the caller
        // is still resumed below.
        sunTimeList?.point?.forecasts?.firstOrNull()?.also { sunTime ->
            model.sunriseSunsetItemMap[identifier] = sunTime
            Timber.d("getSunTime it: $sunTime")
        }
        cont.resume(Unit)
    }
}
