/*
 * Abstract binding for a garage settings screen that holds the garage list and an included toolbar
 * binding; a concrete subclass implements setViewModel for the bindable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.setting.garage.SettingGarageViewModel;

public abstract class SettingGarageBinding extends ViewDataBinding {

    /** Inflates fragment_setting_garage.xml, whose generated binding is this class. */
    public static SettingGarageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_garage, root, attachToRoot);
    }

    @NonNull
    public final RecyclerView garageList;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Bindable field for the view model, null until a value is assigned.
     */
    @Bindable
    public SettingGarageViewModel mSettingGarageViewModel;

    public SettingGarageBinding(final DataBindingComponent _bindingComponent, final View _root,
                                final RecyclerView garageList, final ToolbarBinding toolbar) {
        // One local observable slot is reserved for subclasses to register.
        super(_bindingComponent, _root, 1);
        this.garageList = garageList;
        this.toolbar = toolbar;
    }

    /**
     * Declared abstract, so the concrete binding decides how the view model is stored and when the
     * views rebind.
     */
    public abstract void setViewModel(@Nullable SettingGarageViewModel viewModel);
}
