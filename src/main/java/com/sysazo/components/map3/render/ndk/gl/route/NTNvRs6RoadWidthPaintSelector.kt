/*
 * Maps road width classes to stroke painters in a native selector. The native selector is built
 * lazily on first request, then filled with one painter per width type that the subclass supplies.
 * The native selector keeps painter handles, and mPainterList keeps the Kotlin painters so they
 * can be destroyed together. Nothing here is locked.
 */
package com.sysazo.components.map3.render.ndk.gl.route

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import map.render.gl.GraphicContext

/**
 * [NTNvRs6RoadWidthPaintSelector]はRs6の広さに応じてPainterを選択する
 * ためのクラス.
 */
abstract class NTNvRs6RoadWidthPaintSelector {

    /**
     * The value is the integer key passed to ndkSetPainter.
     */
    enum class NTRs6RoadWidthType(internal val value: Int) {
        TOO_NARROW(1), NARROW(2), BROAD(3)
    }

    /** ネイティブ側のインスタンス. */
    private var mInstance: Long = 0
    /** このselectorが持つpainterのリスト. */
    private val mPainterList = ArrayList<INTNvGLStrokePainter>()

    @JvmName("getNativeInternal")
    fun getNativeInternal(): Long {
        // A handle of 0 means "not yet created" and also "destroyed", so a call after
        // destroyInternal builds a fresh selector and fresh painters.
        if (mInstance == 0L) {
            mInstance = ndkCreate()

            // Painters are requested in the order TOO_NARROW, NARROW, BROAD.
            createPainter(NTNvRs6RoadWidthPaintSelector.NTRs6RoadWidthType.TOO_NARROW)
            createPainter(NTNvRs6RoadWidthPaintSelector.NTRs6RoadWidthType.NARROW)
            createPainter(NTNvRs6RoadWidthPaintSelector.NTRs6RoadWidthType.BROAD)
        }
        return mInstance
    }

    @JvmName("destroyInternal")
    fun destroyInternal(graphicContext: GraphicContext?) {
        for (painter in mPainterList) {
            painter.destroy()
        }
        mPainterList.clear()
        // Painters are destroyed before the native selector that refers to them.
        ndkDestroy(mInstance)
        mInstance = 0
    }

    @JvmName("preRenderPainterInternal")
    fun preRenderPainterInternal(graphicContext: GraphicContext?) {
        for (painter in mPainterList) {
            painter.preRender(graphicContext)
        }
    }

    @JvmName("onLoadInternal")
    fun onLoadInternal() {
        for (painter in mPainterList) {
            painter.onUnload()
        }
    }

    /**
     * [type] のRs6の広さ用のPainterを作成する.
     */
    abstract fun onCreatePainter(type: NTRs6RoadWidthType): INTNvGLStrokePainter?

    private fun createPainter(type: NTRs6RoadWidthType) {
        // A null painter leaves that width type unregistered natively and untracked.
        val painter = onCreatePainter(type) ?: return
        ndkSetPainter(mInstance, type.value, painter.native)
        mPainterList.add(painter)
    }

    private external fun ndkCreate(): Long
    private external fun ndkDestroy(instance: Long): Boolean
    private external fun ndkSetPainter(instance: Long, type: Int, painter: Long): Boolean
}
