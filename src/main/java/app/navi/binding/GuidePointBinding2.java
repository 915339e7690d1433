package app.navi.binding;

import android.view.View;

import com.sysazo.naviparts.view.navi.widget.DetourRouteDistanceView;
import com.sysazo.naviparts.view.navi.widget.GuidePointDirectionImageView;

/**
 * Holds only two widgets and declares no model setter. How data reaches them is left to
 * subclasses.
 */
public abstract class GuidePointBinding2 extends j5.s_2 {
    public final GuidePointDirectionImageView directionImage;

    public final DetourRouteDistanceView distanceView;

    public GuidePointBinding2(j5.f_2 component, View view, GuidePointDirectionImageView guidePointDirectionImageView, DetourRouteDistanceView detourRouteDistanceView) {
        super(view, 5, component);
        this.directionImage = guidePointDirectionImageView;
        this.distanceView = detourRouteDistanceView;
    }
}
