/*
 * Maps each gas price display choice to a stored string key and a label resource, and restores a
 * choice from its key.
 */
package com.sysazo.local.bike.data.setting

import androidx.annotation.StringRes
import app.res3.StringIds

enum class MapGasPrice(
    val key: String,
    @param:StringRes val displayResId: Int,
) {
    NONE(
        key = "NONE",
        displayResId = StringIds.setting_map_gas_price_type_none
    ),
    REGULAR(
        key = "REGULAR",
        displayResId = StringIds.setting_map_gas_price_type_regular
    ),
    PREMIUM(
        key = "PREMIUM",
        displayResId = StringIds.setting_map_gas_price_type_premium
    ),
    DIESEL(
        key = "DIESEL",
        displayResId = StringIds.setting_map_gas_price_type_diesel
    );

    companion object {
        /**
         * Matching is exact and case-sensitive, so "PREMIUM" gives PREMIUM, while "premium" or any
         * key not listed gives REGULAR, not NONE.
         */
        fun findByKey(targetKey: String): MapGasPrice = entries.find { it.key == targetKey } ?: REGULAR
    }
}
