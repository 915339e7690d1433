/*
 * Abstract binding for the guidance settings screen, built from fragment_setting_guidance by
 * inflate. As final fields it exposes seventeen SettingToggleRowView rows, one traffic
 * MaterialCheckBox and an included toolbar binding. It also holds a SettingGuidanceViewModel that
 * a subclass binds through setViewModel. All rows share one view type, so the constructor's
 * argument order alone decides which view lands in which field.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.guidance.SettingGuidanceViewModel;

public abstract class SettingGuidanceBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates fragment_setting_guidance.xml, whose generated binding is this class. */
    public static SettingGuidanceBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_guidance, root, attachToRoot);
    }

    public static final int DEFAULT_MODE = 0;
    public final SettingToggleRowView accidentTitleRow;
    public final SettingToggleRowView recommendLaneTitleRow;
    public final SettingToggleRowView restingSpotHighwayTitleRow;
    public final SettingToggleRowView restingSpotLocalTitleRow;
    public final SettingToggleRowView scenicTitleRow;
    public final SettingToggleRowView speedCameraTitleRow;
    public final SettingToggleRowView stopTitleRow;
    public final SettingToggleRowView trafficLightTitleRow;
    public final SettingToggleRowView weatherTitleRow;
    public final SettingToggleRowView constructionTitleRow;
    public final SettingToggleRowView crosswalkTitleRow;
    public final SettingToggleRowView curveTitleRow;
    public final SettingToggleRowView generalDirectionTitleRow;
    public final SettingToggleRowView landmarkTitleRow;
    public final SettingToggleRowView mergePointTitleRow;
    public final SettingToggleRowView policeTrapTitleRow;
    public final SettingToggleRowView railwayCrossingTitleRow;
    public final MaterialCheckBox trafficCheckbox;
    /**
     * Binding of the included toolbar layout; the toolbar's views are reached through this object
     * rather than as plain views.
     */
    public final ToolbarBinding toolbarBinding;
    public SettingGuidanceViewModel viewModel;

    /**
     * Arguments follow the alphabetical order of the field names, not the order in which the
     * fields are declared. For example, the second argument fills constructionTitleRow, the
     * sixteenth is the toolbar binding, and the seventeenth is the check box. Callers must keep
     * this exact order: the rows share one type, so swapping two of them still compiles but binds
     * the wrong row.
     */
    public SettingGuidanceBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, SettingToggleRowView settingToggleRowView, SettingToggleRowView settingToggleRowView2, SettingToggleRowView settingToggleRowView3, SettingToggleRowView settingToggleRowView4, SettingToggleRowView settingToggleRowView5, SettingToggleRowView settingToggleRowView6, SettingToggleRowView settingToggleRowView7, SettingToggleRowView settingToggleRowView8, SettingToggleRowView settingToggleRowView9, SettingToggleRowView settingToggleRowView10, SettingToggleRowView settingToggleRowView11, SettingToggleRowView settingToggleRowView12, SettingToggleRowView settingToggleRowView13, SettingToggleRowView settingToggleRowView14, SettingToggleRowView settingToggleRowView15, ToolbarBinding toolbarBinding3, MaterialCheckBox materialCheckBox, SettingToggleRowView settingToggleRowView16, SettingToggleRowView settingToggleRowView17) {
        // Reserves two slots for observables that a subclass can register through
        // updateRegistration.
        super(bindingComponent, view, 2);
        this.accidentTitleRow = settingToggleRowView;
        this.constructionTitleRow = settingToggleRowView2;
        this.crosswalkTitleRow = settingToggleRowView3;
        this.curveTitleRow = settingToggleRowView4;
        this.generalDirectionTitleRow = settingToggleRowView5;
        this.landmarkTitleRow = settingToggleRowView6;
        this.mergePointTitleRow = settingToggleRowView7;
        this.policeTrapTitleRow = settingToggleRowView8;
        this.railwayCrossingTitleRow = settingToggleRowView9;
        this.recommendLaneTitleRow = settingToggleRowView10;
        this.restingSpotHighwayTitleRow = settingToggleRowView11;
        this.restingSpotLocalTitleRow = settingToggleRowView12;
        this.scenicTitleRow = settingToggleRowView13;
        this.speedCameraTitleRow = settingToggleRowView14;
        this.stopTitleRow = settingToggleRowView15;
        this.toolbarBinding = toolbarBinding3;
        this.trafficCheckbox = materialCheckBox;
        this.trafficLightTitleRow = settingToggleRowView16;
        this.weatherTitleRow = settingToggleRowView17;
    }

    public abstract void setViewModel(SettingGuidanceViewModel settingGuidanceViewModel);
}
