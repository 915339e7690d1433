package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.setting.mapicon.SettingMapIconViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Declares 7 local fields for subclasses. presenter holds the toolbar include.
 */
public abstract class SettingMapIconBinding extends s_2 {
    public static final int NONE = 0;
    public final ToolbarBinding presenter;

    public SettingMapIconViewModel mapIconViewModel;

    public SettingMapIconBinding(f_2 bindingComponent, View view, ToolbarBinding toolbarBinding) {
        super(view, 7, bindingComponent);
        this.presenter = toolbarBinding;
    }

    public abstract void setViewModel(SettingMapIconViewModel settingMapIconViewModel);
}
