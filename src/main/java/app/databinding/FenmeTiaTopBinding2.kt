/*
 * Binds the top screen's views to three view models and two divider decorations, and drives three
 * included layouts: an autocomplete include and two progress overlays. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. Changes in the two observables read
 * from the top view model arrive through onFieldChange and set their own bits. executeBindings
 * then takes the bits, updates only the views whose masks they match, and ends by running the
 * includes' own passes. invalidateAll runs at construction, so the first pass matches every mask.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ui.binding.IncludedProgressBinding
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter
import com.sysazo.local.bike.presentation.fenmetia.top.compose.FenmeTiaTopBoxView
import com.sysazo.local.bike.presentation.fenmetia.top.compose.setFenmeTiaBoxViewModel
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel
import recyclerview.DividerDecoration

/**
 * The primary constructor takes the array filled by mapBindings: slot 0 is the root layout, 1 the
 * box view, 2 the list, and 3 to 5 the includes listed in sIncludes.
 */
class FenmeTiaTopBinding2 private constructor(_bindingComponent: DataBindingComponent?, _root: View,
        _bindings: Array<Any?>
) : FenmeTiaTopBinding(_bindingComponent, _root, _bindings[3] as AutocompleteBinding, _bindings[1] as FenmeTiaTopBoxView
, _bindings[2] as RecyclerView
) {
    /**
     * Bit map: 0x1 isRouteSearching, 0x2 autocomplete include, 0x4 searchStatus, 0x8
     * fenmeTiaBoxViewModel, 0x10 autocompleteViewModel, 0x20 setPrimaryState, 0x40
     * setSecondaryState, 0x80 fenmeTiaTopViewModel, 0x100 full invalidate.
     */
    var mDirtyFlags: Long = -1
    val mRouteSearchBinding: IncludedProgressBinding?
    val mProgressBinding: IncludedProgressBinding?
    private var mOldSecondaryState: DividerDecoration? = null
    /**
     * Runs after the superclass has taken slots 1 to 3. It clears the tags on the mapped views,
     * attaches each include to this binding as its child, and ends with invalidateAll so the first
     * pass sees every bit.
     */
    init{
        setContainedBinding(this.includedBinding)
        this.boxView.setTag(null)
        this.recyclerView.setTag(null)
        (_bindings[0] as ConstraintLayout).setTag(null)
        // Slots 4 and 5 hold the two progress-overlay includes; they are cast as nullable, but
        // later calls dereference them with !!, which throws if either is null.
        this.mRouteSearchBinding = _bindings[4] as IncludedProgressBinding?
        setContainedBinding(this.mRouteSearchBinding)
        this.mProgressBinding = _bindings[5] as IncludedProgressBinding?
        setContainedBinding(this.mProgressBinding)
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Public entry point: mapBindings scans the root for 6 slots using sIncludes and no id table,
     * and passes the filled array to the private constructor.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent, _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, null))

    /**
     * Sets only 0x100, which every mask in executeBindings includes, so the next pass re-reads all
     * values. Each include is invalidated separately because it keeps its own flags.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x100L
        }
        includedBinding.invalidateAll()
        mRouteSearchBinding!!.invalidateAll()
        mProgressBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or any of the three includes has dirty bits, so a
     * caller that flushes on this check also flushes the includes.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true
        }
        if (mRouteSearchBinding!!.hasPendingBindings()) {
            return true
        }
        if (mProgressBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Hands the same owner to each include so that their observations follow the same lifecycle as
     * this binding.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedBinding.setLifecycleOwner(lifecycleOwner)
        mRouteSearchBinding!!.setLifecycleOwner(lifecycleOwner)
        mProgressBinding!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Every setter keeps one order: store the value, OR its bit under the lock, notify property
     * observers, then request a rebind. The bit decides which views the next pass touches; for
     * example, setPrimaryState sets 0x20, which matches only the 0x120 mask and so calls only
     * includedBinding.setInputState.
     */
    public override fun setAutocompleteViewModel(AutocompleteViewModel: AutocompleteViewModel?): Unit {
        this.autocompleteViewModel = AutocompleteViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }
    public override fun setFenmeTiaBoxViewModel(FenmeTiaBoxViewModel: FenmeTiaBoxViewModel?): Unit {
        this.fenmeTiaBoxViewModel = FenmeTiaBoxViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(72)
        super.requestRebind()
    }
    public override fun setPrimaryState(PrimaryState: DividerDecoration?): Unit {
        this.primaryState = PrimaryState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }
    public override fun setSecondaryState(SecondaryState: DividerDecoration?): Unit {
        this.secondaryState = SecondaryState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(173)
        super.requestRebind()
    }
    public override fun setFenmeTiaTopViewModel(FenmeTiaTopViewModel: FenmeTiaTopViewModel?): Unit {
        this.fenmeTiaTopViewModel = FenmeTiaTopViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    /**
     * Dispatches on the slot number that executeBindings passes to updateRegistration: 0 is
     * isRouteSearching and 2 is searchStatus. A true result tells the framework that the change
     * needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeFenmeTiaTopViewModelIsRouteSearching(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeAutocomplete(`object` as AutocompleteBinding?, fieldId)
            }
            2 -> {
                return onChangeFenmeTiaTopViewModelSearchStatus(`object` as ObservableField<SearchStatus>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 sets the bit and returns true; any other id returns false, so no rebind
     * follows.
     */
    private fun onChangeFenmeTiaTopViewModelIsRouteSearching(FenmeTiaTopViewModelIsRouteSearching: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeAutocomplete(Autocomplete: AutocompleteBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeFenmeTiaTopViewModelSearchStatus(FenmeTiaTopViewModelSearchStatus: ObservableField<SearchStatus>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock first, so a change that arrives during this
     * pass sets fresh bits and schedules another pass instead of being lost. Every local starts as
     * null or false, so a null top view model leaves both overlays not loading and the list
     * without an adapter.
     */
    override protected fun executeBindings(): Unit {
        var AutocompleteViewModel: AutocompleteViewModel? = null
        var adapter: FenmeTiaTopAdapter? = null
        var fenmeTiaTopViewModelIsRouteSearching: ObservableBoolean? = null
        var fenmeTiaTopViewModelSearchStatus: ObservableField<SearchStatus>? = null
        var fenmeTiaBoxViewModel: FenmeTiaBoxViewModel? = null
        var secondaryState: DividerDecoration? = null
        var fenmeTiaTopViewModel: FenmeTiaTopViewModel? = null
        var primaryState: DividerDecoration? = null
        var fenmeTiaTopViewModelIsRouteSearchingJavaLangBooleanFalse: Boolean = false
        var fenmeTiaTopViewModelSearchStatusSearchStatusLoading: Boolean = false
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        fenmeTiaBoxViewModel = this@FenmeTiaTopBinding2.fenmeTiaBoxViewModel
        AutocompleteViewModel = this@FenmeTiaTopBinding2.autocompleteViewModel
        secondaryState = this@FenmeTiaTopBinding2.secondaryState
        primaryState = this@FenmeTiaTopBinding2.primaryState
        fenmeTiaTopViewModel = this@FenmeTiaTopBinding2.fenmeTiaTopViewModel
        // 0x185 combines full invalidate, the top view model and its two observables, and each
        // inner block re-reads only what its own bits cover. Example: a change in isRouteSearching
        // gives 0x1, which matches 0x181 but neither 0x180 nor 0x184, so the adapter and the
        // search status are left alone.
        if ((dirtyFlags and 0x185L) != 0L) {



            if ((dirtyFlags and 0x180L) != 0L) {

                    if (fenmeTiaTopViewModel != null) {
                        // read fenmeTiaTopViewModel.adapter
                        adapter = fenmeTiaTopViewModel.adapter
                    }
            }
            if ((dirtyFlags and 0x181L) != 0L) {

                    if (fenmeTiaTopViewModel != null) {
                        // read fenmeTiaTopViewModel.isRouteSearching
                        fenmeTiaTopViewModelIsRouteSearching = fenmeTiaTopViewModel.isRouteSearching
                    }
                    // Moves slot 0's listener to the current observable, or drops it when that is
                    // null, so only the current view model's flag reports back through
                    // onFieldChange.
                    updateRegistration(0, fenmeTiaTopViewModelIsRouteSearching)


                    if (fenmeTiaTopViewModelIsRouteSearching != null) {
                        // read fenmeTiaTopViewModel.isRouteSearching.get()
                        fenmeTiaTopViewModelIsRouteSearchingJavaLangBooleanFalse = fenmeTiaTopViewModelIsRouteSearching.get()
                    }
            }
            if ((dirtyFlags and 0x184L) != 0L) {

                    if (fenmeTiaTopViewModel != null) {
                        // read fenmeTiaTopViewModel.searchStatus
                        fenmeTiaTopViewModelSearchStatus = fenmeTiaTopViewModel.searchStatus
                    }
                    updateRegistration(2, fenmeTiaTopViewModelSearchStatus)


                    if (fenmeTiaTopViewModelSearchStatus != null) {
                        // read fenmeTiaTopViewModel.searchStatus.get()
                        fenmeTiaTopViewModelSearchStatusSearchStatusLoading = fenmeTiaTopViewModelSearchStatus.get() == SearchStatus.Loading
                    }
            }
        }
        // Each remaining block tests one input's bit together with 0x100, so a single setter call
        // updates only its own target.
        if ((dirtyFlags and 0x110L) != 0L) {

                this.includedBinding.setViewModel(AutocompleteViewModel)
        }
        if ((dirtyFlags and 0x120L) != 0L) {

                this.includedBinding.setInputState(primaryState)
        }
        if ((dirtyFlags and 0x108L) != 0L) {

                this@FenmeTiaTopBinding2.boxView.setFenmeTiaBoxViewModel(fenmeTiaBoxViewModel)
        }
        if ((dirtyFlags and 0x180L) != 0L) {

                this@FenmeTiaTopBinding2.recyclerView.adapter = adapter
        }
        // The order matters: the old decoration is removed before the new one is added, so setting
        // A and then B leaves only B. A null secondaryState removes A and adds nothing.
        if ((dirtyFlags and 0x140L) != 0L) {

                mOldSecondaryState?.let { this.recyclerView.removeItemDecoration(it) }
                secondaryState?.let { this.recyclerView.addItemDecoration(it) }
                mOldSecondaryState = secondaryState
        }
        if ((dirtyFlags and 0x184L) != 0L) {

            // The include in slot 4 follows searchStatus, while the include in slot 5 below
            // follows isRouteSearching.
            val progressBindingShowProgressJavaLangBooleanFalse : Boolean = fenmeTiaTopViewModelSearchStatusSearchStatusLoading
                this.mRouteSearchBinding!!.setLoading(progressBindingShowProgressJavaLangBooleanFalse)
        }
        if ((dirtyFlags and 0x181L) != 0L) {

            val fWRouteSearchViewModelIsWaitingRouteJavaLangBooleanFalse : Boolean = fenmeTiaTopViewModelIsRouteSearchingJavaLangBooleanFalse
                this.mProgressBinding!!.setLoading(fWRouteSearchViewModelIsWaitingRouteJavaLangBooleanFalse)
        }
        // Runs each include's pending pass now, after the values above were pushed into it, so the
        // includes apply them within this pass instead of waiting for their own rebind.
        executeBindingsOn(includedBinding)
        executeBindingsOn(mRouteSearchBinding)
        executeBindingsOn(mProgressBinding)
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        /**
         * Declares that the root layout (index 0) holds three includes, placed in binding slots 3,
         * 4 and 5 and inflated from the autocomplete layout and two copies of the progress-overlay
         * layout; mapBindings reads this to fill those slots.
         */
        init {
            var sIncludes_local = ViewDataBinding.IncludedLayouts(6)
            sIncludes_local.setIncludes(0, arrayOf("autocomplete", "widget_progress_over_view","widget_progress_over_view")
            , intArrayOf(3, 4, 5),intArrayOf(R.layout.autocomplete
            , R.layout.widget_progress_over_view
            , R.layout.widget_progress_over_view))
            sIncludes = sIncludes_local
        }
    }
}
