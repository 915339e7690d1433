/*
 * Holds a button and a text view for one layout; the zero passed to the base constructor reserves
 * no local field slots, so no observable can be registered through updateRegistration.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionLabelBinding extends ViewDataBinding {
    public static final int layoutId=0;
    public final Button actionButton;
    public final TextView labelView;

    public ActionLabelBinding(DataBindingComponent _bindingComponent, View _root, Button actionButton, TextView labelView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.labelView = labelView;
    }
}
