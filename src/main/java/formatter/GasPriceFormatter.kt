package formatter

import android.content.Context
import app.settings.AppPrefs
import app.settings.MapSettingsStore
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.value.GasPriceValue

/**
 * A gas station's price as the car screens show it: the fuel the map's gas price setting names,
 * the cash price, else the member price, as the phone's gas price marker picks it. For example
 * "Regular 165 yen". Empty when the setting shows no price or the station has none for that fuel
 * (0 means no price).
 */
object GasPriceFormatter {

    @JvmStatic
    fun format(gasPrice: GasPriceValue, context: Context): String {
        val type = MapSettingRepository(MapSettingsStore(context), AppPrefs(context)).gasPriceType
        val price = when (type) {
            MapGasPrice.NONE -> return ""
            MapGasPrice.REGULAR -> pick(gasPrice.regularPrice, gasPrice.memberRegularPrice)
            MapGasPrice.PREMIUM -> pick(gasPrice.highOctanePrice, gasPrice.memberHighOctanePrice)
            MapGasPrice.DIESEL -> pick(gasPrice.dieselPrice, gasPrice.memberDieselPrice)
        } ?: return ""
        return "${context.getString(type.displayResId)} ${context.getString(R.string.yen, price.toString())}"
    }

    private fun pick(cashPrice: Int, memberPrice: Int): Int? =
        cashPrice.takeIf { it > 0 } ?: memberPrice.takeIf { it > 0 }
}
