package com.sysazo.local.bike.data.parking

import androidx.annotation.StringRes
import com.sysazo.local.bike.R

/**
 * The structure of a parking lot, as the spot detail's parking "building_type" list names it
 * ([buildingType]), with the label shown for it ([resId]).
 */
enum class ParkingBuildingType(val buildingType: String, @StringRes val resId: Int) {
    FLAT("flat", R.string.parking_building_type_flat),
    FLAT_SURFACE("flat_surface", R.string.parking_building_type_flat_surface),
    MACHINE("machine", R.string.parking_building_type_machine),
    SOLID("solid", R.string.parking_building_type_solid),
    UNDERGROUND("underground", R.string.parking_building_type_underground),
    ;

    companion object {
        /** The type named [type], or null for null or an unknown name. */
        fun findByType(type: String?): ParkingBuildingType? = values().firstOrNull { it.buildingType == type }
    }
}
