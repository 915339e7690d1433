/*
 * Shows the name and icon of the first guide point in the SHOW list whose guide types contain 4
 * and which has not been passed yet. initialize() must run first to resolve the text and icon
 * views. Each updateGuidance() call then stores the chosen point, which hasGuidePoint exposes to
 * callers.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import Ta.MapPartsViewer
import Xa.GuidanceListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import na.GuidanceInfo
import guidance.GuidePointViewData

class NaviPartsGuideIcOutLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private var nameText: TextView? = null
    private var iconView: GuidanceListener? = null

    private var guidePoint: GuidePointViewData? = null

    val hasGuidePoint: Boolean
        get() = guidePoint != null

    fun initialize(mapPartsViewer: MapPartsViewer) {
        nameText = findViewById(R.id.navi_closer_panel_traffic_common_text)
        iconView = findViewById<View>(R.id.navi_closer_panel_traffic_common_icon) as GuidanceListener?
    }

    fun updateGuidance(guidanceInfo: GuidanceInfo) {
        var target: GuidePointViewData? = null

        val guides = guidanceInfo.getGuidePointList(GuidanceInfo.GuidanceInfoType.SHOW)
        for (guidePoint in guides) {
            if (guidePoint.getPointData().getGuideTypes().contains(4) && !guidePoint.isPassed()) {
                target = guidePoint
                break
            }
        }

        // The stored point is replaced on every call and becomes null when nothing matches. In
        // that case the views keep their previous text and icon.
        guidePoint = target
        target?.let { guidePoint ->
            nameText?.let { view ->
                val text = guidePoint.getPointData()?.getIcInfo()?.getName()
                view.text = text
            }
            iconView?.let { view ->
                view.update(guidePoint)
            }
        }
    }

}
