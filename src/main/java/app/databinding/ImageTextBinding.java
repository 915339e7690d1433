/*
 * Abstract binding for a layout that pairs an ImageView icon with a TextView. It keeps references
 * to both views and holds background and text fields, which concrete subclasses update through the
 * abstract setters. The constructor declares zero observable local fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView textView;
    public Drawable background;
    public String text;

    public ImageTextBinding(final View view, final ImageView iconView, final TextView textView, final DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.textView = textView;
        this.iconView = iconView;
    }

    public abstract void setBackground(Drawable p0);

    public abstract void setText(String p0);
}
