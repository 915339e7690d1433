package com.sysazo.components.map3.render.ndk.gl.polygon

import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import map.render.gl.PolygonShapeImpl
import maps.util.NativeCallback

/**
 * NTNvAdministrativePolygonsData からポリゴンのデータを生成するビルダクラス。<br>
 * ポリゴンを生成する際に三角形分割も併せて行う。
 *
 */
class NTNvGLAdministrativePolygonGeometryBuilder {

    /**
     * Pointer to the native builder, created with triangulation on.
     */
    val instance: Long

    /**
     * コンストラクタ。<br>
     * 行政データの生成時は必ず三角形分割を行う。
     */
    init {
        // Administrative polygons are always triangulated. The flag is passed only to ndkBuilder,
        // so it cannot change after construction.
        val isTriangulated = true
        instance = ndkBuilder(isTriangulated)
    }

    /**
     * 行政ポリゴンのデータを格納する。
     *
     * @param data 行政ポリゴンデータ。
     * @return このビルダ。
     */
    fun addPolygonsData(data: NTNvAdministrativePolygonsData): NTNvGLAdministrativePolygonGeometryBuilder {
        // Returns this so calls can be chained before build.
        ndkAddLocations(instance, data.getNative())
        return this
    }

    /**
     * PolygonGeometry を生成する。
     *
     * @param cleanupRegistry ネイティブリソースの登録、解放。
     * @return 生成された PolygonShapeImpl。生成に失敗した場合、null。
     */
    fun build(cleanupRegistry: NativeCallback<NativeReference>): PolygonShapeImpl? {
        val geometryInstance = ndkBuild(instance)
        // A 0 pointer from ndkBuild means the polygon could not be built. In that case null is
        // returned and nothing is registered for cleanup.
        if (geometryInstance == 0L) {
            return null
        } else {
            // Only a non-zero pointer reaches the registry, which handles its release.
            val nativeGeometry = NativePolygonGeometry.create(cleanupRegistry, geometryInstance)
            return PolygonShapeImpl(nativeGeometry)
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
     * PolygonGeometry を生成する。
     *
     * @param instance ポインタ。
     * @return ポリゴン生成に成功した場合はポインタ、失敗した場合は 0。
     */
    private external fun ndkBuild(instance: Long): Long

    /**
     * ビルダを生成する。
     *
     * @param isTriangulated 三角形分割フラグ。
     * @return ビルダのポインタ。
     */
    private external fun ndkBuilder(isTriangulated: Boolean): Long

    companion object {

        /**
         * ビルダを生成する。
         *
         * @return このビルダ。
         */
        fun builder(): NTNvGLAdministrativePolygonGeometryBuilder {
            return NTNvGLAdministrativePolygonGeometryBuilder()
        }
    }
}
