/*
 * Lists the self-service and full-service choices, each with a request parameter and a title
 * resource, and finds a choice from its title id.
 */
package com.sysazo.local.bike.data.gasstation

import androidx.annotation.StringRes
import app.res3.StringIds

enum class GasStationSearchServiceType(
    val param: String,
    @StringRes val titleResId: Int,
) {
    SELF("self", StringIds.gas_station_search_condition_service_type_self),
    FULL("full", StringIds.gas_station_search_condition_service_type_full);

    companion object {
        /**
         * Returns null when the id matches neither title. It does not default to SELF.
         */
        fun findByNameResId(
            @StringRes targetNameRes: Int
        ): GasStationSearchServiceType? {
            return values().find { it.titleResId == targetNameRes }
        }
    }
}
