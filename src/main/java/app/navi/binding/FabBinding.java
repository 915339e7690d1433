/*
 * Binds one floating action button to a map-mode view model. The button's image follows the view
 * model's observable vectorLayers value, and a click opens the map menu. Setters, invalidateAll
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates just the views whose bits were set.
 */
package app.navi.binding;

import android.view.View;

import androidx.databinding.ObservableInt;

import app.map.ui2.MapModeViewModel;
import app.ui.binding.FloatingActionButtonStyle;
import app.ui.binding.ImageViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ui.listener.IndexedClickListener;
import ui.listener.IndexedLongClickListener;

public final class FabBinding extends FabBindingBase implements IndexedLongClickListener.LongClickHandler, IndexedClickListener.ClickHandler {
  public final FloatingActionButton fab;

  public final IndexedLongClickListener longClickListener;
  public final IndexedClickListener clickListener;

  public FabBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the tagged views of the inflated root into a one-slot array, and slot 0
    // is the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private FabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, 1, bindingComponent);
    this.fab = (FloatingActionButton) bindings[0];
    // Clears the data-binding tag that mapBindings read, now that the view has its slot.
    this.fab.setTag(null);
    setRootTag(root);
    // The indices 2 and 1 come back as sourceId, and neither handler below checks it.
    this.longClickListener = new IndexedLongClickListener(this, 2);
    this.clickListener = new IndexedClickListener(this, 1);
    // Replaces the all-ones initial flags with only the invalidate-all bit. The first
    // executeBindings sets the listeners and style, and because 0x4 is inside the 0x7 mask it also
    // reads the image value.
    invalidateAll();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVectorLayers((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVectorLayers(ObservableInt ViewModelVectorLayers, int fieldId) {
    // Only fieldId 0, the whole-value change an ObservableInt sends when set, marks the image
    // dirty. Any other id returns false, so no rebind is triggered.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt viewModelVectorLayers = null;
    int viewModelVectorLayersGet = 0;
    MapModeViewModel viewModel = this.viewModel;

    // 0x7 covers the vectorLayers bit, a new view model and invalidate-all, and any one of them
    // reloads the image.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.vectorLayers
        viewModelVectorLayers = viewModel.getVectorLayers();
      }
      // Called even with null, so replacing or clearing the view model drops the listener on the
      // previous observable. With null, the image value stays 0.
      updateRegistration(0, viewModelVectorLayers);


      if (viewModelVectorLayers != null) {
        // read viewModel.vectorLayers's value
        viewModelVectorLayersGet = viewModelVectorLayers.get();
      }
    }
    // Listeners and button style are set only on full invalidation, not when the view model
    // changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.fab.setOnClickListener(clickListener);
      this.fab.setOnLongClickListener(longClickListener);
      FloatingActionButtonStyle.applyLowFilledStyle(this.fab, true, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewBindings.setImageResourceOrNull(this.fab, viewModelVectorLayersGet);
    }
  }
  @Override
  public final boolean onItemLongClick(int sourceId) {
    return false;
  }
  @Override
  public final void onItemClick(View view, int sourceId) {
    MapModeViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.showMapMenu();
    }
  }
  /**
   * Sets bit 0x2, which falls in the 0x7 mask, so the next pass re-registers on the new view
   * model's vectorLayers.
   */
  @Override
  public final void setViewModel(MapModeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(317);
    requestRebind();
  }


  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }


  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.vectorLayers
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
