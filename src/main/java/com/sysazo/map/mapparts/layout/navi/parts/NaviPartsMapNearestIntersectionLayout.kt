/*
 * Shows the intersection image, name, distance and an arrow for the guide point that GuidanceInfo
 * returns for kind 65543, but only once the current TARGET index is greater than that kind's
 * index. setup must run first to find the child views. updateGuidance then either fills the views
 * and makes the layout visible, or sets visible to false and returns.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import viewer.MapPartsViewer
import guidanceview.GuidanceListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import guidanceinfo.GuidanceInfo
import guidance.GuidePointViewData

class NaviPartsMapNearestIntersectionLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var intersectionView: GuidanceListener? = null
    private var intersectionNameView: GuidanceListener? = null
    private var arrowImage: ImageView? = null
    private var distanceView: GuidanceListener? = null

    /** 表示するかどうか. */
    var visible: Boolean? = false
        private set

    private fun bindView(view: GuidanceListener?, viewData: GuidePointViewData?) {
        if (view == null) return
        view.update(viewData)
    }

    fun release() {
    }

    fun setup(mapPartsViewer: MapPartsViewer) {
        intersectionView = findViewById<View>(R.id.guidance_intersectionView) as GuidanceListener?
        intersectionNameView = findViewById<View>(R.id.guidance_name) as GuidanceListener?
        arrowImage = findViewById(R.id.guidance_next_intersection_image)
        distanceView = findViewById<View>(R.id.guidance_distanceView) as GuidanceListener?
    }

    fun updateGuidance(guidanceInfo: GuidanceInfo) {
        // 現在の位置を過ぎているか否か.
        val sideGrimpoTarget = guidanceInfo.getCurrentIndex(GuidanceInfo.GuidanceInfoType.TARGET)
        // When the current TARGET index is not greater than the index for that kind, the
        // intersection view is cleared by binding null.
        if (sideGrimpoTarget <= guidanceInfo.getIndexByKind(
                65543,
            )
        ) {
            bindView(intersectionView, null)
            this.visible = false
            return
        }

        val viewData = guidanceInfo.getGuidePointViewDataByKind(65543)
        // A point without an intersection bitmap is not shown, and the views keep whatever they
        // held before.
        if (viewData == null || viewData.guidePoint.intersectionBitmap == null) {
            this.visible = false
            return
        }

        bindView(intersectionNameView, viewData)
        bindView(intersectionView, viewData)
        bindView(distanceView, viewData)
        // The arrow image follows the point's isArrowVisible flag, while the other views are
        // always bound.
        arrowImage?.visibility = if (viewData.guidePoint.isArrowVisible) VISIBLE else GONE
        this.visibility = VISIBLE
        this.visible = true
    }
}
