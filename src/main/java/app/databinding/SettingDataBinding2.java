/*
 * Exposes three toggle rows and an included toolbar binding of the fragment_setting_data layout,
 * with the SettingDataViewModel supplied through an abstract setter.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.data.SettingDataViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingDataBinding2 extends ViewDataBinding {

    public final SettingToggleRowView firstToggleView;
    public final SettingToggleRowView secondToggleView;
    public final SettingToggleRowView thirdToggleView;
    /**
     * Binding of the included toolbar layout, reached through this object rather than as direct
     * views.
     */
    public final ToolbarBinding contentBinding;

    public SettingDataViewModel viewModel;
    public static final int layoutId=0;

    public SettingDataBinding2(DataBindingComponent _bindingComponent, View _root, SettingToggleRowView firstToggleView, SettingToggleRowView secondToggleView, SettingToggleRowView thirdToggleView, ToolbarBinding contentBinding) {
        // Four local field slots are reserved for observables the subclass registers with
        // updateRegistration.
        super(_bindingComponent, _root, 4);


        this.firstToggleView = firstToggleView;
        this.secondToggleView = secondToggleView;
        this.thirdToggleView = thirdToggleView;
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(SettingDataViewModel viewModel);

    /**
     * Returns the concrete binding for fragment_setting_data through DataBindingUtil; when
     * attachToRoot is false the root only supplies layout parameters.
     */
    public static SettingDataBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_data, root, attachToRoot);
    }
}
