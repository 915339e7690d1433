/*
 * Guide-mode FenvaDex map part that adds a guidance list and a signboard to what
 * MapPartsFenvaDexLayoutBase provides. bind takes the view binding from the MapPartsViewer, which
 * every overridden view property reads, then wires both child layouts and starts them hidden.
 * updateGuidance pushes each GuidanceInfo to the children before refresh, and setScrollStatus
 * hides them while the map scrolls and brings them back afterwards. release clears the children
 * and drops the binding, so bind must come before any other call and again after release.
 */
package com.sysazo.map.mapparts.layout.map.parts

import viewer.MapPartsViewer
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsGuideGuidanceListLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsGuideGuidanceSignboardLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsFenvaDexRouteInfoLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsFenvaDexTransitPointListLayout
import guidance.GuidanceInfo
import databinding.FenvaDexGuideModeBinding
import databinding.NaviMenuBinding
import databinding.TransitPointListBinding

/**
 * MAPパーツ FenvaDex ガイドモードレイアウト
 */
class MapPartsFenvaDexGuideModeLayout(context: Context, attrs: AttributeSet) : MapPartsFenvaDexLayoutBase(context, attrs) {

    /**
     * Container hidden while scrolling and always shown again afterwards, unlike the two child
     * layouts, whose return depends on autoShowEnabled.
     */
    private lateinit var guidanceListGroup: View
    private lateinit var guidanceListLayout: NaviPartsGuideGuidanceListLayout
    private lateinit var guidanceSignboardLayout: NaviPartsGuideGuidanceSignboardLayout

    /**
     * バインディング
     */
    private var binding: FenvaDexGuideModeBinding? = null

    /**
     * Like every overridden view property below, this dereferences binding with !!, so reading it
     * before bind or after release throws NullPointerException.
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
     * The children are lateinit and assigned only in bind, so calling release first throws
     * UninitializedPropertyAccessException.
     */
    override fun release() {
        guidanceListLayout.reset()
        guidanceSignboardLayout.release()
        binding = null
    }

    override fun bind(mapPartsViewer: MapPartsViewer) {
        // Assigned before super.bind so that any overridden property read during it finds a
        // non-null binding.
        binding = mapPartsViewer.fenvadexGuideModeBinding
        super.bind(mapPartsViewer)
        // ガイド案内リスト
        guidanceListGroup = binding!!.guidanceListGroup
        guidanceListLayout = binding!!.naviPartsGuideGuidanceList.root as NaviPartsGuideGuidanceListLayout
        guidanceListLayout.bindController(mapPartsViewer)
        // Starts hidden; setScrollStatus(false) shows it only when autoShowEnabled.
        guidanceListLayout.visibility = View.GONE
        // 標識案内
        guidanceSignboardLayout = binding!!.naviPartsGuideGuidanceSignboard.root as NaviPartsGuideGuidanceSignboardLayout
        guidanceSignboardLayout.initialize(mapPartsViewer)
        guidanceSignboardLayout.visibility = View.GONE
    }

    override fun updateGuidance(guidanceInfo: GuidanceInfo) {
        super.updateGuidance(guidanceInfo)
        // ガイド案内リスト
        guidanceListLayout.setGuideRoute(guidanceInfo)
        // 標識案内
        guidanceSignboardLayout.onGuidanceInfoUpdated(guidanceInfo)
        // The signboard is hidden as soon as it reports nothing to show, but it is never shown
        // here; showing is left to setScrollStatus.
        if (!guidanceSignboardLayout.isDisplayable()) {
            hide(guidanceSignboardLayout)
        }
        refresh()
    }

    override fun setScrollStatus(isScroll: Boolean) {
        super.setScrollStatus(isScroll)
        if (isScroll) {
            // Each hide or show is guarded by the current visibility, so a view already in that
            // state is left alone.
            if (guidanceListGroup.visibility == View.VISIBLE) {
                hide(guidanceListGroup)
            }
            if (guidanceListLayout.visibility == View.VISIBLE) {
                hide(guidanceListLayout)
            }
            if (guidanceSignboardLayout.visibility == View.VISIBLE) {
                hide(guidanceSignboardLayout)
            }
        } else {
            if (guidanceListGroup.visibility != View.VISIBLE) {
                show(guidanceListGroup)
            }
            // The list returns after scrolling only if autoShowEnabled, so with it off the list
            // stays hidden.
            if (autoShowEnabled && guidanceListLayout.visibility != View.VISIBLE) {
                show(guidanceListLayout)
            }
            // The signboard also needs isDisplayable, so one with nothing to show stays hidden
            // even when autoShowEnabled.
            if (autoShowEnabled && guidanceSignboardLayout.isDisplayable() && guidanceSignboardLayout.visibility != View.VISIBLE) {
                show(guidanceSignboardLayout)
            }
        }
    }
}
