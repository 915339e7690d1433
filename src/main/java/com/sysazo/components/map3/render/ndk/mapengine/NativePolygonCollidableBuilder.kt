/*
 * Collects polygon vertices and a priority in a native builder object, then turns that builder
 * into a NativePolygonCollidable. Each method returns this so calls can chain, for example
 * builder().addPolygonLocations(points).setPriority(p).build(registry). build destroys the native
 * builder, so each builder can be used once.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation

import maps.util.NativeCallback

internal class NativePolygonCollidableBuilder private constructor() {
    var instance: Long = ndkCreate()
        private set

    fun clear(): NativePolygonCollidableBuilder {
        ndkClear(instance)
        return this
    }

    fun addPolygonLocations(locations: List<Double>, toDegree: Boolean): NativePolygonCollidableBuilder {
        ndkAddPolygonLocations(instance, locations.toDoubleArray(), toDegree)
        return this
    }

    /**
     * Flattens the points into longitude, latitude pairs and sends them with toDegree false. For
     * example, points at lon/lat (139.7, 35.6) and (139.8, 35.7) become [139.7, 35.6, 139.8,
     * 35.7].
     */
    fun addPolygonLocations(locations: List<NTGeoLocation>): NativePolygonCollidableBuilder {
        return addPolygonLocations(locations.flatMap {
            listOf(it.longitude, it.latitude)
        }, false)
    }

    fun setPriority(priority: Long): NativePolygonCollidableBuilder {
        ndkSetPriority(instance, priority)
        return this
    }

    /**
     * ndkDestroy runs right after ndkBuild, but instance still holds the destroyed handle, so no
     * builder method may be called afterward. The result is wrapped even when ndkBuild returns 0L.
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>): NativePolygonCollidable {
        val collidableInstance = ndkBuild(instance)
        ndkDestroy(instance)
        return NativePolygonCollidable.create(cleanupRegistry, collidableInstance)
    }

    /**
     * Instance生成.
     */
    private external fun ndkCreate(): Long

    private external fun ndkClear(instance: Long): Long

    private external fun ndkAddPolygonLocations(instance: Long, locationsArray: DoubleArray, toDegree: Boolean): Boolean

    private external fun ndkBuild(instance: Long): Long

    private external fun ndkSetPriority(instance: Long, priority: Long): Boolean

    private external fun ndkDestroy(instance: Long): Boolean

    companion object {
        fun builder(): NativePolygonCollidableBuilder {
            return NativePolygonCollidableBuilder()
        }
    }
}
