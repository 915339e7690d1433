/*
 * Abstract base for a settings binding that holds one view and the HlHudSettingViewModel; a
 * subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;

public abstract class HlHudSettingBinding4 extends androidx.databinding.ViewDataBinding {
  public final View rootView;

  public HlHudSettingViewModel viewModel;

  public HlHudSettingBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      View rootView) {
    // The 1 is the number of observable slots a subclass may register.
    super(_bindingComponent, _root, 1);
    this.rootView = rootView;
  }

  public abstract void setViewModel(HlHudSettingViewModel viewModel);
}
