package app.map.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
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
        private val listener: TelriRoPresenter?,
        val addressUseCase: AddressUseCase,
        val gasPriceUseCase: GasPriceUseCase
) : BaseMapPartsViewModel() {
    var naviParts: NaviPartsType? = null

    val gasPrice = ObservableField<GasPrice>()
    val isLoading = ObservableBoolean(false)
}
