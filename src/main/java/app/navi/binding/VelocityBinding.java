package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.naviparts.view.navi.widget.VelocityView;

import j5.f_2;
import j5.s_2;

/**
 * Declares no bindable variables. Subclasses define updateVelocity for the label and velocity
 * views.
 */
public abstract class VelocityBinding extends s_2 {
    public VelocityBinding(f_2 _bindingComponent,
                           View _root,
                           TextView labelView,
                           VelocityView velocityView) {
        super(_root, 3, _bindingComponent);
        this.labelView = labelView;
        this.velocityView = velocityView;
    }

    public final TextView labelView;
    public final VelocityView velocityView;

    public abstract void updateVelocity();
}
