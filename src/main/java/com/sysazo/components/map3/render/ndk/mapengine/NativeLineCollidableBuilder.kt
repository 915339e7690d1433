/*
 * Collects line coordinates and a priority in a native builder object and turns them into a
 * NativeLineCollidable. The native builder is made when this object is constructed. Each add, set
 * or clear call forwards to it and returns this for chaining. Build then hands the result to a
 * wrapper managed by the cleanup registry.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation
import maps.util.NativeCallback

class NativeLineCollidableBuilder private constructor() {

    companion object {

        fun builder(): NativeLineCollidableBuilder = NativeLineCollidableBuilder()
    }

    @Suppress("FunctionName")
    private external fun ndkCreate(): Long

    @Suppress("FunctionName")
    private external fun ndkDestroy(inst: Long): Boolean

    @Suppress("FunctionName")
    private external fun ndkAddLineLocations(inst: Long, array: DoubleArray, toDegree: Boolean): Boolean

    @Suppress("FunctionName")
    private external fun ndkSetPriority(inst: Long, priority: Long): Boolean

    @Suppress("FunctionName")
    private external fun ndkBuild(inst: Long): Long

    @Suppress("FunctionName")
    private external fun ndkClear(inst: Long): Long

    var instance: Long = ndkCreate()
        private set

    /**
     * 座標の追加.
     * @param locations 座標群
     * @param toDegree 座標を角度単位に変換するか
     */
    fun addLineLocations(locations: List<Double>, toDegree: Boolean): NativeLineCollidableBuilder {
        ndkAddLineLocations(instance, locations.toDoubleArray(), toDegree)
        return this
    }

    /**
     * Flattens the locations as longitude then latitude for each point and marks them as needing
     * no degree conversion. For example, (lat 35.0, lon 139.0) and (lat 35.1, lon 139.1) become
     * [139.0, 35.0, 139.1, 35.1], and an empty list sends an empty array.
     */
    fun addLineLocations(locations: List<NTGeoLocation>): NativeLineCollidableBuilder {
        val lineLocations: MutableList<Double> = mutableListOf()
        locations.forEach {
            lineLocations.addAll(listOf(it.longitude, it.latitude))
        }
        return addLineLocations(lineLocations, false)
    }

    /**
     * 優先度の設定.
     * @param priority 優先度
     */
    fun setPriority(priority: Long): NativeLineCollidableBuilder {
        ndkSetPriority(instance, priority)
        return this
    }

    /**
     * インスタンスの生成.
     * @return インスタンス
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>): NativeLineCollidable {
        // The result is taken before the native builder is destroyed, since ndkBuild reads from
        // that builder. The returned handle is passed on without a zero check.
        val nativeBuilding = ndkBuild(instance)
        ndkDestroy(instance)
        return NativeLineCollidable.create(cleanupRegistry, nativeBuilding)
    }

    /**
     * インスタンスのクリア.
     */
    fun clear(): NativeLineCollidableBuilder {
        ndkClear(instance)
        return this
    }
}
