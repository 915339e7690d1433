/*
 * Lists the screens a spot detail can be opened from, each with a parameter name string.
 */
package com.sysazo.local.bike.data.spotdetail

import androidx.annotation.Keep

@Keep
enum class SpotDetailFromType(val paramName: String) {
    MAP("map"),
    SPOT_DETAIL("spot_detail"),
    GAS_PRICE_MAP("gas_price_map"),
    ROUTE_RESULT("route_result"),
    ADDRESS_LOWER("address_lower"),
    ROUTE_ARRANGE("route_arrange"),
    /**
     * These three values share the same empty paramName, so paramName alone cannot tell them
     * apart.
     */
    ROUTE_SEARCH_TOP(""),
    ROUTE_RESULT_MAP_ICON(""),
    UNDEFINED(""),
}
