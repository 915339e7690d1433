package app.zalrolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

public abstract class ZalroLixBaseB extends s_2 {
    public final ImageView iconView;

    public final TextView textView;

    /**
     * Keeps the icon and text views as given. The superclass receives 0 as its second argument.
     */
    public ZalroLixBaseB(View view, ImageView imageView, TextView textView, f_2 dataBindingComponent) {
        super(view, 0, dataBindingComponent);
        this.iconView = imageView;
        this.textView = textView;
    }

    public static final int DEFAULT_INDEX = 0;
}
