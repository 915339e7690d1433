/*
 * Searches for reservable parking around a given spot and feeds the result to the
 * ReserveParkingAdapter it owns. The search starts in the init block. Its list is filtered, cut to
 * RESERVE_PARKING_MAX_SIZE and paired with one reservation URL per spot. Adapter callbacks are
 * forwarded to the navigator. onCleared drops the navigator along with the search subscription.
 */
package com.sysazo.local.bike.presentation.widget.reserveparking

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.SpSiteUrls
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import app.util8.disposeIfNotDisposed

class ReserveParkingViewModel(
    private val originalSpot: Spot,
    private val useCase: SpotUseCase,
    private val appUrls: AppUrls,
    private val screenType: SpSiteUrls.ReserveParkingScreenParam,
    private var navigator: ReserveParkingNavigator?,
    private var memberUseCase: MemberUseCase,
) : ViewModel() {

    val parkingAdapter: ReserveParkingAdapter

    private var reserveParkingDisposable: Disposable? = null

    init {
        searchAroundReserveParking()
        parkingAdapter = ReserveParkingAdapter(screenType = screenType, callback = object : ReserveParkingAdapterCallback {
            override fun onClickDestinationButton(destinationSpot: Spot) {
                this@ReserveParkingViewModel.navigator?.showRouteSearchDialog(destinationSpot)
            }

            override fun onClickItem(spot: Spot) {
                this@ReserveParkingViewModel.navigator?.showSpotDetail(spot)
            }

            // Only String items are opened. Any other value, including null, is ignored.
            override fun onClickReserveParkingButton(item: Any?) {
                (item as? String)?.also {
                    this@ReserveParkingViewModel.navigator?.openBrowser(url = it)
                }
            }
        })
    }

    private fun searchAroundReserveParking() {
        // Ends the previous subscription before the new search replaces it in
        // reserveParkingDisposable.
        reserveParkingDisposable.disposeIfNotDisposed()
        // Example: 10 results include the original spot and 6 strength providers, 2 of them high
        // priority, so the adapter gets those 2. With no high-priority provider it gets the first
        // 5 of the 6. orEmpty keeps one URL per spot. A null list or a failed search leaves the
        // adapter unchanged.
        useCase.searchSpotListByCategoryAtCoord(
            add = SearchSpotAddParams.createSpotListDefaultAddParams(isMember = memberUseCase.isMember, isPlusMember = memberUseCase.isPlusMember),
            categoryCode = "0805002",
            coord = originalSpot.coord,
            radius = RESERVE_PARKING_SEARCH_RADIUS,
            limit = RESERVE_PARKING_SEARCH_LIMIT
        ).subscribe(
            { list ->
                // Prefer high-priority providers among the strength providers, else take all strength providers
                list?.filterNot { isOriginalSpot(it) }
                    ?.filter { it.reserveParkingData()?.provider()?.isStrength == true }
                    ?.let { strengthList ->
                        (strengthList.filter { it.reserveParkingData()?.provider()?.isHighPriority == true }
                            .takeIf { it.isNotEmpty() } ?: strengthList).take(RESERVE_PARKING_MAX_SIZE)
                    }
                    ?.let { parkingList ->
                        parkingAdapter.setParkingList(parkingList, parkingList.map { spot ->
                            SpSiteUrls.createReserveParkingUrl(
                                appUrls.spSiteBaseUrl,
                                spot,
                                SpSiteUrls.ReserveParkingFromParam.DRV_STRENGTHEN.param,
                                originalSpot.code,
                                screenType
                            ).orEmpty()
                        })
                    }
            },
            { }
        ).also {
            reserveParkingDisposable = it
        }
    }

    /**
     * Matches by code only, so any result with the original spot's code is dropped.
     */
    private fun isOriginalSpot(targetSpot: Spot) = originalSpot.code == targetSpot.code

    override fun onCleared() {
        super.onCleared()
        // Passes the search subscription to disposeIfNotDisposed and drops the navigator, so
        // adapter clicks after clearing reach no screen.
        reserveParkingDisposable.disposeIfNotDisposed()
        navigator = null
    }

    companion object {
        const val RESERVE_PARKING_MAX_SIZE = 5
        const val RESERVE_PARKING_SEARCH_RADIUS = 1500

        /** A failed parking search leaves the list as it is. */
        @JvmStatic
        fun ignoreError(error: Throwable) = Unit
        /**
         * Result limit sent to the search. Filtering then cuts the list to at most
         * RESERVE_PARKING_MAX_SIZE.
         */
        const val RESERVE_PARKING_SEARCH_LIMIT = 10
    }
}
