/*
 * Base binding that exposes one Button handed in by the subclass and declares no variables, so it
 * registers zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public final Button button;

    public SingleButtonBinding(DataBindingComponent _bindingComponent, View _root, Button button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }
}
