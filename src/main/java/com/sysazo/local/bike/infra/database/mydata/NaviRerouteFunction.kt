package com.sysazo.local.bike.infra.database.mydata

import app.carlocation.RouteMatchStatus
import com.sysazo.auto.AutoSession
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTRouteSection
import java.io.Serializable
import androidx.sqlite.SQLiteConnection
import app.util8.disposeIfNotDisposed

/**
 * Shared function object; [caseIndex] selects which behaviour [invoke] runs.
 * The default case retries the reroute request (up to 30 times) while off route.
 */
class NaviRerouteFunction(
    val captured: Any?,
    val secondCapture: Any?,
    val thirdCapture: Serializable?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> return ExLanraZoDao_Impl.execute(
                captured as String?,
                secondCapture as Int?,
                thirdCapture as Int?,
                p1 as SQLiteConnection
            )
            else -> {
                val debouncer = captured as AutoSession.Debouncer
                val session = secondCapture as AutoSession
                val section = thirdCapture as NTRouteSection
                // p1 must be a Long or null; its value is not used.
                p1 as Long?

                disposeIfNotDisposed(debouncer.disposable)
                // Clears the reference so the finished debounce subscription is not kept.
                debouncer.disposable = null

                val isGuidingIdle = session.naviApi.isGuiding() && !session.naviApi.isSearching()
                val isOffRoute = session.naviApi.getMatchStatus() == RouteMatchStatus.OFF_ROUTE

                // Reroutes only while guiding, not already searching, and off route. retryCount
                // caps this at 30 attempts: on the 31st off-route call the count is 30, so the
                // else branch runs and the count is kept until off route ends.
                if (isGuidingIdle && isOffRoute && debouncer.retryCount < 30) {
                    debouncer.retryCount = debouncer.retryCount + 1
                    val location = session.naviApi.getCurrentLocation()
                    // Without a current location the section keeps its previous origin.
                    if (location != null) {
                        section.setOriginSpot(NTRouteSpot(location))
                    }
                    session.naviApi.requestReroute(section)
                } else {
                    disposeIfNotDisposed(debouncer.disposable)
                    debouncer.disposable = null
                    // Resetting lets the next off-route period get a fresh 30 attempts.
                    if (!isOffRoute || !session.naviApi.isGuiding()) {
                        debouncer.retryCount = 0
                    }
                }
                return Unit
            }
        }
    }
}
