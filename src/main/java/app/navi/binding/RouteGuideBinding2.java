/*
 * Abstract binding holding a guide-point direction image and a reroute distance view, and
 * declaring one RerouteMapViewModel variable that subclasses set through setSuggestState.
 */
package app.navi.binding;

import android.view.View;

import com.sysazo.naviparts.view.navi.widget.GuidePointDirectionImageView;
import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteDistanceView;

import app.navi.guidance.RerouteMapViewModel;

public abstract class RouteGuideBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned in a static block, so it is not a compile-time constant and is not inlined into
     * callers.
     */
    public static final int UNSET_FLAG;

    static {
        UNSET_FLAG = 0;
    }

    // views
    public final GuidePointDirectionImageView directionImage;
    public final RealtimeRerouteDistanceView distanceView;

    // variables
    public RerouteMapViewModel suggestState;

    public RouteGuideBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
        , GuidePointDirectionImageView directionImage
        , RealtimeRerouteDistanceView distanceView
        ) {
        // Reserves five observable slots, ids 0 to 4, for subclasses' updateRegistration calls.
        super(bindingComponent, root, 5);
        this.directionImage = directionImage;
        this.distanceView = distanceView;
    }
    public abstract void setSuggestState(RerouteMapViewModel suggestState);

}
