/*
 * Holds the state of the navigation guidance panel and forwards map and panel events to the
 * presenter listener. onGuidanceUpdate works out from each update whether the target point is
 * visible and which guide sign to show. A callback on guideState keeps hasTargetGuideParts in
 * step, and the sub panel is shown or hidden to match. The tollgate and signboard image slots are
 * cleared on pause and reset. The fragment reference is dropped once the model is cleared.
 */
package app.navi3

import app.navi2.GuideSignType
import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.components.routesearch.route.NTCarRoadCategory
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.naviparts.presentation.normalnavi.NormalNaviFragment
import com.sysazo.local.bike.R.color as NaviColors
import guide.via.ImageSlot
import app.navi.guidance.ActionListener
import app.navi.guidance.LifecycleListener
import app.navi.guidance.RoadCategoryListener
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.navi.map.TelriRoPresenter
import layout.navi.AbstractLayoutViewModel
import navi.DisplayMode
import app.navi.guidance2.GuideStatus
import app.util8.hasSignboardImage
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.settings.NaviPrefs
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDismissListener
import app.map.ui2.ZoomController2

open class NaviPartsViewModel(presenter: TelriRoPresenter?, naviSettingPref: NaviPrefs) :
    AbstractLayoutViewModel(presenter),
    MapDirectionListener,
    ZoomController2,
    MapDismissListener,
    RoadCategoryListener,
    ActionListener,
    LifecycleListener {

    /**
     * This stays null until it is set from outside and is reset in onCleared; every use goes
     * through a safe call, so updates with no fragment only change observables.
     */
    internal var fragment: NormalNaviFragment? = null
    val naviSettings: NaviPrefs = naviSettingPref
    val guideState = ObservableField(GuideSignType.NONE)

    /**
     * The callback fires on every later guideState set, so hasTargetGuideParts is true exactly
     * when the state is anything but NONE.
     */
    init {
        this.guideState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                hasTargetGuideParts.set(guideState.get() != GuideSignType.NONE)
            }
        })
        ObservableInt(NaviColors.navi_parts_blue_bg_color)
    }

    val targetVisible = ObservableBoolean(true)
    val tollgateChecker = ImageSlot()
    val signboardChecker = ImageSlot()

    /**
     * The target shows only when a target index exists, its guide point is non-null and the point
     * is within 500 m. For example, 480 m shows it, while 520 m or a missing point hides it, and
     * the fragment is told either way.
     */
    final override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo, positionData: CurrentLocation, status: GuideStatus) {
        guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))
            ?.takeIf {
                guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET) != -1 && it.distanceMeters <= 500
            }
            ?.let {
                this.targetVisible.set(true)
                this.fragment?.onValueChanged(true)
            } ?: run {
            this.targetVisible.set(false)
            this.fragment?.onValueChanged(false)
        }
        // A null listener counts as not direction-up, which leaves the image-based sign types
        // available.
        val isDirectionUp = this.listener?.isDirectionUp() ?: false
        // Order matters. NONE in TURN mode or when parts are disabled. Otherwise, unless
        // direction-up: distance 1..200 with image type 5 and a loaded tollgate image gives
        // AFTER_TOLLGATE; distance up to 200 with that image loaded gives INTERSECTION. Then a
        // signboard at 1..400 gives BLUE_SIGN, any distance up to 200 gives EXPANDED_MAP, else
        // NONE. Example: distance 150 with type 5 gives AFTER_TOLLGATE, but with type 3 gives
        // INTERSECTION.
        this.guideState.set(
            if (this.mode.get() === DisplayMode.TURN || !this.naviSettings.isMapGuidanceImageOn) {
            GuideSignType.NONE
        } else {
            val infoPoint = guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))
            if (infoPoint == null) {
                GuideSignType.NONE
            } else {
                val guideInfo = infoPoint.guidePoint
                if (isDirectionUp || infoPoint.distanceMeters > 200 || infoPoint.distanceMeters < 1 || guideInfo.guideImageInfo?.type != 5 || !this.tollgateChecker.loadImage(
                        guidanceInfo,
                        guideInfo.guideImageId
                    )
                ) {
                    if (!isDirectionUp && infoPoint.distanceMeters <= 200 && this.tollgateChecker.loadImage(
                            guidanceInfo,
                            guideInfo.guideImageId
                        )
                    ) {
                        GuideSignType.INTERSECTION
                    } else if (guideInfo.hasSignboardImage && infoPoint.distanceMeters >= 1 && infoPoint.distanceMeters < 401 && this.signboardChecker.loadImage(
                            guidanceInfo,
                            guideInfo.signboardImageId
                        )
                    ) {
                        GuideSignType.BLUE_SIGN
                    } else if (infoPoint.distanceMeters <= 200) {
                        GuideSignType.EXPANDED_MAP
                    } else {
                        GuideSignType.NONE
                    }
                } else {
                    GuideSignType.AFTER_TOLLGATE
                }
            }
        })
        // A NONE state shows the sub panel at once and leaves lastGuidanceIndex untouched, so a
        // later sign for that same index stops at the index check below.
        if (this.guideState.get() === GuideSignType.NONE) {
            setSubPanelVisible(true)
            return
        }
        val targetIndex = guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)
        // setSubPanelVisible(false) runs once per new target index; repeated updates for the same
        // point leave visibility alone.
        if (targetIndex == this.lastGuidanceIndex) {
            return
        }
        this.lastGuidanceIndex = targetIndex
        setSubPanelVisible(false)
    }

    final override fun onDismiss() {
        this.listener?.onPartsDismiss()
    }

    final override fun onTriggered() {
        this.listener?.dismissParts()
    }

    final override fun changeMapDirection(direction: MapDirection) {
        this.listener?.changeMapDirection(direction)
    }

    /**
     * The category is prepared before it is selected, and both calls are skipped when no listener
     * is set.
     */
    final override fun setRoadCategorySelected(category: NTCarRoadCategory, isLongClick: Boolean) {
        this.listener?.prepareRoadCategory()
        this.listener?.selectRoadCategory(category, isLongClick)
    }

    final override fun onStart() {
        this.listener?.showMapMenu()
    }

    final override fun onStop() {
        this.listener?.onClickEndWalkMode()
    }

    final override fun onCleared() {
        super.onCleared()
        // Dropping the fragment after super.onCleared stops later guidance updates from reaching a
        // discarded fragment.
        this.fragment = null
    }

    final override fun restoreMode() {
        super.restoreMode()
        // With guidance images turned off, the sign is forced to NONE and the sub panel is shown
        // straight away rather than waiting for the next guidance update.
        if (!naviSettings.isMapGuidanceImageOn) {
            this.guideState.set(GuideSignType.NONE)
            setSubPanelVisible(true)
        }
        // The no-argument Handler posts to the calling thread's Looper, so ResetGuideModeRunnable
        // runs there about 200 ms later.
        Handler().postDelayed(ResetGuideModeRunnable(this), 200L)
    }

    override fun resetState() {
        super.resetState()
        // Setting NONE also fires the guideState callback, which clears hasTargetGuideParts.
        guideState.set(GuideSignType.NONE)
        tollgateChecker.clear()
        signboardChecker.clear()
    }

    /**
     * Only the cached images are released; guideState and the target visibility keep their values
     * until the next update.
     */
    final override fun onPause() {
        tollgateChecker.clear()
        signboardChecker.clear()
    }

    final override fun zoomIn() {
        listener?.zoomIn()
    }

    final override fun zoomOut() {
        listener?.zoomOut()
    }

    companion object
}
