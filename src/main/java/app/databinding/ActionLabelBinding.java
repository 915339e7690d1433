package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import j5.f_2;
import j5.s_2;

/**
 * Holds a button and its label. It has no bindable variables and passes 0 as the local field
 * count.
 */
public abstract class ActionLabelBinding extends s_2 {
    public static final int layoutId=0;
    public final Button actionButton;
    public final TextView labelView;

    public ActionLabelBinding(f_2 _bindingComponent, View _root, Button actionButton, TextView labelView) {
        super(_root, 0, _bindingComponent);
        this.actionButton = actionButton;
        this.labelView = labelView;
    }
}
