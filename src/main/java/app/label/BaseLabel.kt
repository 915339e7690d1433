/*
 * Pairs a pin label with a second PlainLabel layer that follows it. Both start hidden and the
 * second layer starts disabled. refresh and setIconScale update the two under one lock, and draw
 * places the second layer at the pin's marker offset only after the pin itself was drawn.
 */
package app.label

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF

import app.icon.PinIcon

import app.map.view.MapContext2

import java.util.concurrent.locks.ReentrantLock

import map.render.gl.GraphicContext

open class BaseLabel(context: Context?) : LabelOverlay(context) {
    /**
     * Held by refresh and setIconScale around the paired update of this label and iconLayer.
     */
    val lock = ReentrantLock()
    val iconLayer = PlainLabel(this.context)

    init {
        iconLayer.setEnabled(false)
        hide()
        iconLayer.hide()
    }

    final override fun createBitmap(): Bitmap {
        return PinIcon.createPin(context.resources.displayMetrics.density)
    }

    final override fun refresh(graphicContext: GraphicContext) {
        lock.lock()
        try {
            super.refresh(graphicContext)
            iconLayer.refresh(graphicContext)
        } finally {
            lock.unlock()
        }
    }

    final override fun onClick() {
    }

    final override fun release() {
        iconLayer.release()
        super.release()
    }

    override fun draw(graphicContext: GraphicContext, env: MapContext2): Boolean {
        val drawn = super.draw(graphicContext, env)
        // The icon layer is drawn only when the pin drew, and at the pin's current marker offset.
        if (drawn) {
            val offset = PointF(marker.offset)
            iconLayer.offset.set(offset)
            iconLayer.draw(graphicContext, env)
        }
        return drawn
    }

    fun setIconScale(iconScale: PointF) {
        lock.lock()
        try {
            setOffset(iconScale)
            iconLayer.setOffset(iconScale)
        } finally {
            lock.unlock()
        }
    }
}
