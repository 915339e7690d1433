/*
 * Abstract data-binding base that holds four chip views from an inflated layout and a filter-store
 * view model, which subclasses bind into the chips through setViewModel.
 */
package app.navi.binding;

import android.view.View;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;

import filter.GasPriceFilterStore;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChipBindingBase extends ViewDataBinding {
  public GasPriceFilterStore viewModel;

  public final ChipDefaultView firstChip;

  public final ChipDefaultView secondChip;

  public final ChipDefaultView thirdChip;

  public final ChipDefaultView fourthChip;

  public ChipBindingBase(DataBindingComponent _bindingComponent, View _root,
      ChipDefaultView firstChip, ChipDefaultView secondChip,
      ChipDefaultView thirdChip, ChipDefaultView fourthChip) {
    // Four observable slots are reserved, so subclass registrations must use local field ids 0
    // through 3.
    super(_bindingComponent, _root, 4);
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
  }

  public abstract void setViewModel(GasPriceFilterStore viewModel);
}
