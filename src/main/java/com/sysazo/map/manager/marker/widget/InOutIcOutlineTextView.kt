/*
 * Draws IC text with a white outline by painting the text twice in each frame. The first pass
 * draws it in white with a thick FILL_AND_STROKE paint. The second pass draws it in black with a
 * plain fill on top, so only the outer ring of the stroke stays white. The outline width is fixed
 * in pixels at construction.
 */
package com.sysazo.map.manager.marker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sysazo.local.bike.R.color as CommonColorRes

/**
 * マップのIC/ICのテキスト描画に使用するTextViewです。
 */
class InOutIcOutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This is 3.5 dp in pixels, for example 7 px at density 2.0. The stroke is centred on the
     * glyph edge, so about 3.5 px of white shows outside.
     */
    private val outlineWidth = 3.5f * context.resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        // まず縁取りを白色で描画する
        setTextColor(androidx.core.content.ContextCompat.getColor(context, CommonColorRes.text_white))
        paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = outlineWidth
        }
        super.onDraw(canvas)

        // 次に文字本体を黒で描画する
        setTextColor(androidx.core.content.ContextCompat.getColor(context, CommonColorRes.text_black))
        paint.apply {
            style = Paint.Style.FILL
            strokeWidth = 0f
        }
        super.onDraw(canvas)
    }
}
