/*
 * Abstract data binding that holds an icon drawable, a label and a click listener, each set
 * through an abstract setter. The constructor passes the caller's flag to ViewDataBinding as its
 * observable slot count.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class DrawableClickBinding extends androidx.databinding.ViewDataBinding {
    public Drawable icon;
    public String label;
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setIcon(Drawable icon);

    public abstract void setLabel(String label);

    public DrawableClickBinding(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }
}
