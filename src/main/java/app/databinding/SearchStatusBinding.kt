/*
 * Binds a back button, a list and a loading container to a FenvaDexViewModel. The button's click
 * asks the model's navigator to go back. The list takes the model's adapter, and the container's
 * visibility follows whether the observable searchStatus is Loading. Dirty bits: 0x1 searchStatus,
 * 0x2 model, 0x4 full rebind. executeBindings clears them under the object's lock and applies only
 * the blocks whose mask matches.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.setVisible
import app.callback.ClickListener
import com.sysazo.local.bike.data.SearchStatus
import fenvadex.GasolineAdapter
import fenvadex.FenvaDexViewModel
import fenvadex.FenvaDexNavigator

class SearchStatusBinding : ContentListBinding, ClickListener.ClickHandler {
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    var mDirtyFlags: Long = -1L

    val mCallback2: ClickListener

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            null,
            null
        )
    )

    /**
     * Slot 0 is the root ConstraintLayout. Slots 1 to 3 are the action button, list and container
     * passed to the parent binding.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[1] as ImageButton?,
        bindings[2] as RecyclerView?,
        bindings[3] as FrameLayout?
    ) {
        actionButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        container.setTag(null)
        setRootTag(root)
        // listeners
        mCallback2 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4L }
        requestRebind()
    }

    /**
     * Slot 0 is the only registered observable, searchStatus.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelSearchStatus(`object` as androidx.databinding.ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeModelSearchStatus(ModelSearchStatus: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Does nothing if there is no model or the model has no navigator.
     */
    override fun onClick(sourceView: View?, callbackId: Int) {
        val model: FenvaDexViewModel? = model
        if (model != null) {
            val modelNavigator: FenvaDexNavigator? = model.navigator
            if (modelNavigator != null) {
                modelNavigator.goBack()
            }
        }
    }

    override fun setModel(Model: FenvaDexViewModel?) {
        model = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Model: FenvaDexViewModel? = model
        var modelSearchStatusModelSearchStatusGetValueLoading: Boolean = false
        var modelAdapter: GasolineAdapter? = null
        if (dirtyFlags and 0x7L != 0L) {
            // The adapter is read only when the model or a full rebind is dirty. On a
            // searchStatus-only change (0x1) it stays null, but the setAdapter block is skipped,
            // so the list keeps its current adapter.
            modelAdapter = if (dirtyFlags and 0x6L != 0L && Model != null) Model.adapter else null
            val ModelSearchStatus: androidx.databinding.ObservableField<*>? = Model?.searchStatus
            // Re-registering slot 0 on every pass keeps listening to the current model's
            // searchStatus and drops the old one.
            updateRegistration(0, ModelSearchStatus)
            var ModelSearchStatusGetValue: SearchStatus? = null
            if (ModelSearchStatus != null) {
                ModelSearchStatusGetValue = ModelSearchStatus.get() as SearchStatus?
            }
            // An identity check against the Loading object, so a missing model or a null status
            // gives false.
            modelSearchStatusModelSearchStatusGetValueLoading = ModelSearchStatusGetValue === SearchStatus.Loading
        }
        if (dirtyFlags and 0x4L != 0L) {
            actionButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x6L != 0L) {
            recyclerView.setAdapter(modelAdapter)
        }
        if (dirtyFlags and 0x7L != 0L) {
            // Passes true only while the status is Loading, and runs on any change to the status,
            // the model or a full rebind.
            setVisible(container, modelSearchStatusModelSearchStatusGetValueLoading)
        }
    }
}
