/*
 * Map-follow-mode layout that shows a next-intersection part and keeps a next-guide-point marker
 * on the map in step with guidance. bindViewer takes the binding from the viewer, sets up the
 * intersection part and picks the ride-mode background by orientation. Each guidance update feeds
 * the intersection part and redraws the marker only when the guide point's location changes. It
 * then reapplies the scroll state. lastGuidePoint records which point the marker stands for.
 */
package com.sysazo.map.mapparts.layout.map.parts

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.sysazo.map.R
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapNextIntersectionLayout
import com.sysazo.map.mapparts.layout.navi.parts.SpeedLimitLayout
import com.sysazo.map.mapparts.widget.map.DorveRenControllerForRideMode
import com.sysazo.map.mapparts.widget.navi.StreetNameView
import com.sysazo.map.mapparts.widget.navi.VelocityView
import databinding.MapPartsFollowMapModeLayoutBinding
import guidance.GuidanceInfo
import guidance.GuidePointViewData
import labels.ForecastLabels
import poi.PoiType
import viewer.MapPartsViewer

/**
 * マップ追従モード用のレイアウト.
 */
class MapPartsFollowMapModeLayout(
    context: Context,
    attrs: AttributeSet,
) : MapPartsFollowModeBaseLayout(context, attrs) {

    private var _binding: MapPartsFollowMapModeLayoutBinding? = null
    /**
     * Valid only between bindViewer and releaseBinding; reading it elsewhere throws.
     */
    private val binding get() = _binding!!

    override fun getMenuButton(): ImageView = binding.rideModeParts.rideModeMenuButton

    override fun getFinishRideModeButton(): ImageView = binding.rideModeParts.rideModeFinishButton

    override fun getStatusMessage(): MaterialButton = binding.followRoadPartsStatusMessage

    private var nextIntersectionLayout: NaviPartsMapNextIntersectionLayout? = null
    /**
     * The guide point the current marker was placed for; null means the next update will place a
     * fresh marker.
     */
    private var lastGuidePoint: GuidePointViewData? = null

    override fun releaseBinding() {
        nextIntersectionLayout?.release()

        // Marker removal and resetting lastGuidePoint go together, so after rebinding the first
        // guidance update adds the marker again.
        mapViewer.getMarkerManager().removeMarker(PoiType.NEXT_GUIDEPOINT)
        lastGuidePoint = null

        _binding = null
    }

    override fun bindViewer(mapPartsViewer: MapPartsViewer) {
        _binding = mapPartsViewer.followMapModeBinding
        super.bindViewer(mapPartsViewer)
        nextIntersectionLayout = binding.naviNextIntersection.root.also {
            it.setup(mapPartsViewer)
        }
        // Landscape gets a drawable background and any other orientation a plain colour; this is
        // read once, at bind time.
        binding.rideModeParts.root.let { v ->
            if (v.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                v.setBackgroundResource(R.drawable.bg_drive_map_lane_land)
            } else {
                v.setBackgroundColor(ContextCompat.getColor(v.context, R.color.map_parts_grey_trance))
            }
        }
    }

    override fun onGuidanceUpdated(guidanceInfo: GuidanceInfo) {
        super.onGuidanceUpdated(guidanceInfo)
        nextIntersectionLayout?.let { intersectionLayout ->
            intersectionLayout.updateGuidance(guidanceInfo)

            // 次のガイドポイントのマーカーを更新
            intersectionLayout.getCurrentGuidePoint()?.let { guidePoint ->
                val pinCoordinate = lastGuidePoint?.getGuidePoint()?.getLocation()
                // As named here, pinCoordinate is the stored point's location and lastCoordinate
                // is the current point's location.
                val lastCoordinate = guidePoint.getGuidePoint()?.getLocation()
                // 前回のガイドポイントと同じ座標の場合は処理しない
                if (pinCoordinate != null && pinCoordinate == lastCoordinate) {
                    // Equal locations, e.g. a repeat update for the same point, keep the existing
                    // marker. A null stored location never matches, so the first update adds a
                    // marker. This return exits onGuidanceUpdated itself, not just the lambda, so
                    // the scroll state is refreshed here too.
                    updateScrollStatus()
                    return
                }
                // 表示中の次ガイドポイントのマーカーを削除
                mapViewer.getMarkerManager().removeMarker(PoiType.NEXT_GUIDEPOINT)

                // The old marker is removed first, so the new one replaces it rather than joining
                // it.
                createNextGuidePointMarker(
                    mapViewer.getMapContext(),
                    guidePoint.getGuidePoint()?.getLocation(),
                ).apply {
                    // マーカーの文字を下寄せに変更
                    setLabelPosition(ForecastLabels.LabelPosition.BOTTOM)
                    mapViewer.getMarkerManager().addMarker(this)
                }

                // ガイドポイント情報を保持する
                lastGuidePoint = guidePoint
            } ?: let {
                // With no current guide point, the marker is removed and lastGuidePoint is
                // cleared.
                mapViewer.getMarkerManager().removeMarker(PoiType.NEXT_GUIDEPOINT)
                lastGuidePoint = null
            }
        }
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
            // Scrolling hides the intersection part but leaves the marker and lastGuidePoint as
            // they are.
            if (nextIntersectionLayout?.isVisible == true) {
                hideParts(nextIntersectionLayout)
            }
            return
        }
        if (shouldHideNaviParts()) {
            if (nextIntersectionLayout?.isVisible == true) {
                hideParts(nextIntersectionLayout)
            }
            // Unlike scrolling, this also removes the marker and clears lastGuidePoint, so the
            // next guidance update places it again even at the same location.
            mapViewer.getMarkerManager().removeMarker(PoiType.NEXT_GUIDEPOINT)
            lastGuidePoint = null
            return
        }

        // Shown only when enabled and there is a next intersection; otherwise it is hidden without
        // checking its visibility first.
        if (isNaviPartsEnabled && nextIntersectionLayout?.hasNextIntersection() == true) {
            if (nextIntersectionLayout?.isVisible == true) {
                return
            }
            showParts(nextIntersectionLayout)
        } else {
            hideParts(nextIntersectionLayout)
        }
    }

    /**
     * スクロール状態のUIアップデート
     */
    private fun updateScrollStatus() {
        // Tracking mode off is treated as scrolling.
        setScrollStatus(mapViewer.getMapManager().isTrackingMode.not())
    }
}
