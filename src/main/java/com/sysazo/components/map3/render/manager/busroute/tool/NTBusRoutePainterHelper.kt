/*
 * Caches one stroke painter per StrokeStyle and frees those not used in a frame. Each frame,
 * preDraw marks every cached style for removal, pullPainter unmarks the style it is asked for, and
 * postDraw destroys whatever is still marked. onUnload unloads every painter but keeps them
 * cached, while dispose destroys and forgets them all.
 */
package com.sysazo.components.map3.render.manager.busroute.tool

import android.content.Context

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter

import app.map.stroke.StrokeStyle

import map.render.gl.GraphicContext

/**
 * 路線バスで使用するストロークのヘルパークラス
 */
internal open class NTBusRoutePainterHelper(private val mContext: Context) {

    private val mPainterMap: MutableMap<StrokeStyle, INTNvGLStrokePainter> = mutableMapOf()
    private val mRemoveStrokeStyleSet: MutableSet<StrokeStyle> = mutableSetOf()

    /**
     * 破棄処理.
     *
     * @param graphicContext GraphicContext
     */
    open fun dispose(graphicContext: GraphicContext) {
        mPainterMap.values.forEach { destroyPainter(graphicContext, it) }
        mPainterMap.clear()
    }

    /**
     * 保持している全ペインターのアンロード処理.
     */
    open fun onUnload() {
        mPainterMap.values.forEach { unloadPainter(it) }
    }

    /**
     * 描画処理の前に呼ぶ.
     * 保持している全ペインターを削除候補として登録する
     *
     */
    open fun preDraw() {
        mRemoveStrokeStyleSet.clear()
        mRemoveStrokeStyleSet.addAll(mPainterMap.keys)
    }

    /**
     * 描画処理の後に呼ぶ.
     * 削除候補に残ったペインターを破棄する
     */
    open fun postDraw(graphicContext: GraphicContext) {
        if (mRemoveStrokeStyleSet.isNotEmpty()) {
            mRemoveStrokeStyleSet.forEach {
                // The set is not cleared here, so a repeated postDraw looks up styles already
                // removed; the null lookup is skipped by destroyPainter.
                destroyPainter(graphicContext, mPainterMap[it])
                mPainterMap.remove(it)
            }
        }
    }

    /**
     * StrokePainterを取出す.
     *
     * @param strokeStyle StrokeStyle
     * @return 取出したStrokePainter
     */
    open fun pullPainter(strokeStyle: StrokeStyle): INTNvGLStrokePainter? {
        // 削除候補から外す
        mRemoveStrokeStyleSet.remove(strokeStyle)
        return if (mPainterMap.containsKey(strokeStyle)) {
            mPainterMap[strokeStyle]
        } else {
            // A null from createPainter is not cached, so the next pull for this style tries to
            // create a painter again.
            strokeStyle.createPainter()?.apply {
                mPainterMap[strokeStyle] = this
            }
        }
    }

    private fun destroyPainter(graphicContext: GraphicContext, painter: INTNvGLStrokePainter?) {
        painter?.destroy()
    }

    private fun unloadPainter(painter: INTNvGLStrokePainter?) {
        painter?.onUnload()
    }
}
