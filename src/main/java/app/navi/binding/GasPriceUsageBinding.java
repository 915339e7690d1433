/*
 * Fills four price labels from four observable integers on a gas-price map view model, formatting
 * each integer into a localized string resource and setting it as its label's text. Each
 * observable has its own local field id (0 to 3) and dirty bit, so a change to one integer
 * re-formats and re-sets only its own label. Replacing the view model (0x10) or invalidating all
 * (0x20) refreshes every label. Change callbacks and setViewModel set the bits under the object
 * lock, and executeBindings takes and clears them at once.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableInt;

import app.resource2.StringResourceIds;
import app.resource2.ViewIds;
import gasprice.GasPriceMapViewModel;
import androidx.databinding.DataBindingComponent;

public final class GasPriceUsageBinding extends PriceUsageBindingBase {
  /**
   * Maps two layout view ids to binding-array slots 5 and 6, so those views are found by id rather
   * than by binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.gas_price_usage_image, 5);
    sViewsWithIds.put(ViewIds.gas_price_usage_dot, 6);
  }

  public GasPriceUsageBinding(DataBindingComponent bindingComponent, View root1
  , TextView fromPriceText
  , TextView toPriceText
  , TextView midPriceText
  , TextView highPriceText
  ) {
    // The four labels arrive already resolved, and the base class reserves four observable slots,
    // one per filter value.
    super(bindingComponent, root1, fromPriceText, toPriceText, midPriceText, highPriceText);
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration in executeBindings, so case n must pair
    // with registration n: 0 member, 1 update date, 2 open 24 hour, 3 fuel.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedMemberFilter((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelSelectedUpdateDateFilter((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelSelectedOpen24HourFilter((ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelSelectedFuelFilter((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedMemberFilter(ObservableInt ViewModelSelectedMemberFilter, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableInt sends when set. Any other id returns
    // false and requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedOpen24HourFilter(ObservableInt ViewModelSelectedOpen24HourFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x4 belongs to the open-24-hour value, which is registered as local field 2.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedUpdateDateFilter(ObservableInt ViewModelSelectedUpdateDateFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 belongs to the update-date value, which is registered as local field 1; the
          // bit order does not follow the method order here.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedFuelFilter(ObservableInt ViewModelSelectedFuelFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x8 belongs to the fuel value, which feeds fromPriceText.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then clearing inside the lock means flags set by another thread during binding
    // land in the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt viewModelSelectedOpen24HourFilter = null;
    ObservableInt viewModelSelectedUpdateDateFilter = null;
    int viewModelSelectedMemberFilterGet = 0;
    String integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedFuelFilterGet = null;
    int viewModelSelectedUpdateDateFilterGet = 0;
    int viewModelSelectedOpen24HourFilterGet = 0;
    String integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedUpdateDateFilterGet = null;
    ObservableInt viewModelSelectedFuelFilter = null;
    String integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedOpen24HourFilterGet = null;
    String integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceFromViewModelSelectedFuelFilterGet = null;
    ObservableInt viewModelSelectedMemberFilter = null;
    int viewModelSelectedFuelFilterGet = 0;
    String integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedMemberFilterGet = null;
    GasPriceMapViewModel viewModel = this.viewModel;

    // 0x3f is all six bits; when none is set, nothing is read or written.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 is the member bit 0x1 plus the view model bit 0x10 plus invalidate-all 0x20. For
      // example, a member change sets 0x1, 0x1 & 0x31 is non-zero, and only this branch and the
      // toPriceText update below run.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedMemberFilter
          viewModelSelectedMemberFilter = viewModel.getSelectedMemberFilter();
        }
        // Registering null when there is no view model drops the listener on the old observable.
        updateRegistration(0, viewModelSelectedMemberFilter);


        // Defaults to 0 when there is no observable, so the label shows the format filled with 0.
        if (viewModelSelectedMemberFilter != null) {
          // read viewModel.selectedMemberFilter's value
          viewModelSelectedMemberFilterGet = viewModelSelectedMemberFilter.get();
        }


        // format gas_price_map_usage_price_to with viewModel.selectedMemberFilter's value
        integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedMemberFilterGet = this.toPriceText.getResources().getString(StringResourceIds.gas_price_map_usage_price_to, Integer.valueOf(viewModelSelectedMemberFilterGet));
      }
      // 0x32 is the update-date bit 0x2 with 0x10 and 0x20; this value is formatted for
      // midPriceText.
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedUpdateDateFilter
          viewModelSelectedUpdateDateFilter = viewModel.getSelectedUpdateDateFilter();
        }
        updateRegistration(1, viewModelSelectedUpdateDateFilter);


        if (viewModelSelectedUpdateDateFilter != null) {
          // read viewModel.selectedUpdateDateFilter's value
          viewModelSelectedUpdateDateFilterGet = viewModelSelectedUpdateDateFilter.get();
        }


        // format gas_price_map_usage_price_to with viewModel.selectedUpdateDateFilter's value
        integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedUpdateDateFilterGet = this.midPriceText.getResources().getString(StringResourceIds.gas_price_map_usage_price_to, Integer.valueOf(viewModelSelectedUpdateDateFilterGet));
      }
      // 0x34 is the open-24-hour bit 0x4 with 0x10 and 0x20; this value is formatted for
      // highPriceText.
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedOpen24HourFilter
          viewModelSelectedOpen24HourFilter = viewModel.getSelectedOpen24HourFilter();
        }
        updateRegistration(2, viewModelSelectedOpen24HourFilter);


        if (viewModelSelectedOpen24HourFilter != null) {
          // read viewModel.selectedOpen24HourFilter's value
          viewModelSelectedOpen24HourFilterGet = viewModelSelectedOpen24HourFilter.get();
        }


        // format gas_price_map_usage_price_to with viewModel.selectedOpen24HourFilter's value
        integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedOpen24HourFilterGet = this.highPriceText.getResources().getString(StringResourceIds.gas_price_map_usage_price_to, Integer.valueOf(viewModelSelectedOpen24HourFilterGet));
      }
      // 0x38 is the fuel bit 0x8 with 0x10 and 0x20; it is the only value formatted with the from
      // string, and it goes to fromPriceText.
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedFuelFilter
          viewModelSelectedFuelFilter = viewModel.getSelectedFuelFilter();
        }
        updateRegistration(3, viewModelSelectedFuelFilter);


        if (viewModelSelectedFuelFilter != null) {
          // read viewModel.selectedFuelFilter's value
          viewModelSelectedFuelFilterGet = viewModelSelectedFuelFilter.get();
        }


        // format gas_price_map_usage_price_from with viewModel.selectedFuelFilter's value
        integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceFromViewModelSelectedFuelFilterGet = this.fromPriceText.getResources().getString(StringResourceIds.gas_price_map_usage_price_from, Integer.valueOf(viewModelSelectedFuelFilterGet));
      }
    }
    // Each setText uses the same mask as the branch that built its string, so a label is never set
    // from a string that was not computed in this pass.
    if ((dirtyFlags & 0x38L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromPriceText, integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceFromViewModelSelectedFuelFilterGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toPriceText, integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedMemberFilterGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.midPriceText, integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedUpdateDateFilterGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highPriceText, integerToPriceTextInRootViewGetResourcesGetStringGasPriceMapUsagePriceToViewModelSelectedOpen24HourFilterGet);
    }
  }
  @Override
  public final void setViewModel(GasPriceMapViewModel viewModel) {
    // The model is stored before the bit is flagged, so the next executeBindings reads the new
    // model.
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x10 is in every per-label mask, so a new model re-registers and re-formats all four
        // values.
        mDirtyFlags |= 0x10L;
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
        // Assigns rather than ORs, because 0x20 alone matches every mask. mDirtyFlags has no
        // initializer, so it stays 0 until a setter, a value change or this call.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }


  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedMemberFilter
      flag 1 (0x2L): viewModel.selectedUpdateDateFilter
      flag 2 (0x4L): viewModel.selectedOpen24HourFilter
      flag 3 (0x8L): viewModel.selectedFuelFilter
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidate all
    flag mapping end*/
}
