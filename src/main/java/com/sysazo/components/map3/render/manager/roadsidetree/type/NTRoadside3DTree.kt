/*
 * Places one roadside tree model at a geographic location with its own scale and angle, and
 * forwards alpha, ambient, disposal and drawing to the NTRoadside3DTreeGlb it holds. Null
 * arguments turn each call into a no-op. The companion turns a camera mesh scale and zoom into a
 * size factor, which the Glb's draw multiplies by this tree's scale.
 */
package com.sysazo.components.map3.render.manager.roadsidetree.type

import app.map.view.GlTileCamera
import com.sysazo.components.common.location.NTGeoLocation
import map.render.gl.GraphicContext

/**
 * 街路樹3Dデータ.
 *
 * @param location 当データを表示する位置.
 * @param scale データ表示スケール.
 * @param angle 向き(角度).
 * @param treeGlb 当データが保持する3Dデータ.
 */
class NTRoadside3DTree(
        val location: NTGeoLocation,
        private val scale: Float,
        private val angle: Float,
        private val treeGlb: NTRoadside3DTreeGlb) {

    companion object {

        /**
         * Divisors keyed by mesh scale from -4 to 3; more negative scales divide by larger
         * numbers, so they yield smaller factors.
         */
        private const val FOR_M4 = 36000f
        private const val FOR_M3 = 12000f
        private const val FOR_M2 = 4000f
        private const val FOR_M1 = 2000f
        private const val FOR_0 = 400f
        private const val FOR_1 = 400f / 6f
        private const val FOR_2 = 400f / 24f
        private const val FOR_3 = 400f / 80f

        /**
         * 基底4を基準として、scale引数からzoomレベルへ変換する.
         */
        fun calcZoomFromBase4(scale: Int, zoom: Float): Float {
            // For example, scale 0 with zoom 2 gives 2 / 400 = 0.005, and scale 1 with zoom 2
            // gives 2 / (400 / 6) = 0.03.
            val forBase: Float
            when (scale) {
                -4 -> forBase = FOR_M4
                -3 -> forBase = FOR_M3
                -2 -> forBase = FOR_M2
                -1 -> forBase = FOR_M1
                0 -> forBase = FOR_0
                1 -> forBase = FOR_1
                2 -> forBase = FOR_2
                3 -> forBase = FOR_3
                else -> return zoom
            }
            return zoom / forBase
        }
    }

    /**
     * 3Dデータの表示アルファ値を変更する.
     *
     * @param alpha 新しく設定されるアルファ値.
     */
    fun setAlpha(alpha: Float?) {
        if (alpha != null) {
            treeGlb.setAlpha(alpha)
        }
    }

    /**
     * 3DデータのAmbient係数を変更する.
     *
     * @param ambient 新しく設定されるAmbient係数.
     */
    fun setAmbient(ambient: Float?) {
        if (ambient != null) {
            treeGlb.setAmbient(ambient)
        }
    }

    /**
     * 本クラスが保持するリソースの破棄.
     *
     * @param graphicContext GL描画用のコンテキスト
     */
    fun dispose(graphicContext: GraphicContext?) {
        // With a null context nothing is released and the Glb keeps its resources.
        if (graphicContext != null) {
            treeGlb.dispose(graphicContext)
        }
    }

    /**
     * 描画.
     *
     * @param graphicContext GL描画用のコンテキスト
     * @param camera カメラの情報.
     */
    fun draw(graphicContext: GraphicContext?, camera: GlTileCamera?) {
        // Both arguments must be non-null, otherwise draw silently does nothing.
        if (graphicContext != null && camera != null) {
            treeGlb.draw(graphicContext, camera, location, scale, angle)
        }
    }
}
