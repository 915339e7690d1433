/*
 * Caches one stroke painter per stroke style across frames and removes painters whose style went
 * unused. preDraw marks every cached style for removal. During drawing, each pullPainter call
 * unmarks its style and returns the cached painter, or creates and caches a new one. postDraw then
 * destroys and drops the painters still marked. onUnload forwards to each painter but keeps the
 * cache, whereas dispose destroys all painters and empties it.
 */
package com.sysazo.components.map3.render.manager.trainroute.tool

import android.content.Context
import app.map.stroke.StrokeStyle
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import map.render.gl.GraphicContext

open class NTTrainRoutePainterHelper(context: Context) {

    private val mContext = context
    private val mPainterMap = HashMap<StrokeStyle, INTNvGLStrokePainter?>()
    private val mRemoveStrokeStyleSet = HashSet<StrokeStyle>()

    private fun destroyPainter(gc: GraphicContext?, painter: INTNvGLStrokePainter?) {
        painter?.destroy()
    }

    private fun unloadPainter(painter: INTNvGLStrokePainter?) {
        painter?.onUnload()
    }

    fun dispose(gc: GraphicContext?) {
        for (painter in mPainterMap.values) {
            destroyPainter(gc, painter)
        }
        mPainterMap.clear()
    }

    fun onUnload() {
        for (painter in mPainterMap.values) {
            unloadPainter(painter)
        }
    }

    fun preDraw() {
        mRemoveStrokeStyleSet.clear()
        mRemoveStrokeStyleSet.addAll(mPainterMap.keys)
    }

    fun postDraw(gc: GraphicContext) {
        if (mRemoveStrokeStyleSet.isNotEmpty()) {
            for (strokeStyle in mRemoveStrokeStyleSet) {
                destroyPainter(gc, mPainterMap[strokeStyle])
                mPainterMap.remove(strokeStyle)
            }
        }
    }

    fun pullPainter(strokeStyle: StrokeStyle): INTNvGLStrokePainter? {
        // Unmarking first keeps a style pulled this frame alive through postDraw.
        mRemoveStrokeStyleSet.remove(strokeStyle)
        return if (mPainterMap.containsKey(strokeStyle)) {
            mPainterMap[strokeStyle]
        } else {
            val painter = strokeStyle.createPainter()
            mPainterMap[strokeStyle] = painter
            painter
        }
    }
}
