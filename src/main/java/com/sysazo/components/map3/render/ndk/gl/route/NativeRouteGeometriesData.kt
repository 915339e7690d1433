/*
 * Holds a native handle to route geometries and converts them once into RouteGeometryData. After
 * conversion the handle is freed, so the wrapper cannot be used again.
 */
package com.sysazo.components.map3.render.ndk.gl.route

import com.sysazo.components.common.location.NTFloorData
import map.render.gl.LineGeometry
import route.RouteGeometryData

public class NativeRouteGeometriesData(instance: Long) {
    var instance: Long = instance
        private set

    private external fun ndkGetGeometriesCount(instance: Long): Int
    private external fun ndkGetTargetGeometryKey(instance: Long, targetIndex: Int): Int
    private external fun ndkGetTargetGeometryFloorData(instance: Long, targetIndex: Int): NTFloorData?
    private external fun ndkGetTargetGeometryLocations(instance: Long, targetIndex: Int): DoubleArray
    private external fun ndkDestroy(instance: Long): Boolean

    public fun toRouteGeometryDataList(): ArrayList<RouteGeometryData> {
        // The count is read once, and indices 0 to count-1 are queried per geometry.
        val count = ndkGetGeometriesCount(instance)
        val result: ArrayList<RouteGeometryData> = ArrayList()
        for (i in 0 until count) {
            val key = ndkGetTargetGeometryKey(instance, i)
            val locations = ndkGetTargetGeometryLocations(instance, i)
            // The flat DoubleArray becomes a single-part LineGeometry.
            val geometry = LineGeometry(listOf(locations.toList()))
            val floorData = ndkGetTargetGeometryFloorData(instance, i)
            // A geometry without floor data counts as outdoors, like RouteGeometryData's default.
            result.add(RouteGeometryData(key, geometry, floorData ?: NTFloorData()))
        }
        // Freed after the loop, so a second call would query with handle 0.
        destroy()
        return result
    }

    private fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }
}
