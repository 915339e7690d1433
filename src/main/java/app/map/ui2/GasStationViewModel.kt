package app.map.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.gasprice.GasPrice
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.naviparts.NaviPartsType
import app.navi.map.TelriRoPresenter
import app.observable.ObservableValue
import com.sysazo.local.bike.data.Spot

/**
 * Use cases are public so GasPriceLoadCoroutine can call them; gasPrice stays null until a load
 * finds a price.
 */
class GasStationViewModel(
        val mapPresenter: TelriRoPresenter?,
        val addressUseCase: AddressUseCase,
        val gasPriceUseCase: GasPriceUseCase
) : BaseMapPartsViewModel() {
    var naviParts: NaviPartsType? = null

    /** The parts shown before the gas price parts, to go back to on close (the [naviParts] they were opened from). */
    var previousType: NaviPartsType?
        get() = naviParts
        set(value) {
            naviParts = value
        }

    /** The map screen presenting these parts. */
    val presenter: TelriRoPresenter?
        get() = mapPresenter

    /** The gas station picked on the map; null when none is. */
    val selectedStation = ObservableValue<Spot?>(null)

    /** True while the gas price parts are shown. */
    val isShowing = ObservableValue(false)

    val gasPrice = ObservableField<GasPrice>()
    val isLoading = ObservableBoolean(false)

    /** Loads the average gas price around [location] into gasPrice (GasPriceLoadCoroutine). */
    suspend fun loadGasPrices(location: NTGeoLocation?) = GasPriceLoadCoroutine(this, location).load()
}
