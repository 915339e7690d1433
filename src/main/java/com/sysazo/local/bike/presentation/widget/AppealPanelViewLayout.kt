/*
 * Sizes a RelativeLayout by a fixed ratio read once from a styled attribute at construction. On
 * each measure pass the shorter side of the parent's offered size is kept, and the other side
 * becomes that side times the ratio.
 */
package com.sysazo.local.bike.presentation.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.sysazo.local.bike.R

class AppealPanelViewLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    private var aspectRatio: Float = 0f

    init {
        // Reads index 0 of the AspectRatioWebView styleable, defaulting to 0; the finally block
        // recycles the TypedArray even if the read throws.
        val attributes: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioWebView, 0, 0)
        try {
            aspectRatio = attributes.getFloat(0, 0f)
        } finally {
            attributes.recycle()
        }

        // Negative ratios are clamped to 0, which makes the derived side measure as zero.
        if (aspectRatio < 0) {
            aspectRatio = 0f
        }
    }

    override fun onMeasure(
            widthMeasureSpec: Int, heightMeasureSpec: Int
    ) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // For example, offered 400 by 800 with ratio 0.5 gives a height of 200 and keeps width
        // 400.
        if (widthSize < heightSize) {
            heightSize = (widthSize * aspectRatio).toInt()
        } else {
            widthSize = (heightSize * aspectRatio).toInt()
        }
        // The parent's original modes are reused, so an EXACTLY spec stays exact with the new
        // size.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, widthMode), MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        )
    }
}
