/*
 * Abstract binding base holding the four price labels and the gas-price map view model; subclasses
 * format view model values into the labels.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import gasprice.GasPriceMapViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PriceUsageBindingBase extends ViewDataBinding {
  public GasPriceMapViewModel viewModel;

  public final TextView fromPriceText;

  public final TextView toPriceText;

  public final TextView midPriceText;

  public final TextView highPriceText;

  public PriceUsageBindingBase(DataBindingComponent _bindingComponent, View _root, TextView fromPriceText,
      TextView toPriceText, TextView midPriceText, TextView highPriceText) {
    // Reserves four observable slots, matching the four filter integers the subclass registers at
    // ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.fromPriceText = fromPriceText;
    this.toPriceText = toPriceText;
    this.midPriceText = midPriceText;
    this.highPriceText = highPriceText;
  }

  public abstract void setViewModel(GasPriceMapViewModel viewModel);
}
