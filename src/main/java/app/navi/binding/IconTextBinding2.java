package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

public abstract class IconTextBinding2 extends s_2 {
    public static final int DEFAULT_VALUE;
    public final ImageView iconView;
    public final TextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Icon and label views come from the caller and are final for the binding's lifetime.
     */
    public IconTextBinding2(View view, ImageView imageView, TextView textView, f_2 dataBindingComponent) {
        super(view, 0, dataBindingComponent);
        this.iconView = imageView;
        this.labelView = textView;
    }
}
