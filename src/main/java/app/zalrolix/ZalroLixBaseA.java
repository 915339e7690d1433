package app.zalrolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ZalroLixBaseA extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView textView;

    /**
     * Keeps the icon and text views as given. The superclass receives 0 as its second argument.
     */
    public ZalroLixBaseA(View view, ImageView imageView, TextView textView, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.iconView = imageView;
        this.textView = textView;
    }

    public static final int DEFAULT_INDEX = 0;
}
