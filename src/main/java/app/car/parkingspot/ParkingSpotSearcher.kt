/*
 * Runs a parking-category spot search around a fixed coordinate and reports the list or the error
 * through callbacks. At most one search subscription is held, and both a new search and cancel
 * dispose the previous one.
 */
package app.car.parkingspot

import app.auto.spots.SpotSearcher
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.infra.ErrorCallbackWrapper
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import io.reactivex.rxkotlin.subscribeBy

internal class ParkingSpotSearcher(
    private val coord: Coord,
    private val spotUseCase: SpotUseCase,
    private val memberUseCase: MemberUseCase,
) : SpotSearcher {
    private var searchDisposable: io.reactivex.disposables.Disposable? = null

    override fun cancel() {
        searchDisposable.disposeIfNotDisposed()
        searchDisposable = null
    }

    override fun searchSpots(
        onSuccess: (result: List<Spot>) -> Unit,
        onError: (e: Throwable) -> Unit,
    ) {
        // Disposing the earlier subscription first keeps an older search from delivering results
        // after a newer one starts.
        searchDisposable.disposeIfNotDisposed()
        // Member and plus-member flags are read on each call, so a membership change applies to
        // the next search.
        val params =
            SearchSpotAddParams.createSpotListDefaultAddParams(
                isMember = memberUseCase.isMember,
                isPlusMember = memberUseCase.isPlusMember,
            )
        searchDisposable =
            spotUseCase
                    .searchSpotListByCategoryAtCoord(
                        add = params,
                        categoryCode = CategoryTopType.PARKING.categoryCode,
                        coord = coord,
                    ).subscribeBy(
                ErrorCallbackWrapper(onError, 1)::invoke,
                ListResultForwarder(onSuccess),
            )
    }
}
