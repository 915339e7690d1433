/*
 * Collects latitude and longitude pairs into a native builder that is created along with each
 * builder object, then turns them into a NativePointGeometry. addLocation and clear return the
 * builder so calls can be chained. build destroys the native builder, so it is the last call a
 * builder takes.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation
import maps.util.NativeCallback

/**
 * [NativePointGeometry]を構築する.
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class NativePointGeometryBuilder private constructor() {

    companion object {

        fun builder() = NativePointGeometryBuilder()
    }

    val instance = ndkCreate()

    /**
     * 座標を追加.
     */
    fun addLocation(location: NTGeoLocation) = apply { ndkAddLocation(instance, location.latitude, location.longitude) }

    /**
     * Geometryを生成.
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>) =
        instance.let {
            // The geometry handle is taken before ndkDestroy frees the builder.
            val geometry = ndkBuild(it)
            ndkDestroy(it)
            NativePointGeometry.create(cleanupRegistry, geometry)
        }

    /**
     * データをクリア.
     */
    fun clear() = apply { ndkClear(instance) }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(inst: Long): Boolean

    private external fun ndkAddLocation(inst: Long, latitude: Double, longitude: Double): Long

    private external fun ndkClear(inst: Long): Long

    private external fun ndkBuild(inst: Long): Long

}
