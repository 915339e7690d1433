/*
 * Declares a binding contract that pairs a label with a VelocityView and leaves refreshing to the
 * subclass's updateVelocity.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.naviparts.view.navi.widget.VelocityView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VelocityBinding extends ViewDataBinding {
    public VelocityBinding(DataBindingComponent _bindingComponent,
                           View _root,
                           TextView labelView,
                           VelocityView velocityView) {
        // Three observable slots. Unlike the other bindings here, it keeps no model field or
        // setter.
        super(_bindingComponent, _root, 3);
        this.labelView = labelView;
        this.velocityView = velocityView;
    }

    public final TextView labelView;
    public final VelocityView velocityView;

    public abstract void updateVelocity();
}
