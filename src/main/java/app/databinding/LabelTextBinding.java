/*
 * Abstract data-binding base for a layout with one TextView, labelView, and a String label
 * variable that the generated subclass sets through setLabel. The static inflate helper builds
 * that subclass with DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelTextBinding extends ViewDataBinding {

    /** Inflates item_address_lower_tag.xml, whose generated binding is this class. */
    public static LabelTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_address_lower_tag, root, attachToRoot);
    }

    public static final int DEFAULT_VALUE;
    public String label;
    public final TextView labelView;

    static {
        // Assigned in the static block, so DEFAULT_VALUE is read at run time and not inlined as a
        // constant.
        DEFAULT_VALUE = 0;
    }

    public LabelTextBinding(
        DataBindingComponent bindingComponent,
        View root,
        TextView labelView
    ) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
    }

    public abstract void setLabel(
        String label
    );
}
