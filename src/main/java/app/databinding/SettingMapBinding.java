package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.map.SettingMapViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the map settings screen: six toggle rows, seven labels and the included toolbar
 * layout.
 */
public abstract class SettingMapBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final SettingToggleRowView firstToggle;

    public final SettingToggleRowView secondToggle;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    public final SettingToggleRowView thirdToggle;

    public final SettingToggleRowView fourthToggle;

    public final ToolbarBinding includedLayout;

    public final SettingToggleRowView fifthToggle;

    public final SettingToggleRowView sixthToggle;

    public final TextView lastLabel;

    public SettingMapViewModel viewModel;

    /**
     * Arguments are positional and interleave toggles, labels and the toolbar binding, which sits
     * between the fourth and fifth toggles; keep this order when adding views.
     */
    public SettingMapBinding(DataBindingComponent bindingComponent, View view,
                                SettingToggleRowView settingToggleRowView,
                                SettingToggleRowView settingToggleRowView2,
                                TextView textView,
                                TextView textView2,
                                TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                SettingToggleRowView settingToggleRowView3,
                                SettingToggleRowView settingToggleRowView4,
                                ToolbarBinding toolbarBinding,
                                SettingToggleRowView settingToggleRowView5,
                                SettingToggleRowView settingToggleRowView6,
                                TextView textView7) {
        // Nine local field slots are reserved for the superclass.
        super(bindingComponent, view, 9);
        this.firstToggle = settingToggleRowView;
        this.secondToggle = settingToggleRowView2;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        this.fifthLabel = textView5;
        this.sixthLabel = textView6;
        this.thirdToggle = settingToggleRowView3;
        this.fourthToggle = settingToggleRowView4;
        this.includedLayout = toolbarBinding;
        this.fifthToggle = settingToggleRowView5;
        this.sixthToggle = settingToggleRowView6;
        this.lastLabel = textView7;
    }

    public abstract void setViewModel(SettingMapViewModel settingMapViewModel);
}
