package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Abstract base with one text view and a boolean flag, which subclasses set through setFlag.
 */
public abstract class ToggleTextBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_MODE = 0;
    public final TextView textView;
    public boolean flag;

    public ToggleTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView textView2) {
        super(bindingComponent, view, 0);
        this.textView = textView2;
    }

    public abstract void setFlag(boolean z);
}
