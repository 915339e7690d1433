/*
 * Declares the binding base for a map overlay built from four included child bindings (a toolbar,
 * a banner, a speed view and an alert view) plus six model fields, each with an abstract setter.
 * The constructor only stores the children. MapScreenBinding, the concrete subclass, maps the
 * layout and routes model changes into those children.
 */
package app.navi.binding;

import android.view.View;

import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.NaviPartsSearchViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;

import guide.GuideModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MapOverlayBinding extends ViewDataBinding {

    public static final int NO_FLAGS;
    /**
     * The model fields start null, because only the setters assign them.
     */
    public DefaultMapPartsViewModel alertModel;
    public SpotTitleViewModel bannerModel;
    public final CompassBindingBase bannerBinding;
    public final ZoomControllerBinding alertBinding;
    public final SwitchStateBinding toolbarBinding;
    public NaviPartsSearchViewModel signModel;
    public GuideModel guideModel;
    public ZoomButtonViewModel laneModel;
    public final SpeedBinding speedBinding;
    public MapDirectionViewModel roadModel;

    static {
        NO_FLAGS = 0;
    }

    public MapOverlayBinding(DataBindingComponent bindingComponent, View root, SwitchStateBinding toolbarBinding, CompassBindingBase bannerBinding, SpeedBinding speedBinding, ZoomControllerBinding alertBinding) {
        // There are six local field slots, matching the ids 0 to 5 that MapScreenBinding's
        // onFieldChange handles.
        super(bindingComponent, root, 6);
        this.toolbarBinding = toolbarBinding;
        this.bannerBinding = bannerBinding;
        this.speedBinding = speedBinding;
        this.alertBinding = alertBinding;
    }

    public abstract void setBannerModel(SpotTitleViewModel bannerModel);

    public abstract void setAlertModel(DefaultMapPartsViewModel alertModel);

    public abstract void setRoadModel(MapDirectionViewModel roadModel);

    public abstract void setSignModel(NaviPartsSearchViewModel signModel);

    public abstract void setGuideModel(GuideModel guideModel);

    public abstract void setLaneModel(ZoomButtonViewModel laneModel);
}
