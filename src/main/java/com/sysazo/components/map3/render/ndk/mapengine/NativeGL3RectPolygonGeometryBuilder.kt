/*
 * Wraps a native rectangle-polygon builder. The corners are passed to native code when the builder
 * is constructed. build() turns that native handle into a NativeRectPolygonGeometry and then
 * releases the handle.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation

/**
 * 四角形のポリゴンを描画するための情報からジオメトリ情報へ変換するビルダー。
 * @param bottomLeft 四角形の左下の座標
 * @param topRight 四角形の右上の座標
 */
class NativeGL3RectPolygonGeometryBuilder private constructor(bottomLeft: NTGeoLocation, topRight: NTGeoLocation) {

    /** インスタンス */
    var instance: Long
        private set

    init {
        // Bottom-left latitude and longitude go first, followed by top-right, to fill ndkCreate's
        // min and max parameters in that order.
        instance = ndkCreate(bottomLeft.latitude, bottomLeft.longitude, topRight.latitude, topRight.longitude)
    }

    /**
     * 設定された情報からジオメトリ情報を作成する。
     */
    fun build(): NativeRectPolygonGeometry {
        val ret = ndkBuild(instance)
        // The builder handle is destroyed right after the build, so each instance yields one
        // geometry. Call builder() again to get another.
        ndkDestroy(instance)

        return NativeRectPolygonGeometry(ret)
    }

    private external fun ndkBuild(inst: Long): Long

    private external fun ndkCreate(minLat: Double, minLon: Double, maxLat: Double, maxLon: Double): Long

    private external fun ndkDestroy(inst: Long): Boolean

    /**
     * The constructor is private, so this factory is the only way to obtain a builder.
     */
    companion object {

        /**
         * 指定範囲でのジオメトリ情報にするためのビルダーを返却する。
         * @param bottomLeft 四角形ポリゴンの左下の座標
         * @param topRight 四角形ポリゴンの右上の座標
         */
        fun builder(bottomLeft: NTGeoLocation, topRight: NTGeoLocation) = NativeGL3RectPolygonGeometryBuilder(bottomLeft, topRight)

    }

}
