/*
 * Base for GL managers whose data is laid out in mesh grids. It keeps the datum the data is stored
 * in and asks the render environment's mesh array cache which mesh codes cover the view at the
 * camera's mesh scale; with no datum it uses the cache's base datum.
 */
package com.sysazo.components.map3.render.manager

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.render.NTMapGLContext
import app.map.view.MapContext2
import app.map.view.RenderEnvironment

/**
 * グリッドとして用意されたデータを扱うマネージャ.
 *
 * @param context     コンテキスト
 * @param mDataDatum  データの測地系
 */
abstract class NTAbstractGridManager(
    context: NTMapGLContext,
    private val mDataDatum: NTDatum?
) : NTAbstractGLManager(context) {

    open val dataDatum: NTDatum?
        get() = mDataDatum

    open fun getDisplayMesh(env: RenderEnvironment): Array<String>? {
        val envInstance: MapContext2 = env as MapContext2
        // Scales below MIN_SCALE are raised to it: a camera mesh scale of -3 becomes -1, while 5
        // stays 5.
        val displayScale: Int = Math.max(envInstance.camera.getMeshScale(), MIN_SCALE)
        val dataDatum = mDataDatum
        if (dataDatum == null) {
            // データの測地系が未指定の場合は基準測地系でメッシュを求める
            val meshArrayCache = envInstance.meshArrayCache
            val baseDatum = meshArrayCache.datumSettings.baseDatum
            return meshArrayCache.getMeshArray(baseDatum, displayScale)
        } else {
            return envInstance.meshArrayCache.getMeshArray(dataDatum, displayScale)
        }
    }

    companion object {
        private const val MIN_SCALE: Int = -1
    }
}
