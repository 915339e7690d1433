package com.sysazo.auto.manager.map.overlay

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import mapoverlay.MapViewOverlay
import com.sysazo.components.map3.config.NTMapDataType

class CopyrightOverlay(context: Context) : MapViewOverlay(context) {
    private val textView = TextView(context).apply {
        textSize = dp(8)
        val padding = dp(4).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(Color.argb(0.5f, 1.0f, 1.0f, 1.0f))
        setTextColor(Color.BLACK)
    }

    init {
        setView(textView)
        setLayoutGravity(NTMapDataType.NTGravity.BOTTOM_LEFT)
        setLayoutMarginLeft(dp(8))
        setLayoutMarginBottom(dp(4))
        setGravity(NTMapDataType.NTGravity.LEFT)
    }

    private fun dp(value: Int) = value * context.resources.displayMetrics.density

    fun changeCopyright(copyrightSet: Set<String>) {
        // Notices are joined with "/" in the set's iteration order, e.g. {"A", "B"} becomes "A/B".
        val text = TextUtils.join("/", copyrightSet)

        // Returns early on unchanged text so a repeated emission does not redraw the map.
        if (textView.text == text) {
            return
        }

        textView.text = text
        invalidate()
    }
}
