/*
 * Binds a route-simulation playback panel to three view models: a lane state that supplies a
 * street name, a panel state that supplies a selected ViaItem for two included layouts, and a
 * route state that supplies map scale, route and progress distances, a pause flag and a heading
 * flag. Setters and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-registers the observables
 * whose bits are set, and writes only the affected views. Clicks and seek-bar events come back
 * through indexed listeners, which dispatch on their index to the route state or its callback. The
 * two included bindings are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package app.navi.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.SeekBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.sysazo.naviparts.view.navi.widget.RouteSimulationMenuView
import app.navi.guidance.RouteProgressViewModel
import app.navi.guidance.StreetNameViewModel
import ui.listener.IndexedClickListener
import ui.listener.IndexedProgressListener
import ui.listener.StartTrackingListener
import ui.listener.StopTrackingListener
import app.resource2.DrawableIds
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.ViewIds
import app.ui.binding.ConsumeTouchListener
import app.ui.binding.setVisibleIfNotNull
import guide.via.ViaItem
import guide.via.ViaViewModel

/**
 * The bindings array has 12 slots filled by mapBindings. Slots 9 and 10 hold the included bindings
 * declared in sIncludes and slot 11 the navi_info view; slots 1 to 6 and 8 are cast to the view
 * types the superclass constructor takes.
 */
class NaviSimulationBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PlaybackControlsBinding(
    bindingComponent,
    root,
    bindings[3] as TextView,
    bindings[2] as LinearLayout,
    bindings[1] as TextView,
    bindings[5] as ImageView,
    bindings[8] as ImageView,
    bindings[4] as AppCompatSeekBar,
    bindings[6] as ImageView,
    null
), IndexedClickListener.ClickHandler, StartTrackingListener.StartTrackingHandler, IndexedProgressListener.ProgressHandler, StopTrackingListener.StopTrackingHandler {
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark changes in the observables registered under ids 0 to 5
     * (street name, map scale, route distance, isVisible, isHeadingUp, progress distance) and 64
     * the selected item (id 6). Bits 128, 256 and 512 mark a replaced lane, panel or route state,
     * and 1024 a full invalidate. It starts with every bit set until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val simulationMenu: RouteSimulationMenuView = bindings[0] as RouteSimulationMenuView
    /**
     * Included binding from slot 9; executeBindings hands it the selected ViaItem through setInfo.
     */
    val arrivalTimeView: TextRowsBinding = bindings[9] as TextRowsBinding
    /**
     * Included binding from slot 10; it receives the same ViaItem through setItem.
     */
    val remainingDistanceView: TwoTextBinding = bindings[10] as TwoTextBinding
    val remainingText: TextView = bindings[7] as TextView

    /**
     * Click listener for closeIcon; index 6 makes onItemClick call switchMapScale on the route
     * state.
     */
    val mCallback8: IndexedClickListener = IndexedClickListener(this, 6)

    /**
     * Seek-bar progress listener; onProgress ignores its id 2 and forwards the value.
     */
    val mCallback5: IndexedProgressListener = IndexedProgressListener(this, 2)

    /**
     * Click listener for arrowView; index 7 opens the simulation menu through the callback.
     */
    val mCallback9: IndexedClickListener = IndexedClickListener(this, 7)

    /**
     * Click listener for iconView; index 5 toggles between pausing and resuming.
     */
    val mCallback7: IndexedClickListener = IndexedClickListener(this, 5)
    /**
     * Seek-bar stop listener wired to onStopTracking.
     */
    val mCallback6: StopTrackingListener = StopTrackingListener(this, 3)

    /**
     * Seek-bar start listener wired to onStartTracking.
     */
    val mCallback4: StartTrackingListener = StartTrackingListener(this, 4)

    /**
     * Click listener for titleView; index 1 resets the route camera.
     */
    val mCallback2: IndexedClickListener = IndexedClickListener(this, 1)

    /**
     * Each view's tag is reset to null after mapBindings has read it. setContainedBinding ties
     * both included bindings to this parent, and invalidateAll replaces the all-ones start value
     * with bit 1024 and schedules the first bind.
     */
    init {
        titleView.setTag(null)
        simulationMenu.setTag(null)
        setContainedBinding(arrivalTimeView)
        setContainedBinding(remainingDistanceView)
        remainingText.setTag(null)
        containerLayout.setTag(null)
        subtitleView.setTag(null)
        iconView.setTag(null)
        arrowView.setTag(null)
        seekBar.setTag(null)
        closeIcon.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replacing the panel state sets bit 256, which only mask 0x540 contains, so the next pass
     * re-registers selectedItem and pushes it to both included bindings.
     */
    override fun setPanelState(status: ViaViewModel?) {
        panelState = status
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256
        }
        notifyPropertyChanged(78)
        requestRebind()
    }

    /**
     * Bit 128 appears only in mask 0x481, so a new lane state refreshes just the street name in
     * subtitleView.
     */
    override fun setLaneState(lane: StreetNameViewModel?) {
        laneState = lane
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128
        }
        notifyPropertyChanged(266)
        requestRebind()
    }

    /**
     * Bit 512 is part of every route mask (0x602 to 0x620), so a new route state refreshes all
     * route-derived views while the street name and selected item stay as they are.
     */
    override fun setRouteState(arg: RouteProgressViewModel?) {
        routeState = arg
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Pending work exists if any own bit is set or either included binding reports its own pending
     * bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (arrivalTimeView.hasPendingBindings()) {
            return true
        }
        if (remainingDistanceView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 1024 is contained in every mask in executeBindings, so the next pass rewrites every view
     * and reinstalls the listeners; both included bindings are invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1024
        }
        arrivalTimeView.invalidateAll()
        remainingDistanceView.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings, 0 for the street
     * name through 6 for the selected item. Each known id marks one bit, and an unknown id returns
     * false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLaneStateStreetName(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeRouteStateMapScale(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeRouteStateRouteDistance(`object` as ObservableInt?, fieldId)
            }
            3 -> {
                return onChangeRouteStateIsVisible(`object` as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeRouteStateIsHeadingUp(`object` as ObservableBoolean?, fieldId)
            }
            5 -> {
                return onChangeRouteStateProgressDistance(
                    `object` as ObservableInt?,
                    fieldId
                )
            }
            6 -> {
                return onChangePanelStateSelectedItem(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * The included bindings get the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        arrivalTimeView.setLifecycleOwner(lifecycleOwner)
        remainingDistanceView.setLifecycleOwner(lifecycleOwner)
    }

    private fun onChangeLaneStateStreetName(
        laneStateStreetName: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // Only a change reported with field id 0 counts; any other id returns false and sets no
        // bit. The six handlers below keep the same rule, each with its own bit.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }

    private fun onChangeRouteStateMapScale(
        routeStateMapScale: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        return true
    }

    private fun onChangeRouteStateRouteDistance(
        routeStateRouteDistance: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        return true
    }

    private fun onChangeRouteStateIsVisible(
        routeStateIsVisible: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        return true
    }

    private fun onChangeRouteStateIsHeadingUp(
        routeStateIsHeadingUp: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        return true
    }

    private fun onChangeRouteStateProgressDistance(
        routeStateProgressDistance: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        return true
    }

    private fun onChangePanelStateSelectedItem(
        panelStateSelectedItem: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        return true
    }

    /**
     * index is the value each IndexedClickListener was built with; unknown indexes do nothing.
     */
    override fun onItemClick(sender: View, index: Int) {
        when (index) {
            // Title view click: resets the camera and sets map scale 60 on the callback; nothing
            // happens while routeState or its callback is null.
            1 -> {
                val panel = this.routeState
                if (panel != null) {
                    val callback = panel.callback
                    if (callback != null) {
                        callback.resetRouteCamera()
                        callback.setMapScale(60)
                    }
                }
            }
            5 -> {
                var routeState = this.routeState
                if (routeState != null) {
                    val callback = routeState.callback
                    val isVisible = routeState.isVisible
                    // The value (set while paused: the icon then offers resume) is read before it
                    // is flipped: a running simulation is paused, and a paused one resumes.
                    val visible = isVisible.get()
                    // Flipping isVisible reports field id 3, which sets bit 8, so the next bind
                    // swaps the icon drawable.
                    isVisible.set(!visible)

                    if (!visible) {
                        callback?.pauseSimulation()
                    } else {
                        callback?.resumeSimulation()
                    }
                }
            }
            // Here switchMapScale is called on the route state itself, not on its callback.
            6 -> {
                val currentGuide = this.routeState
                currentGuide?.switchMapScale()
            }
            7 -> {
                val panel = this.routeState
                if (panel != null) {
                    val callback = panel.callback
                    callback?.openSimulationMenu()
                }
            }
            else -> {}
        }
    }

    /**
     * The user flag is not read, so every progress value goes to updateVehiclePosition; nothing
     * happens while routeState is null.
     */
    override fun onProgress(
        sourceId: Int,
        seekBar: SeekBar,
        value: Int,
        user: Boolean
    ) {
        val route = this.routeState
        route?.updateVehiclePosition(value)
    }

    /**
     * Marks the route ready (the marker follows the thumb) and the simulation paused while the
     * thumb moves.
     */
    override fun onStartTracking() {
        val route = routeState

        if (route != null) {
            route.isRouteReady = true
            // The change to isVisible sets bit 8 through field id 3, so the next bind shows the
            // resume drawable.
            route.isVisible.set(true)

            val callback = route.callback
            callback?.pauseSimulation()
        }
    }

    /**
     * Reverses onStartTracking, and hands the callback progressDistance before resuming it.
     */
    override fun onStopTracking() {
        val route = routeState

        if (route != null) {
            route.isRouteReady = false
            // Clearing isVisible sets bit 8 again, so the next bind shows the pause drawable.
            route.isVisible.set(false)
            val callback = route.callback

            callback?.setSimulationProgress(route.progressDistance.get())
            callback?.resumeSimulation()
        }
    }

    override fun executeBindings() {
        var streetNameReadValue: String? = null
        var distanceValue = 0
        var mapZoomValue = 0
        var headingValue = false
        var progressValue = 0
        var timeStampValue: ViaItem? = null
        var iconDrawable: Drawable? = null

        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // Each state is read once, so the whole pass works on the same objects.
        val laneState = this.laneState
        val panelState = this.panelState
        val routeState = this.routeState

        // updateRegistration moves listener id 0 to the current street-name observable, or drops
        // it when laneState is null, so a replaced lane state stops reporting through its old
        // field. Example: a street-name change sets bit 1, which matches only 0x481, so only
        // subtitleView is rewritten.
        if ((dirtyFlags and 0x481L) != 0L) {
            val laneStateStreetName = laneState?.streetName
            updateRegistration(0, laneStateStreetName)
            streetNameReadValue = laneStateStreetName?.get()
        }
        if ((dirtyFlags and 0x540L) != 0L) {
            val panelStateSelectedItem = panelState?.selectedItem
            updateRegistration(6, panelStateSelectedItem)
            timeStampValue = panelStateSelectedItem?.get()
        }
        // 0x63e is the union of the five route masks below, so the route state is read only when
        // at least one of them will match.
        if ((dirtyFlags and 0x63eL) != 0L) {

            if ((dirtyFlags and 0x602L) != 0L) {
                val mapScale = routeState?.mapScale
                updateRegistration(1, mapScale)
                val scaleValue = mapScale?.get()
                // A null state or null scale gives 0, which later clears remainingText instead of
                // loading a string resource.
                mapZoomValue = scaleValue?.textResId ?: 0
            }
            if ((dirtyFlags and 0x604L) != 0L) {
                val routeDistance = routeState?.routeDistance
                updateRegistration(2, routeDistance)
                distanceValue = routeDistance?.get() ?: 0
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                val isVisible = routeState?.isVisible
                updateRegistration(3, isVisible)
                val flag = isVisible?.get() ?: false
                if ((dirtyFlags and 0x608L) != 0L) {
                    dirtyFlags = dirtyFlags or if (flag) 0x1000L else 0x800L
                }
                // isVisible true picks the resume drawable; false, or a null route state, picks
                // the pause drawable. The drawable is loaded from iconView's context.
                val drawableId = if (flag) DrawableIds.vector_navi_demo_resume else DrawableIds.vector_navi_demo_pause
                val androidContext = iconView.context
                iconDrawable = AppCompatResources.getDrawable(androidContext, drawableId)
            }
            if ((dirtyFlags and 0x610L) != 0L) {
                val isHeadingUp = routeState?.isHeadingUp
                updateRegistration(4, isHeadingUp)
                headingValue = isHeadingUp?.get() ?: false
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                val progressDistance = routeState?.progressDistance
                updateRegistration(5, progressDistance)
                progressValue = progressDistance?.get() ?: 0
            }
        }
        // The listeners read routeState only when an event fires, so they are installed once per
        // full invalidate (bit 1024), not on every state change.
        if ((dirtyFlags and 0x400L) != 0L) {
            this.titleView.setOnClickListener(mCallback2)
            this.simulationMenu.setOnTouchListener(ConsumeTouchListener())
            this.iconView.setOnClickListener(mCallback7)
            this.arrowView.setOnClickListener(mCallback9)
            // Start, stop and progress callbacks go to the seek bar; the fourth argument is null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, mCallback4, mCallback6, mCallback5, null)
            this.closeIcon.setOnClickListener(mCallback8)
        }
        if ((dirtyFlags and 0x540L) != 0L) {
            arrivalTimeView.setInfo(timeStampValue)
            remainingDistanceView.setItem(timeStampValue)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            // A non-zero value is loaded as a string resource; 0 empties the text.
            if (mapZoomValue != 0) remainingText.setText(mapZoomValue) else remainingText.text = null
        }
        if ((dirtyFlags and 0x481L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, streetNameReadValue)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            iconView.setImageDrawable(iconDrawable)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            setVisibleIfNotNull(arrowView, headingValue)
        }
        // max is written before progress because a ProgressBar clamps progress to its max.
        // Example: with an old max of 500, a new route state bringing distance 1000 and progress
        // 800 ends at 800 only if the max is raised first.
        if ((dirtyFlags and 0x604L) != 0L) {
            seekBar.max = distanceValue
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            SeekBarBindingAdapter.setProgress(seekBar, progressValue)
        }
        // The included bindings execute after they have received the selected item, so they show
        // the new value in this same pass.
        executeBindingsOn(arrivalTimeView)
        executeBindingsOn(remainingDistanceView)
    }

    /**
     * IncludedLayouts(12) matches the 12 binding slots. setIncludes(2, ...) places the two
     * included layouts inside the view in slot 2 and assigns them slots 9 and 10 with their layout
     * resources.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(12)
            sIncludes.setIncludes(
                2, arrayOf("widget_arrival_time_view", "widget_remaining_distance_view"),
                intArrayOf(9, 10), intArrayOf(
                    LayoutRes.widget_arrival_time_view,
                    LayoutRes.widget_remaining_distance_view
                )
            )
            sViewsWithIds = SparseIntArray()
            // The view with id navi_info is put in binding slot 11.
            sViewsWithIds.put(ViewIds.navi_info, 11)
        }
    }

    /**
     * mapBindings walks root and fills the 12-slot array that the private constructor unpacks.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 12, sIncludes, sViewsWithIds
        )
    )
}
