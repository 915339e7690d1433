package app.map.control

import app.util8.disposeIfNotDisposed
import com.sysazo.components.routesearch.search.NTRouteSection
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The retry of a failed section reroute during guidance ([RerouteController.handleSectionFailure]):
 * the pending retry ([disposable]) and how many retries ran ([retryCount]; RouteSearchRetryAction
 * stops at 30). A new route cancels the pending retry and zeroes the count
 * (RerouteController.restartRouteSearch).
 */
class RerouteScheduler(private val owner: MapController) {
    var disposable: Disposable? = null
    var retryCount: Int = 0

    /**
     * Searches [section] again from the rider's position after [RETRY_DELAY_SECONDS]; a retry
     * still pending is replaced.
     */
    fun scheduleReroute(section: NTRouteSection) {
        disposeIfNotDisposed(disposable)
        val retry = RouteSearchRetryAction(this, owner, section)
        disposable = Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS).subscribe { retry(it) }
    }

    companion object {
        /** The wait before a retry; the code shows no interval, so one second is taken. */
        const val RETRY_DELAY_SECONDS = 1L
    }
}
