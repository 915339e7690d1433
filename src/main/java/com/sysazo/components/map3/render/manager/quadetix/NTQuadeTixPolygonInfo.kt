/*
 * Holds the display settings for a mesh cluster's polygon fill and outline, and turns the current
 * color and width values into materials for drawing. Every property setter calls update only when
 * the value really changes. update invokes the one listener registered through
 * setOnChangeStatusListener, and changes made before a listener is set notify no one. Both
 * material methods return null when their part would draw nothing.
 */
package com.sysazo.components.map3.render.manager.quadetix

import android.graphics.Color
import androidx.annotation.ColorInt
import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance
import app.util4.FloatColor
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * メッシュクラスタに適用するポリゴンの設定値
 */
class NTQuadeTixPolygonInfo {
    companion object {
        // デフォルトポリゴン色 半透明な赤色
        @ColorInt
        private val DEFAULT_POLYGON_COLOR = Color.argb(127, 255, 0, 0)

        // デフォルトポリライン色 黄色
        @ColorInt
        private val DEFAULT_POLYLINE_COLOR = Color.argb(255, 255, 255, 0)
        // デフォルトポリライン幅
        private const val DEFAULT_POLYLINE_WIDTH = 1f
    }

    /**
     * Holds at most one listener, and a later registration replaces the earlier one.
     */
    private var onChangeStatus: (() -> Unit)? = null

    /**
     * ポリゴンの表示非表示状態.
     *
     * true  : 表示状態.
     * false : 非表示状態.
     */
    var isVisible: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) update()
    }

    /**
     * 優先度.
     */
    var priority: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) update()
    }

    /**
     * ポリゴン色.
     */
    @get:ColorInt
    var polygonColor: Int by Delegates.observable(DEFAULT_POLYGON_COLOR) { _, old, new ->
        if (old != new) update()
    }

    /**
     * ポリライン色.
     */
    @get:ColorInt
    var polylineColor: Int by Delegates.observable(DEFAULT_POLYLINE_COLOR) { _, old, new ->
        if (old != new) update()
    }

    /**
     * ポリライン幅.
     */
    var polylineWidth: Float by object : ObservableProperty<Float>(DEFAULT_POLYLINE_WIDTH) {
        // 負の幅は設定しない
        override fun beforeChange(property: KProperty<*>, oldValue: Float, newValue: Float): Boolean =
            newValue >= 0f

        // beforeChange has already rejected negative widths, so setting -2f keeps the old width
        // and sends no notification.
        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            if (oldValue != newValue) update()
        }
    }

    private fun update() {
        onChangeStatus?.invoke()
    }

    internal fun createPolygonMaterial(graphicContext: GraphicContext): MaterialInstance? {
        // A fully transparent fill produces no material, while the default red with alpha 127
        // passes this check.
        if (Color.alpha(polygonColor) == 0) return null
        // ポリゴンの用のマテリアルを生成
        return graphicContext.textureCache.also {
            it.setColor(FloatColor(polygonColor))
            it.setSolidFlag(true)
        }
    }

    internal fun createPolylineMaterial(graphicContext: GraphicContext): MaterialInstance? {
        // Either a zero width or a transparent outline color means no line can be seen, so no
        // material is made.
        if (polylineWidth == 0f || Color.alpha(polylineColor) == 0) return null
        // ポリラインの用のマテリアルを生成
        return graphicContext.textureCache.also {
            it.setColor(FloatColor(polylineColor))
            it.setSolidFlag(true)
            // Only the polyline material gets a line width, and the polygon material leaves it
            // unset.
            it.setLineWidth(polylineWidth)
        }
    }

    /**
     * The listener runs synchronously inside whichever setter changed a value.
     */
    internal fun setOnChangeStatusListener(listener: () -> Unit) {
        onChangeStatus = listener
    }
}
