/*
 * Error callback for the online spot search. It logs the failure with the elapsed time, then
 * either starts an offline search or ends the load. searchStartAt must come from
 * SystemClock.elapsedRealtime for the elapsed value to make sense.
 */
package app.fenmetia

import android.os.SystemClock
import com.sysazo.local.bike.data.Coord
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

// Falls back to the offline POI search when the online spot search fails.
class OfflineSearchErrorHandler(
    val searchStartAt: Long,
    val viewModel: FenmeTiaResultViewModel2,
    val keyword: String,
    val coord: Coord,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.tag("FenmeTiaResultViewModel")
        Timber.e(error, "failed to search spots. elapsed=%dms", SystemClock.elapsedRealtime() - searchStartAt)
        // With no POI searcher the fallback is skipped, so loading ends, map state is refreshed
        // and the navigator is cleared.
        val poiSearcher = viewModel.poiSearcher
        if (poiSearcher != null) {
            val task = PoiSearchTask(poiSearcher, keyword, coord)
            // The new subscription replaces the model's searchTask. Results arrive on the main
            // thread at SearchResultCallback kind 0, and errors arrive at
            // OfflineSearchFailureHandler.
            viewModel.searchTask = Single.fromCallable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(OfflineSearchFailureHandler(viewModel), SearchResultCallback(viewModel, 0))
            return
        }
        viewModel.initialLoad = false
        viewModel.mapStateHelper.notifyChanged()
        viewModel.navigator.clear()
    }
}
