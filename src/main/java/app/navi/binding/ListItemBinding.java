/*
 * Abstract binding that holds a SapaInfoViewModel and leaves its setter to a subclass.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.SapaInfoViewModel;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
    public SapaInfoViewModel mViewModel;

    public ListItemBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        // The arguments arrive as root, field count and component, and are passed on reordered as
        // component, root and count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SapaInfoViewModel viewModel);
}
