/*
 * Maps six fuel price filters to string keys: cash entries use the bare fuel key, and member
 * entries add a member_ prefix.
 */
package com.sysazo.local.bike.data.gasstation

enum class GasPriceMapSearchPriceTypeFilter(val key: String
) {
    CASH_REGULAR(
        key = "regular"
    ),
    MEMBER_REGULAR(
        key = "member_regular"
    ),
    CASH_HIGH_OCTANE(
        key = "high_octane"
    ),
    MEMBER_HIGH_OCTANE(
        key = "member_high_octane"
    ),
    CASH_DIESEL(
        key = "diesel"
    ),
    MEMBER_DIESEL(
        key = "member_diesel"
    );

    companion object {
        /**
         * An unknown key, such as "premium", does not fail; it falls back to CASH_REGULAR.
         */
        fun findByKey(key: String): GasPriceMapSearchPriceTypeFilter {
            return values().find { it.key == key } ?: CASH_REGULAR
        }
    }
}
