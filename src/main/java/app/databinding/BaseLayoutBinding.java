/*
 * Abstract binding for a layout holding a ConstraintLayout and a FragmentContainerView. The
 * constructor stores both views and passes zero observed-field slots to ViewDataBinding, so this
 * binding watches no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public BaseLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

}
