/*
 * Sizes a web view to an aspect ratio read from its layout attributes. The constructor reads the
 * ratio once and clamps it, and each measure pass derives one side from the other before passing
 * the adjusted specs on to the parent measurement.
 */
package com.sysazo.ui.widget.webview

import android.content.Context
import android.util.AttributeSet
import va.NaviAttrs

class AspectRatioWebView(context: Context, attrs: AttributeSet) : BikeWebView(context, attrs) {
    private var aspectRatio = 0f

    init {
        context.theme.obtainStyledAttributes(attrs, NaviAttrs.AspectRatioWebView, 0, 0).apply {
            try {
                // index 0 of the styleable holds the aspect ratio
                aspectRatio = getFloat(0, 0f)
            } finally {
                recycle()
            }
        }
        // A negative ratio is clamped to 0, which measures as a zero height or a zero width.
        if (aspectRatio < 0f) aspectRatio = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The smaller side is kept. For example, width 400, height 900 and ratio 0.5 give 400x200,
        // while width 900, height 400 give 800x400.
        val (w, h) = if (width < height) width to (width * aspectRatio).toInt()
        else height.let { (if (aspectRatio == 0f) 0 else (it / aspectRatio).toInt()) to it }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.getMode(widthMeasureSpec)),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.getMode(heightMeasureSpec))
        )
    }
}
