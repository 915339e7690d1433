/*
 * Overlay item whose icon is a bitmap snapshot of an Android View. setView stores the view and
 * marks the item dirty, so the next draw rebuilds the texture. For NORMAL, createIcon puts the
 * view in a temporary FrameLayout, measures it without limits, lays it out, draws it into an
 * ARGB_8888 bitmap and wraps that bitmap in a SpriteTexture. Every other type gets null, and since
 * isPressed is false, draw only ever asks for NORMAL.
 */
package map.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import app.map.view.MapContext2
import app.mapicon.SpriteTexture
import billboard.BillboardLayer.BillboardType
import map.render.gl.GraphicContext

/**
 * Viewを配置する際のマーカー
 */
open class ViewOverlayItem(context: Context) : BaseOverlayItem(context) {

    private var view: View? = null

    /**
     * Synchronized on the item, like draw, so the view cannot be swapped while an icon is being
     * built from it.
     */
    @Synchronized
    fun setView(view: View) {
        this.view = view
        markDirty()
    }

    override fun isPressed(): Boolean = false

    override fun createIcon(gl: GraphicContext, env: MapContext2, type: BillboardType): SpriteTexture? {
        when (type) {
            BillboardType.NORMAL -> {
                val view = this.view ?: return null
                val host = FrameLayout(view.context)
                // The view must not already have a parent, because addView rejects a child that
                // already has one.
                host.addView(view)
                // UNSPECIFIED in both directions lets the view take its natural size instead of a
                // size forced by a parent.
                host.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val texture =
                    if (host.measuredWidth > 0 && host.measuredHeight > 0) {
                        val bitmap = Bitmap.createBitmap(
                            host.measuredWidth,
                            host.measuredHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        host.layout(0, 0, host.measuredWidth, host.measuredHeight)
                        host.draw(canvas)
                        bitmap
                    } else {
                        null
                    }
                // Detaching the view lets the same view be hosted again when a later markDirty
                // triggers a rebuild.
                host.removeView(view)
                if (texture != null) {
                    return SpriteTexture(gl, texture)
                }
                return null
            }

            BillboardType.PRESSED -> return null
            BillboardType.SELECTED -> return null
            BillboardType.DISABLED -> return null
        }
    }
}
