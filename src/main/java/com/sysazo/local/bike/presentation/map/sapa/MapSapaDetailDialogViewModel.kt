/*
 * Looks up the spot detail for a SA/PA and hands it to the navigator as an expressway via point,
 * while searchStatus tells the dialog whether the lookup is loading, succeeded or failed. A click
 * builds search params from the member's flags, subscribes to the spot-detail search and passes a
 * found spot to addSapaAsVia. A missing id or a failed search dismisses with a failure message.
 * onCleared releases the navigator and the single subscription.
 */
package com.sysazo.local.bike.presentation.map.sapa

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.data.spotdetail.ProviderType
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import androidx.databinding.ObservableField

class MapSapaDetailDialogViewModel(
    val sapa: Sapa,
    private val useCase: SpotUseCase,
    navigator: MapSapaDetailNavigator?,
    private var memberUseCase: MemberUseCase
) : ViewModel() {

    /**
     * Held as a var so onCleared can null it; every call uses ?. so results that arrive after
     * clearing reach no screen.
     */
    private var navigator: MapSapaDetailNavigator? = navigator

    /**
     * Starts at Success so nothing shows as loading before the first click.
     */
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Success)
    private var disposable: Disposable? = null

    public override fun onCleared() {
        super.onCleared()
        navigator = null
        disposable.disposeIfNotDisposed()
    }

    /**
     * With sapaId 123 the spot id ends in -00000000123, padded to eleven digits.
     */
    fun onClickAddViaSapa() {
        sapa.sapaId?.let { id ->
            searchStatus.set(SearchStatus.Loading)
            val searchParams = SearchSpotAddParams.createSpotListDefaultAddParams(memberUseCase.isMember, memberUseCase.isPlusMember)
            // Spot id: provider id followed by the zero-padded SA/PA id
            val providerId = "${ProviderType.SYSAZO.providerIdList.first()}-${String.format("%011d", id)}"
            // Cancels any earlier search so only the latest click's result is delivered; the new
            // subscription is kept for onCleared to cancel.
            disposable.disposeIfNotDisposed()
            disposable = useCase.searchSpotDetail(searchParams, providerId)
                .subscribe({ addSapaAsVia(this, providerId, it) }, {
                    navigator?.dismiss(R.string.route_search_failure)
                    searchStatus.set(SearchStatus.Failed)
                })
        } ?: kotlin.run {
            // Without an id no search runs and searchStatus is left as it was.
            navigator?.dismiss(R.string.route_search_failure)
        }
    }

    companion object {
        /** The SA/PA's spot is found: it is added as a via point. Returns Unit to its Function1 caller (PolylineOrSapaFunction). */
        @JvmStatic
        fun addSapaAsVia(viewModel: MapSapaDetailDialogViewModel, providerId: String, it: Spot): Any {
            // A spot without a name falls back to the Unknown spot name, and the code is the same
            // spot id that was searched for.
            viewModel.navigator?.addViaSapa(
                RouteResultLocation(
                    name = it.name ?: RouteSpotName.Unknown.name,
                    latMillSec = it.coord.lat,
                    lonMillSec = it.coord.lon,
                    roadCategory = RoadCategory.EXPRESS,
                    code = providerId,
                    nodeId = it.nodeId,
                )
            )
            // Clears the loading state only after the navigator has been given the via point.
            viewModel.searchStatus.set(SearchStatus.Success)
            return Unit
        }
    }
}
