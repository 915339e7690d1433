/*
 * Binds a list screen view model to a layout with a back button, a recycler list and a loading
 * overlay. Setters and the observable callback only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views they cover. Bit 1
 * marks a searchStatus change, bit 2 a new view model and bit 4 a full invalidation, which init
 * triggers so that the first pass sets every view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickListener
import app.mapui.FenvaDexAdapter
import mydata.MySpinMyTopViewModel
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

class LanraZoListBinding private constructor(f: DataBindingComponent?, view: View, os: Array<Any?>) : RecyclerListBinding(f, view, os[1] as ImageButton, os[2] as RecyclerView, os[3] as FrameLayout), ClickListener.ClickHandler {
  @JvmField
  var dirtyFlags: Long = -1L

  @JvmField
  val backClickListener: ClickListener

  /**
   * Maps five view slots. Slot 0 is the root, slots 1 to 3 go to the superclass, and slot 4 is the
   * title, which is found through sViewsWithIds.
   */
  constructor(f: DataBindingComponent?, view: View) : this(f, view, ViewDataBinding.mapBindings(f, view, 5, null, sViewsWithIds))

  init {
    (os[4] as TextView)
    this.button.setTag(null)
    (os[0] as ConstraintLayout).setTag(null)
    this.recyclerView.setTag(null)
    this.container.setTag(null)
    setRootTag(view)
    this.backClickListener = ClickListener(this, 1)
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags == 0L) {
            return false
        }
    }
    return true
  }

  override fun invalidateAll(): Unit {
    synchronized(this) {
        // This assigns rather than ORs, because bit 4 falls inside every mask executeBindings
        // tests, so the next pass refreshes all views.
        dirtyFlags = 4L
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        // Local field 0 is the searchStatus field registered in executeBindings, and only fieldId
        // 0 marks it dirty.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
      }
    }
    return false
  }

  /**
   * backClickListener is the only listener, so id is not checked. Nothing happens without a view
   * model or a listener.
   */
  override fun onClick(view: View, id: Int): Unit {
    val viewModel = viewModel
    if (viewModel != null) {
        val viewModelSpotSelectionListener = viewModel.listener
        if (viewModelSpotSelectionListener != null) {
            viewModelSpotSelectionListener.goBack()
        }
    }
  }

  override fun setViewModel(ViewModel: MySpinMyTopViewModel?): Unit {
    this.viewModel = ViewModel
    synchronized(this) {
        dirtyFlags = dirtyFlags or 2L
    }
    notifyPropertyChanged(317)
    requestRebind()
  }

  override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a change that arrives mid-pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val viewModel = viewModel
    val changedFlags = 7L and dirtyFlags
    var loading = false
    var viewModelAdapter: FenvaDexAdapter? = null
    if (changedFlags != 0L) {
        // The adapter is read only for a new view model or a full invalidation. For example,
        // dirtyFlags 1 (status only) leaves it null, but the setAdapter step is then skipped too,
        // so the current adapter stays.
        viewModelAdapter = if ((dirtyFlags and 6L) != 0L && viewModel != null) viewModel.adapter else null
        val viewModelSearchStatus: ObservableField<*>? = viewModel?.searchStatus
        // Registering again on each pass moves the observer to the current view model's field, or
        // drops it when the view model is null.
        updateRegistration(0, viewModelSearchStatus)
        var viewModelSearchStatusGet: SearchStatus? = null
        if (viewModelSearchStatus != null) {
            viewModelSearchStatusGet = viewModelSearchStatus.get() as SearchStatus?
        }
        if (viewModelSearchStatusGet == SearchStatus.Loading) {
            loading = true
        }
    }
    if ((4L and dirtyFlags) != 0L) {
        this.button.setOnClickListener(this.backClickListener)
    }
    if ((dirtyFlags and 6L) != 0L) {
        this.recyclerView.setAdapter(viewModelAdapter)
    }
    if (changedFlags != 0L) {
        setVisibleIfNotNull(this.container, loading)
    }
  }

  public companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
        put(R.id.fenvadex_lanrazo_title, 4)
    }
  }
}
