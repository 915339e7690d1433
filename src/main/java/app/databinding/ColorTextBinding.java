/*
 * Abstract data-binding base for a view that takes a background ColorDrawable and a title string;
 * subclasses implement both setters.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ColorTextBinding extends ViewDataBinding {
    public ColorTextBinding(View view, int localFieldCount, Object bindingComponent) {
        // Reorders the arguments into ViewDataBinding's (component, root, localFieldCount) order.
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setBackground(ColorDrawable colorDrawable);

    public abstract void setTitle(String title);

    public ColorDrawable background;

    public String title;
}
