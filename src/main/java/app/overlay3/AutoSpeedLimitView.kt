/*
 * Shows the automatic speed limit sign from guidance data. It shows a Zone 30 sign when
 * Zone30Resolver reports a zone, an icon for one of the listed limits, or nothing. currentLimit
 * caches the limit last applied, so repeat updates with the same value do no work. Setting it to
 * Int.MIN_VALUE makes the next limit be redrawn. binding must be assigned before updateGuidance or
 * hideSpeedLimit runs.
 */
package app.overlay3

import android.content.Context
import android.view.View

import com.sysazo.local.bike.R

import app.databinding.ImageWithFrameBinding

import app.guidepoint.GuidanceInfo

import map.overlay.ViewOverlayItem

import navigation.guidance.Zone30Resolver

class AutoSpeedLimitView(context: Context) : ViewOverlayItem(context) {
    var scale: Float = 0f
    /**
     * While true, every update hides the sign.
     */
    var suppressed: Boolean = false

    lateinit var binding: ImageWithFrameBinding

    var currentLimit: Int = 0

    fun updateGuidance(guidanceInfo: GuidanceInfo) {
        if (suppressed) {
            hideSpeedLimit()
            return
        }

        if (Zone30Resolver.isZone30(guidanceInfo)) {
            binding.autoSpeedLimitBg.visibility = View.GONE
            binding.autoSpeedZoom30.visibility = View.VISIBLE
            // Resetting the cache makes the next non-zone update redraw, even when its limit
            // matches the one shown before the zone.
            currentLimit = Int.MIN_VALUE
            markDirty()
            return
        }

        if (currentLimit == Zone30Resolver.getSpeedLimit(guidanceInfo)) {
            return
        }
        currentLimit = Zone30Resolver.getSpeedLimit(guidanceInfo)
        val limit = currentLimit
        val resId = when (limit) {
            20 -> R.drawable.ic_auto_speed_limit_20
            30 -> R.drawable.ic_auto_speed_limit_30
            40 -> R.drawable.ic_auto_speed_limit_40
            50 -> R.drawable.ic_auto_speed_limit_50
            60 -> R.drawable.ic_auto_speed_limit_60
            70 -> R.drawable.ic_auto_speed_limit_70
            80 -> R.drawable.ic_auto_speed_limit_80
            100 -> R.drawable.ic_auto_speed_limit_100
            110 -> R.drawable.ic_auto_speed_limit_110
            120 -> R.drawable.ic_auto_speed_limit_120
            else -> null
        }
        // A limit with no icon, such as 90, hides both views. currentLimit keeps that value, so
        // the same limit returns early next time.
        if (resId == null) {
            binding.autoSpeedLimitBg.visibility = View.GONE
            binding.autoSpeedZoom30.visibility = View.GONE
            markDirty()
            return
        }
        binding.iconView.setImageResource(resId)
        binding.autoSpeedLimitBg.visibility = View.VISIBLE
        binding.autoSpeedZoom30.visibility = View.GONE
        markDirty()
    }

    fun hideSpeedLimit() {
        binding.autoSpeedLimitBg.visibility = View.GONE
        binding.autoSpeedZoom30.visibility = View.GONE
        currentLimit = Int.MIN_VALUE
        markDirty()
    }

    companion object
}
