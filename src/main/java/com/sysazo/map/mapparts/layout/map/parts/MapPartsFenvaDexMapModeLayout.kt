/*
 * Map-mode FenvaDex map part that adds a target guide arrow, a lane display and a large signboard
 * to MapPartsFenvaDexLayoutBase. bind reads the view binding from the MapPartsViewer, which every
 * overridden view property dereferences, then wires the three children, leaving only the lane view
 * visible. Each GuidanceInfo passed to updateGuidance goes to all three children before refresh,
 * and setScrollStatus hides the target group and children while scrolling and restores them
 * afterwards. release resets the children and drops the binding, so bind must run first and again
 * after release.
 */
package com.sysazo.map.mapparts.layout.map.parts

import viewer.MapPartsViewer
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapLaneLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapLargeGuidanceSignboardLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapTargetGuidePointLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsFenvaDexRouteInfoLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsFenvaDexTransitPointListLayout
import guidance.GuidanceInfo
import databinding.FenvaDexMapModeBinding
import databinding.NaviMenuBinding
import databinding.TransitPointListBinding

/**
 *  MAPパーツMySpinマップモードレイアウト
 */
class MapPartsFenvaDexMapModeLayout(context: Context, attrs: AttributeSet) :
        MapPartsFenvaDexLayoutBase(context, attrs) {

    /**
     * ターゲット案内ガイド矢印
     */
    private lateinit var targetGuidePointLayout: NaviPartsMapTargetGuidePointLayout
    /**
     * 道幅・車線案内
     */
    private lateinit var laneLayout: NaviPartsMapLaneLayout
    /**
     * 大型案内板
     */
    private lateinit var guidanceSignboardLayout: NaviPartsMapLargeGuidanceSignboardLayout

    /**
     * Container hidden with the children during scrolling; unlike them it always returns
     * afterwards, regardless of autoShowEnabled.
     */
    private lateinit var targetPartsGroup: View

    /**
     * バインディング
     */
    private var binding: FenvaDexMapModeBinding? = null

    /**
     * This and the other overridden properties use binding!!, so they throw NullPointerException
     * before bind or after release.
     */
    override val fenvadexGroup: ConstraintLayout
        get() = binding!!.naviPartsFenvadexMapGroup

    override val backButtonForRouteOverall: ImageButton
        get() = binding!!.fenvadexBackbuttonForRouteOverall

    override val menuButton: ImageButton
        get() = binding!!.fenvadexMenuButton

    override val fenvadexRouteInfo: NaviPartsFenvaDexRouteInfoLayout
        get() = binding!!.naviPartsFenvadexRouteInfo.root as NaviPartsFenvaDexRouteInfoLayout

    override val fenvadexTransitPointList: NaviPartsFenvaDexTransitPointListLayout
        get() = binding!!.naviPartsFenvadexTransitPointList.root as NaviPartsFenvaDexTransitPointListLayout

    override val roadTypeChangeNormal: View
        get() = binding!!.naviPartsRoadTypeChangeNormal.root

    override val roadTypeChangeHighway: View
        get() = binding!!.naviPartsRoadTypeChangeHighway.root

    override val transitPointList: TransitPointListBinding
        get() = binding!!.naviPartsFenvadexTransitPointList

    override val naviMenuBinding: NaviMenuBinding
        get() = binding!!.naviPartsFenvadexNavigationMenu

    override val routeOutMessage: TextView
        get() = binding!!.naviRouteOutMessage

    /**
     * The children are lateinit and assigned only in bind, so release before bind throws
     * UninitializedPropertyAccessException.
     */
    override fun release() {
        targetGuidePointLayout.resetArrow()
        laneLayout.clear()
        guidanceSignboardLayout.release()
        binding = null
    }

    override fun bind(mapPartsViewer: MapPartsViewer) {
        // Set before super.bind so that any overridden property read during it finds a non-null
        // binding.
        binding = mapPartsViewer.fenvadexMapModeBinding
        super.bind(mapPartsViewer)
        // ターゲット案内
        targetPartsGroup = binding!!.targetPartsGroup
        targetGuidePointLayout = binding!!.naviPartsMapTargetGuidePoint.root as NaviPartsMapTargetGuidePointLayout
        targetGuidePointLayout.bindViews(mapPartsViewer)
        targetGuidePointLayout.visibility = View.GONE
        // 車線
        laneLayout = binding!!.naviPartsMapLane.root as NaviPartsMapLaneLayout
        laneLayout.bindViews(mapPartsViewer)
        // Unlike the arrow and signboard, the lane view starts visible, so it appears before any
        // scroll status is set.
        laneLayout.visibility = View.VISIBLE
        // 標識案内
        guidanceSignboardLayout = binding!!.naviPartsMapLargeGuidanceSignboard.root as NaviPartsMapLargeGuidanceSignboardLayout
        guidanceSignboardLayout.setup(mapPartsViewer)
        guidanceSignboardLayout.visibility = View.GONE
    }

    override fun updateGuidance(guidanceInfo: GuidanceInfo) {
        super.updateGuidance(guidanceInfo)
        // ターゲット案内
        targetGuidePointLayout.updateGuidePoint(guidanceInfo)
        // 車線案内
        laneLayout.updateLane(guidanceInfo)
        // 標識案内
        guidanceSignboardLayout.updateGuidance(guidanceInfo)
        // updateGuidance can only hide the signboard; it is shown again only by
        // setScrollStatus(false), and only while autoShowEnabled and isDisplayable both hold.
        if (!guidanceSignboardLayout.isDisplayable()) {
            hide(guidanceSignboardLayout)
        }
        // refresh runs only after every child has received the new guidance.
        refresh()
    }

    override fun setScrollStatus(isScroll: Boolean) {
        super.setScrollStatus(isScroll)
        if (isScroll) {
            // Each hide or show is guarded by the current visibility, so views already in the
            // target state are left alone.
            if (targetPartsGroup.visibility == View.VISIBLE) {
                hide(targetPartsGroup)
            }
            if (targetGuidePointLayout.visibility == View.VISIBLE) {
                hide(targetGuidePointLayout)
            }
            if (laneLayout.visibility == View.VISIBLE) {
                hide(laneLayout)
            }
            if (guidanceSignboardLayout.visibility == View.VISIBLE) {
                hide(guidanceSignboardLayout)
            }
        } else {
            if (targetPartsGroup.visibility != View.VISIBLE) {
                show(targetPartsGroup)
            }
            // After scrolling, the arrow and lane come back only if autoShowEnabled, so with it
            // off they stay hidden.
            if (autoShowEnabled && targetGuidePointLayout.visibility != View.VISIBLE) {
                show(targetGuidePointLayout)
            }
            if (autoShowEnabled && laneLayout.visibility != View.VISIBLE) {
                show(laneLayout)
            }
            // The signboard also needs isDisplayable, so one with nothing to show stays hidden.
            if (autoShowEnabled && guidanceSignboardLayout.isDisplayable() && guidanceSignboardLayout.visibility != View.VISIBLE) {
                show(guidanceSignboardLayout)
            }
        }
    }
}
