/*
 * Binds a WholeRouteMapViewModel to a route summary screen that shows total time, distance and
 * cost, an expandable list with its toggle, and a button, plus an included toolbar binding.
 * executeBindings registers the view model's showDetail, necessaryTime, distance and cost
 * observables, and their changes come back through onFieldChange as dirty bits. setViewModel marks
 * every group. The toolbar is kept in step in several ways: this binding forwards the lifecycle
 * owner, invalidation and pending checks to it, passes it the view model, and executes it at the
 * end of every pass. Two click listeners created in init carry the source ids that onClick maps to
 * view model actions.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.callback.ClickListener
import app.ui.binding.setExpandRotateAnimation
import app.ui.binding.setDistanceWithSuffix
import app.ui.binding.setYenAmount
import app.ui.binding.setVisibilityAnimated
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.wholeroutemap.WholeRouteMapViewModel
import com.sysazo.local.bike.presentation.widget.text.TimeTextView
import com.sysazo.local.bike.presentation.widget.text.setTotalTime
import app.ui.binding.setVisibleIfNotNull

/**
 * Binds WholeRouteMapViewModel to the route map screen and forwards it to the included toolbar
 * binding held as toolbar. The mDirtyFlags bits are: 0x1 showDetail, 0x2 toolbar, 0x4
 * necessaryTime, 0x8 distance, 0x10 cost, 0x20 the view model itself, and 0x40 full rebind.
 */
class WholeRouteMapBinding private constructor (bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : WholeRouteMapBindingBase(bindingComponent, root, bindings[7] as com.google.android.material.floatingactionbutton.FloatingActionButton, bindings[6] as androidx.recyclerview.widget.RecyclerView, bindings[1] as android.widget.LinearLayout, bindings[8] as app.databinding.ToolbarBinding
), ClickListener.ClickHandler {
    // views
    val mboundView2: TimeTextView
    val mboundView3: TextView
    val mboundView4: TextView
    val mboundView5: ImageView
    // click callbacks
    val mCallback2: ClickListener
    val mCallback3: ClickListener

    // state
    var mDirtyFlags = (-1).toLong()

    /**
     * Nine slots are mapped, and sIncludes places the toolbar binding at index 8 instead of a
     * plain view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null))

    /**
     * Forwards the owner so that the included toolbar observes with the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbar.setLifecycleOwner(lifecycleOwner)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the toolbar counts too, so a caller that checks this binding before
        // flushing also covers the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, the full-rebind bit that every mask in executeBindings includes.
            mDirtyFlags = 64
        }
        // The toolbar is invalidated as well, so its own bindings are also rewritten on the next
        // pass.
        this.toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the id passed to updateRegistration: 0 showDetail, 2 necessaryTime, 3
     * distance and 4 cost, while id 1 maps to the 0x2 bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeRouteMapViewModelShowDetail(`object`, fieldId)
            }
            1 -> {
                return onChangeStatusPanel(`object`, fieldId)
            }
            2 -> {
                return onChangeRouteMapViewModelNecessaryTime(`object`, fieldId)
            }
            3 -> {
                return onChangeRouteMapViewModelDistance(`object`, fieldId)
            }
            4 -> {
                return onChangeRouteMapViewModelCost(`object`, fieldId)
            }
        }
        return false
    }
    /**
     * This handler and the four below it mark their bit only for fieldId 0; any other id returns
     * false and causes no rebind.
     */
    private fun onChangeRouteMapViewModelShowDetail(RouteMapViewModelObject: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }
        }
        return false
    }
    private fun onChangeStatusPanel(StatusPanelObject: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2.toLong()
                }
                return true
            }
        }
        return false
    }
    private fun onChangeRouteMapViewModelNecessaryTime(RouteMapViewModelObject: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4.toLong()
                }
                return true
            }
        }
        return false
    }
    private fun onChangeRouteMapViewModelDistance(RouteMapViewModelObject: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8.toLong()
                }
                return true
            }
        }
        return false
    }
    private fun onChangeRouteMapViewModelCost(RouteMapViewModelObject: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10.toLong()
                }
                return true
            }
        }
        return false
    }
    /**
     * sourceId 1 comes from mCallback2 on myItemListContainer and 2 from mCallback3 on arrangeButton. With a null
     * view model the click does nothing.
     */
    override fun onClick(callbackArg_0: View, sourceId: Int) {
        // localize variables for thread safety
        val routeMapViewModel = mRouteMapViewModel
        when (sourceId) {
            1 -> {
                if (routeMapViewModel != null) {
                    routeMapViewModel.onClickSummary()
                }
            }
            2 -> {
                if (routeMapViewModel != null) {
                    routeMapViewModel.onClickCurrentLocation()
                }
            }
        }
    }

    override fun setViewModel(variable: WholeRouteMapViewModel?) {
        mRouteMapViewModel = variable
        synchronized(this) {
            // 0x20 is in every value mask, so a new view model re-reads and re-registers all four
            // observables and is also passed to the toolbar.
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Clearing under the lock lets an observable change during this pass set a bit for the
            // next pass.
            mDirtyFlags = 0
        }
        var totalTime0: Int = 0
        var distance0: Int = 0
        var cost0: Int = 0
        var viewModelNecessaryTime: ObservableInt? = null
        var viewModelDistance: ObservableInt? = null
        var viewModelCost: ObservableInt? = null
        var showAnim: Int = 0
        var hideAnim: Int = 0
        var viewModelHideDetail: Boolean = false
        var viewModelShowDetailGet: Boolean = false
        var viewModelShowDetail0: ObservableBoolean? = null
        // localize variables for thread safety
        val routeMapViewModel = mRouteMapViewModel
        // 0x7d covers every value bit except 0x2, so a toolbar change alone only reaches
        // executeBindingsOn below.
        if ((dirtyFlags and 0x7d).toLong() != 0L) {

            // showAnim and hideAnim are read only here, so they stay 0 when the view model is
            // null.
            if ((dirtyFlags and 0x61).toLong() != 0L) {

                    if (routeMapViewModel != null) {
                        // read routeMapViewModel.showDetail
                        viewModelShowDetail0 = routeMapViewModel.showDetail
                        // read routeMapViewModel.hideAnim
                        hideAnim = routeMapViewModel.hideAnim
                        // read routeMapViewModel.showAnim
                        showAnim = routeMapViewModel.showAnim
                    }
                    // Registering under id 0 sends later showDetail changes back to
                    // onChangeRouteMapViewModelShowDetail.
                    updateRegistration(0, viewModelShowDetail0)


                    // With no view model or field, showDetail stays false and hideDetail becomes
                    // true, so the arrangeButton shows while the list is hidden.
                    if (viewModelShowDetail0 != null) {
                        // read routeMapViewModel.showDetail.get()
                        viewModelShowDetailGet = viewModelShowDetail0.get()
                    }
                // read !routeMapViewModel.showDetail.get()
                viewModelHideDetail = !viewModelShowDetailGet
            }
            if ((dirtyFlags and 0x64).toLong() != 0L) {

                    if (routeMapViewModel != null) {
                        // read routeMapViewModel.necessaryTime
                        viewModelNecessaryTime = routeMapViewModel.necessaryTime
                    }
                    // A missing view model or observable leaves totalTime0 at 0, and setTotalTime
                    // receives that 0; distance and cost below behave the same way.
                    updateRegistration(2, viewModelNecessaryTime)


                    if (viewModelNecessaryTime != null) {
                        // read routeMapViewModel.necessaryTime.get()
                        totalTime0 = viewModelNecessaryTime.get()
                    }
            }
            if ((dirtyFlags and 0x68).toLong() != 0L) {

                    if (routeMapViewModel != null) {
                        // read routeMapViewModel.distance
                        viewModelDistance = routeMapViewModel.distance
                    }
                    updateRegistration(3, viewModelDistance)


                    if (viewModelDistance != null) {
                        // read routeMapViewModel.distance.get()
                        distance0 = viewModelDistance.get()
                    }
            }
            if ((dirtyFlags and 0x70).toLong() != 0L) {

                    if (routeMapViewModel != null) {
                        // read routeMapViewModel.cost
                        viewModelCost = routeMapViewModel.cost
                    }
                    updateRegistration(4, viewModelCost)


                    if (viewModelCost != null) {
                        // read routeMapViewModel.cost.get()
                        cost0 = viewModelCost.get()
                    }
            }
        }
        // The listeners and the toolbar title never change, so they are written only on a full
        // pass.
        if ((dirtyFlags and 0x40).toLong() != 0L) {

            this.arrangeButton.setOnClickListener(mCallback3)
            this.myItemListContainer.setOnClickListener(mCallback2)
            this.toolbar.setTitle(root.resources.getString(R.string.whole_route_map_title))
        }
        if ((dirtyFlags and 0x61).toLong() != 0L) {

            // Example: showDetail true gives hideDetail false, so arrangeButton is hidden,
            // mboundView5 is rotated with false, and myItemList gets true with both animation ids;
            // showDetail false reverses all three.
            setVisibleIfNotNull(this.arrangeButton, viewModelHideDetail)
            setExpandRotateAnimation(this.mboundView5, viewModelHideDetail, false)
            setVisibilityAnimated(this.myItemList, showAnim, hideAnim, viewModelShowDetailGet)
        }
        if ((dirtyFlags and 0x64).toLong() != 0L) {

            setTotalTime(this.mboundView2, totalTime0)
        }
        if ((dirtyFlags and 0x68).toLong() != 0L) {

            this.mboundView3.setDistanceWithSuffix(distance0, null)
        }
        if ((dirtyFlags and 0x70).toLong() != 0L) {

            this.mboundView4.setYenAmount(cost0)
        }
        // 0x60 is the view model and full bits, so the toolbar receives the view model only when
        // it is replaced or on a full pass.
        if ((dirtyFlags and 0x60).toLong() != 0L) {

            this.toolbar.setViewModel(routeMapViewModel)
        }
        // Runs on every pass, even when nothing in this layout changed, so the toolbar's own
        // pending bindings are applied right after this layout's.
        executeBindingsOn(this.toolbar)
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(9)
            // Layout index 0 includes the layout named toolbar at binding index 8, using
            // R.layout.toolbar.
            sIncludes.setIncludes(0, 
                arrayOf("toolbar"),
                intArrayOf(8),
                intArrayOf(R.layout.toolbar))
        }
    }
    init {
        this.arrangeButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView2 = bindings[2] as TimeTextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as android.widget.TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as android.widget.TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as android.widget.ImageView
        this.mboundView5.setTag(null)
        this.myItemList.setTag(null)
        this.myItemListContainer.setTag(null)
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are served
        // through this binding's passes.
        setContainedBinding(this.toolbar)
        setRootTag(root)
        // Ids 1 and 2 here must match the cases in onClick.
        this.mCallback2 = ClickListener(this, 1)
        this.mCallback3 = ClickListener(this, 2)
        // Runs last, once every view field is assigned; it also invalidates the toolbar before the
        // first pass.
        invalidateAll()
    }
}
