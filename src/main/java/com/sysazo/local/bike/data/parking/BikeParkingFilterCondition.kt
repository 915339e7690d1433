/*
 * Collects the chosen parking filters in one object that callers change in place.
 */
package com.sysazo.local.bike.data.parking

data class BikeParkingFilterCondition(
    val displacements: MutableSet<BikeParkingDisplacement> = mutableSetOf(),
    var distance: BikeParkingDistanceLimit? = null,
    var hasFreeTime: Boolean = false,
    var isCapacityOver10: Boolean = false,
    var hasBicycleParking: Boolean = false,
) {
    /**
     * Any single choice makes it true; an empty set, a null distance and all three flags false
     * give false.
     */
    val isActive: Boolean
        get() = displacements.isNotEmpty() ||
            distance != null ||
            hasFreeTime ||
            isCapacityOver10 ||
            hasBicycleParking
}
