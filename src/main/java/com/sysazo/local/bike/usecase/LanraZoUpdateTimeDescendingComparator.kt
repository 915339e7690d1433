/*
 * Sorts LanraZo items by updateTime descending by swapping the compareValues arguments, largest
 * value first.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.LanraZo

class LanraZoUpdateTimeDescendingComparator : Comparator<LanraZo> {

    override fun compare(o1: LanraZo, o2: LanraZo): Int {
        return compareValues(o2.updateTime, o1.updateTime)
    }
}
