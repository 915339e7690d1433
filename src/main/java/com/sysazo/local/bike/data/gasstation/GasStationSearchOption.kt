/*
 * Lists extra station facilities for searching. Each facility pairs a request parameter string
 * with a title string resource, and a facility can be found again from its title id.
 */
package com.sysazo.local.bike.data.gasstation

import androidx.annotation.StringRes
import app.res3.StringIds

enum class GasStationSearchOption(
    val param: String,
    @StringRes val titleResId: Int,
) {
    OPEN_24_HOUR("always_open", StringIds.gas_station_search_condition_option_open_24),
    VEHICLE_INSPECTION("inspection", StringIds.gas_station_search_condition_option_vehicle_inspection),
    SHOWER("shower", StringIds.gas_station_search_condition_option_shower),
    TRUCK_CARWASH("truck_carwash", StringIds.gas_station_search_condition_option_truck_carwash),
    ADBLUE("adblue", StringIds.gas_station_search_condition_option_adblue);

    companion object {
        /**
         * Returns the first option whose title id equals the argument, or null when none does. The
         * param string cannot be looked up this way.
         */
        fun findByNameResId(
            @StringRes targetNameRes: Int
        ): GasStationSearchOption? {
            return values().find { it.titleResId == targetNameRes }
        }
    }
}
