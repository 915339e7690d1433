package com.sysazo.local.bike.data

import com.sysazo.local.bike.data.spotdetail.ProviderType

class PriorDetailComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    // Any element that is not a SpotDetail throws ClassCastException.
    val obj1 = o1 as SpotDetail
    val code1 = ProviderType.findProvider(obj1.provider?.id ?: "").priority
    val obj2 = o2 as SpotDetail
    val code2 = ProviderType.findProvider(obj2.provider?.id ?: "").priority
    // Lower priority values sort first.
    return compareValues(code1, code2)
  }
}
