/*
 * Abstract data-binding base with no view fields whose only variable is a
 * SpotDetailExactCoordViewModel, set through the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailExactCoordViewModel;

public abstract class ExactCoordBinding
    extends ViewDataBinding {
  public SpotDetailExactCoordViewModel
      viewModel;

  public abstract void setViewModel(
      SpotDetailExactCoordViewModel
      viewModel
  );

  public ExactCoordBinding(
      View root,
      int localFieldCount,
      Object bindingComponent
  ) {
    // The component comes last in this constructor and is forwarded first to ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
  }
}
