/*
 * Orders SpotDetail values by the priority of the ProviderType looked up from each provider id,
 * lower first; a missing provider is looked up with an empty id.
 */
package com.sysazo.local.bike.data

import com.sysazo.local.bike.data.spotdetail.ProviderType

class PriorDetailComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    // Any element that is not a SpotDetail throws ClassCastException here.
    val detail1 = o1 as SpotDetail
    val priority1 = ProviderType.findProvider(detail1.provider?.id ?: "").priority
    val detail2 = o2 as SpotDetail
    val priority2 = ProviderType.findProvider(detail2.provider?.id ?: "").priority
    return compareValues(priority1, priority2)
  }
}
