/*
 * Abstract data-binding base for a layout with one ImageView and one TextView; the constructor
 * passes zero observable slots to ViewDataBinding and keeps both views as final fields for
 * subclasses.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView iconView;
    public final TextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconTextBinding2(View view, ImageView imageView, TextView textView, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
