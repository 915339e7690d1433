/*
 * Abstract binding for a SoldaVo item that exposes a FrameLayout container. A SoldaVoItemViewModel
 * is set through an abstract setter and read back through the getter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.local.bike.presentation.soldavo.SoldaVoItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SoldaVoItemBinding2 extends ViewDataBinding {
  public final FrameLayout container;

  public SoldaVoItemViewModel mViewModel;

  public SoldaVoItemBinding2(DataBindingComponent _bindingComponent, View _root, FrameLayout container) {
    // Four observed local fields are reserved for observables of the item view model.
    super(_bindingComponent, _root, 4);
    this.container = container;
  }

  public abstract void setViewModel(SoldaVoItemViewModel viewModel);

  public SoldaVoItemViewModel getViewModel() {
    return mViewModel;
  }
}
