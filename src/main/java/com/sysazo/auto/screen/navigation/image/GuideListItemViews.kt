package com.sysazo.auto.screen.navigation.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.bike.badge.DistanceFormatter
import app.guidepoint.PassingPoint
import app.util8.getDisplayRoadName
import com.sysazo.auto.screen.navigation.ManeuverType
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.map.mapparts.widget.navi.LaneDirectionLayout
import guidance.GuidePointViewData

/*
 * The parts of one item of the car's highway guide list (layout guide_list_item, ImageGuideList).
 * Each part shows one piece of the passing point given to bind and hides itself when the point
 * has none.
 */

/** Shows text, or hides the view when the text is null or empty. */
private fun AppCompatTextView.showText(value: String?) {
    text = value
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** True when the point is a highway entrance or exit (interchange). */
private fun PassingPoint.isInterchange(): Boolean =
    guidePoint.guidePointTypes.let {
        it.contains(NTGpInfo.GuidePointType.IC_IN) || it.contains(NTGpInfo.GuidePointType.IC_OUT)
    }

/** 案内交差点名: the intersection name of a point that is no interchange. */
class GuideIntersectionNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(guide: PassingPoint) =
        showText(guide.guidePoint.intersectionName?.name?.takeUnless { guide.isInterchange() })
}

/** 距離: the distance to the point (metres below 1 km, else kilometres). */
class GuideDistanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(guide: PassingPoint) = showText(DistanceFormatter.formatDistance(context, guide.distanceMeters))
}

/** 方面看板: the direction (district) the point leads to, as the guide list rows show it. */
class GuideDirectionBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(guide: PassingPoint) =
        showText(guide.guidePoint.districtName?.value?.takeIf { it.isNotEmpty() }
            ?.let { context.getString(com.sysazo.auto.R.string.navi_parts_direction, it) })
}

/** 案内矢印: the arrow of the point's maneuver, as the guidance notification shows it. */
class GuideArrowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun bind(guide: PassingPoint) {
        val resId = ManeuverType.fromGuidePoint(guide.guidePoint)?.imageRes
        if (resId != null) setImageResource(resId)
        visibility = if (resId != null) View.VISIBLE else View.GONE
    }
}

/** レーン: the point's lanes (the lane view hides itself when the point has no lane info). */
class GuideLaneView(context: Context, attrs: AttributeSet?) : LaneDirectionLayout(context, attrs) {
    fun bind(guide: PassingPoint) = updateFromGuidance(GuidePointViewData(guide))
}

/** 名前: the name of the road at the point. */
class GuideRoadNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(guide: PassingPoint) = showText(guide.guidePoint.getDisplayRoadName())
}

/** 案内名称: the point's guide name (the spot passed there, else its intersection name). */
class GuidePointNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(guide: PassingPoint) = showText(guide.getGuideName())
}

/** インターチェンジ名: the name of a highway entrance or exit; other points show none. */
class GuideInterchangeNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun bind(guide: PassingPoint) =
        showText(guide.guidePoint.intersectionName?.name?.takeIf { guide.isInterchange() })
}
