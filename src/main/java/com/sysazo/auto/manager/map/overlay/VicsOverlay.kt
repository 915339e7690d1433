/*
 * Shows the time of the latest traffic information in the top-right corner, between the compass
 * and the speed limit sign, and redraws only when the shown text changes.
 */
package com.sysazo.auto.manager.map.overlay

import android.content.Context
import android.view.LayoutInflater
import app.databinding.SingleTextBinding5
import com.sysazo.local.bike.data.DateFormat
import mapoverlay.MapViewOverlay
import com.sysazo.components.map3.config.NTMapDataType
import java.util.Date

class VicsOverlay(context: Context) : MapViewOverlay(context) {
    private val binding = SingleTextBinding5.inflate(LayoutInflater.from(context), null, false)

    init {
        setView(binding.root)
        setLayoutGravity(NTMapDataType.NTGravity.TOP_RIGHT)
        setLayoutMarginRight(dp(42))
        setLayoutMarginTop(dp(100))
    }

    private fun dp(value: Int) = value * context.resources.displayMetrics.density

    fun updateTrafficInfoDate(date: Date?) {
        // A null date shows the placeholder "--:--"; any other date is formatted by
        // TIME_SPLIT_COLON.
        val time = date?.let {
            DateFormat.TIME_SPLIT_COLON.toString(it)
        } ?: "--:--"

        // Equal text skips the redraw, so repeated emissions of the same time do not repaint the
        // map.
        if (binding.vicsOverlayText.text == time) {
            return
        }

        binding.vicsOverlayText.text = time
        invalidate()
    }
}
