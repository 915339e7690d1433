package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * widget_current_address_toast: the current address toast; the layout binds nothing that any class reads.
 */
public final class WidgetCurrentAddressToastBindingImpl extends RootOnlyBinding {

    public WidgetCurrentAddressToastBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
