/*
 * The abstract data binding that exposes one material check box. Its two inflate helpers delegate
 * to DataBindingUtil, which creates the concrete binding for the layout it is given.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxItemBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates dialog_car_spec_input_promote.xml, whose generated binding is this class. */
    public static CheckBoxItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_car_spec_input_promote, root, attachToRoot);
    }

    /**
     * This is the detached variant: there is no parent, so the root gets no parent-derived layout
     * params and the caller must add the returned root view itself.
     */
    public static CheckBoxItemBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_car_spec_input_promote, null, false);
    }

    public static final int LAYOUT_INDEX;

    public final MaterialCheckBox checkBox;

    static {
        // LAYOUT_INDEX is fixed at 0 for this binding.
        LAYOUT_INDEX = 0;
    }

    public CheckBoxItemBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final MaterialCheckBox checkBox) {
        // Zero observable local fields are declared, so this binding registers no observables of
        // its own.
        super(dataBindingComponent, view, 0);
        this.checkBox = checkBox;
    }
}
