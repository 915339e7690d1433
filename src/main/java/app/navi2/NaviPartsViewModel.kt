/*
 * Chooses which guide sign the navi parts show from each guidance update, and forwards map-control
 * callbacks to the layout listener. onGuidanceUpdate checks the target guide point against
 * distance bands and image loads, then writes guideSignType. It hides the sub panel only when the
 * target index changes. A callback on guideSignType copies it into hasTargetGuideParts. The two
 * ImageSlot fields are cleared on pause and reset. refreshOffIcState shows the off-IC display and
 * may schedule its hide on the private coroutine scope.
 */
package app.navi2

import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.naviparts.presentation.highwaynavi.HighwayNaviFragment
import app.navi.guidance.ActionListener
import app.navi.guidance.LifecycleListener
import app.navi.guidance.RoadCategoryListener
import app.navi.guidance2.GuideStatus
import guide.via.ImageSlot
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDismissListener
import app.map.ui2.ZoomController2
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import androidx.databinding.Observable
import app.observable.ObservableValue
import com.sysazo.local.bike.R
import app.navi.map.TelriRoPresenter
import app.settings.NaviPrefs
import app.util8.getPrefBoolean
import app.util8.hasSignboardImage
import layout.navi.AbstractLayoutViewModel
import navi.DisplayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * View model of the navi parts: guide sign display, off-IC display and map controls.
 */
open class NaviPartsViewModel(
    presenter: TelriRoPresenter?,
    val naviSettingPref: NaviPrefs,
) : AbstractLayoutViewModel(presenter),
    MapDirectionListener,
    ZoomController2,
    MapDismissListener,
    RoadCategoryListener,
    LifecycleListener,
    ActionListener,
    CoroutineScope {

    /**
     * Assigned from outside; refreshOffIcState turns it on and off, and onCleared drops the
     * reference.
     */
    var highwayNaviFragment: HighwayNaviFragment? = null

    /** Whether the map is still loading; the parts fragment's setMapReady sets it, isMapReady reads it. */
    val isMapLoading = ObservableBoolean(true)

    /**
     * Holds the pending off-IC hide so that a new call, or onCleared, can cancel it.
     */
    var offIcHideJob: Job? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; coroutineContext exposes
     * this scope to launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val guideSignType: ObservableValue<GuideSignType> = ObservableValue(GuideSignType.NONE).also { signType ->
        signType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Keeps hasTargetGuideParts true exactly while a sign other than NONE is selected.
                hasTargetGuideParts.set(signType.value != GuideSignType.NONE)
            }
        })
    }

    val playAnimation = ObservableBoolean(false)

    init {
        ObservableInt(R.color.navi_parts_green_bg_color)
    }

    /**
     * Intersection and toll-gate images share one slot and signboards use the other; a branch
     * applies only when its slot's loadImage returns true.
     */
    val intersectionDebounce = ImageSlot()
    val signboardDebounce = ImageSlot()

    // ── Guidance icon update ──
    final override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus) {
        // Turn mode always clears the sign and shows the sub panel, whatever the guidance says.
        if (mode.get() == DisplayMode.TURN) {
            guideSignType.set(GuideSignType.NONE)
            setSubPanelVisible(true)
            return
        }

        // A null listener counts as not searching, so the image branches are not blocked.
        val isInitialGpsSearching = listener?.isInitialGpsSearching() == true
        // A target index of -1, or guidance images turned off in settings, clears the sign and
        // ends the update.
        val guideImageIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
            .takeIf { naviSettingPref.isMapGuidanceImageOn && it != -1 }
            ?: run {
                guideSignType.set(GuideSignType.NONE)
                setSubPanelVisible(true)
                return
            }

        val guidanceItem = guidanceInfo.getGuidePoint(guideImageIndex) ?: run {
            guideSignType.set(GuideSignType.NONE)
            setSubPanelVisible(true)
            return
        }

        val routePoint = guidanceItem.guidePoint

        // Toll gate guide image (within 200 m)
        if (
            !isInitialGpsSearching &&
            guidanceItem.distanceMeters in 0..200 &&
            routePoint.getGuideImageInfo()?.getType() == 5 &&
            guideSignType.value != GuideSignType.INTERSECTION &&
            intersectionDebounce.loadImage(guidanceInfo, routePoint.getGuideImageId())
        ) {
            // Checked before the intersection band, so a type-5 point at 150 m becomes
            // AFTER_TOLLGATE. If the sign is already INTERSECTION, this branch is skipped, and the
            // next one excludes type 5, so that point can only become a blue sign.
            guideSignType.set(GuideSignType.AFTER_TOLLGATE)
            val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
            // Same target as last time: the sign type is refreshed, but the sub panel keeps its
            // state, so it is hidden once per new target.
            if (targetIndex == lastGuidanceIndex) {
                return
            }
            lastGuidanceIndex = targetIndex
            setSubPanelVisible(false)
            return
        }

        // Regular intersection (within 1000 m)
        if (
            !isInitialGpsSearching &&
            guidanceItem.distanceMeters in 0..1000 &&
            routePoint.getGuideImageInfo()?.getType() != 5 &&
            intersectionDebounce.loadImage(guidanceInfo, routePoint.getGuideImageId())
        ) {
            guideSignType.set(GuideSignType.INTERSECTION)
            val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
            if (targetIndex == lastGuidanceIndex) {
                return
            }
            lastGuidanceIndex = targetIndex
            setSubPanelVisible(false)
            return
        }

        // Blue signboard (within 2000 m)
        if (guidanceItem.distanceMeters in 0..2000 &&
            routePoint.hasSignboardImage &&
            signboardDebounce.loadImage(guidanceInfo, routePoint.getSignboardImageId())
        ) {
            guideSignType.set(GuideSignType.BLUE_SIGN)
            val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
            if (targetIndex == lastGuidanceIndex) {
                return
            }
            lastGuidanceIndex = targetIndex
            setSubPanelVisible(false)
            return
        }

        // No match: clear
        if (guideSignType.value != GuideSignType.NONE) {
            guideSignType.set(GuideSignType.NONE)
            setSubPanelVisible(true)
        }
    }

    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // ── Map direction (compass) ──
    final override fun changeMapDirection(direction: MapDirection) {
        listener?.changeMapDirection(direction)
    }

    // ── Zoom ──
    final override fun zoomIn() { listener?.zoomIn() }
    final override fun zoomOut() { listener?.zoomOut() }

    // ── Dismiss ──
    final override fun onDismiss() { listener?.dismiss() }
    final override fun onTriggered() { listener?.onMapStop() }

    // ── Road category ──
    final override fun setRoadCategorySelected(category: NTCarRoadCategory, applyToRouteSearch: Boolean) {
        // The listener is prepared before the new category and its route-search flag are passed
        // on.
        listener?.prepareRoadCategoryChange()
        listener?.setRoadCategorySelected(category, applyToRouteSearch)
    }

    final override fun onStart() { listener?.showMapMenu() }
    final override fun onStop() { listener?.onClickEndWalkMode() }

    final override fun onCleared() {
        super.onCleared()
        highwayNaviFragment = null
        // Stops a pending hide from calling a fragment that has just been released.
        offIcHideJob?.cancel()
        offIcHideJob = null
    }

    /** Shows the off-IC display; hides it again after 10 seconds unless the setting keeps it shown. */
    fun refreshOffIcState() {
        // With the preference unset (default false), the display is hidden 10000 ms after each
        // call. Cancelling first restarts that window, so only one hide job is pending.
        if (!getPrefBoolean(naviSettingPref.context, "config", "pref_key_is_show_off_ic", false)) {
            offIcHideJob?.cancel()
            offIcHideJob = null
            offIcHideJob = launch(Dispatchers.Default) {
                delay(10000L)
                highwayNaviFragment?.onEnabledChanged(false)
            }
        }
        // Runs in both cases, so the display is shown immediately, even when a hide is scheduled.
        highwayNaviFragment?.onEnabledChanged(true)
    }

    // ── Reset state ──
    override fun resetState() {
        super.resetState()
        guideSignType.set(GuideSignType.NONE)
        // Clearing both slots lets the next update load its images again, after the sign has been
        // reset to NONE.
        intersectionDebounce.clear()
        signboardDebounce.clear()
    }

    final override fun onPause() {
        // Pausing clears only the image slots; guideSignType keeps its current value.
        intersectionDebounce.clear()
        signboardDebounce.clear()
    }

    fun onUpdated() {
        refreshOffIcState()
    }

    final override fun restoreMode() {
        super.restoreMode()
        // The no-argument Handler uses the calling thread's looper; MapModeRunnable runs 200 ms
        // later.
        Handler().postDelayed(MapModeRunnable(this), 200L)
        setSubPanelVisible(true)
        refreshOffIcState()
    }
}
