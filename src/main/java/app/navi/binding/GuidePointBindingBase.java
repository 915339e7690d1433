/*
 * Holds the child bindings and a title TextView of one layout, each kept in a public final field
 * and set once in the constructor, while ViewDataBinding receives the root view.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

public abstract class GuidePointBindingBase extends androidx.databinding.ViewDataBinding
{
    public final StateBindingBase directionImageView;
    public final TextRowsBinding listView;
    public final TwoTextBinding distanceView;
    public final ContentBinding2 detourRouteView;
    public final BindingBase trafficLaneView;
    public final VelocityBinding guidePointViewModel;
    public final TextView titleText;

    public GuidePointBindingBase(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final StateBindingBase directionImageView, final TextRowsBinding listView,
                                 final TwoTextBinding distanceView, final ContentBinding2 detourRouteView,
                                 final BindingBase trafficLaneView, final VelocityBinding guidePointViewModel, TextView titleText) {
        // The 8 is the local field count given to ViewDataBinding, so subclasses may register
        // observables in slots 0 to 7 through updateRegistration.
        super(dataBindingComponent, view, 8);
        this.directionImageView = directionImageView;
        this.listView = listView;
        this.distanceView = distanceView;
        this.detourRouteView = detourRouteView;
        this.trafficLaneView = trafficLaneView;
        this.guidePointViewModel = guidePointViewModel;
        this.titleText = titleText;
    }
}
