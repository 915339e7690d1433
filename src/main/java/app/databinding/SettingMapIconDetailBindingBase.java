/*
 * Abstract binding for a map icon detail settings screen, with a RecyclerView and an included
 * toolbar binding. It holds the SettingMapIconDetailViewModel that subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.setting.mapicon.detail.SettingMapIconDetailViewModel;

public abstract class SettingMapIconDetailBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int VIEW;

    static {
        VIEW = 0;
    }

    public SettingMapIconDetailViewModel mSettingModel;

    public SettingMapIconDetailBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , RecyclerView list
        , ToolbarBinding toolbar
    ) {
        // Reserves one local field slot for an observable that a subclass registers.
        super(bindingComponent, root, 1);
        this.list = list;
        this.toolbar = toolbar;
    }

    public final RecyclerView list;
    /**
     * Binding of the included toolbar layout; its views are reached through it.
     */
    public final ToolbarBinding toolbar;

    public abstract void setViewModel(SettingMapIconDetailViewModel vm);
}
