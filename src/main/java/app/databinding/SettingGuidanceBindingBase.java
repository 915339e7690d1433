package app.databinding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.guidance.SettingGuidanceViewModel;

/**
 * Abstract binding base for the guidance settings screen. It holds seventeen toggle rows, one
 * check box, an included toolbar binding and the view model; subclasses implement setViewModel.
 */
public abstract class SettingGuidanceBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_MODE = 0;
    public final SettingToggleRowView toggleRow1;
    public final SettingToggleRowView toggleRow10;
    public final SettingToggleRowView toggleRow11;
    public final SettingToggleRowView toggleRow12;
    public final SettingToggleRowView toggleRow13;
    public final SettingToggleRowView toggleRow14;
    public final SettingToggleRowView toggleRow15;
    public final SettingToggleRowView toggleRow16;
    public final SettingToggleRowView toggleRow17;
    public final SettingToggleRowView toggleRow2;
    public final SettingToggleRowView toggleRow3;
    public final SettingToggleRowView toggleRow4;
    public final SettingToggleRowView toggleRow5;
    public final SettingToggleRowView toggleRow6;
    public final SettingToggleRowView toggleRow7;
    public final SettingToggleRowView toggleRow8;
    public final SettingToggleRowView toggleRow9;
    public final MaterialCheckBox checkBox;
    public final ToolbarBinding toolbarBinding;
    public SettingGuidanceViewModel viewModel;

    /**
     * The parameter order does not follow the field numbering. The toolbar binding and the check
     * box come between the fifteenth and sixteenth rows, so callers must pass the views in exactly
     * this order.
     */
    public SettingGuidanceBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, SettingToggleRowView settingToggleRowView, SettingToggleRowView settingToggleRowView2, SettingToggleRowView settingToggleRowView3, SettingToggleRowView settingToggleRowView4, SettingToggleRowView settingToggleRowView5, SettingToggleRowView settingToggleRowView6, SettingToggleRowView settingToggleRowView7, SettingToggleRowView settingToggleRowView8, SettingToggleRowView settingToggleRowView9, SettingToggleRowView settingToggleRowView10, SettingToggleRowView settingToggleRowView11, SettingToggleRowView settingToggleRowView12, SettingToggleRowView settingToggleRowView13, SettingToggleRowView settingToggleRowView14, SettingToggleRowView settingToggleRowView15, ToolbarBinding toolbarBinding3, MaterialCheckBox materialCheckBox, SettingToggleRowView settingToggleRowView16, SettingToggleRowView settingToggleRowView17) {
        super(bindingComponent, view, 2);
        this.toggleRow1 = settingToggleRowView;
        this.toggleRow2 = settingToggleRowView2;
        this.toggleRow3 = settingToggleRowView3;
        this.toggleRow4 = settingToggleRowView4;
        this.toggleRow5 = settingToggleRowView5;
        this.toggleRow6 = settingToggleRowView6;
        this.toggleRow7 = settingToggleRowView7;
        this.toggleRow8 = settingToggleRowView8;
        this.toggleRow9 = settingToggleRowView9;
        this.toggleRow10 = settingToggleRowView10;
        this.toggleRow11 = settingToggleRowView11;
        this.toggleRow12 = settingToggleRowView12;
        this.toggleRow13 = settingToggleRowView13;
        this.toggleRow14 = settingToggleRowView14;
        this.toggleRow15 = settingToggleRowView15;
        this.toolbarBinding = toolbarBinding3;
        this.checkBox = materialCheckBox;
        // Rows 16 and 17 take the last two parameters, which follow the toolbar and check box.
        this.toggleRow16 = settingToggleRowView16;
        this.toggleRow17 = settingToggleRowView17;
    }

    /**
     * Implementations are expected to store the model in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(SettingGuidanceViewModel settingGuidanceViewModel);
}
