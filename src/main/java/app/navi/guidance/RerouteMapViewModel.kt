/*
 * Drives a reroute map overlay from guidance updates. While the overlay is visible, it publishes
 * the target guide point, its distance and a highway or ordinary background, along with a progress
 * value that falls from 100 to 0 as the distance moves away from the one seen on the first update.
 * That first visible update captures the baseline and a 2000 or 500 meter range. Reaching 0 calls
 * setRerouteVisible, which notifies the callback, clears the realtime reroute API and hides the
 * map.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import guide.via.GuidanceViewModelBase
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType.TARGET
import app.guidepoint.GuidePoint
import kotlin.math.abs
import kotlin.math.max
import app.navi.guidance2.GuideStatus
import androidx.databinding.ObservableField
import app.navi.map.TelriRoPresenter
import mapapi.RealtimeRerouteMapApi
import app.resource2.DrawableIds
import app.observable.ObservableValue

class RerouteMapViewModel(
    callback: TelriRoPresenter?,
    private val realtimeRerouteMapApi: RealtimeRerouteMapApi
) : GuidanceViewModelBase(callback) {

    /** 表示開始時の目的地までの距離. */
    private var initialDistance = Int.MIN_VALUE

    /** 進捗の計算に使う距離の範囲. */
    private var distanceRange = 500

    /** リルートマップが表示されたかどうか. */
    val rerouteMapVisible = ObservableBoolean(false)

    /** リルートマップを表示中かを示す. */
    val isOverlayShown = ObservableBoolean(false)

    /** 自動的に画面を閉じるかを示す. */
    val autoCloseEnabled = ObservableBoolean(true)

    /** リルート地図のprogressを示す. */
    val progressPercent = ObservableInt(0)

    /** リルートマップのカウントダウンを示す. */
    val countdownPercent = ObservableInt(0)

    val lastPercent = ObservableInt(0)

    val stepPercent = ObservableInt(0)

    /** 目的地のguidepointを示す. */
    val targetGuidePoint = ObservableField<GuidePoint>()

    /** 目的地までの距離を示す. */
    val targetDistance = ObservableInt()

    /** リルートマップ画面の目的地表示の背景を示す. */
    val targetBackgroundResId = ObservableInt(DrawableIds.suggest_new_route_target_ordinal_background)

    /** True while tracking is off and the map scrolls freely. */
    val isFreeScroll = ObservableBoolean(false)

    /** While set, realtime reroute candidates are dropped without switching routes. */
    val suspended = ObservableValue(false)

    /** The map screen the reroute is applied through (the callback). */
    val presenter: TelriRoPresenter?
        get() = callback

    /**
     * Sets initialDistance back to its Int.MIN_VALUE sentinel so the next visible update captures
     * a fresh baseline. distanceRange and the other flags are left as they are.
     */
    override fun reset() {
        rerouteMapVisible.set(false)
        progressPercent.set(0)
        targetGuidePoint.set(null)
        initialDistance = Int.MIN_VALUE
    }

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus,
        withVoice: Boolean
    ) {
        super.onGuidanceUpdate(guidanceInfo, positionData, status, withVoice)

        // While rerouteMapVisible is false, only the base class sees the update.
        if (!rerouteMapVisible.get()) return

        guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(TARGET))?.also {
            val guidePoint = it.guidePoint
            targetGuidePoint.set(guidePoint)
            targetDistance.set(it.distanceMeters)
            val targetBackground = if (guidePoint.isExpressWayGuide) {
                DrawableIds.suggest_new_route_target_highway_background
            } else {
                DrawableIds.suggest_new_route_target_ordinal_background
            }
            targetBackgroundResId.set(targetBackground)
        }

        // With no TARGET points the method returns here, and progress keeps its last value.
        val lastTargetDistance =
            guidanceInfo.getGuidePointList(TARGET).lastOrNull()?.distanceMeters ?: return

        if (initialDistance == Int.MIN_VALUE) {
            // リルートマップが表示されたときの距離
            // guideinfoから最新の目的地までの距離を対照して、リルートマップの割合に計算する
            initialDistance = lastTargetDistance
            // The range is chosen once per showing, from whether the target is an expressway guide
            // point.
            distanceRange = if (guidanceInfo.getGuidePoint(
                    guidanceInfo.getTargetIndex(TARGET)
                )?.guidePoint?.isExpressWayGuide == true
            ) 2000 else 500
        }

        // 表示開始時から進んだ距離を割合に換算する
        val nearDistance =
            abs(initialDistance - lastTargetDistance)
        // Example: a baseline of 3000 and a current distance of 2800 on an ordinary road give 100
        // - 200*100/500 = 60, and from 500 meters on the value clamps to 0. Because of abs, moving
        // farther away also lowers it.
        val progress = max(100 - (nearDistance * 100 / distanceRange), 0)
        progressPercent.set(progress)

        if (progressPercent.get() == 0) {
            // 進捗が0になったらリルート地図を終了する
            setRerouteVisible(autoCloseEnabled.get())
        }
    }

    /**
     * リルートマップを閉じ、コールバックに表示状態を通知する.
     *
     * @param visible コールバックに通知する値
     */
    fun setRerouteVisible(visible: Boolean) {
        // Both branches clear the reroute API and hide the map; only the value passed to the
        // callback differs. Resetting the baseline first makes a later showing start again at 100.
        initialDistance = Int.MIN_VALUE
        if (visible) {
            callback?.setRerouteMapVisible(true)
            realtimeRerouteMapApi.clear()
            rerouteMapVisible.set(false)
        } else {
            callback?.setRerouteMapVisible(false)
            realtimeRerouteMapApi.clear()
            rerouteMapVisible.set(false)
        }
    }
}
