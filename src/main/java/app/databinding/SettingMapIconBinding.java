/*
 * Abstract binding for the map icon settings screen, with an included toolbar and a
 * SettingMapIconViewModel. Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.setting.mapicon.SettingMapIconViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingMapIconBinding extends ViewDataBinding {

    /** Inflates fragment_setting_map_icon.xml, whose generated binding is this class. */
    public static SettingMapIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_map_icon, root, attachToRoot);
    }
    public static final int NONE = 0;
    /**
     * The field is named presenter, but it holds the included toolbar binding.
     */
    public final ToolbarBinding presenter;

    public SettingMapIconViewModel mapIconViewModel;

    public SettingMapIconBinding(DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding) {
        // Seven observable local fields are reserved for the subclass's registrations, though this
        // class itself stores only the toolbar.
        super(bindingComponent, view, 7);
        this.presenter = toolbarBinding;
    }

    public abstract void setViewModel(SettingMapIconViewModel settingMapIconViewModel);
}
