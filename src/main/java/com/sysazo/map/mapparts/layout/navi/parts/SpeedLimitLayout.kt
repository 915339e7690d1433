/*
 * Shows the speed limit icon for the current guidance, chosen from the engine displacement and the
 * guidance info, and keeps the view hidden when the speed limit preference is off.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import mapviewer.MapPartsViewer
import settings.EngineDisplacementProvider
import guidance.GuidanceInfo
import speedlimit.SpeedLimitIcon
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import preference.PreferenceWrapper

class SpeedLimitLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : ImageView(context, attrs) {

    /**
     * Both values are read once at construction, so a later preference or displacement change only
     * takes effect in a new view.
     */
    private val displacement = EngineDisplacementProvider.getDisplacement(context)
    private val enabled = PreferenceWrapper.getInstance(context).isSpeedLimitVisible()

    fun onMapPartsViewerChanged(mapPartsViewer: MapPartsViewer) {
        if (!enabled) {
            setImageBitmap(null)
            visibility = GONE
        }
    }

    fun updateSpeedLimit(guidanceInfo: GuidanceInfo) {
        if (!enabled) return
        // A null icon id means there is no limit to show, so the image is cleared and the view is
        // hidden.
        SpeedLimitIcon.getIconResId(displacement, guidanceInfo)?.also {
            setImageResource(it)
            visibility = VISIBLE
        } ?: run {
            setImageBitmap(null)
            visibility = GONE
        }
    }
}
