/*
 * Three limits on how recently a price must have been updated, each with a stored key, a day count
 * and a label resource; findByKey returns LAST_7_DAYS when no key matches exactly.
 */
package com.sysazo.local.bike.data.gasprice

import app.res3.StringIds

enum class GasPriceMapSearchPriceUpdatedDateFilterType(
    val key: String,
    val value: Int,
    val nameResId: Int
) {
    LAST_14_DAYS("last_14_days", 14, StringIds.gas_price_map_filter_update_date_type_last14),
    LAST_7_DAYS("last_7_days", 7, StringIds.gas_price_map_filter_update_date_type_last7),
    LAST_3_DAYS("last_3_days", 3, StringIds.gas_price_map_filter_update_date_type_last3);

    companion object {
        fun findByKey(key: String) = entries.firstOrNull { it.key == key } ?: LAST_7_DAYS
    }
}
