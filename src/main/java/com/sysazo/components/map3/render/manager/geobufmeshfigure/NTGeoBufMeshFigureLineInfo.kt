/*
 * Describes how a mesh line is drawn, with a fixed inline style, an optional outline style, and
 * mutable priority, visibility and cap flag. Each mutable property calls update() only when its
 * value differs from the stored one. update() then invokes the single callback registered through
 * setOnChangeStatusListener.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure

import app.map.stroke.SolidStrokeStyle
import app.map.stroke.StrokeStyle

class NTGeoBufMeshFigureLineInfo internal constructor(
    /**
     * メッシュの線情報。
     */
    val inlineStyle: StrokeStyle = SolidStrokeStyle(-0xfc641b, 4.0f, false),
    /**
     * アウトラインの線情報。
     */
    val outLineStyle: StrokeStyle? = null
) {

    /**
     * 表示優先度。
     */
    var priority: Int = 0
        set(value) {
            if (field != value) {
                field = value
                update()
            }
        }

    /**
     * 表示/非表示設定。
     */
    var isVisible: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                update()
            }
        }

    /**
     * InlineとOutLineの接頭にキャップを使用する。
     */
    var isUseCap: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                update()
            }
        }

    private var onChangeStatus: (() -> Unit)? = null
    internal fun update() {
        onChangeStatus?.invoke()
    }

    /**
     * A later call replaces the previous callback; until one is set, changes are stored silently.
     */
    internal fun setOnChangeStatusListener(listener: () -> Unit) {
        onChangeStatus = listener
    }
}
