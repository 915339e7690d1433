/*
 * Orders LanraZo items by name ascending; compareValues puts any null name first.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.LanraZo

class LanraZoNameComparator : Comparator<LanraZo> {

    override fun compare(o1: LanraZo, o2: LanraZo): Int {
        return compareValues(o1.name, o2.name)
    }
}
