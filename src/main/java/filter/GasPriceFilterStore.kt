package filter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType
import com.sysazo.local.bike.usecase.GasPriceUseCase
import com.sysazo.naviparts.presentation.gasprice.GasPriceMapFragment

/**
 * The gas price map's filters as the filter chips show them: each starts from the saved setting
 * ([settings]) and is changed through [fragmentHolder], which saves it and reloads the prices.
 */
class GasPriceFilterStore(
    val settings: GasPriceUseCase,
    val fragmentHolder: Callback,
) {
    /** The screen that owns the filters: its fragment, and what a chosen filter value does. */
    interface Callback {
        val fragment: GasPriceMapFragment?

        fun onFuelPriceSelected(type: GasPriceMapFuelPriceFilterType)

        fun onMemberPriceSelected(type: GasPriceMapMemberPriceFilterType)

        fun onPriceUpdatedDateSelected(type: GasPriceMapSearchPriceUpdatedDateFilterType)
    }

    val fuelPrice = ObservableField(settings.fuelPriceFilterType)

    val memberPrice = ObservableField(settings.memberPriceFilterType)

    val priceUpdatedDate = ObservableField(settings.gasPriceUpdateDateFilterType)

    val openTwentyFourHour = ObservableBoolean(settings.isGasStationOpen24Hour)
}
