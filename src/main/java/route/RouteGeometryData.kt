/*
 * Pairs an integer key with route geometry and floor data, which defaults to a new NTFloorData.
 */
package route

import com.sysazo.components.common.location.NTFloorData
import map.render.gl.Geometry

data class RouteGeometryData(
    val key: Int,
    val geometry: Geometry,
    val floorData: NTFloorData = NTFloorData()
) {
    override fun toString(): String =
        "NTRouteGeometryData(key=$key, geometry=$geometry, floorData=$floorData)"
}
