/*
 * Groups construction notices under a request tab value; either field may be null.
 */
package com.sysazo.local.bike.data.construction

data class ConstructionInfoItems(
    val requestTab: String?,
    val items: List<ConstructionInfo>?
)
