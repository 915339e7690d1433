/*
 * Orders spots by the highOctance price in the first entry of details, ascending; spots with no
 * such price sort first.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Spot

class ShapeCoordHighOctanePriceComparator : Comparator<Spot> {
    override fun compare(o1: Spot, o2: Spot): Int {
        val price1 = o1.details?.firstOrNull()?.fuelPrice?.highOctance
        val price2 = o2.details?.firstOrNull()?.fuelPrice?.highOctance
        return compareValues(price1, price2)
    }
}
