/*
 * Abstract binding exposing a primary and a secondary TextView captured by the constructor; it
 * reserves one observable field slot and declares no bindable variables.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

public abstract class DualTextBinding extends androidx.databinding.ViewDataBinding {
    public final TextView primaryText;

    public final TextView secondaryText;

    public DualTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, 1);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
