package app.map.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.gasprice.GasPrice
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.naviparts.NaviPartsType
import app.navi.map.TelriRoPresenter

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

    val gasPrice = ObservableField<GasPrice>()
    val isLoading = ObservableBoolean(false)

    /** Loads the average gas price around [location] into gasPrice (GasPriceLoadCoroutine). */
    suspend fun loadGasPrices(location: NTGeoLocation?) = GasPriceLoadCoroutine(this, location).load()
}
