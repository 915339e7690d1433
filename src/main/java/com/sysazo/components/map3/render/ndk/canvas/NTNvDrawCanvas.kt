package com.sysazo.components.map3.render.ndk.canvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * A drawing surface the native vector engine draws into through [native]. The shapes go to the
 * Android canvas set last; the fill colour and the layers apply to that canvas. [destroy] frees the
 * native handle, after which [native] is 0.
 */
class NTNvDrawCanvas {

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }

    private var currentCanvas = Canvas()

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    var native: Long = ndkCreate()
        private set

    val canvas: Canvas
        get() = currentCanvas

    /** The palette's textures by name, which pattern fills draw with (set with each palette). */
    var textureMap: Map<String, Bitmap>? = null

    /** Dash intervals of the dashed lines, adjusted to the zoom; null draws the palette's own. */
    var adjustableDashIntervals: FloatArray? = null

    /** The device's screen density, which line widths and dashes are scaled by. */
    var density: Float = 1f

    /** Whether lines of width 0 are drawn (as hairlines) rather than skipped. */
    var drawZeroWidthLine: Boolean = false

    fun setCanvas(canvas: Canvas) {
        currentCanvas = canvas
    }

    fun setFillColor(color: Int) {
        fillPaint.color = color
    }

    fun fillRect(left: Float, top: Float, right: Float, bottom: Float) {
        currentCanvas.drawRect(left, top, right, bottom, fillPaint)
    }

    /**
     * Starts an offscreen layer; [restoreLayer] composites it back onto the canvas.
     */
    fun saveLayer() {
        currentCanvas.saveLayer(null, null)
    }

    fun restoreLayer() {
        currentCanvas.restore()
    }

    fun destroy() {
        if (native != 0L) {
            ndkDestroy(native)
            native = 0
        }
    }

    private external fun ndkCreate(): Long
    private external fun ndkDestroy(instance: Long)
}
