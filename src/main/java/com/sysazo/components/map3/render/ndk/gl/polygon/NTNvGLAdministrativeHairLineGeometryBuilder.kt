package com.sysazo.components.map3.render.ndk.gl.polygon

import com.sysazo.components.map3.render.ndk.mapengine.NativeHairLineGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import map.render.gl.HairLineGeometry
import maps.util.NativeCallback

/**
 * NTNvAdministrativePolygonsData からポリゴン境界線のデータを生成するビルダクラス。
 *
 */
class NTNvGLAdministrativeHairLineGeometryBuilder {

    /**
     * Pointer to the native builder, created once in init and passed to every native call.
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
    fun addPolygonsData(data: NTNvAdministrativePolygonsData): NTNvGLAdministrativeHairLineGeometryBuilder {
        // Returns this for chaining, whatever the native call reports.
        ndkAddLocations(instance, data.getNative())
        return this
    }

    /**
     * HairLineGeometry を生成する。
     *
     * @param cleanupRegistry ネイティブリソースの登録、解放。
     * @return 生成された HairLineGeometry。生成に失敗した場合、null。
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>): HairLineGeometry? {
        val geometryInstance = ndkBuild(instance)
        // ndkBuild returns 0 on failure. Only a non-zero pointer is wrapped, so the registry never
        // receives an empty native object.
        if (geometryInstance == 0L) {
            return null
        } else {
            // From here on, the native geometry is released through cleanupRegistry.
            val nativeGeometry = NativeHairLineGeometry.create(cleanupRegistry, geometryInstance)
            return HairLineGeometry(nativeGeometry)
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
     * HairLineGeometry を生成する。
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
        fun builder(): NTNvGLAdministrativeHairLineGeometryBuilder {
            // Each call creates a new native builder.
            return NTNvGLAdministrativeHairLineGeometryBuilder()
        }
    }
}
