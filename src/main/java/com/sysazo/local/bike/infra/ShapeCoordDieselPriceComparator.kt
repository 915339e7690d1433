/*
 * Orders spots by the diesel price in the first entry of details, ascending; spots with no such
 * price sort first.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Spot

class ShapeCoordDieselPriceComparator : Comparator<Spot> {
    override fun compare(o1: Spot, o2: Spot): Int {
        val price1 = o1.details?.firstOrNull()?.fuelPrice?.diesel
        val price2 = o2.details?.firstOrNull()?.fuelPrice?.diesel
        return compareValues(price1, price2)
    }
}
