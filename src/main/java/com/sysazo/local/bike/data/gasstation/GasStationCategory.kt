/*
 * Ties each gas station brand to a ten-digit category code and a string resource for its display
 * name, and finds a brand from either value. Both lookups scan the sixteen entries in declaration
 * order and return the first match. They return null when nothing matches, so an unknown code
 * never falls back to OTHER.
 */
package com.sysazo.local.bike.data.gasstation

import androidx.annotation.StringRes
import app.res3.StringIds

/**
 * categoryCode is compared by exact string equality, so leading zeros and length matter. Each
 * entry's string resource name ends with that entry's own code, which keeps the two lookups
 * consistent with each other.
 */
enum class GasStationCategory (
    val categoryCode: String,
    @StringRes val nameResId: Int
) {
    /**
     * ENEOS
     */
    ENEOS(
        categoryCode = "0801001003",
        nameResId = StringIds.map_icon_gas_station_0801001003
    ),

    /**
     * IDEMITSU
     */
    IDEMITSU(
        categoryCode = "0801001002",
        nameResId = StringIds.map_icon_gas_station_0801001002
    ),

    /**
     * APOLLO_STATION
     */
    APOLLO_STATION(
        categoryCode = "0801001025",
        nameResId = StringIds.map_icon_gas_station_0801001025
    ),

    /**
     * COSMO
     */
    COSMO(
        categoryCode = "0801001005",
        nameResId = StringIds.map_icon_gas_station_0801001005
    ),

    /**
     * SHOWA_SHELL
     */
    SHOWA_SHELL(
        categoryCode = "0801001011",
        nameResId = StringIds.map_icon_gas_station_0801001011
    ),

    /**
     * JA_SS
     */
    JA_SS(
        categoryCode = "0801001016",
        nameResId = StringIds.map_icon_gas_station_0801001016
    ),

    /**
     * KYGNUS
     */
    KYGNUS(
        categoryCode = "0801001007",
        nameResId = StringIds.map_icon_gas_station_0801001007
    ),

    /**
     * SOLATO
     */
    SOLATO(
        categoryCode = "0801001013",
        nameResId = StringIds.map_icon_gas_station_0801001013
    ),

    /**
     * ITOCHU
     */
    ITOCHU(
        categoryCode = "0801001017",
        nameResId = StringIds.map_icon_gas_station_0801001017
    ),

    /**
     * USAMI
     */
    USAMI(
        categoryCode = "0801001019",
        nameResId = StringIds.map_icon_gas_station_0801001019
    ),

    /**
     * ENEX_FLEET
     */
    ENEX_FLEET(
        categoryCode = "0801001020",
        nameResId = StringIds.map_icon_gas_station_0801001020
    ),

    /**
     * WJP_FLEET
     */
    WJP_FLEET(
        categoryCode = "0801001021",
        nameResId = StringIds.map_icon_gas_station_0801001021
    ),

    /**
     * TAIYO_KOYU
     */
    TAIYO_KOYU(
        categoryCode = "0801001022",
        nameResId = StringIds.map_icon_gas_station_0801001022
    ),

    /**
     * ENEOS_WING
     */
    ENEOS_WING(
        categoryCode = "0801001023",
        nameResId = StringIds.map_icon_gas_station_0801001023
    ),

    /**
     * KITASEKI
     */
    KITASEKI(
        categoryCode = "0801001024",
        nameResId = StringIds.map_icon_gas_station_0801001024
    ),

    /**
     * OTHER
     */
    OTHER(
        categoryCode = "0801001012",
        nameResId = StringIds.map_icon_gas_station_0801001012
    );


    companion object {
        /**
         * Returns null for an unmatched code such as "0801001099". OTHER is returned only for its
         * own code, "0801001012".
         */
        fun findByCode(code: String): GasStationCategory? {
            return values().find { it.categoryCode == code }
        }

        /**
         * Compares resource ids rather than resolved text, so it must be given an id from
         * StringIds. Any other int yields null.
         */
        fun findByNameRes(@StringRes targetNameRes: Int): GasStationCategory? {
            return values().find { it.nameResId == targetNameRes }
        }
    }
}
