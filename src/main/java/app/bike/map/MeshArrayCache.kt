/*
 * Caches mesh-code arrays by datum and mesh scale, and computes an entry only when it is missing.
 * Each lookup picks one of four maps by datum and by kind (mesh or draw-rect) and returns a hit
 * directly. On a miss it copies baseCamera into workCamera, converts the location from the base
 * datum, sets the scale, and stores the callback's result. baseCamera must already hold the
 * current view before lookups. workCamera is shared scratch state that every fetch reuses, and
 * nothing here clears the caches.
 */
package app.bike.map

import app.util4.DatumSettings
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.NTNvDatumUtil
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

/**
 * カメラ位置 -> base datum座標 -> キャッシュ類は指定座標系
 */
class MeshArrayCache(val datumSettings: DatumSettings) {

    /**
     * Reference camera in the base datum: each miss starts from a copy of it, so a cached array
     * reflects its state when that entry was filled.
     */
    val baseCamera = NTNvProjectionCamera()
    val workCamera = NTNvProjectionCamera()

    val meshCacheTokyo = LinkedHashMap<Int, Array<String>>()
    val meshCacheWgs84 = LinkedHashMap<Int, Array<String>>()
    val drawRectCacheTokyo = LinkedHashMap<Int, Array<String>>()
    val drawRectCacheWgs84 = LinkedHashMap<Int, Array<String>>()

    fun fetchMeshArray(datum: NTDatum,
                       scale: Int,
                       cacheMap: LinkedHashMap<Int, Array<String>>,
                       callback: (NTNvProjectionCamera)-> Array<String> ): Array<String> {
        // Copy first so the datum conversion and scale change never alter baseCamera.
        workCamera.set(baseCamera)
        workCamera.setLocation(NTNvDatumUtil.convert(workCamera.location, datumSettings.baseDatum, datum, false))
        // Rescale only when needed, keeping the current tile zoom level.
        if (workCamera.meshScale != scale) {
            workCamera.setScaleInfoByTileZoomLevel(workCamera.tileZoomLevel, scale)
        }
        // Stored under the scale key: a miss for TOKYO at scale 2 fills meshCacheTokyo[2], and
        // later calls return it without recomputing.
        return callback(workCamera).also { cacheMap[scale] = it }
    }

    /**
     * base datum デフォルトのメッシュ
     */
    val baseMeshArray: Array<String>
        get() {
            return getMeshArray(datumSettings.baseDatum, baseCamera.meshScale)
        }

    /**
     * @param datum 座標系
     * @param scale メッシュのスケール
     */
    fun getMeshArray(datum: NTDatum, scale: Int): Array<String> {
        return when (datum) {
            NTDatum.TOKYO -> meshCacheTokyo
            NTDatum.WGS84 -> meshCacheWgs84
        }.let { cache ->
            cache[scale] ?: fetchMeshArray(datum, scale, cache, MeshArrayFunction.instance)
        }
    }

    fun getDrawRectMeshArray(datum: NTDatum, scale: Int): Array<String> {
        return when (datum) {
            NTDatum.TOKYO -> drawRectCacheTokyo
            NTDatum.WGS84 -> drawRectCacheWgs84
        }.let { cache ->
            cache[scale] ?: fetchMeshArray(datum, scale, cache, DrawRectMeshFunction.instance)
        }
    }

    /**
     * Single shared callback for calcDrawRectMeshArray, so no new lambda is built per miss.
     */
    internal class DrawRectMeshFunction private constructor() :
        Function1<NTNvProjectionCamera, Array<String>> {

        companion object {
            val instance = DrawRectMeshFunction()
        }

        override fun invoke(camera: NTNvProjectionCamera): Array<String> {
            return camera.calcDrawRectMeshArray()
        }
    }

    /**
     * Takes NTNvCamera, which still fits the NTNvProjectionCamera callback parameter of
     * fetchMeshArray.
     */
    internal class MeshArrayFunction private constructor() :
        Function1<NTNvCamera, Array<String>> {

        companion object {
            val instance = MeshArrayFunction()
        }

        override fun invoke(camera: NTNvCamera): Array<String> {
            return camera.calcMeshArray()
        }
    }
}
