/*
 * Abstract binding for the route condition settings screen, inflated from
 * fragment_setting_route_condition. It exposes six toggle rows, seven text views and an included
 * toolbar's binding. A SettingRouteConditionViewModel is held behind an abstract setter. A
 * concrete binding must pass every view in the exact constructor order, because each parameter is
 * copied into the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingRouteConditionBinding extends ViewDataBinding {

    /** Inflates fragment_setting_route_condition.xml, whose generated binding is this class. */
    public static SettingRouteConditionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_route_condition, root, attachToRoot);
    }
  public final TextView titleView;

  public final SettingToggleRowView avoidHighwayToggle;

  public final SettingToggleRowView avoidTollToggle;

  public final TextView timeView;

  public final TextView distanceView;

  public final TextView costView;

  public final SettingToggleRowView ecoToggle;

  public final TextView departureView;

  public final TextView arrivalView;

  public final TextView stopView;

  public final TextView summaryView;

  public final SettingToggleRowView ferryToggle;

  public final SettingToggleRowView congestionToggle;

  /**
   * Nested binding for the included toolbar; its views belong to it rather than to this layout.
   */
  public final ToolbarBinding toolbarBinding;

  public SettingRouteConditionViewModel mViewModel;

  /**
   * The parameter order mixes toggles and text views; swapping two arguments of the same type
   * compiles but binds the wrong view.
   */
  public SettingRouteConditionBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, SettingToggleRowView avoidHighwayToggle,
      SettingToggleRowView avoidTollToggle, TextView timeView, TextView distanceView,
      TextView costView, SettingToggleRowView ecoToggle, TextView departureView,
      TextView arrivalView, TextView stopView, TextView summaryView,
      SettingToggleRowView ferryToggle, SettingToggleRowView congestionToggle,
      ToolbarBinding toolbarBinding) {
    // Fifteen observed local fields are reserved, the most of any binding here, for the view
    // model's observables.
    super(_bindingComponent, _root, 15);
    this.titleView = titleView;
    this.avoidHighwayToggle = avoidHighwayToggle;
    this.avoidTollToggle = avoidTollToggle;
    this.timeView = timeView;
    this.distanceView = distanceView;
    this.costView = costView;
    this.ecoToggle = ecoToggle;
    this.departureView = departureView;
    this.arrivalView = arrivalView;
    this.stopView = stopView;
    this.summaryView = summaryView;
    this.ferryToggle = ferryToggle;
    this.congestionToggle = congestionToggle;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(SettingRouteConditionViewModel viewModel);

  public SettingRouteConditionViewModel getViewModel() {
    return mViewModel;
  }
}
