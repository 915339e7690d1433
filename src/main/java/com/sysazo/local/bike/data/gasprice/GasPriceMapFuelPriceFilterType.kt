/*
 * Defines the three fuel types offered by the gas price map filter. Each entry ties a stored
 * string key to a search price type, to cash and member variants of both a price filter and a
 * sort, and to an icon. The two getters choose the cash or member variant for a given
 * GasPriceMapMemberPriceFilterType. findByKey turns a stored key back into an entry and falls back
 * to REGULAR.
 */
package com.sysazo.local.bike.data.gasprice

import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchPriceTypeFilter
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import app.res3.DrawableIds

/**
 * The cash and member properties hold the same values that the two getters below return, so
 * changing one side requires changing the other.
 */
enum class GasPriceMapFuelPriceFilterType(
    val key: String,
    val type: GasStationSearchPriceType,
    val cashFuelPriceTypeFilter: GasPriceMapSearchPriceTypeFilter,
    val memberFuelPriceTypeFilter: GasPriceMapSearchPriceTypeFilter,
    val cashFuelTypeSort: GasPriceMapSearchSortType,
    val memberFuelTypeSort: GasPriceMapSearchSortType,
    val priceTypeIconResId: Int,
) {
    REGULAR(
        "regular",
        GasStationSearchPriceType.REGULAR,
        GasPriceMapSearchPriceTypeFilter.CASH_REGULAR,
        GasPriceMapSearchPriceTypeFilter.MEMBER_REGULAR,
        GasPriceMapSearchSortType.CASH_REGULAR,
        GasPriceMapSearchSortType.MEMBER_REGULAR,
        DrawableIds.ic_gas_price_regular
    ),
    /**
     * The stored key is "high_octane", while the search price type it maps to is PREMIUM.
     */
    HIGH_OCTANE(
        "high_octane",
        GasStationSearchPriceType.PREMIUM,
        GasPriceMapSearchPriceTypeFilter.CASH_HIGH_OCTANE,
        GasPriceMapSearchPriceTypeFilter.MEMBER_HIGH_OCTANE,
        GasPriceMapSearchSortType.CASH_HIGH_OCTANE,
        GasPriceMapSearchSortType.MEMBER_HIGH_OCTANE,
        DrawableIds.ic_gas_price_highoctane
    ),
    DIESEL(
        "diesel",
        GasStationSearchPriceType.DIESEL,
        GasPriceMapSearchPriceTypeFilter.CASH_DIESEL,
        GasPriceMapSearchPriceTypeFilter.MEMBER_DIESEL,
        GasPriceMapSearchSortType.CASH_DIESEL,
        GasPriceMapSearchSortType.MEMBER_DIESEL,
        DrawableIds.ic_gas_price_diesel
    );

    /**
     * Only CASH selects the cash filter, and any other member type selects the member one; for
     * example, DIESEL with MEMBER gives MEMBER_DIESEL.
     */
    fun getFilterTypeFromMemberPriceType(memberType: GasPriceMapMemberPriceFilterType): GasPriceMapSearchPriceTypeFilter =
        when (this) {
            REGULAR -> if (memberType == GasPriceMapMemberPriceFilterType.CASH) {
                GasPriceMapSearchPriceTypeFilter.CASH_REGULAR
            } else {
                GasPriceMapSearchPriceTypeFilter.MEMBER_REGULAR
            }

            HIGH_OCTANE -> if (memberType == GasPriceMapMemberPriceFilterType.CASH) {
                GasPriceMapSearchPriceTypeFilter.CASH_HIGH_OCTANE
            } else {
                GasPriceMapSearchPriceTypeFilter.MEMBER_HIGH_OCTANE
            }

            DIESEL -> if (memberType == GasPriceMapMemberPriceFilterType.CASH) {
                GasPriceMapSearchPriceTypeFilter.CASH_DIESEL
            } else {
                GasPriceMapSearchPriceTypeFilter.MEMBER_DIESEL
            }
        }

    /**
     * Same selection as the filter getter but for sort order; for example, HIGH_OCTANE with CASH
     * gives CASH_HIGH_OCTANE.
     */
    fun getSortTypeFromMemberPriceType(memberType: GasPriceMapMemberPriceFilterType): GasPriceMapSearchSortType =
        when (this) {
            REGULAR -> if (memberType == GasPriceMapMemberPriceFilterType.CASH) {
                GasPriceMapSearchSortType.CASH_REGULAR
            } else {
                GasPriceMapSearchSortType.MEMBER_REGULAR
            }

            HIGH_OCTANE -> if (memberType == GasPriceMapMemberPriceFilterType.CASH) {
                GasPriceMapSearchSortType.CASH_HIGH_OCTANE
            } else {
                GasPriceMapSearchSortType.MEMBER_HIGH_OCTANE
            }

            DIESEL -> if (memberType == GasPriceMapMemberPriceFilterType.CASH) {
                GasPriceMapSearchSortType.CASH_DIESEL
            } else {
                GasPriceMapSearchSortType.MEMBER_DIESEL
            }
        }

    companion object {
        /**
         * The match is exact and case-sensitive, and never returns null; for example, "premium" or
         * an empty key yields REGULAR.
         */
        fun findByKey(key: String) = entries.firstOrNull { it.key == key } ?: REGULAR
    }
}
