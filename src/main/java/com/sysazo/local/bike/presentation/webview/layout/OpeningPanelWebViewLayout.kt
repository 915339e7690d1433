/*
 * A WebViewLayout that, unless isFullScreen is set, resizes itself from the available space using
 * the aspectRatio read from its XML attributes.
 */
package com.sysazo.local.bike.presentation.webview.layout

import android.content.Context
import android.util.AttributeSet

import com.sysazo.local.bike.R

class OpeningPanelWebViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : WebViewLayout(context, attrs) {

    private var aspectRatio = 0f
    var isFullScreen = false

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioWebView, 0, 0)
            .apply {
                try {
                    // Index 0 is the first attribute of AspectRatioWebView; missing values and
                    // negative values both end up as 0.
                    aspectRatio = getFloat(0, 0f)
                } finally {
                    recycle()
                }
            }
        if (aspectRatio < 0) {
            aspectRatio = 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isFullScreen) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Scales the side derived from the shorter one: width 1080, height 1920 and ratio 0.5625
        // give height 607; a ratio of 0 collapses that side to zero.
        if (width < height) {
            height = (width * aspectRatio).toInt()
        } else {
            width = (height * aspectRatio).toInt()
        }
        // The parent's measure modes are reused with the adjusted sizes.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                width, widthMode
            ), MeasureSpec.makeMeasureSpec(height, heightMode)
        )
    }
}
