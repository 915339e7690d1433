/*
 * Abstract binding for a two-button row that holds only the positive and negative MaterialButton
 * and declares no variables.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public abstract class DialogButtonsBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    static {
        NO_FLAGS = 0;
    }

    public DialogButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton positiveButton, MaterialButton negativeButton) {
        // Passes zero observable local fields, since nothing here is bound to data.
        super(bindingComponent, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
