/*
 * Binds the sapa info bottom sheet to a TrafficMapSapaInfoViewModel. setViewModel and the observed
 * fields set bits in dirtyFlags, and executeBindings then applies the tab list, search-state
 * panels, error texts and sheet state to the views. The same view model is handed to the included
 * binding, sapaSummary. Its pending state, invalidation and lifecycle owner follow this binding,
 * and its own bindings run at the end of each pass. Bit 0x40 is the full rebind, 0x20 is the view
 * model, and bits 0x2 to 0x10 follow fields 1 to 4.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.bindBottomSheetState
import app.ui.binding.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.presentation.BottomSheetViewPager
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel
import com.sysazo.local.bike.presentation.trafficmap.setSapaDetailPageTab
import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaDetailPageType

/**
 * Indexes 0 to 3, 7, 8 and 10, plus the include at 9, go to the base; indexes 4 to 6 are kept here
 * as the not-success, loading and no-data views.
 */
class TrafficMapBottomSheetBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TrafficMapSapaInfoBinding(
    bindingComponent,
    root,
    bindings[8] as TextView,
    bindings[7] as TextView,
    bindings[0] as CoordinatorLayout,
    bindings[1] as LinearLayout,
    bindings[2] as ConstraintLayout,
    bindings[3] as TabLayout,
    bindings[10] as BottomSheetViewPager,
    bindings[9] as TrafficMapSapaInfoBinding2
) {
    /**
     * Also maps sapa_info_viewpager to index 10 of the eleven-entry array that mapBindings fills.
     */
    companion object {
        @JvmField
        val includes = androidx.databinding.ViewDataBinding.IncludedLayouts(11)

        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            // traffic_sapa_summary is included as view 9 inside view 2
            includes.setIncludes(2, arrayOf("traffic_sapa_summary"), intArrayOf(9), intArrayOf(R.layout.traffic_sapa_summary))
            viewsWithIds.put(R.id.sapa_info_viewpager, 10)
        }
    }

    // runtime
    @JvmField
    var dirtyFlags: Long = -1L

    // views
    @JvmField
    val notSuccessLayout: ConstraintLayout

    /**
     * Visible only while the search state is Loading.
     */
    @JvmField
    val loadingProgress: ProgressBar

    /**
     * Visible for the NoData and Failed states.
     */
    @JvmField
    val nodataLayout: ConstraintLayout

    /**
     * Passing includes lets mapBindings create the included binding for slot 9 along with the
     * plain views.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent, root, 11, includes,
            viewsWithIds
        )
    )

    /**
     * Clears the lookup tags on this layout's views and registers sapaSummary as a contained
     * binding. It then schedules a full rebind.
     */
    init {
        this.messageText.tag = null
        this.titleText.tag = null
        notSuccessLayout = bindings[4] as ConstraintLayout
        this.notSuccessLayout.tag = null
        loadingProgress = bindings[5] as ProgressBar
        this.loadingProgress.tag = null
        nodataLayout = bindings[6] as ConstraintLayout
        this.nodataLayout.tag = null
        this.coordinatorLayout.tag = null
        this.sapaInfoLayout.tag = null
        this.sapaInfoToolbarLayout.tag = null
        this.tabLayout.tag = null
        val containedBinding: androidx.databinding.ViewDataBinding? = sapaSummary
        if (containedBinding != null) {
            setContainedBinding(containedBinding)
        }
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Also reports pending work when only the included binding has changes, because its bindings
     * run through this binding's executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (sapaSummary.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only the full-rebind bit 0x40, which every mask in executeBindings includes, and
     * invalidates the include so that it rebinds too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        sapaSummary.invalidateAll()
        requestRebind()
    }

    /**
     * Field N becomes bit 1 shl N for the whole-value change, fieldId 0. Slot 0 is the included
     * binding, and slots 1 to 4 are the tab list, search state, error type and sheet state.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                sender as TrafficMapSapaInfoBinding2?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        return true
                    }
                }
            }
            1 -> {
                sender as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                        return true
                    }
                }
            }
            2 -> {
                sender as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                        return true
                    }
                }
            }
            3 -> {
                sender as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                        return true
                    }
                }
            }
            4 -> {
                sender as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Forwards the owner so the include gets the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        sapaSummary.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x20 is in every mask below, so a new model reads all four fields again, adds the sheet
     * callback again and is passed on to sapaSummary.
     */
    override fun setViewModel(viewModel: TrafficMapSapaInfoViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Snapshots and clears the bits under the lock. Each block registers its field again so that
     * later changes on the current model reach onFieldChange.
     */
    override fun executeBindings() {
        // dirty flag
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = mViewModel
        var failedOrNoData = false
        var tabList: List<*>? = null
        var isNoData = false
        var isLoading = false
        var errorMessage = 0
        var errorTitle = 0
        var bottomSheetState: Int? = null
        var bottomSheetCallBack: BottomSheetBehavior.BottomSheetCallback? = null
        var searchStatus: SearchStatus? = null
        var notSuccess = false
        if ((dirtyFlags and 0x7eL) != 0L) {
            if ((dirtyFlags and 0x62L) != 0L) {
                val tabListField = viewModel?.tabList
                updateRegistration(1, tabListField)
                tabList = tabListField?.get() as List<*>?
            }
            // A null model or state counts as not Success, so notSuccessLayout shows. NoData sets
            // 0x100, and any other state sets 0x80 for the failed check below.
            val searchStateDirty = dirtyFlags and 0x64L
            if (searchStateDirty != 0L) {
                val searchStateField = viewModel?.searchState
                updateRegistration(2, searchStateField)
                searchStatus = searchStateField?.get() as SearchStatus?
                notSuccess = searchStatus != SearchStatus.Success
                isNoData = searchStatus == SearchStatus.NoData
                isLoading = searchStatus == SearchStatus.Loading
                if (searchStateDirty != 0L) {
                    dirtyFlags = if (isNoData) dirtyFlags or 0x100L else dirtyFlags or 0x80L
                }
            }
            // Message and title are string resource ids; with no error type, both stay 0.
            if ((dirtyFlags and 0x68L) != 0L) {
                val errorTypeField = viewModel?.errorType
                updateRegistration(3, errorTypeField)
                val errorType = errorTypeField?.get() as SearchErrorType?
                if (errorType != null) {
                    errorMessage = errorType.message
                    errorTitle = errorType.title
                }
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val bottomSheetStateField = viewModel?.bottomSheetState
                updateRegistration(4, bottomSheetStateField)
                bottomSheetState = bottomSheetStateField?.get() as Int?
            }
            // The sheet callback is a plain property, so it is read only on a full rebind or when
            // the model itself changes.
            if ((dirtyFlags and 0x60L) != 0L && viewModel != null) {
                bottomSheetCallBack = viewModel.bottomSheetCallBack
            }
        }
        // Worked cases: Loading shows loadingProgress and hides titleText and nodataLayout. Failed
        // takes the 0x80 path, so isFailed is true and nodataLayout shows. NoData shows
        // nodataLayout through isNoData. Success hides notSuccessLayout and nodataLayout.
        val isFailed = (dirtyFlags and 0x80L) != 0L && searchStatus == SearchStatus.Failed
        val searchStateChanged = dirtyFlags and 0x64L
        if (searchStateChanged != 0L) {
            failedOrNoData = if (isNoData) true else isFailed
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            messageText.setText(errorMessage)
            titleText.setText(errorTitle)
        }
        if (searchStateChanged != 0L) {
            setVisible(titleText, !isLoading)
            setVisible(notSuccessLayout, notSuccess)
            setVisible(loadingProgress, isLoading)
            setVisible(nodataLayout, failedOrNoData)
        }
        // BottomSheetBehavior.from needs sapaInfoLayout to be a CoordinatorLayout child that
        // carries a BottomSheetBehavior. The callback is added each time this block runs.
        if ((dirtyFlags and 0x60L) != 0L) {
            val layout: LinearLayout = sapaInfoLayout
            if (bottomSheetCallBack != null) {
                val behavior = BottomSheetBehavior.from(layout)
                behavior.addBottomSheetCallback(bottomSheetCallBack)
            }
            sapaSummary.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            sapaInfoLayout.bindBottomSheetState(bottomSheetState)
        }
        // Tabs are rebuilt only on a full rebind, a new model or a tab-list change.
        if ((dirtyFlags and 0x62L) != 0L) {
            @Suppress("UNCHECKED_CAST")
            setSapaDetailPageTab(tabLayout, tabList as List<SapaDetailPageType>?)
        }
        // Runs the include's pending bindings after this binding's own, so it binds with the view
        // model just passed to it.
        executeBindingsOn(sapaSummary)
    }
}
