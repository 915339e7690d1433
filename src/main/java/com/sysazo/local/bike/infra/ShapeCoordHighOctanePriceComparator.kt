package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.Spot

class ShapeCoordHighOctanePriceComparator : Comparator<Spot> {
    override fun compare(o1: Spot, o2: Spot): Int {
        val k1 = o1.details?.firstOrNull()?.fuelPrice?.highOctance
        val k2 = o2.details?.firstOrNull()?.fuelPrice?.highOctance
        // Only the first detail counts. A missing high-octane price sorts first.
        return compareValues(k1, k2)
    }
}
