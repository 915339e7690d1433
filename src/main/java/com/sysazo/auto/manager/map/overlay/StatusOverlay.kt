/*
 * Shows a status message at the top centre of the map and hides the whole view while the message
 * is empty.
 */
package com.sysazo.auto.manager.map.overlay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import databinding.StatusOverlayBinding
import mapoverlay.MapViewOverlay
import com.sysazo.components.map3.config.NTMapDataType

class StatusOverlay(context: Context) : MapViewOverlay(context) {
    private val binding = StatusOverlayBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // Starts hidden so nothing shows before the first status arrives.
        setView(binding.root.apply { visibility = View.GONE })
        setLayoutGravity(NTMapDataType.NTGravity.TOP)
        setLayoutMarginTop(dp(32))
    }

    private fun dp(value: Int) = value * context.resources.displayMetrics.density

    fun updateStatus(text: String) {
        // Empty text hides the view, but the text is still set and a redraw still requested.
        binding.root.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.statusText.text = text

        invalidate()
    }
}
