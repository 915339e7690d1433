/*
 * Declares the binding for a layout with one bound TextView and a click listener, which concrete
 * subclasses apply through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {

    public final TextView textView;

    public  View.OnClickListener clickListener;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        // Passing zero local fields means this binding tracks no observables.
        super(bindingComponent,root, 0);
        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
