/*
 * Abstract binding for a route-condition dialog. It keeps two text views and five toggle rows,
 * each assigned once from the constructor. A subclass implements setViewModel, and getViewModel
 * returns the stored mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.routesearch.routecondition.SettingRouteConditionDialogViewModel;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;

public abstract class RouteConditionDialogBinding extends androidx.databinding.ViewDataBinding {
    public final TextView descriptionText;
    public final SettingToggleRowView avoidTollToggle;
    public final SettingToggleRowView avoidStairsToggle;
    public final SettingToggleRowView avoidHighwayToggle;
    public final TextView summaryText;
    public final SettingToggleRowView shortestRouteToggle;
    public final SettingToggleRowView ecoRouteToggle;

    /**
     * getViewModel returns this field as is; it stays null until a subclass stores a view model
     * here.
     */
    public SettingRouteConditionDialogViewModel mViewModel;

    public RouteConditionDialogBinding(androidx.databinding.DataBindingComponent obj, View view, TextView textView, SettingToggleRowView settingToggleRowView, SettingToggleRowView settingToggleRowView2, SettingToggleRowView settingToggleRowView3, TextView textView2, SettingToggleRowView settingToggleRowView4, SettingToggleRowView settingToggleRowView5) {
        // The base binding tracks 6 local fields. The toggle rows are passed in the order toll,
        // stairs, highway, shortest, eco, with summaryText between the third and fourth rows, so
        // callers must keep that order.
        super(obj, view, 6);
        this.descriptionText = textView;
        this.avoidTollToggle = settingToggleRowView;
        this.avoidStairsToggle = settingToggleRowView2;
        this.avoidHighwayToggle = settingToggleRowView3;
        this.summaryText = textView2;
        this.shortestRouteToggle = settingToggleRowView4;
        this.ecoRouteToggle = settingToggleRowView5;
    }

    public abstract void setViewModel(SettingRouteConditionDialogViewModel settingRouteConditionDialogViewModel);

    public SettingRouteConditionDialogViewModel getViewModel() {
        return mViewModel;
    }
}
