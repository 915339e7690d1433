/*
 * Runs one category spot search at a time around a fixed coordinate, delivers the results through
 * callbacks, and keeps the RxJava subscription so that a later call can cancel or replace it.
 */
package app.category

import app.auto.spots.SpotSearcher
import app.util8.disposeIfNotDisposed
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import io.reactivex.rxkotlin.subscribeBy

class CategorySpotSearcher(
    val coord: Coord,
    val spotUseCase: SpotUseCase,
    val memberUseCase: MemberUseCase,
    val categoryCode: CategoryTopType,
) : SpotSearcher {

    private var searchJob: Disposable? = null

    override fun searchSpots(onSuccess: (List<Spot>) -> Unit, onError: (Throwable) -> Unit) {
        // Disposing any earlier subscription first means a repeated call replaces the previous
        // search instead of running beside it.
        disposeIfNotDisposed(searchJob)
        // Member flags are read on every call, so a change in membership applies to the next
        // search.
        val addParams = memberUseCase.run {
            SearchSpotAddParams.createSpotListDefaultAddParams(isMember, isPlusMember)
        }
        // ThrowableCallback receives errors and the lambda passes the list to onSuccess; the fixed
        // 100000 is sent with every search.
        searchJob = spotUseCase.searchSpotListByCategoryAtCoord(
            addParams, categoryCode.categoryCode, coord, 100000
        ).subscribeBy(ThrowableCallback(onError), { onSuccess(it) })
    }

    override fun cancel() {
        disposeIfNotDisposed(searchJob)
        // Clearing the field leaves nothing for a later searchSpots or cancel call to dispose.
        searchJob = null
    }
}
