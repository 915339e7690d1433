/*
 * Two price bases for the map filter, cash and member, each with a stored key and a label
 * resource; findByKey returns CASH when no key matches exactly.
 */
package com.sysazo.local.bike.data.gasprice

import app.res3.StringIds

enum class GasPriceMapMemberPriceFilterType(val key: String, val nameResId: Int) {
    CASH("cash", StringIds.gas_price_map_filter_member_price_type_cash),
    MEMBER(" member", StringIds.gas_price_map_filter_member_price_type_member);

    fun isMemberPrice() = this == MEMBER

    companion object {
        fun findByKey(key: String) = entries.firstOrNull { it.key == key } ?: CASH
    }
}
