/*
 * Abstract binding base holding the map-mode view model for the button binding; subclasses supply
 * the observable slot count.
 */
package app.navi.binding;

import android.view.View;

import app.map.ui2.MapModeViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FabBindingBase extends ViewDataBinding {
  public MapModeViewModel viewModel;

  public FabBindingBase(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(MapModeViewModel viewModel);
}
