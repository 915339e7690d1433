/*
 * Binds a ChipDefaultView chip to a CategoryOthersFilterViewModel, pushing its selected state,
 * text, click action and a dropdown trailing icon into the chip. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates just the chip properties whose inputs changed. The view model's two observables
 * are subscribed inside executeBindings through updateRegistration slots 0 and 1, so their changes
 * come back through onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.presentation.category.result.CategoryOthersFilterViewModel;

import app.bike.ui.ChipDefaultViewBindingsKt;

import androidx.databinding.DataBindingComponent;

import kotlin.jvm.functions.Function0;

/**
 * In mDirtyFlags, bit 0x1 marks the area default-value observable, 0x2 the area text observable,
 * 0x4 the view model variable and 0x8 a full rebind.
 */
public final class CategoryOthersFilterBinding extends OthersFilterChipBinding {
  // listeners
  @Nullable
  public AreaFilterClickHandler mViewModelOnClickAreaFilterAndroidXDatabindingRuntimeInternalObservableListenerCompatFunction1FunctionWord;

  // Total change flags represents bit-or combination of invalidation flags of all bound variables.
  public long mDirtyFlags;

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
        // This assigns rather than ORs, because the full-rebind bit 0x8 is part of every mask
        // executeBindings tests.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field ids are the slots passed to updateRegistration in executeBindings: 0 for
    // isAreaDefaultValue and 1 for getAreaFilterText.
    switch (localFieldId) {
        case 0 :
        {
            return onChangeViewModelAreaFilterEnabled((ObservableBoolean) object, fieldId);
        }
        case 1 :
        {
            return onChangeViewModelAreaFilterText((androidx.databinding.ObservableField) object, fieldId);
        }
    }
    return false;
  }
  private boolean onChangeViewModelAreaFilterEnabled(ObservableBoolean observable, final int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeViewModelAreaFilterText(androidx.databinding.ObservableField observable, final int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  public final void setViewModel(@Nullable final CategoryOthersFilterViewModel ViewModel) {
    // The view model itself is not registered as an observable; only its two observables are,
    // during the next executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(215);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are taken and cleared under the lock, so a change that arrives mid-pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final CategoryOthersFilterViewModel ViewModel = mViewModel;
    boolean viewModelAreaFilterSelected = false;
    String viewModelAreaFilterText = null;
    AreaFilterClickHandler viewModelOnClickAreaFilter;

    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0xc is the view model or full-rebind bit, which are the only changes that can alter
      // the click target.
      if ((dirtyFlags & 0xcL) != 0 && ViewModel != null) {
        // The handler is cached in the field so the chip keeps one instance across rebinds; only
        // its viewModel is repointed.
        viewModelOnClickAreaFilter = mViewModelOnClickAreaFilterAndroidXDatabindingRuntimeInternalObservableListenerCompatFunction1FunctionWord;
        if (viewModelOnClickAreaFilter == null) {
          viewModelOnClickAreaFilter = new AreaFilterClickHandler();
          mViewModelOnClickAreaFilterAndroidXDatabindingRuntimeInternalObservableListenerCompatFunction1FunctionWord = viewModelOnClickAreaFilter;
        }
        viewModelOnClickAreaFilter.viewModel = ViewModel;
      }
      else {
        // Without a view model the chip gets a null click action.
        viewModelOnClickAreaFilter = null;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        ObservableBoolean viewModelIsAreaDefaultValue;
        if (ViewModel != null) {
          viewModelIsAreaDefaultValue = ViewModel.isAreaDefaultValue();
        }
        else {
          viewModelIsAreaDefaultValue = null;
        }
        // This moves slot 0's listener to the current observable, so a replaced view model stops
        // notifying through its old one; a null observable just clears the slot.
        updateRegistration(0, viewModelIsAreaDefaultValue);
        if (viewModelIsAreaDefaultValue != null) {
          // For example, if get() returns true, the flip below turns it to false and the chip is
          // shown unselected.
          viewModelAreaFilterSelected = viewModelIsAreaDefaultValue.get();
        }
        // the chip is selected while the area is not the default one
        viewModelAreaFilterSelected ^= true;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.ObservableField viewModelGetAreaFilterText;
        if (ViewModel != null) {
          viewModelGetAreaFilterText = ViewModel.getAreaFilterText();
        }
        else {
          viewModelGetAreaFilterText = null;
        }
        updateRegistration(1, viewModelGetAreaFilterText);
        if (viewModelGetAreaFilterText != null) {
          viewModelAreaFilterText = (String) viewModelGetAreaFilterText.get();
        }
      }
    }
    else {
      viewModelOnClickAreaFilter = null;
    }

    if ((dirtyFlags & 0x8L) != 0) {
      // The dropdown icon never depends on the view model, so it is set only on a full rebind.
      ChipDefaultViewBindingsKt.setTrailingIconDrawable(this.chipView,
              androidx.appcompat.content.res.AppCompatResources.getDrawable(this.chipView.getContext(), com.sysazo.local.bike.R.drawable.vector_dropdown));
    }
    if ((dirtyFlags & 0xdL) != 0) {
      ChipDefaultViewBindingsKt.setSelectedChip(this.chipView, viewModelAreaFilterSelected);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      ChipDefaultViewBindingsKt.setText(this.chipView, viewModelAreaFilterText);
    }
    // This uses the same mask that built the handler, so a null handler is pushed when no view
    // model is bound.
    if ((dirtyFlags & 0xcL) != 0) {
      ChipDefaultViewBindingsKt.setOnClickChip(this.chipView, viewModelOnClickAreaFilter);
    }
  }

  public CategoryOthersFilterBinding(final DataBindingComponent bindingComponent, final View root, final ChipDefaultView chipView) {
    super(bindingComponent, root, chipView);
  }

  /**
   * Adapts the view model's click method to a Kotlin Function0 so the chip can hold it as its
   * click action.
   */
  public static final class AreaFilterClickHandler implements Function0 {
    public CategoryOthersFilterViewModel viewModel;

    @Override
    public Object invoke() {
      // Calls whichever view model executeBindings last assigned, and always returns null.
      this.viewModel.onClickAreaFilter();
      return null;
    }
  }
}
