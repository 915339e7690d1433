/*
 * Drives the ride-mode layout. Each guidance update decides whether the sub panel for the most
 * recent guide point is shown and publishes that choice in mostRecentState. A counter of
 * destination updates raises fetchingData when updates keep arriving without guidance. Map, zoom
 * and road-category events go to the optional listener.
 */
package app.navi

import android.os.Handler

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.resource2.StringResourceIds

import app.navi.guidance.ActionListener

import app.settings.NaviPrefs

import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.local.bike.data.MapDirection

import app.navi.map.TelriRoPresenter

import app.guidepoint.GuidanceInfo
import app.guidepoint.CurrentLocation
import app.navi.guidance2.GuideStatus

import app.map.ui2.MapDirectionListener
import app.map.ui2.ZoomController2
import app.map.ui2.MapDismissListener

import app.navi.guidance.RoadCategoryListener

import app.observable.ObservableValue

import layout.navi.AbstractLayoutViewModel

class RideModeViewModel(
    private val naviSettingPref: NaviPrefs,
    subPanelVisibility: Boolean,
    defaultMapPartsPresenter: TelriRoPresenter?
) : AbstractLayoutViewModel(defaultMapPartsPresenter),
    MapDirectionListener, ZoomController2, MapDismissListener,
    RoadCategoryListener, ActionListener {

    /**
     * Counts updateDestination calls since the last reset. It is capped at fetchThreshold + 1, so
     * it cannot grow without bound.
     */
    private var fetchCount: Int = 0

    init {
        subPanelVisible.set(subPanelVisibility)
    }
    val mostRecentState = ObservableValue(AvailabilityMode.NONE)
    val fetchingData = ObservableBoolean(false)
    val fetchMessageId = ObservableInt(0)

    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus
    ) {
        fetchCount = 0
        fetchingData.set(false)

        // Both values come from getTargetIndex, for the TARGET and NORMAL types. A -1 from either
        // of them leaves the mode at NONE.
        val endDistanceMeters = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        val destinationDistanceMeters =
            guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL)
        // The guidance is kept only when the direction-line setting is on and the TARGET value is
        // larger than the NORMAL one. For example, 5 and 3 pass, but 3 and 3 do not.
        val mostRecentGuidePoint =
            if (naviSettingPref.isDestinationDirectionLineOn() &&
                endDistanceMeters != -1 && destinationDistanceMeters != -1 &&
                endDistanceMeters > destinationDistanceMeters
            ) {
                guidanceInfo
            } else {
                null
            }

        val mode = if (mostRecentGuidePoint != null) {
            val guidepoint =
                mostRecentGuidePoint.getGuidePoint(mostRecentGuidePoint.getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL))
            if (guidepoint != null) {
                val distanceMeters = guidepoint.distanceMeters
                // The range is inclusive: 0 m or 401 m gives NONE, while 1 m and 400 m give
                // MOST_RECENT.
                if (distanceMeters in 1..400) {
                    AvailabilityMode.MOST_RECENT
                } else {
                    AvailabilityMode.NONE
                }
            } else {
                AvailabilityMode.NONE
            }
        } else {
            AvailabilityMode.NONE
        }
        // Any mode other than NONE shows the sub panel, and visibility is changed before
        // mostRecentState is published.
        when (mode) {
            AvailabilityMode.NONE -> setSubPanelVisible(false)
            else -> setSubPanelVisible(true)
        }
        mostRecentState.set(mode)
    }

    /**
     * The listener may be null, and every forwarding method then drops the call silently.
     */
    override fun onDismiss() {
        listener?.dismiss()
    }

    override fun onTriggered() {
        listener?.onCompassTapped()
    }

    override fun changeMapDirection(mapDirection: MapDirection) {
        listener?.changeMapDirection(mapDirection)
    }

    override fun setRoadCategorySelected(category: NTCarRoadCategory, isSelected: Boolean) {
        listener?.changeRoadCategory(category, isSelected)
    }

    override fun updateDestination(positionData: CurrentLocation, showTtsMessage: Boolean) {
        super.updateDestination(positionData, showTtsMessage)
        // With fetchThreshold at 10, the count stops at 11. The flag goes up on the tenth call
        // since the last reset and stays up on later calls.
        if (fetchCount < fetchThreshold + 1) {
            fetchCount += 1
        }
        if (fetchCount >= fetchThreshold) {
            fetchMessageId.set(StringResourceIds.ride_mode_fetching_data)
            fetchingData.set(true)
        }
    }

    override fun onSubPanelVisibility(visible: Boolean) {
        subPanelVisible.set(visible)
    }

    override fun restoreMode() {
        super.restoreMode()
        // Handler() binds to the calling thread's Looper, so the task runs there 200 ms after the
        // base restore.
        Handler().postDelayed(ResetGuideModeTask(this), 200)
    }

    /**
     * A tap on the intersection guide view: the presenter's default mode comes back and the
     * destination is shown again for the last known position.
     */
    fun refresh() {
        // restoreState runs before the task posted by restoreMode, because that task is only
        // scheduled.
        restoreMode()
        restoreState()
    }

    override fun resetState() {
        super.resetState()
        fetchCount = 0
        fetchingData.set(false)
    }

    val fetchThreshold = 10

    /**
     * Pausing clears the counter, so ten fresh calls are needed before the flag returns.
     */
    override fun onPause() {
        fetchCount = 0
        fetchingData.set(false)
    }

    override fun zoomIn() {
        listener?.zoomIn()
    }

    override fun zoomOut() {
        listener?.zoomOut()
    }

}
