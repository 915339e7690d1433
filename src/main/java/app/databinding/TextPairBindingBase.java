package app.databinding;

import android.view.View;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

/**
 * Holds the two text views it is given and declares no setters of its own.
 */
public abstract class TextPairBindingBase extends s_2 {
    public final TextView firstTextView;
    public final TextView secondTextView;

    public TextPairBindingBase(f_2 bindingComponent, View root, TextView firstTextView, TextView secondTextView) {
        super(root, 0, bindingComponent);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
