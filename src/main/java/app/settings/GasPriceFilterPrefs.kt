/*
 * Exposes, as companion values, the key strings of the default gas price map filters: regular
 * fuel, cash member price and prices updated in the last seven days.
 */
package app.settings

import android.content.Context
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType

class GasPriceFilterPrefs(val context: Context) {

    companion object {
        val defaultFuelPriceFilter: String = GasPriceMapFuelPriceFilterType.REGULAR.key

        val defaultMemberPriceFilter: String = GasPriceMapMemberPriceFilterType.CASH.key

        val defaultUpdatedDateFilter: String = GasPriceMapSearchPriceUpdatedDateFilterType.LAST_7_DAYS.key
    }
}
