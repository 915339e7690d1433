/*
 * Paints spot-detail coordinate text in black with a white outline by calling the TextView's
 * drawing twice per frame. The first pass is a white stroked fill and the second is a black fill
 * laid over it. The outline is fixed at construction from the display density.
 */
package com.sysazo.map.manager.marker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sysazo.local.bike.R.color as CommonColorRes

class SpotDetailExactCoordsOutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This is 4 dp in pixels, the widest fixed outline among these views: 8 px at density 2.0,
     * with about 4 px visible outside the text.
     */
    private val outlineWidth = 4f * context.resources.displayMetrics.density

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
