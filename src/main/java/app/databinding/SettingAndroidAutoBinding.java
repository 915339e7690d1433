/*
 * Abstract binding for the Android Auto settings screen, inflated from
 * fragment_setting_android_auto. It exposes a title, two SettingToggleRowView rows and the binding
 * of an included toolbar. A SettingAndroidAutoViewModel is set through an abstract setter, and the
 * getter returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoViewModel;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingAndroidAutoBinding extends ViewDataBinding {

    /** Inflates fragment_setting_android_auto.xml, whose generated binding is this class. */
    public static SettingAndroidAutoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_android_auto, root, attachToRoot);
    }
  public final TextView titleView;

  public final SettingToggleRowView androidAutoToggle;

  public final SettingToggleRowView autoLaunchToggle;

  /**
   * The toolbar is a nested binding object, not a view, so its own views and variables are reached
   * through it.
   */
  public final ToolbarBinding toolbarBinding;

  public SettingAndroidAutoViewModel mViewModel;

  public SettingAndroidAutoBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, SettingToggleRowView androidAutoToggle,
      SettingToggleRowView autoLaunchToggle, ToolbarBinding toolbarBinding) {
    // Five observed local fields are reserved for a concrete binding to register observables of
    // the view model.
    super(_bindingComponent, _root, 5);
    this.titleView = titleView;
    this.androidAutoToggle = androidAutoToggle;
    this.autoLaunchToggle = autoLaunchToggle;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(SettingAndroidAutoViewModel viewModel);

  public SettingAndroidAutoViewModel getViewModel() {
    return mViewModel;
  }
}
