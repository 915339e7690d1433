/*
 * Declares a binding holding a Drawable and a nullable Integer count, which concrete subclasses
 * store and bind through the abstract setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconItemBinding extends ViewDataBinding {

    public Drawable icon;

    public Integer count;

    public IconItemBinding(View root, int localFieldCount, Object component) {
        super(component, root, localFieldCount);
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setCount(Integer count);
}
