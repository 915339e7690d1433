/*
 * Abstract base for bindings whose layout exposes one TextView, titleText. It reserves one
 * observable slot in the base class.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextViewBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;

    public TextViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleText) {
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
    }
}
