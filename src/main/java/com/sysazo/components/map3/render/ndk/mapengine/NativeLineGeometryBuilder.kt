/*
 * Collects line coordinates in a native builder and turns them into a NativeLineGeometry. The
 * native builder is created along with this object. The addLocations and clear calls forward to it
 * and return this for chaining, and build yields either a geometry managed by the cleanup registry
 * or null.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation
import maps.util.NativeCallback

class NativeLineGeometryBuilder private constructor() {

    companion object {

        fun builder(): NativeLineGeometryBuilder = NativeLineGeometryBuilder()
    }

    @Suppress("FunctionName")
    private external fun ndkCreate(): Long

    @Suppress("FunctionName")
    private external fun ndkDestroy(inst: Long): Boolean

    @Suppress("FunctionName")
    private external fun ndkAddLocations(inst: Long, array: DoubleArray, toDegree: Boolean): Long

    @Suppress("FunctionName")
    private external fun ndkBuild(inst: Long): Long

    @Suppress("FunctionName")
    private external fun ndkClear(inst: Long): Long

    var instance: Long = ndkCreate()
        private set

    /**
     * 座標の追加.
     * @param locations 座標群
     * @param toDegree  度数単位に変換するか
     */
    fun addLocations(locations: List<Double>, toDegree: Boolean = true): NativeLineGeometryBuilder {
        // With the default, raw doubles are sent with degree conversion requested, while the
        // NTGeoLocation overload passes false.
        ndkAddLocations(instance, locations.toDoubleArray(), toDegree)
        return this
    }

    /**
     * 座標の追加.
     * @param locations 座標群
     */
    fun addLocations(locations: List<NTGeoLocation>): NativeLineGeometryBuilder {
        // Packs each point as longitude then latitude, so [(lat 35.0, lon 139.0)] becomes [139.0,
        // 35.0].
        val lineLocations: MutableList<Double> = mutableListOf()
        locations.forEach {
            lineLocations.addAll(listOf(it.longitude, it.latitude))
        }
        return addLocations(lineLocations, false)
    }

    /**
     * インスタンスの生成.
     * @return [NativeLineGeometry]の実装
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>): NativeLineGeometry? {
        val nativeBuilding = ndkBuild(instance)
        ndkDestroy(instance)
        // A zero handle from the native build yields null instead of a wrapper, and the native
        // builder has been destroyed in either case.
        return if (nativeBuilding != 0L) {
            NativeLineGeometry.create(cleanupRegistry, nativeBuilding)
        } else null
    }

    /**
     * インスタンスのクリア.
     * @return このビルダーのインスタンス
     */
    fun clear(): NativeLineGeometryBuilder {
        ndkClear(instance)
        return this
    }
}
