/*
 * Collects polygon vertices in a native builder and converts them into a NativePolygonGeometry. It
 * returns null when the native build produces no object. build destroys the builder handle, so
 * each instance serves one build.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation

import maps.util.NativeCallback

internal class NativePolygonGeometryBuilder private constructor() {
    var instance: Long = ndkCreate()
        private set

    /**
     * Sends coordinates as a flat run of longitude, latitude pairs, so two points give a
     * four-element array.
     */
    fun addLocations(locations: List<NTGeoLocation>): NativePolygonGeometryBuilder {
        ndkAddLocations(instance, locations.flatMap {
            listOf(it.longitude, it.latitude)
        }.toDoubleArray())
        return this
    }

    /**
     * ndkDestroy runs before the 0L check, so the builder handle is freed whether or not the build
     * succeeded.
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>): NativePolygonGeometry? {
        val geometryInstance = ndkBuild(instance)
        ndkDestroy(instance)
        return if (geometryInstance != 0L) {
            NativePolygonGeometry.create(cleanupRegistry, geometryInstance)
        } else {
            null
        }
    }

    /**
     * Instance生成.
     */
    private external fun ndkCreate(): Long

    private external fun ndkAddLocations(instance: Long, locationsArray: DoubleArray): Boolean

    private external fun ndkBuild(instance: Long): Long

    private external fun ndkDestroy(instance: Long): Boolean

    companion object {
        fun builder(): NativePolygonGeometryBuilder {
            return NativePolygonGeometryBuilder()
        }
    }
}
