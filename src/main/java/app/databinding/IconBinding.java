/*
 * Declares title text, icon and enabled values for an icon item; subclasses apply them to views
 * through the abstract setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class IconBinding extends androidx.databinding.ViewDataBinding {

    public String text;

    public Drawable icon;

    public Boolean enabled;

    public abstract void setEnabled(Boolean enabled);

    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String text);

    public IconBinding(View root, int index, Object component) {
        // The arguments are reordered here because the base constructor takes the component first
        // and the root second.
        super(component, root, index);
    }
}
