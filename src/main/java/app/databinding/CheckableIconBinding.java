/*
 * Abstract data-binding base that holds one ImageView, iconView, and a boolean checked variable
 * that the generated subclass sets through setChecked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableIconBinding extends ViewDataBinding {
    public boolean checked;
    public final ImageView iconView;

    public CheckableIconBinding(
        DataBindingComponent bindingComponent,
        View root,
        ImageView iconView
    ) {
        // Zero observable local fields are declared, so the base class keeps no field observers.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
    }

    public abstract void setChecked(
        boolean checked
    );
}
