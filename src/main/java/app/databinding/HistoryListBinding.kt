/*
 * Binds a history list screen to a SpotHistoryViewModel. The view model's adapter goes onto the
 * RecyclerView, and a click on the close button is passed to the view model's listener. Only two
 * events mark work in mDirtyFlags: a new view model (0x1) and a full rebind (0x2). No observable
 * is registered, and onFieldChange always returns false. executeBindings clears the bits and
 * reapplies whatever they cover.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickListener
import app.spot.SpotHistoryViewModel
import com.sysazo.local.bike.R

/**
 * The superclass receives slot 1, the close ImageButton, and slot 2, the RecyclerView. Slot 0 is
 * the root ConstraintLayout.
 */
class HistoryListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : NearbySpotListBinding(bindingComponent, root, bindings[1] as ImageButton, bindings[2] as RecyclerView),
    ClickListener.ClickHandler {

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val backClickListener: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    init {
        closeButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        spotList.setTag(null)
        setRootTag(root)
        backClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 is in both masks of executeBindings, so a full rebind reattaches the click
            // listener and reloads the adapter.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(viewModel: SpotHistoryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // 0x3 covers a new view model or a full rebind. For example, flags of 0x1 reload the
        // adapter but leave the click listener as it is.
        val adapterDirty = dirtyFlags and 0x3L
        // A null view model yields a null adapter, which is still passed to setAdapter below.
        val viewModelAdapter = if (adapterDirty != 0L && viewModel != null) viewModel.adapter else null
        if ((dirtyFlags and 0x2L) != 0L) {
            closeButton.setOnClickListener(backClickListener)
        }
        if (adapterDirty != 0L) {
            spotList.setAdapter(viewModelAdapter)
        }
    }

    override fun onClick(view: View, option: Int) {
        val viewModel = this.viewModel
        // The back action runs only when both the view model and its listener are present.
        if (viewModel != null) {
            val viewModelListener = viewModel.listener
            if (viewModelListener != null) {
                viewModelListener.goBack()
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The title view is found by its id and put in slot 3. Nothing in this class reads
            // that slot.
            sViewsWithIds.put(R.id.fenvadex_history_title, 3)
        }
    }
}
