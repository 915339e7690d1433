/*
 * Binds a route list screen to a view model. The list gets the view model's adapter, a container's
 * visibility follows whether the view model's status is Loading, and the close button calls the
 * view model's navigator to go back. Bits: 0x1 status field, 0x2 view model, 0x4 full invalidate.
 * The status field is registered in slot 0 so that its changes return through onFieldChange.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickListener
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import app.nav.MyRouteAdapter
import app.nav.MyRouteViewModel2
import app.ui.binding.setVisible

/**
 * Slots 1 to 3 from mapBindings go to the superclass as close button, list and container; slot 0
 * is the root and slot 4 the title.
 */
class SearchResultBinding3 private constructor(_bindingComponent: DataBindingComponent?, _root: View,
        _bindings: Array<Any?>
) : ImageButtonListBinding(_bindingComponent, _root, _bindings[1] as ImageButton
, _bindings[2] as RecyclerView
, _bindings[3] as FrameLayout
), ClickListener.ClickHandler {
    var mDirtyFlags: Long = -1
    val mCallback2: ClickListener
    /**
     * Clears the tags on the mapped views and builds mCallback2 with this binding as its handler
     * and source id 1, which sends close clicks to onClick.
     */
    init{
        // the title view is only type-checked, it is not kept
        _bindings[4] as TextView
        this.closeButton.setTag(null)
        this.recyclerView.setTag(null)
        (_bindings[0] as ConstraintLayout).setTag(null)
        this.container.setTag(null)
        setRootTag(_root)
        // listeners
        mCallback2 = ClickListener(this, 1)
        // This must come last so the first pass runs with 0x4 set, which is the only bit that
        // attaches the close listener.
        invalidateAll()
    }

    /**
     * mapBindings scans 5 slots, with no includes and with sViewsWithIds placing the title.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(_bindingComponent, _root,
            ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds))

    /**
     * Because 0x4 is the only bit that sets the close button's listener, the listener is attached
     * on the first pass after construction and again after each later invalidateAll.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setViewModel(ViewModel: MyRouteViewModel2?): Unit {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    /**
     * Only slot 0, the status field, is ever registered; any other slot returns false and triggers
     * no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelStatus(`object` as ObservableField<SearchStatus>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelStatus(ViewModelStatus: ObservableField<SearchStatus>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Example: a status change sets 0x1, which matches 0x7 but not 0x6, so the status is re-read
     * and the container updated while the adapter stays. A null view model, or any status other
     * than Loading, passes false to setVisible.
     */
    override protected fun executeBindings(): Unit {
        var viewModelAdapter: MyRouteAdapter? = null
        var viewModelStatus: ObservableField<SearchStatus>? = null
        var viewModelStatusLoading: Boolean = false
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        if ((dirtyFlags and 0x7L) != 0L) {

                if ((dirtyFlags and 0x6L) != 0L) {
                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter
                    }
                }

                // Unlike the adapter, the status is read and re-registered on any of the three
                // bits, since this part of the 0x7 block has no inner mask.
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status
                }
                // Moves slot 0's listener to the current status field, or drops it when that is
                // null, so a replaced view model stops reporting through its old field.
                updateRegistration(0, viewModelStatus)

                if (viewModelStatus != null && viewModelStatus.get() == SearchStatus.Loading) {
                    viewModelStatusLoading = true
                }
        }
        if ((dirtyFlags and 0x4L) != 0L) {

                this.closeButton.setOnClickListener(mCallback2)
        }
        if ((dirtyFlags and 0x6L) != 0L) {

                this.recyclerView.adapter = viewModelAdapter
        }
        if ((dirtyFlags and 0x7L) != 0L) {

                setVisible(this.container, viewModelStatusLoading)
        }
    }
    // callback impl
    public override fun onClick(callbackArg_0: View, sourceId : Int): Unit {
        // The view model is read at click time rather than at binding time, so a view model set
        // after the last pass is still used. With no view model or no navigator the click does
        // nothing, and sourceId is not read.
        val viewModel = this.viewModel
        if (viewModel != null) {

            val navigator = viewModel.navigator
            if (navigator != null) {
                // viewModel navigator goBack()
                navigator.goBack()
            }
        }
    }

    companion object {
        /**
         * fenvadex_list_title maps to slot 4 of the five slots scanned by mapBindings.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fenvadex_list_title, 4)
        }
    }
}
