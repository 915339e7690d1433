/*
 * A span of link indexes in one sub-route; the resolver treats both ends as inclusive.
 */
package com.sysazo.local.bike.data.featureroad

data class FeatureRoadLinkRange(
    val subRouteIndex: Int,
    val startLinkIndex: Int,
    val endLinkIndex: Int,
)
