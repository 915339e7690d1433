package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a focusable list row (item_fenvadex_simple): an icon, a label and the focus indicator
 * the row shows while it has focus. value is the icon's drawable id and label its text; the
 * concrete binding (FocusableConstraintBinding) applies them in its setters.
 */
public abstract class FocusBindingBase extends ViewDataBinding {
    public String label;
    public Integer value;
    public final ImageView iconView;
    public final LinearLayout focusView;
    public final TextView labelView;

    public FocusBindingBase(View root, ImageView iconView, LinearLayout focusView, TextView labelView,
                            DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.focusView = focusView;
        this.labelView = labelView;
    }

    public abstract void setLabel(String label);

    public abstract void setValue(Integer value);
}
