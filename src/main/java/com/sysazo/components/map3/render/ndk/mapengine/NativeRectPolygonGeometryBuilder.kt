/*
 * Turns a rectangle given by bottom-left and top-right corners into a native geometry.
 * Construction allocates a native builder at once. build makes the geometry handle, destroys the
 * builder handle, then wraps the geometry and registers it through
 * NativeRectPolygonGeometry.create.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation
import maps.util.NativeCallback

internal class NativeRectPolygonGeometryBuilder private constructor(

    bottomLeft: NTGeoLocation,

    topRight: NTGeoLocation,

) {

    /**
     * bottomLeft supplies the minimum latitude and longitude, and topRight the maximum; corners
     * (35.0, 139.0) and (36.0, 140.0) give minLat 35.0 and maxLon 140.0.
     */
    var instance: Long = ndkCreate(
        minLat = bottomLeft.latitude,
        minLon = bottomLeft.longitude,
        maxLat = topRight.latitude,
        maxLon = topRight.longitude,
    )
        private set

    /**
     * ndkBuild reads the builder handle before ndkDestroy frees it, and the geometry is wrapped
     * only after that.
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>): NativeRectPolygonGeometry {
        // ビルド後は builder の instance を破棄する.
        return ndkBuild(instance)
            .also { ndkDestroy(instance) }
            .let { NativeRectPolygonGeometry.create(cleanupRegistry, it) }
    }

    private external fun ndkCreate(minLat: Double, minLon: Double, maxLat: Double, maxLon: Double): Long

    private external fun ndkBuild(inst: Long): Long

    private external fun ndkDestroy(inst: Long): Boolean

    companion object {

        /**
         * The only way to construct a builder, since the constructor is private.
         */
        fun builder(bottomLeft: NTGeoLocation, topRight: NTGeoLocation) =
            NativeRectPolygonGeometryBuilder(bottomLeft, topRight)
    }

}
