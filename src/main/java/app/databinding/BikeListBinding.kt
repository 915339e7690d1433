/*
 * Binds a list panel to its view model. A search status observable controls the container's
 * visibility, the view model's results loader becomes the RecyclerView adapter, and the close
 * button forwards clicks to the view model's listener. Each change is recorded as a bit in
 * dirtyFlags under a lock. executeBindings takes and clears those bits, then refreshes only the
 * views tied to the bits that were set.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickListener
import app.mapui.FenvaDexAdapter
import app.quaneren.LanraZoCategoryViewModel
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.local.bike.data.SearchStatus

class BikeListBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : ListPanelBinding(component, view, os[1] as ImageButton, os[2] as RecyclerView, os[3] as FrameLayout), ClickListener.ClickHandler {
    // Dirty bits: 1 = search status, 2 = view model, 4 = full rebind.
    var dirtyFlags = -1L

    val clickListener: ClickListener

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    init {
        closeButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        itemList.tag = null
        container.tag = null
        setRootTag(view)
        // Index 1 comes back to onClick, which ignores it because this binding has a single click
        // target.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }

    override fun onFieldChange(index: Int, any: Any?, propId: Int): Boolean {
        // Local field 0 is the search status registered in executeBindings; only propId 0, the
        // whole-value change an ObservableField reports on set, marks bit 1, and anything else
        // requests no rebind.
        return if (index == 0) {
            val observable = any as ObservableField<*>?
            if (propId == 0) {
                synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                true
            } else false
        } else false
    }

    override fun onClick(view: View, index: Int) {
        viewModel?.listener?.goBack()
    }

    override fun setViewModel(model: LanraZoCategoryViewModel?) {
        this.mViewModel = model
        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        val flags: Long
        val loading: Boolean
        val resultsLoader: FenvaDexAdapter?
        var isV: Boolean
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        if (flags and 7L != 0L) {
            // Mask 6 means the view model or a full rebind changed; a status-only change (flags =
            // 1) leaves this null, and the adapter is then left alone because it is reassigned
            // only under the same mask.
            resultsLoader = if (flags and 6L == 0L) null else if (model != null) model.resultsLoader else null
            val searchStatus = if (model != null) model.searchStatus else null
            // Re-registering on every pass moves the listener to the current model's observable,
            // or drops it when the model is null.
            updateRegistration(0, searchStatus)
            loading = searchStatus?.get() == SearchStatus.Loading
        } else {
            loading = false
            resultsLoader = null
        }
        if (flags and 4L != 0L) {
            closeButton.setOnClickListener(clickListener)
        }
        if (flags and 6L != 0L) {
            itemList.adapter = resultsLoader
        }
        if (flags and 7L != 0L) {
            isV = loading
            // The container's visibility follows loading, which is false for a null model or a
            // null status.
            setVisibleIfNotNull(container, isV);
        }
    }
}
