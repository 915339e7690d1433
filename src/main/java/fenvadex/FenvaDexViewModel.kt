/*
 * Holds the spot-list screen's state: construction builds the adapter and starts a search whose
 * success and failure handlers update the adapter, status and navigator. searchStatus stays
 * Loading until a non-empty result arrives. onCleared disposes the search and drops the navigator,
 * so later navigation calls become no-ops.
 */
package fenvadex

import androidx.lifecycle.ViewModel
import car.spot.GasStationSearcher
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import androidx.databinding.ObservableField

class FenvaDexViewModel(
        coord: Coord,
        categoryUseCase: CategoryUseCase,
        spotUseCase: SpotUseCase,
        mapSettingUseCase: MapSettingUseCase,
        navigator: FenvaDexNavigator?
) : ViewModel() {

    var navigator: FenvaDexNavigator? = navigator
    val repository = GasStationSearcher(coord, categoryUseCase, spotUseCase)
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)
    val adapter: GasolineAdapter

    init {
        // NONE falls back to REGULAR so a price column is always chosen; NONE becomes REGULAR,
        // while PREMIUM stays PREMIUM.
        val gasPrice = mapSettingUseCase.gasPriceType.takeIf { it != MapGasPrice.NONE } ?: MapGasPrice.REGULAR
        adapter = GasolineAdapter(this, gasPrice)
        // Started only after adapter is assigned, because the success handler writes into
        // viewModel.adapter.
        repository.search(SpotsLoadedHandler(this), ConnectionErrorHandler(this))
    }

    override fun onCleared() {
        super.onCleared()
        repository.dispose()
        navigator = null
    }
}
