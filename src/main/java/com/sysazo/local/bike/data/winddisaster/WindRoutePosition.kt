/*
 * Identifies a point on a route by sub-route, link and coordinate index, and orders points by
 * those indices in that priority so that they sort along the route.
 */
package com.sysazo.local.bike.data.winddisaster

/**
 * ルート内の点の位置
 */
data class WindRoutePosition(
    val subRouteIndex: Long,
    val linkIndex: Long,
    val coordIndex: Long,
) : Comparable<WindRoutePosition> {

    /**
     * Compares sub-route first, then link, then coordinate, so (1, 0, 5) sorts before (1, 2, 0).
     */
    override fun compareTo(other: WindRoutePosition): Int {
        return when {
            this.subRouteIndex != other.subRouteIndex -> {
                this.subRouteIndex.compareTo(other.subRouteIndex)
            }

            this.linkIndex != other.linkIndex -> {
                this.linkIndex.compareTo(other.linkIndex)
            }

            else -> {
                this.coordIndex.compareTo(other.coordIndex)
            }
        }
    }

    /**
     * False when any index is negative, e.g. (0, 2, -1).
     */
    fun isValid() = subRouteIndex >= 0 && linkIndex >= 0 && coordIndex >= 0
}
