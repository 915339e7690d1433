/*
 * Enum whose constants each carry a fixed string exposed as paramName.
 */
package com.sysazo.local.bike.data.route.result

import androidx.annotation.Keep

@Keep
enum class RouteResultFromType(
    val paramName: String,
) {
    GAS_PRICE_MAP("gas_price_map"),

    UNDEFINED(""),
}
