/*
 * Abstract base binding that only keeps references to two TextViews handed in by a subclass; it
 * has no bound variables and passes zero local fields, so nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;

    public TextPairBindingBase(DataBindingComponent bindingComponent, View root, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
