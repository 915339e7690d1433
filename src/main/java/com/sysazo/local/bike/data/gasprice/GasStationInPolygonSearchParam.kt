/*
 * Holds the inputs for a search of gas stations inside a polygon of coordinates: fuel type, cash
 * or member price, update window and a 24-hour flag.
 */
package com.sysazo.local.bike.data.gasprice

import com.sysazo.local.bike.data.Coord

data class GasStationInPolygonSearchParam(
    val polygon: List<Coord>,
    val fuelPriceType: GasPriceMapFuelPriceFilterType,
    val memberPriceType: GasPriceMapMemberPriceFilterType,
    val priceUpdateDateType: GasPriceMapSearchPriceUpdatedDateFilterType,
    val isGasStationOpen24Hour: Boolean
)
