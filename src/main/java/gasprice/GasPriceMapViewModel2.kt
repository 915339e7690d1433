/*
 * A screen view model that connects the gas price list adapter and the filter store to the
 * inherited listener and the hosting fragment. Taps in the list are forwarded as spot selection or
 * spot detail requests. A filter chosen in the store runs the matching onSet method, which sets
 * the observable value, saves it in settings and asks the fragment to reload prices. The fragment
 * reference is set from outside and cleared in onCleared, so every use of it is null-safe.
 */
package gasprice

import androidx.databinding.ObservableBoolean
import app.navi.map.TelriRoPresenter
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.naviparts.presentation.gasprice.GasPriceMapFragment
import filter.GasPriceFilterStore
import layout.navi.AbstractLayoutViewModel

class GasPriceMapViewModel2(
        presenter: TelriRoPresenter?,
        gasPriceUseCase: GasPriceUseCase
) : AbstractLayoutViewModel(presenter) {

    val loading = ObservableBoolean(false)

    var fragment: GasPriceMapFragment? = null

    val refreshing = ObservableBoolean(false)

    /**
     * Forwards list taps to the inherited listener; if the listener is null, taps are ignored.
     */
    val adapter = GasPriceListAdapter(object : GasPriceCallback {
        override fun openMapMode(spot: Spot) {
            listener?.selectSpot(spot)
        }

        override fun showGasStationDetail(spot: Spot) {
            listener?.showSpotDetail(spot)
        }
    })

    val filterStore = GasPriceFilterStore(gasPriceUseCase, object : GasPriceFilterStore.Callback {
        // Read through a getter so the store always sees the current fragment, or null after
        // onCleared.
        override val fragment: GasPriceMapFragment?
            get() = this@GasPriceMapViewModel2.fragment

        override fun onFuelPriceSelected(type: GasPriceMapFuelPriceFilterType) = onSetFuelPriceFilterType(type)

        override fun onMemberPriceSelected(type: GasPriceMapMemberPriceFilterType) = onSetMemberPriceFilterType(type)

        override fun onPriceUpdatedDateSelected(type: GasPriceMapSearchPriceUpdatedDateFilterType) =
            onSetGasPriceUpdateDateFilterType(type)
    })

    override fun onCleared() {
        super.onCleared()
        // Drops the fragment reference so the view model does not keep it alive after the screen
        // is gone.
        fragment = null
    }


    var selectedIndex = 0

    override fun onSpotSelected(gas: Spot) {
        // A spot that is not in the list falls back to index 0, so the pager moves to the first
        // card and never receives -1.
        selectedIndex = adapter.items.indexOfFirst { it.spot == gas }.let { if (it == -1) 0 else it }

        fragment?.pager?.currentItem = selectedIndex
    }

    /**
     * The order is set, then save, then reload, so the reload runs only after the new type is in
     * the observable and in settings.
     */
    fun onSetFuelPriceFilterType(type: GasPriceMapFuelPriceFilterType) {
        filterStore.fuelPrice.set(type)
        filterStore.settings.saveFuelPriceFilterType(type)
        fragment?.reloadGasPrices()
    }

    fun onSetGasPriceUpdateDateFilterType(type: GasPriceMapSearchPriceUpdatedDateFilterType) {
        filterStore.priceUpdatedDate.set(type)
        filterStore.settings.saveGasPriceUpdateDateFilterType(type)
        fragment?.reloadGasPrices()
    }

    fun onSetMemberPriceFilterType(type: GasPriceMapMemberPriceFilterType) {
        filterStore.memberPrice.set(type)
        filterStore.settings.saveMemberPriceFilterType(type)
        fragment?.reloadGasPrices()
    }

    /**
     * Callback of the gas station list: a tapped station's map button shows it on the map, a
     * tapped row opens its detail.
     */
    interface GasPriceCallback {
        fun openMapMode(spot: Spot)

        fun showGasStationDetail(spot: Spot)
    }

}
