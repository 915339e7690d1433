/*
 * Exposes average and max speed texts, a toggle row and an included toolbar binding for the
 * fragment_setting_velocity layout, with the view model set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.velocity.SettingVelocityViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingVelocityBinding extends ViewDataBinding {

    /** Inflates fragment_setting_velocity.xml, whose generated binding is this class. */
    public static SettingVelocityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_velocity, root, attachToRoot);
    }
    public static final int layoutId=0;
    public final TextView averageSpeedView;
    public final TextView maxSpeedView;
    public final com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView toggleView;

    public final ToolbarBinding contentBinding;

    public SettingVelocityViewModel viewModel;

    /**
     * The toolbar binding comes first here, unlike the field order; averageSpeedView and
     * maxSpeedView share a type, so passing them swapped still compiles and binds the wrong views.
     */
    public SettingVelocityBinding(DataBindingComponent _bindingComponent, View _root,
                                     ToolbarBinding contentBinding, TextView averageSpeedView,
                                     TextView maxSpeedView,
                                     com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView toggleView) {
        // Four local field slots are reserved for observables the subclass registers.
        super(_bindingComponent, _root, 4);
        this.contentBinding = contentBinding;
        this.averageSpeedView = averageSpeedView;
        this.maxSpeedView = maxSpeedView;
        this.toggleView = toggleView;
    }

    public abstract void setViewModel(SettingVelocityViewModel viewModel);
}
