/*
 * Orders LanraZo items by registerTime ascending, so the smallest registerTime value comes first.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.LanraZo

class LanraZoRegisterTimeComparator : Comparator<LanraZo> {

    override fun compare(o1: LanraZo, o2: LanraZo): Int {
        return compareValues(o1.registerTime, o2.registerTime)
    }
}
