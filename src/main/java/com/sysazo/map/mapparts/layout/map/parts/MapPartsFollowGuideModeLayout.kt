/*
 * Guide-mode map-parts layout that puts a guidance list and a next-guidance signboard over the
 * map. bindViewer takes the binding from the viewer and then wires both sub-layouts to it. Each
 * guidance update feeds both of them and then reapplies the scroll state, which decides whether
 * they are shown. The binding is usable only between bindViewer and releaseBinding.
 */
package com.sysazo.map.mapparts.layout.map.parts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsGuideGuidanceListLayout
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapNextGuidanceSignboardLayout
import com.sysazo.map.mapparts.layout.navi.parts.SpeedLimitLayout
import com.sysazo.map.mapparts.widget.map.DorveRenControllerForRideMode
import com.sysazo.map.mapparts.widget.navi.StreetNameView
import com.sysazo.map.mapparts.widget.navi.VelocityView
import databinding.MapPartsFollowGuideModeLayoutBinding
import guidance.GuidanceInfo
import viewer.MapPartsViewer

/**
 * ガイドモード用のレイアウト.
 */
class MapPartsFollowGuideModeLayout(
    context: Context,
    attrs: AttributeSet,
) : MapPartsFollowModeBaseLayout(context, attrs) {

    private var _binding: MapPartsFollowGuideModeLayoutBinding? = null
    /**
     * Non-null only between bindViewer and releaseBinding; the getters below throw outside that
     * window.
     */
    private val binding get() = _binding!!

    override fun getMenuButton(): ImageView = binding.rideModeParts.rideModeMenuButton

    override fun getFinishRideModeButton(): ImageView = binding.rideModeParts.rideModeFinishButton

    override fun getStatusMessage(): MaterialButton = binding.followRoadPartsStatusMessage

    /**
     * Set in bindViewer; until then they are null, so the safe calls below do nothing.
     */
    private var nextGuidanceSignboardLayout: NaviPartsMapNextGuidanceSignboardLayout? = null
    private var guidanceListLayout: NaviPartsGuideGuidanceListLayout? = null

    override fun releaseBinding() {
        guidanceListLayout?.reset()

        _binding = null
    }

    override fun bindViewer(mapPartsViewer: MapPartsViewer) {
        // Set before super.bindViewer so the overridden getters, which read the binding, already
        // work if the base class calls them while binding.
        _binding = mapPartsViewer.followGuideModeBinding
        super.bindViewer(mapPartsViewer)

        guidanceListLayout = binding.naviGuidanceList.root.also {
            it.bindController(mapPartsViewer)
        }

        nextGuidanceSignboardLayout = binding.naviNextGuidanceSignboard.root.also {
            it.attachViewer(mapPartsViewer)
        }
    }

    override fun onGuidanceUpdated(guidanceInfo: GuidanceInfo) {
        super.onGuidanceUpdated(guidanceInfo)

        guidanceListLayout?.setGuideRoute(guidanceInfo)

        // The signboard gets new data only when a SHOW guide point is found; otherwise it keeps
        // what it had.
        guidanceInfo
            .findGuidePoint(GuidanceInfo.DisplayType.SHOW)
            ?.let { point ->
                nextGuidanceSignboardLayout?.let {
                    it.setNextGuidePointViewData(point)
                    it.showGuidance(guidanceInfo)
                }
            }

        // Reapplies visibility after new guidance, so a signboard that just got content can now be
        // shown.
        updateScrollStatus()
    }

    override fun getDorveRenController(): DorveRenControllerForRideMode? =
        binding.dorveRenController?.root

    override fun getCurrentVelocity(): VelocityView = binding.naviCurrentVelocity

    override fun getStreetName(): StreetNameView = binding.rideModeParts.naviStreetName

    override fun getSpeedLimit(): SpeedLimitLayout = binding.rideModeParts.naviSpeedLimit

    override fun getRoadTypeChangeNormal(): View = binding.roadTypeChangeNormal.root

    override fun getRoadTypeChangeHighway(): View = binding.roadTypeChangeHighway.root

    override fun setScrollStatus(isScroll: Boolean) {
        super.setScrollStatus(isScroll)
        // スクロール時
        if (isScroll) {
            // While scrolling, both parts are hidden; the visibility checks skip parts that are
            // already hidden.
            if (guidanceListLayout?.isVisible == true) {
                hideParts(guidanceListLayout)
            }
            if (nextGuidanceSignboardLayout?.isVisible == true) {
                hideParts(nextGuidanceSignboardLayout)
            }
            return
        }
        // The parts also hide when shouldHideNaviParts says so, even while tracking.
        if (shouldHideNaviParts()) {
            if (guidanceListLayout?.isVisible == true) {
                hideParts(guidanceListLayout)
            }
            if (nextGuidanceSignboardLayout?.isVisible == true) {
                hideParts(nextGuidanceSignboardLayout)
            }
            return
        }

        // When enabled, the list is shown, and the signboard only if it has content. When navi
        // parts are disabled nothing changes, so the parts keep their current visibility.
        if (isNaviPartsEnabled) {
            if (guidanceListLayout?.isVisible != true) {
                showParts(guidanceListLayout)
            }
            if (nextGuidanceSignboardLayout?.hasSignboard() == true) {
                if (nextGuidanceSignboardLayout?.isVisible == true) {
                    return
                }
                showParts(nextGuidanceSignboardLayout)
            }
        }
    }

    /**
     * スクロール状態のUIアップデート
     */
    private fun updateScrollStatus() {
        // isTrackingMode false gives setScrollStatus(true), which hides both parts.
        setScrollStatus(mapViewer.getMapManager().isTrackingMode.not())
    }
}
