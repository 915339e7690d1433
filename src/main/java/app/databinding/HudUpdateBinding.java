/*
 * Binds a HUD firmware-update screen to an HlHudUpdateViewModel. Version names go into the title
 * and subtitle, the progress rate into the value text, and the isUpdating flag decides which view
 * group shows; the two buttons call the view model's update and cancel actions. The view model is
 * registered as an observable in slot 1 when set, and its isUpdating ObservableBoolean in slot 0
 * during executeBindings. Both report through onFieldChange, which ORs bits into mDirtyFlags, and
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.shoei.HudUpdateProgressValue;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateViewModel;

import app.callback.ClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * In mDirtyFlags, bit 0x1 is isUpdating, 0x2 the view model, 0x4 its progress property and 0x8 a
 * full rebind. It starts at -1 so every bit reads as dirty.
 */
public final class HudUpdateBinding extends HlHudUpdateBinding implements ClickListener.ClickHandler {

  /**
   * Maps the layout ids of views that have no binding expressions to their slots, 8 to 16, in the
   * 17-entry bindings array; slots 0 to 7 hold the bound views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fw_update_heading, 8);
    sViewsWithIds.put(R.id.fw_update_detail_message, 9);
    sViewsWithIds.put(R.id.fw_update_divider, 10);
    sViewsWithIds.put(R.id.fw_update_careful_point_header, 11);
    sViewsWithIds.put(R.id.fw_update_careful_point_message, 12);
    sViewsWithIds.put(R.id.fw_update_progress_header, 13);
    sViewsWithIds.put(R.id.fw_update_progress_percent_text, 14);
    sViewsWithIds.put(R.id.fw_update_progress_bar, 15);
    sViewsWithIds.put(R.id.fw_update_progress_message, 16);
  }

  // listeners
  @NonNull
  public final ClickListener cancelClickListener;

  @NonNull
  public final ClickListener updateClickListener;

  // Total change flags represents bit-or combination of invalidation flags of all bound variables.
  public long mDirtyFlags = -1L;

  public HudUpdateBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private HudUpdateBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Passes the bound views and the divider in slot 10 to the superclass by slot; the other
    // id-only views are not kept.
    super(bindingComponent, root, (ScrollView) bindings[0], (Group) bindings[1], (MaterialButton) bindings[7],
            (View) bindings[10], (Group) bindings[5], (TextView) bindings[6], (MaterialButton) bindings[4],
            (TextView) bindings[3], (TextView) bindings[2]);
    // The index given to each ClickListener is what onClick switches on: 2 routes to cancel and 1
    // to update.
    this.cancelClickListener = new ClickListener(this, 2);
    this.updateClickListener = new ClickListener(this, 1);
    this.detailGroup.setTag(null);
    this.secondaryGroup.setTag(null);
    this.primaryButton.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    this.secondaryButton.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit 0x8 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
        case 0 :
        {
            return onChangeViewModelIsUpdating((ObservableBoolean) object, fieldId);
        }
        case 1 :
        {
            return onChangeViewModel((HlHudUpdateViewModel) object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeViewModelIsUpdating(ObservableBoolean observable, final int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  /**
   * Field id 0 means the whole view model changed; any property other than progress is ignored.
   */
  private boolean onChangeViewModel(HlHudUpdateViewModel observable, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // the progress property of the view model
    if (fieldId == 224) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(@Nullable final HlHudUpdateViewModel ViewModel) {
    // Registering before storing means later property changes on this view model arrive as
    // onFieldChange local field 1, and it drops the listener on any previous view model.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(102);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final HlHudUpdateViewModel ViewModel = mViewModel;
    ObservableBoolean viewModelIsUpdating = null;
    String viewModelProgressGetProgressRate = null;
    int viewModelIsUpdatingGetGONE = 0;
    String viewModelFRomVersionName;
    String viewModelMiconVersionName;
    int viewModelIsUpdatingVisibility;

    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0xa is the view model or full-rebind bit. The version names are plain fields, so only
      // a new view model can change them.
      if ((dirtyFlags & 0xaL) != 0 && ViewModel != null) {
        viewModelFRomVersionName = ViewModel.fRomVersionName;
        viewModelMiconVersionName = ViewModel.miconVersionName;
      }
      else {
        viewModelFRomVersionName = null;
        viewModelMiconVersionName = null;
      }
      // Mask 0xe adds the progress bit, so a progress notification re-reads ViewModel.progress and
      // its rate without touching the other views.
      if ((dirtyFlags & 0xeL) != 0) {
        HudUpdateProgressValue viewModelProgress;
        if (ViewModel != null) {
          viewModelProgress = ViewModel.progress;
        }
        else {
          viewModelProgress = null;
        }
        if (viewModelProgress != null) {
          viewModelProgressGetProgressRate = viewModelProgress.getProgressRate();
        }
        else {
          viewModelProgressGetProgressRate = null;
        }
      }
      else {
        viewModelProgressGetProgressRate = null;
      }
      // Mask 0xb is isUpdating, the view model or a full rebind.
      long updatingFlags = dirtyFlags & 0xbL;
      if (updatingFlags != 0) {
        if (ViewModel != null) {
          viewModelIsUpdating = ViewModel.isUpdating;
        }
        // Moves slot 0's listener to the current isUpdating observable, or clears it when there is
        // none.
        updateRegistration(0, viewModelIsUpdating);
        boolean viewModelIsUpdatingGet;
        if (viewModelIsUpdating != null) {
          viewModelIsUpdatingGet = viewModelIsUpdating.get();
        }
        else {
          viewModelIsUpdatingGet = false;
        }
        if (updatingFlags != 0) {
          dirtyFlags |= viewModelIsUpdatingGet ? 0xa0L : 0x50L;
        }
        // For example, while updating, detailGroup becomes VISIBLE and secondaryGroup GONE;
        // otherwise detailGroup is GONE and secondaryGroup keeps 0, which is View.VISIBLE.
        viewModelIsUpdatingVisibility = viewModelIsUpdatingGet ? View.VISIBLE : View.GONE;
        if (viewModelIsUpdatingGet) {
          viewModelIsUpdatingGetGONE = View.GONE;
        }
      }
      else {
        viewModelIsUpdatingVisibility = 0;
      }
    }
    else {
      viewModelFRomVersionName = null;
      viewModelMiconVersionName = null;
      viewModelIsUpdatingVisibility = 0;
    }

    if ((dirtyFlags & 0xbL) != 0) {
      this.secondaryGroup.setVisibility(viewModelIsUpdatingGetGONE);
      this.detailGroup.setVisibility(viewModelIsUpdatingVisibility);
    }
    // The listeners never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      this.secondaryButton.setOnClickListener(cancelClickListener);
      this.primaryButton.setOnClickListener(updateClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelProgressGetProgressRate);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelFRomVersionName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMiconVersionName);
    }
  }

  @Override
  public final void onClick(final View view, final int index) {
    // If no view model is bound, a click does nothing.
    switch(index) {
        case 1: {
          final HlHudUpdateViewModel ViewModel = mViewModel;
          if (ViewModel != null) {
            ViewModel.onClickUpdateButton();
          }
          break;
        }
        case 2: {
          final HlHudUpdateViewModel ViewModel = mViewModel;
          if (ViewModel != null) {
            ViewModel.onClickUpdateCancelButton();
          }
          break;
        }
    }
  }
}
