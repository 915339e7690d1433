/*
 * Abstract binding for an application settings page with four toggle rows, a text view for the
 * screen orientation value and an included toolbar, all bound to a SettingApplicationViewModel. A
 * generated subclass implements setViewModel, and the 6 passed to the superclass gives it room to
 * register up to six observables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.application.SettingApplicationViewModel;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingApplicationBinding extends ViewDataBinding {

    /** Inflates fragment_setting_application.xml, whose generated binding is this class. */
    public static SettingApplicationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters. With true, the inflated
        // view is added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_application, root, attachToRoot);
    }

    public static SettingApplicationBinding inflate(android.view.LayoutInflater inflater) {
        // Builds the same layout with no parent and unattached, so the caller must add the root
        // view to a hierarchy itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_application, null, false);
    }

	public static final int INCLUDES_COUNT = 0;

	public final SettingToggleRowView backLightRow;

	public final SettingToggleRowView ecoModeRow;

	public final SettingToggleRowView newsNotificationRow;

	public final SettingToggleRowView saveDataModeRow;

	public final TextView screenOrientationValue;

	public SettingApplicationViewModel viewModel;

	public final ToolbarBinding toolbarBinding;

	public SettingApplicationBinding(DataBindingComponent dataBindingComponent, View view, SettingToggleRowView settingToggleRowView, SettingToggleRowView settingToggleRowView2, SettingToggleRowView settingToggleRowView3, SettingToggleRowView settingToggleRowView4, TextView textView, ToolbarBinding toolbarBinding) {
		super(dataBindingComponent, view, 6);
		this.backLightRow = settingToggleRowView;
		this.ecoModeRow = settingToggleRowView2;
		this.newsNotificationRow = settingToggleRowView3;
		this.saveDataModeRow = settingToggleRowView4;
		this.screenOrientationValue = textView;
		this.toolbarBinding = toolbarBinding;
	}

	public abstract void setViewModel(SettingApplicationViewModel viewModel);
}
