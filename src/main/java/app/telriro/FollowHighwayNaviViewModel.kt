/*
 * Drives the follow-highway navigation screen by exposing observable flags that the layout binds
 * to, and forwards map, zoom and road-category actions to the inherited listener. Two update paths
 * share fetchCount: each position update raises it, while a guidance update, resetState or onPause
 * clears it together with the fetching flag. showMap and run flip isCloseGuideModeArea and store
 * the matching choice under follow_road_guide_list_visible in the config preferences. restoreMode
 * refreshes the map engine shortly after the base class restores the layout.
 */
package app.telriro

import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.naviparts.presentation.followhighway.FollowHighwayNaviFragment
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance.ActionListener
import app.navi.guidance.RoadCategoryListener
import app.navi.guidance2.GuideStatus
import app.map.ui2.MapDismissListener
import app.map.ui2.MapDirectionListener
import app.map.ui2.ZoomController2
import app.settings.NaviPrefs
import app.util8.putPrefBoolean
import app.map.view.MapContext2
import layout.navi.AbstractLayoutViewModel
import app.navi.map.TelriRoPresenter

class FollowHighwayNaviViewModel(
    val naviSettingPref: NaviPrefs,
    initialCompassButtonVisible: Boolean,
    presenter: TelriRoPresenter?
) : AbstractLayoutViewModel(presenter),
    MapDirectionListener,
    ZoomController2,
    MapDismissListener,
    RoadCategoryListener,
    ActionListener {
    /**
     * Counts position updates since the last guidance update or reset, and stays within 0 to 11.
     */
    var fetchCount = 0
    var fragment: FollowHighwayNaviFragment? = null
    val isCompassButtonVisible = ObservableBoolean(initialCompassButtonVisible)
    val isExplicitFetchingData: ObservableBoolean = ObservableBoolean(false)
    val statusMessageResId: ObservableInt = ObservableInt(0)

    /**
     * For example, fetchCount going from 9 to 10 on the tenth position update with no guidance in
     * between turns the fetching message on.
     */
    val maxFetchCount = 10

    /**
     * The screen draws nothing until this is set: on the first position or guidance update, when
     * there is something to show.
     */
    val isReady = ObservableBoolean(false)

    /** True while the guide point list is put away (showMap), false while it is shown (run). */
    val isCloseGuideModeArea = ObservableBoolean(false)

    /** The map engine under this screen, which restoreMode fits to the layout again. */
    var mMapManager: MapContext2? = null
    override fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus
    ) {
        // Guidance has arrived, so the position-only counter and the fetching flag start over.
        fetchCount = 0
        isExplicitFetchingData.set(false)
        isReady.set(true)
    }

    override fun onDismiss() {
        listener?.dismiss()
    }

    override fun onTriggered() {
        listener?.performSecondaryAction()
    }

    override fun changeMapDirection(mapDirection: MapDirection) {
        listener?.changeMapDirection(mapDirection)
    }

    override fun showMap() {
        super.showMap()
        isCloseGuideModeArea.set(true)
        // Stored as false, the opposite of isCloseGuideModeArea, so the preference records whether
        // the list is visible.
        putPrefBoolean(naviSettingPref.context, "config", "follow_road_guide_list_visible", false)
    }

    override fun run() {
        super.run()
        isCloseGuideModeArea.set(false)
        putPrefBoolean(naviSettingPref.context, "config", "follow_road_guide_list_visible", true)
    }

    override fun setRoadCategorySelected(category: NTCarRoadCategory, useHighway: Boolean) {
        listener?.setRoadCategorySelected(category, useHighway)
    }

    override fun updateDestination(positionData: CurrentLocation, snapped: Boolean) {
        super.updateDestination(positionData, snapped)
        isReady.set(true)
        // Position updates without guidance data: show the fetching message once the limit is reached
        if (fetchCount < 11) {
            fetchCount++
        }
        // From 10 on, every call sets the same message again, so repeated updates change nothing
        // further.
        if (fetchCount >= maxFetchCount) {
            statusMessageResId.set(app.resource2.StringResourceIds.ride_mode_fetching_data)
            isExplicitFetchingData.set(true)
        }
    }

    override fun onSubPanelVisibility(visible: Boolean) {
        isCompassButtonVisible.set(visible)
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the fragment reference stops the view model from holding the fragment after it
        // is cleared.
        fragment = null
    }

    override fun restoreMode() {
        super.restoreMode()
        // The Handler posts to the calling thread's looper and runs the refresh 200 ms later; when
        // mMapManager is null, nothing is refreshed.
        Handler().postDelayed({
            mMapManager?.refresh()
        }, 200)
    }

    override fun resetState() {
        super.resetState()
        fetchCount = 0
        isExplicitFetchingData.set(false)
    }

    override fun onPause() {
        // Unlike resetState, this does not call super and only clears the fetching counter and
        // flag.
        fetchCount = 0
        isExplicitFetchingData.set(false)
    }

    override fun zoomIn() {
        // This call and zoomOut do nothing while listener is null.
        listener?.zoomIn()
    }

    override fun zoomOut() {
        listener?.zoomOut()
    }
}
