/*
 * Builds and holds the stroke painters for a regulation line, draws the triangle bitmap for arrows
 * and tracks whether arrows show at the current zoom. painterList stays null until createPainter
 * runs. onUnload forwards to each painter and keeps the list, while dispose destroys each painter
 * and drops the reference.
 */
package com.sysazo.components.map3.render.manager.soldavo.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter

internal class NTSoldaVoPainterHolder(
        /** 場 */
        val context: Context
) {

    /** ペイントのリスト */
    var painterList: List<INTNvGLStrokePainter>? = null

    /** 矢印表示フラグ */
    var isArrowIncluded: Boolean = false
        private set

    // ========================================
    // ペイントを生成する
    // ========================================

    /**
     * 線ペイントを生成する
     * @param lineStyle 線スタイル
     * @param zoomLevel 現在のズームレベル
     */
    fun createPainter(
        lineStyle: NTSoldaVoLineStyle,
        zoomLevel: Float = 0f
    ) {
        val painters = mutableListOf<INTNvGLStrokePainter>()
        // A border width of zero or less leaves only the inner painter, so the list holds one or
        // two painters, with the border first.
        if (lineStyle.outWidth > 0) {
            painters.add(
                    NTNvGLStrokeSolidPainter(
                            lineStyle.outColor,
                            lineStyle.outWidth,
                            false
                    )
            )
        }
        painters.add(
                NTNvGLStrokeSolidPainter(
                        lineStyle.inColor,
                        lineStyle.inWidth,
                        false
                )
        )
        // 矢印表示フラグを更新
        isArrowIncluded = zoomLevel >= DEFAULT_ARROW_MIN_ZOOM
        // Here arrows depend on zoom alone, so the default 0 turns them off and 17 or more turns
        // them on; the previous list is replaced without being destroyed.
        painterList = painters
    }

    // ========================================
    // 三角形Bitmapを生成する
    // ========================================

    /**
     * 三角形Bitmapを生成する
     * @param width 幅
     * @param height 高さ
     * @return 矢印を描いたBitmap
     */
    fun createTriangleBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ARROW_COLOR
            style = Paint.Style.FILL
        }
        val path = Path().apply {
            // The path runs top-right, bottom-right, bottom-left, so it fills the lower-right half
            // as a right triangle with its right angle at the bottom-right corner; the rest stays
            // transparent.
            moveTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
            close()
        }
        canvas.drawPath(path, paint)
        return bitmap
    }

    // ========================================
    // ペイントリソースを管理する
    // ========================================

    fun dispose() {
        destroyPainter(painterList)
        painterList = null
    }

    fun onUnload() {
        unloadPainter(painterList)
    }

    /**
     * ペイントのネイティブリソースを破棄する
     */
    private fun destroyPainter(painterList: List<INTNvGLStrokePainter>?) {
        // Because null and empty lists are ignored, dispose can run before createPainter or twice
        // in a row.
        if (painterList.isNullOrEmpty()) return

        painterList.forEach { it.destroy() }
    }

    /**
     * ペイントのOpenGLリソースを解放する
     */
    private fun unloadPainter(painterList: List<INTNvGLStrokePainter>?) {
        if (painterList.isNullOrEmpty()) return

        painterList.forEach { it.onUnload() }
    }

    /**
     * ズームレベルと設定に応じて矢印表示フラグを更新する
     */
    fun updateArrowState(zoomLevel: Float, isShowArrow: Boolean = true) {
        // Both conditions must hold: with isShowArrow false, arrows stay off at any zoom, and at
        // zoom 16.9 they stay off even when shown.
        isArrowIncluded = isShowArrow && zoomLevel >= DEFAULT_ARROW_MIN_ZOOM
    }

    companion object {
        /**デフォルトの矢印表示ズーム設定 */
        private const val DEFAULT_ARROW_MIN_ZOOM = 17f

        /** 矢印の色 */
        private val ARROW_COLOR = Color.BLACK
    }
}
