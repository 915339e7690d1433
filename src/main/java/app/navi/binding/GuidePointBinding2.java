/*
 * Declares the data-binding base for a guide point layout. It holds the direction image view and
 * the reroute distance view that a subclass binds.
 */
package app.navi.binding;

import android.view.View;

import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteDistanceView;
import com.sysazo.naviparts.view.navi.widget.GuidePointDirectionImageView;

public abstract class GuidePointBinding2 extends androidx.databinding.ViewDataBinding {
    public final GuidePointDirectionImageView directionImage;

    public final RealtimeRerouteDistanceView distanceView;

    public GuidePointBinding2(androidx.databinding.DataBindingComponent component, View view, GuidePointDirectionImageView guidePointDirectionImageView, RealtimeRerouteDistanceView detourRouteDistanceView) {
        // Reserves five observable slots for a subclass to register.
        super(component, view, 5);
        this.directionImage = guidePointDirectionImageView;
        this.distanceView = detourRouteDistanceView;
    }
}
