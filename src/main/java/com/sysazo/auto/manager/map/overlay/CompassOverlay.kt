/*
 * Shows a compass image in the top-right map corner that turns against the map heading and tilts
 * with the map, with one icon for north-up and another otherwise.
 */
package com.sysazo.auto.manager.map.overlay

import android.content.Context
import android.view.LayoutInflater
import com.sysazo.auto.R
import androidx.databinding.DataBindingUtil
import app.databinding.ImageFrameBinding
import mapoverlay.MapViewOverlay
import com.sysazo.components.map3.config.NTMapDataType
import kotlin.math.abs

class CompassOverlay(context: Context, isNorthUp: Boolean) : MapViewOverlay(context) {
    private val binding = DataBindingUtil.inflate<ImageFrameBinding>(LayoutInflater.from(context), R.layout.android_auto_compass, null, false)

    init {
        setCompassState(isNorthUp)
        setView(binding.root)
        setLayoutGravity(NTMapDataType.NTGravity.TOP_RIGHT)
        setLayoutMarginRight(dp(42))
        setLayoutMarginTop(dp(40))
    }

    /**
     * Converts dp to pixels as a Float, e.g. 42 at density 2.0 gives 84 px.
     */
    private fun dp(value: Int) = value * context.resources.displayMetrics.density

    /**
     * The image holds -dir, so rotation + dir is the heading change, e.g. shown -30 and new dir 33
     * gives 3; the redraw is skipped only when both this and the tilt change are within 5.
     */
    fun changeMapPosition(dir: Float, til: Float) {
        // 一定以下の状態なら何もしない
        if (abs(binding.frameImage.rotation + dir) <= 5f && abs(binding.frameLayout.rotationX - til) <= 5f) {
            return
        }

        binding.frameLayout.rotationX = til

        binding.frameImage.rotation = -dir

        invalidate()
    }

    fun setCompassState(isNorthUp: Boolean) {
        binding.frameImage.setImageResource(
            if (isNorthUp) R.drawable.icon_compass_n
            else R.drawable.icon_compass
        )
    }
}
