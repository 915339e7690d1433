/*
 * Draws tourism spot text in two passes: borderColor with a FILL_AND_STROKE paint of outlineWidth,
 * then textColor as a plain fill on top. Unlike the name view, the colours here are ARGB ints
 * passed straight to setTextColor, not resource ids.
 */
package com.sysazo.map.manager.marker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 観光スポットのマーカー上に表示されるTextViewです。
 */
class TourismOutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * With the default of 0, the first pass strokes in hairline mode, giving a border about one
     * pixel wide. Set a width in pixels for a thicker border.
     */
    var outlineWidth: Float = 0f
    /**
     * Both colours start as the text colour at construction, so until they are set the border and
     * the body are drawn in the same colour.
     */
    var borderColor: Int = currentTextColor
    @JvmField
    var textColor: Int = currentTextColor

    override fun onDraw(canvas: Canvas) {
        // まず縁取りを描画する
        setTextColor(borderColor)
        paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = outlineWidth
            strokeJoin = Paint.Join.ROUND // テキストのアウトラインを角丸にして丸みを出す
            strokeCap = Paint.Cap.ROUND // テキストが直線になる場合に、テキストの端を角丸にして角丸を出す
        }
        super.onDraw(canvas)

        // 次に文字本体を描画する
        setTextColor(textColor)
        paint.apply {
            style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
