/*
 * Abstract binding for a map location setting screen that holds two text views, a check box, an
 * included toolbar binding and a view model field, leaving the setter to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.presentation.setting.map.mylocation.SettingMapMyLocationViewModel;

public abstract class SettingMapMyLocationBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public SettingMapMyLocationViewModel viewModel;
    @NonNull
    public final TextView animationTypeText;

    @NonNull
    public final MaterialCheckBox iconBlinkCheckBox;

    @NonNull
    public final TextView iconSizeText;

    /**
     * The parameter names differ from the fields they fill: titleView fills animationTypeText and
     * descriptionView fills iconSizeText.
     */
    public SettingMapMyLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, TextView titleView, @NonNull MaterialCheckBox checkBox, @NonNull TextView descriptionView, ToolbarBinding toolbarBinding) {
        // Declares four local fields for observables.
        super(bindingComponent, root, 4);
        this.animationTypeText = titleView;
        this.iconBlinkCheckBox = checkBox;
        this.iconSizeText = descriptionView;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Declared after the constructor but assigned there like the other final fields.
     */
    public final ToolbarBinding toolbarBinding;
    public abstract void setViewModel(@Nullable SettingMapMyLocationViewModel ViewModel);

}
