/*
 * Abstract data-binding base that exposes the layout's confirm MaterialButton and the
 * ToolbarBinding of an included layout as contentLayout, with a SettingChargeDivisionViewModel
 * variable. The static inflate helper creates the generated subclass through DataBindingUtil, and
 * that subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.setting.routecondition.chargedivision.SettingChargeDivisionViewModel;

public abstract class ChargeDivisionBinding extends ViewDataBinding {

    /** Inflates fragment_setting_charge_division.xml, whose generated binding is this class. */
    public static ChargeDivisionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_charge_division, root, attachToRoot);
    }
    public static final int DEFAULT_VALUE;
    public SettingChargeDivisionViewModel viewModel;
    public final MaterialButton confirmButton;
    public final ToolbarBinding contentLayout;

    static {
        // Because DEFAULT_VALUE is assigned here and not at its declaration, it is not a
        // compile-time constant, so callers read it at run time instead of inlining it.
        DEFAULT_VALUE = 0;
    }

    public ChargeDivisionBinding(
        DataBindingComponent bindingComponent,
        View root,
        MaterialButton confirmButton,
        ToolbarBinding contentLayout
    ) {
        // Declares three observable local fields to the base class.
        super(bindingComponent, root, 3);
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(
        SettingChargeDivisionViewModel viewModel
    );
}
