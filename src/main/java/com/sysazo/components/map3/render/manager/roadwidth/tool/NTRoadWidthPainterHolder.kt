/*
 * Creates and owns solid stroke painters for road-width lines. It holds one inner-line painter and
 * one outline painter per line style, keyed by the style instance, plus a single focused pair.
 * Each painter is built from the matching color and width of its style. onUnload unloads the
 * painters but keeps them held. dispose destroys every painter and empties the maps and fields, so
 * the add and create methods must run again before any painter is available.
 */
package com.sysazo.components.map3.render.manager.roadwidth.tool

import android.content.Context
import map.render.gl.GraphicContext
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter

/**
 * 道路線幅表示用の線painterを保持するクラス.
 */
class NTRoadWidthPainterHolder(val context: Context) {

    /**
     * Filled by addInLinePainter and emptied only by dispose.
     */
    var inLinePainterMap: MutableMap<NTRoadWidthLineStyle, INTNvGLStrokePainter> = mutableMapOf()
    var outLinePainterMap: MutableMap<NTRoadWidthLineStyle, INTNvGLStrokePainter> = mutableMapOf()
    /**
     * Stays null until createFocusedInLinePainter runs, and dispose sets it back to null.
     */
    var focusedInLinePainter: INTNvGLStrokePainter? = null
    var focusedOutLinePainter: INTNvGLStrokePainter? = null

    /**
     * Painterを新規に生成する.
     */
    private fun createPainter(color: Int, width: Float): INTNvGLStrokePainter {
        return NTNvGLStrokeSolidPainter(color, width, false)
    }

    private fun destroyPainter(gc: GraphicContext?, painter: INTNvGLStrokePainter?) {
        // Lets dispose and onUnload pass focused painters that were never created.
        painter ?: return
        painter.destroy()
    }

    private fun unloadPainter(painter: INTNvGLStrokePainter?) {
        painter ?: return
        painter.onUnload()
    }

    /**
     * 道路線幅表示用リストに内側の線Painterを追加する.
     *
     * lineStyleを元にcreatePainterを使用して生成し追加する.
     */
    fun addInLinePainter(lineStyle: NTRoadWidthLineStyle) {
        // Uses the inner color and width of the style; addOutLinePainter uses the outline pair
        // instead.
        val painter = createPainter(lineStyle.inColor, lineStyle.inWidth)
        inLinePainterMap.put(lineStyle, painter)
    }

    /**
     * 道路線幅表示用リストにアウトラインの線Painterを追加する.
     */
    fun addOutLinePainter(lineStyle: NTRoadWidthLineStyle) {
        val painter = createPainter(lineStyle.outColor, lineStyle.outWidth)
        outLinePainterMap.put(lineStyle, painter)
    }

    fun createFocusedInLinePainter(focusedLineStyle: NTRoadWidthLineStyle) {
        focusedInLinePainter = createPainter(focusedLineStyle.inColor, focusedLineStyle.inWidth)
    }

    fun createFocusedOutLinePainter(focusedLineStyle: NTRoadWidthLineStyle) {
        focusedOutLinePainter = createPainter(focusedLineStyle.outColor, focusedLineStyle.outWidth)
    }

    /**
     * 道路線幅表示用リストを保持するオブジェクトを解放する.
     */
    fun dispose(gc: GraphicContext?) {
        // Each painter is destroyed before the map is cleared, so no destroyed painter stays
        // reachable through the map.
        for (painter in inLinePainterMap.values) {
            destroyPainter(gc, painter)
        }
        inLinePainterMap.clear()
        for (painter in outLinePainterMap.values) {
            destroyPainter(gc, painter)
        }
        outLinePainterMap.clear()
        // After a first dispose, a second call finds empty maps and null fields and does nothing.
        destroyPainter(gc, focusedInLinePainter)
        focusedInLinePainter = null
        destroyPainter(gc, focusedOutLinePainter)
        focusedOutLinePainter = null
    }

    /**
     * 保持しているPainterをアンロードする.
     */
    fun onUnload() {
        // Unlike dispose, this leaves every painter in its map or field, so the same objects can
        // be used again afterwards.
        for (painter in inLinePainterMap.values) {
            unloadPainter(painter)
        }
        for (painter in outLinePainterMap.values) {
            unloadPainter(painter)
        }
        unloadPainter(focusedInLinePainter)
        unloadPainter(focusedOutLinePainter)
    }
}
