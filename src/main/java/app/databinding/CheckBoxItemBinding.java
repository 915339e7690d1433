package app.databinding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds the checkbox view of a check box item layout. The reference is fixed at construction.
 */
public abstract class CheckBoxItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_INDEX;

    public final MaterialCheckBox checkBox;

    static {
        LAYOUT_INDEX = 0;
    }

    public CheckBoxItemBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final MaterialCheckBox checkBox) {
        super(dataBindingComponent, view, 0);
        this.checkBox = checkBox;
    }
}
