package app.databinding;

import android.view.View;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

/**
 * Zero local fields. count is a primitive, so it starts at 0.
 */
public abstract class TextCountBinding extends s_2 {

    public int count;
    public final TextView textView;

    public TextCountBinding(f_2 bindingComponent, View view, TextView textView) {
        super(view, 0, bindingComponent);
        this.textView = textView;
    }

    public abstract void setCount(int i2);
}
