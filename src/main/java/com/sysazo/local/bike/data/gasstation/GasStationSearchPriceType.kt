/*
 * Links each selectable gas price type to its settings label resource and to a MapGasPrice value.
 * This allows converting from a label id or from a stored MapGasPrice back to an entry.
 */
package com.sysazo.local.bike.data.gasstation

import androidx.annotation.StringRes
import com.sysazo.local.bike.data.setting.MapGasPrice
import app.res3.StringIds

enum class GasStationSearchPriceType(
    @StringRes val valueResId: Int,
    val type: MapGasPrice
) {
    NONE(
        valueResId = StringIds.setting_map_gas_price_type_none,
        type = MapGasPrice.NONE
    ),
    REGULAR(
        valueResId = StringIds.setting_map_gas_price_type_regular,
        type = MapGasPrice.REGULAR
    ),
    PREMIUM(
        valueResId = StringIds.setting_map_gas_price_type_premium,
        type = MapGasPrice.PREMIUM
    ),
    DIESEL(
        valueResId = StringIds.setting_map_gas_price_type_diesel,
        type = MapGasPrice.DIESEL
    );

    companion object {
        /**
         * The parameter is nullable, but every valueResId is a non-null Int, so passing null
         * always returns null.
         */
        fun findByNameResId(
            @StringRes targetNameRes: Int?
        ): GasStationSearchPriceType? {
            return values().find { it.valueResId == targetNameRes }
        }

        /**
         * Unlike the lookup by resource id, this never returns null. A MapGasPrice that matches no
         * entry yields REGULAR, not NONE.
         */
        fun findByType(type: MapGasPrice): GasStationSearchPriceType {
            return values().find { it.type == type } ?: REGULAR
        }
    }
}
