/*
 * Draws the spot name with an outline in two passes per frame: a stroked fill in borderColor, then
 * a plain fill in textColor on top. Both colours are colour resource ids resolved on every draw,
 * and they fall back to white and black when null. outlineWidth starts at 0 and is set by
 * LanraZoMarker3.applyColorMode.
 */
package com.sysazo.map.manager.marker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sysazo.local.bike.R.color as ColorRes
/**
 * マイスポ名のテキスト描画に使用するTextViewです。
 */
class LanraZoNameOutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The value is in pixels, not dp; applyColorMode multiplies by the display density before
     * assigning it.
     */
    var outlineWidth = 0f
    var borderColor: Int? = null
    var textColor: Int? = null

    override fun onDraw(canvas: Canvas) {
        // まず縁取りを描画する（色の指定がなければ白色）
        setTextColor(androidx.core.content.ContextCompat.getColor(context, borderColor ?: ColorRes.text_white))
        paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = outlineWidth
            strokeJoin = Paint.Join.ROUND // テキストのアウトラインを角丸にして丸みを出す
            strokeCap = Paint.Cap.ROUND // テキストが直線になる場合に、テキストの端を角丸にして角丸を出す
        }
        super.onDraw(canvas)

        // 次に文字本体を描画する（色の指定がなければ黒）
        setTextColor(androidx.core.content.ContextCompat.getColor(context, textColor ?: ColorRes.text_black))
        // Only the style changes here, because FILL ignores strokeWidth. The round join and cap
        // stay set on the paint for the next frame's stroke pass.
        paint.apply {
            style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
