package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the dialog view model. The local field count comes from the subclass constructor.
 */
public abstract class LanraZoMenuDialogBinding extends ViewDataBinding {
  public LanraZoMenuDialogViewModel mViewModel;

  public LanraZoMenuDialogBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(LanraZoMenuDialogViewModel viewModel);
}
