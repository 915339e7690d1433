/*
 * Orders LanraZo items by distance from a fixed position; when that position is null every pair
 * compares equal, so a stable sort keeps input order.
 */
package com.sysazo.local.bike.usecase

import app.util8.distanceTo
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.my.LanraZo

class LanraZoDistanceComparator(private val currentPosition: Coord?) : Comparator<LanraZo> {

    override fun compare(o1: LanraZo, o2: LanraZo): Int {
        val distance1 = currentPosition?.let { o1.coord().distanceTo(it) }
        val distance2 = currentPosition?.let { o2.coord().distanceTo(it) }
        return compareValues(distance1, distance2)
    }
}
