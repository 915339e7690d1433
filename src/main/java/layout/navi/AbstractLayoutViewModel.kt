/*
 * A base ViewModel that holds data-binding state for a navigation map screen: the display mode,
 * panel and button flags, and the destination name, direction and distance text. Setting mode runs
 * a callback registered in init, which sets panelShown, sideOpen, routeOpen, zoomOpen and
 * mapFollowing for that mode, updates compassEnabled and then notifies listener. Callback objects
 * recompute the derived flags (neutralState, controlsShown, hiddenMode, guideHidden, turnHidden,
 * compassVisible, footerVisible) from their input flags, so the input flags should be changed and
 * the derived ones only read. Positions arrive through onPositionChanged and reach
 * updateDestination, which fills the destination fields only while routeOpen is set.
 */
package layout.navi

import android.graphics.PointF
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util4.CameraState
import kotlinx.coroutines.flow.MutableStateFlow
import navi.DisplayMode
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.navi.guidance.ActionCallback
import app.navi.guidance2.GuideStatus
import com.sysazo.local.bike.R.anim as AnimationResources
import app.navi.map.TelriRoPresenter
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.Spot
import com.sysazo.naviparts.NaviPartsFragment
import guide.via.GuideListListener
import guide.via.ItemState

abstract class AbstractLayoutViewModel(var listener: TelriRoPresenter?) :
    ViewModel(), ActionCallback, GuideListListener, ItemState {

    /**
     * While true, setSubPanelVisible drops requests to hide the sub panel. toggleSubPanel flips it
     * and resetState clears it.
     */
    var suppressUpdates = false

    /**
     * An input to the guideHidden, turnHidden, compassVisible and footerVisible callbacks.
     */
    val visibleFlag = ObservableBoolean(true)

    val interactiveFlag = ObservableBoolean(true)

    /**
     * Animation resource ids that bound layouts can read.
     */
    val showFromTopAnim = AnimationResources.show_from_top_medium
    val hideToTopAnim = AnimationResources.hide_to_top_medium
    val showFromRightAnim = AnimationResources.show_from_right_medium
    val hideToRightAnim = AnimationResources.hide_to_right_medium
    val showFadeInAnim = AnimationResources.show_fade_in_medium
    val hideFadeOutAnim = AnimationResources.hide_fade_out_medium

    /**
     * Setting this runs the mode callback in init. ObservableField only notifies when the value
     * changes, so setting the current mode again does not reapply the flags.
     */
    val mode = ObservableField(DisplayMode.MAP)

    /**
     * Holds only GUIDE or MAP. The mode callback stores those two, and cycleMode stores the
     * current mode only when it is neither TURN nor COMPASS. cycleMode returns to this mode when
     * it leaves TURN.
     */
    private var lastMode = DisplayMode.MAP

    /**
     * The target guide point index the sub panel was last hidden for. Int.MIN_VALUE marks that no
     * index is saved, and resetState() puts it back.
     */
    var lastGuidanceIndex = Int.MIN_VALUE

    /** Whether a target guide part (intersection image, signboard, toll gate) is shown. */
    val hasTargetGuideParts = ObservableBoolean(false)

    var inGuideMode = false

    val panelShown = ObservableBoolean(true)
    val sideOpen = ObservableBoolean(false)
    val routeOpen = ObservableBoolean(false)

    val zoomOpen = ObservableBoolean(false)
    val mapFollowing = ObservableBoolean(true)

    /**
     * True only while sideOpen and routeOpen are both false. Two callbacks registered in init keep
     * it current.
     */
    val neutralState = ObservableBoolean(true)

    /**
     * updateDestination sets this to "m" or "㎞".
     */
    val distanceUnit = ObservableField("km")
    val spotName = ObservableField("")
    val distanceText = ObservableField("")
    val heading = ObservableFloat(0f)
    val direction = ObservableFloat(0f)
    /**
     * updateDestination sets this to 1 while routeOpen is set, and onRouteCleared sets it to 0.
     */
    val routeStatus = ObservableInt(0)

    val subPanelVisible = ObservableBoolean(true)

    val controlsShown = ObservableBoolean(true)

    val secondaryOpen = ObservableBoolean(false)
    val hiddenMode = ObservableBoolean(false)

    val guideHidden = ObservableBoolean(false)
    val turnHidden = ObservableBoolean(true)
    val compassVisible = ObservableBoolean(true)
    val footerVisible = ObservableBoolean(false)

    /** True while tracking is off and the map scrolls freely. */
    val isFreeScroll = ObservableBoolean(false)

    val isEnabled = ObservableBoolean(false)

    /** Carried over to the next parts' view models when the parts type changes. */
    var cameraState: CameraState? = null

    /** The last position given to onPositionChanged. */
    var lastLocation: CurrentLocation? = null

    /** True while the mode is COMPASS, so the compass sensor runs only then. */
    val compassEnabled = MutableStateFlow(false)

    init {
        // The mode callback is registered before the derived-flag callbacks. The flag changes made
        // here therefore reach those callbacks synchronously, before listener is notified. The
        // initial MAP value is set at construction and does not run this callback, so the starting
        // flags come from the field initializers.
        mode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // mode is the only source registered for this callback. The casts just stop on a
                // null or foreign value.
                val observable = sender as? ObservableField<*> ?: return
                val to = observable.get() as? DisplayMode ?: return

                val follow = mapFollowing
                val panel = panelShown
                val zoom = zoomOpen
                val side = sideOpen
                val route = routeOpen

                // TURN opens the route side and COMPASS opens the side panel. Only GUIDE and MAP
                // are remembered in lastMode, because cycleMode uses it to leave TURN.
                when (to) {
                    DisplayMode.TURN -> {
                        route.set(true)
                        side.set(false)
                        zoom.set(true)
                        panel.set(true)
                        follow.set(true)
                    }
                    DisplayMode.COMPASS -> {
                        side.set(true)
                        route.set(false)
                        zoom.set(true)
                        panel.set(true)
                        follow.set(true)
                    }
                    DisplayMode.GUIDE -> {
                        panel.set(true)
                        inGuideMode = false
                        side.set(false)
                        route.set(false)
                        zoom.set(false)
                        follow.set(true)

                        lastMode = to
                    }
                    DisplayMode.MAP -> {
                        panel.set(false)
                        side.set(false)
                        route.set(false)
                        zoom.set(false)
                        follow.set(true)

                        lastMode = to
                    }
                }

                // The compass sensor flow is true in COMPASS mode and false in every other mode.
                compassEnabled.value = to == DisplayMode.COMPASS
                listener?.onStateChanged()
            }

        })

        // Both callbacks use the same formula, so a change to either sideOpen or routeOpen
        // recomputes neutralState.
        sideOpen.addOnPropertyChangedCallback(
            NeitherSwitchCallback(
                neutralState,
                this
            )
        )
        routeOpen.addOnPropertyChangedCallback(
            SecondaryNeitherCallback(
                neutralState,
                this
            )
        )

        val countField = ObservableField(0)


        // controlsShown is panelShown && subPanelVisible. This callback is not run at
        // construction, because both inputs start true and controlsShown already starts true.
        ControlsVisibleCallback(controlsShown, this).also {
            panelShown.addOnPropertyChangedCallback(it)
            subPanelVisible.addOnPropertyChangedCallback(it)
        }

        // Calling onPropertyChanged(null, 0) once makes the target match the current inputs. The
        // null sender is harmless because every callback reads its inputs from the view model.
        ToggleFlagCallback(
            hiddenMode,
            this
        ).also {
            subPanelVisible.addOnPropertyChangedCallback(it)
            secondaryOpen.addOnPropertyChangedCallback(it)
        }.onPropertyChanged(null, 0)

        ClearNoSwitchCallback(
            guideHidden,
            this
        ).also {
            panelShown.addOnPropertyChangedCallback(it)
            visibleFlag.addOnPropertyChangedCallback(it)
            hiddenMode.addOnPropertyChangedCallback(it)
        }.onPropertyChanged(null, 0)

        ReadyStateCallback(
            turnHidden,
            this
        ).also {
            panelShown.addOnPropertyChangedCallback(it)
            visibleFlag.addOnPropertyChangedCallback(it)
            hiddenMode.addOnPropertyChangedCallback(it)
        }.onPropertyChanged(null, 0)

        // mapFollowing is an input only here. With the side panel open, compassVisible becomes
        // true when map following is off, unless routeOpen or hiddenMode is set.
        ComplexStateCallback(
            compassVisible,
            this
        ).also {
            visibleFlag.addOnPropertyChangedCallback(it)
            routeOpen.addOnPropertyChangedCallback(it)
            panelShown.addOnPropertyChangedCallback(it)
            sideOpen.addOnPropertyChangedCallback(it)

            mapFollowing.addOnPropertyChangedCallback(it)

            hiddenMode.addOnPropertyChangedCallback(it)
        }.onPropertyChanged(null, 0)

        AllClearCallback(
            footerVisible,
            this
        ).also {
            visibleFlag.addOnPropertyChangedCallback(it)
            panelShown.addOnPropertyChangedCallback(it)
            sideOpen.addOnPropertyChangedCallback(it)
            hiddenMode.addOnPropertyChangedCallback(it)
        }.onPropertyChanged(null, 0)

    }

    open fun onGuidanceUpdate(
        guidanceInfo: GuidanceInfo,
        positionData: CurrentLocation,
        status: GuideStatus
    ) {

    }

    /**
     * With the side panel open (COMPASS mode), this only stops map following and keeps the mode.
     * Otherwise it switches to MAP and calls onModeChanged, even if the mode was already MAP.
     */
    override fun showMap() {
        if (sideOpen.get()) {
            mapFollowing.set(false)
        } else {
            mode.set(DisplayMode.MAP)
            listener?.onModeChanged(DisplayMode.MAP)
        }
    }

    /**
     * This mirrors showMap. With the side panel open it resumes map following. Otherwise it
     * switches to GUIDE.
     */
    override fun run() {
        if (sideOpen.get()) {
            mapFollowing.set(true)
        } else {
            mode.set(DisplayMode.GUIDE)
            listener?.onModeChanged(DisplayMode.GUIDE)
        }
    }

    /**
     * This does nothing unless routeOpen is set, and the mode callback sets routeOpen only in
     * TURN. routeStatus becomes 1 even when the route has no destination spot or location, and the
     * old text then stays.
     */
    open fun updateDestination(positionData: CurrentLocation, flag: Boolean) {
        if (routeOpen.get()) {
            val currentLocation = positionData.location
            val session = listener?.getRouteSession()
            val section = session?.section
            val spot = section?.destinationSpot
            val spotLocation = spot?.spotLocation
            val location = spotLocation?.location
            if (spot != null && location != null) {
                spotName.set(spot.spotName ?: "")
                var bearing = NTLocationUtil.getGPSDirection(currentLocation, location).toFloat()
                // Normalize the bearing to the range [-180, 180]
                while (bearing < -180f) {
                    bearing += 360f
                }
                while (bearing > 180f) {
                    bearing -= 360f
                }
                direction.set(bearing)
                val distance = NTLocationUtil.getDistance(location, currentLocation)

                // Under 1000 the distance is shown in metres, e.g. 850 gives "850" with "m". From
                // 1,000,000 up it is divided by 1000 without the one-decimal rounding.
                if (distance < 1000) {
                    distanceText.set(distance.toString())
                    distanceUnit.set("m")
                } else if (distance >= 1000000) {
                    distanceText.set((distance / 1000).toString())
                    distanceUnit.set("㎞")
                } else {
                    // In the middle range the distance is rounded to one decimal place in km, e.g.
                    // 12345 → round(123.45) = 123 → 12.3.
                    distanceText
                        .set((Math.round(distance.toDouble() / 1000 * 10) / 10.0).toString())
                    distanceUnit.set("㎞")
                }
            }
            routeStatus.set(1)
        }
    }


    fun onPositionChanged(positionData: CurrentLocation, showMyLocation: Boolean) {
        // The position is kept so that restoreState and onRouteChanged can recompute the
        // destination without a new fix.
        lastLocation = positionData
        updateDestination(positionData, showMyLocation)
    }

    /** Shows the destination for the carried-over last position again. */
    fun restoreState() {
        lastLocation?.let { updateDestination(it, false) }
    }

    /** The destination of the new route is shown for the last known position. */
    fun onRouteChanged() {
        lastLocation?.let { updateDestination(it, false) }
    }

    /** Without a route there is no destination to show. */
    fun onRouteCleared() {
        spotName.set("")
        distanceText.set("")
        routeStatus.set(0)
    }

    open fun onSpotSelected(gas: Spot) {
    }

    /**
     * While suppressUpdates is set, only requests to show the panel pass. Requests to hide it are
     * dropped.
     */
    fun setSubPanelVisible(value: Boolean) {
        if (suppressUpdates && !value) {
            return
        }

        subPanelVisible.set(value)
    }

    /**
     * Hides the sub panel (the text area) for hideSpots; showResult shows it again. While
     * suppressUpdates is set the hide is ignored, as in setSubPanelVisible.
     */
    fun hideTextArea() {
        setSubPanelVisible(false)
    }

    open fun onSubPanelVisibility(value: Boolean) {
    }

    open fun onEnter() {
    }

    open fun restoreMode() {
        // The mode stays unchanged when listener is null or gives no default.
        listener?.defaultMode()?.apply {
            mode.set(this)
        }
    }

    open fun onExit() {
    }

    override fun onCleared() {
        super.onCleared()
        // After this, every listener?. call in this class does nothing.
        listener = null
    }

    fun toggleSubPanel() {
        // suppressUpdates is flipped before the visibility request, so the request is filtered by
        // the new value.
        suppressUpdates = !suppressUpdates
        setSubPanelVisible(!subPanelVisible.get())
    }

    open fun resetState() {
        // suppressUpdates is cleared first, so the sub panel is shown and nothing filters later
        // hide requests. Setting MAP runs the mode callback only if the mode was something else.
        suppressUpdates = false
        subPanelVisible.set(true)
        lastGuidanceIndex = Int.MIN_VALUE
        mode.set(DisplayMode.MAP)
    }

    open fun onStop2() {

    }

    open fun onMapTouch(position: PointF, coord: NTGeoLocation?) {

    }

    open fun onPause() {

    }

    open fun onFocus() {

    }

    fun toggleMapFollow() {
        // When the side panel is open, this changes compassVisible through ComplexStateCallback.
        mapFollowing.set(!mapFollowing.get())
    }

    open fun onGuideEnd() {

    }

    fun cycleMode() {
        // A null mode counts as MAP. COMPASS stays COMPASS. TURN goes back to lastMode, with MAP
        // as the fallback. Any other mode is saved and replaced by TURN, e.g. GUIDE → TURN →
        // GUIDE.
        val current = mode.get() ?: DisplayMode.MAP

        val next = when (current) {
            DisplayMode.COMPASS -> DisplayMode.COMPASS
            DisplayMode.TURN -> lastMode.takeIf { it != DisplayMode.TURN }
                ?: DisplayMode.MAP
            else -> {
                lastMode = current
                DisplayMode.TURN
            }
        }

        mode.set(next)
        listener?.onModeChanged(next)
    }

    companion object {

        fun obtainViewModel(
            fragment: NaviPartsFragment,
            clazz: Class<out AbstractLayoutViewModel>,
            factory: () -> Any
        ): AbstractLayoutViewModel {
            // ViewModelProvider, scoped to the fragment, returns the instance already stored for
            // clazz. The factory lambda runs only when no instance is stored yet.
            return ViewModelProvider(
                fragment,
                FactoryAdapter(factory)
            ).get(clazz)
        }
    }
}
