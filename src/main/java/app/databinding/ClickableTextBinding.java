package app.databinding;

import android.view.View;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

/**
 * Base for a text view plus a click listener. The local field count is 0, so nothing is observed.
 */
public abstract class ClickableTextBinding extends s_2 {

    public final TextView textView;

    public  View.OnClickListener clickListener;

    public ClickableTextBinding(f_2 bindingComponent, View root, TextView textView) {
        super(root,0, bindingComponent);
        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
