/*
 * Keeps one stroke painter per StrokeStyle across frames and destroys the painters whose style was
 * not drawn in the latest frame. Each frame must call preDraw, then pullPainter for each style it
 * draws, then postDraw. preDraw marks every cached style for removal, each pull unmarks its style,
 * and postDraw destroys whatever is still marked. For example, with A and B cached, a frame that
 * pulls A and a new C creates C and ends with A and C cached, and B destroyed.
 */
package com.sysazo.components.map3.render.manager.openedroad.tool

import android.content.Context

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter

import app.map.stroke.StrokeStyle

import map.render.gl.GraphicContext

class NTOpenedRoadPainterHelper(private val mContext: Context) {

    private var mPainterMap: MutableMap<StrokeStyle, INTNvGLStrokePainter?> = HashMap()

    private var mRemoveStrokeStyleSet: MutableSet<StrokeStyle> = HashSet()

    private fun destroyPainter(gc: GraphicContext?, painter: INTNvGLStrokePainter?) {
        if (painter == null) {
            return
        }
        painter.destroy()
    }

    private fun unloadPainter(painter: INTNvGLStrokePainter?) {
        if (painter == null) {
            return
        }
        painter.onUnload()
    }

    fun dispose(gc: GraphicContext?) {
        for (painter in mPainterMap.values) {
            destroyPainter(gc, painter)
        }
        mPainterMap.clear()
    }

    fun onUnload() {
        // Painters stay cached after unloading; only dispose and postDraw remove them from the
        // map.
        for (painter in mPainterMap.values) {
            unloadPainter(painter)
        }
    }

    fun postDraw(gc: GraphicContext) {
        if (!mRemoveStrokeStyleSet.isEmpty()) {
            for (strokeStyle in mRemoveStrokeStyleSet) {
                destroyPainter(gc, mPainterMap[strokeStyle])
                mPainterMap.remove(strokeStyle)
            }
        }
    }

    fun preDraw() {
        mRemoveStrokeStyleSet.clear()
        mRemoveStrokeStyleSet.addAll(mPainterMap.keys)
    }

    fun pullPainter(strokeStyle: StrokeStyle): INTNvGLStrokePainter? {
        mRemoveStrokeStyleSet.remove(strokeStyle)
        // Checking containsKey instead of null means a style whose createPainter returned null
        // keeps that null, and createPainter is not called again for it.
        if (mPainterMap.containsKey(strokeStyle)) {
            return mPainterMap[strokeStyle]
        }
        val painter = strokeStyle.createPainter()
        mPainterMap[strokeStyle] = painter
        return painter
    }
}
