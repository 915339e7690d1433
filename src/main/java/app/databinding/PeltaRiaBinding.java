/*
 * Abstract data-binding base with a title TextView, a subtitle TextView and an included layout
 * bound by AbstractPeltaRiaButtonBinding, exposed as buttonLayout. Its title, subtitle and
 * PeltaRiaButtonType variables are set through abstract setters that the generated subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

public abstract class PeltaRiaBinding extends ViewDataBinding {
    public String title;
    public String subtitle;
    public PeltaRiaButtonType buttonType;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AbstractPeltaRiaButtonBinding buttonLayout;

    public PeltaRiaBinding(
        View root,
        TextView titleView,
        TextView subtitleView,
        AbstractPeltaRiaButtonBinding buttonLayout,
        DataBindingComponent bindingComponent
    ) {
        // The component comes last in this constructor and is forwarded first, with one observable
        // local field, to ViewDataBinding.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonLayout = buttonLayout;
    }

    public abstract void setTitle(
        String title
    );

    public abstract void setButtonType(
        PeltaRiaButtonType buttonType
    );

    public abstract void setSubtitle(
        String subtitle
    );
}
