package com.sysazo.components.map3.render.ndk.gl.polygon

import com.sysazo.components.map3.render.ndk.mapengine.NativeLineGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import map.render.gl.LineGeometry
import maps.util.NativeCallback

/**
 * Builds a LineGeometry from administrative polygon data added with addPolygonsData.
 */
class NTNvGLAdministrativeLineGeometryBuilder {


    /**
     * Pointer to the native builder, fixed at construction and used by every native call.
     */
    val instance: Long

    /**
     * コンストラクタ。
     */
    init {
        instance = ndkBuilder()
    }

    /**
     * 行政ポリゴンのデータを格納する。
     *
     * @param data 行政ポリゴンデータ。
     * @return このビルダ。
     */
    fun addPolygonsData(data: NTNvAdministrativePolygonsData): NTNvGLAdministrativeLineGeometryBuilder {
        ndkAddLocations(instance, data.getNative())
        return this
    }

    /**
     * LineGeometry を生成する。
     *
     * @param cleanupRegistry Nativeリソースの開放。
     * @return 生成された LineGeometry。生成に失敗した場合、null。
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>): LineGeometry? {
        val geometryInstance = ndkBuild(instance)
        // ndkBuild returns 0 on failure, which maps to null instead of wrapping an empty pointer.
        if (geometryInstance == 0L) {
            return null
        } else {
            // The native geometry is handed to cleanupRegistry, so its release is tied to that
            // registry.
            val nativeGeometry = NativeLineGeometry.create(cleanupRegistry, geometryInstance)
            return LineGeometry(nativeGeometry)
        }
    }

    //---------------------------------------------------------------------------
    // JNI
    //---------------------------------------------------------------------------

    /**
     * 行政ポリゴンデータを格納する。
     *
     * @param instance ポインタ。
     * @param polygonsData 行政ポリゴンデータ。
     * @return 格納成功時は true、失敗時は false。
     */
    private external fun ndkAddLocations(instance: Long, polygonsData: Long): Boolean

    /**
     * LineGeometry を生成する。
     *
     * @param instance ポインタ。
     * @return 生成に成功した場合はポインタ、失敗した場合は 0。
     */
    private external fun ndkBuild(instance: Long): Long

    /**
     * ビルダを生成する。
     *
     * @return ビルダのポインタ。
     */
    private external fun ndkBuilder(): Long

    companion object {

        /**
         * ビルダを生成する。
         *
         * @return このビルダ。
         */
        fun builder(): NTNvGLAdministrativeLineGeometryBuilder {
            return NTNvGLAdministrativeLineGeometryBuilder()
        }
    }
}
