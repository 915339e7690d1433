/*
 * Abstract binding base for an info card with three text views inside a ConstraintLayout
 * container, and a view model in mViewModel. Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficMapSapaInfoBinding2 extends ViewDataBinding {
  public TrafficMapSapaInfoViewModel mViewModel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ConstraintLayout container;

  public TrafficMapSapaInfoBinding2(DataBindingComponent _bindingComponent, View _root,
      TextView parkingTitleView, TextView sapaAreaNameView, TextView updateTimeView,
                                       ConstraintLayout container) {
    // Three observable slots are reserved for subclasses.
    super(_bindingComponent, _root, 3);
    // The parameters map by position: parkingTitleView to titleView, sapaAreaNameView to labelView
    // and updateTimeView to valueView.
    this.titleView = parkingTitleView;
    this.labelView = sapaAreaNameView;
    this.valueView = updateTimeView;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable TrafficMapSapaInfoViewModel viewModel);

  public TrafficMapSapaInfoViewModel getViewModel() {
    return mViewModel;
  }
}
