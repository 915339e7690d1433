package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.fenmetia.Intersection;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

/**
 * Abstract binding for an intersection row with a title, a subtitle and an included search button
 * binding. Concrete subclasses implement the setters.
 */
public abstract class IntersectionBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public Intersection intersection;

    public com.sysazo.local.bike.presentation.widget.list.IntersectionSpotClickListener presenter;

    public com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType buttonType;

    public final TextView subtitleView;

    public final TextView titleView;

    public final AbstractPeltaRiaButtonBinding button;

    public IntersectionBinding(View _root, TextView titleView, TextView subtitleView,
                               AbstractPeltaRiaButtonBinding button, DataBindingComponent _bindingComponent) {
        // Passes 1 as the local observable field count. The concrete binding can therefore track
        // one observable.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.button = button;
        this.subtitleView = subtitleView;
    }

    public abstract void setIntersection(Intersection intersection);

    public abstract void setButtonType(PeltaRiaButtonType buttonType);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
