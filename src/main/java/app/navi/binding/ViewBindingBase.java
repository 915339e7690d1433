/*
 * Abstract base for a map screen binding that holds ten child views and included bindings as final
 * fields and eleven view-model references as public fields, each with an abstract setter. The
 * constructor forwards the caller's observable slot count to ViewDataBinding, then stores the
 * children. Because the setters are abstract, assigning the view-model fields and binding them to
 * the children is left to subclasses.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.map.ui.TelriRoViewModel;
import app.navi.guidance.DorveRenViewModel;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.EmergencyCallViewModel2;
import app.map.ui2.FenmeTiaBoxViewModel2;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.MapModeViewModel;
import app.map.ui2.ScaleBarViewModel;
import app.map.ui2.SpotInfoViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import ui.binding.EmergencyCallButtonBinding;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * localFieldCount comes from the subclass, unlike ContainerBindingBase, which fixes its count
     * at 3.
     */
    public ViewBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            View contentView,
            SwitchStateBinding switchState,
            ImageView imageView,
            SectionBinding section,
            EmergencyCallButtonBinding emergencyCallButton,
            FenmeTiaBoxBinding2 fenmeTiaBox,
            CompassBindingBase compass,
            FabBindingBase fab,
            LinearLayout container,
            ZoomControllerBinding zoomController) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.switchState = switchState;
        this.imageView = imageView;
        this.section = section;
        this.emergencyCallButton = emergencyCallButton;
        this.fenmeTiaBox = fenmeTiaBox;
        this.compass = compass;
        this.fab = fab;
        this.container = container;
        this.zoomController = zoomController;
    }

    /**
     * These public, non-final fields start null and hold whatever model the matching setter was
     * given.
     */
    public MapModeViewModel trafficInfo;
    public MapDirectionViewModel busInfo;
    public SpotTitleViewModel bikeInfo;
    public EmergencyCallViewModel2 parkingInfo;
    public FenmeTiaBoxViewModel2 stationInfo;
    public DefaultMapPartsViewModel ticketInfo;
    public ScaleBarViewModel tideInfo;
    public DorveRenViewModel routeInfo;
    public SpotInfoViewModel weatherInfo;
    public ZoomButtonViewModel pollenInfo;
    public TelriRoViewModel mapState;

    /**
     * Set once in the constructor; each is a child view or included binding of the root passed to
     * ViewDataBinding.
     */
    public final View contentView;
    public final SwitchStateBinding switchState;
    public final ImageView imageView;
    public final SectionBinding section;
    public final EmergencyCallButtonBinding emergencyCallButton;
    public final FenmeTiaBoxBinding2 fenmeTiaBox;
    public final CompassBindingBase compass;
    public final FabBindingBase fab;
    public final LinearLayout container;
    public final ZoomControllerBinding zoomController;

    /**
     * Each setter's parameter type is the type of the field with the matching name. For example,
     * setBikeInfo takes the SpotTitleViewModel kept in bikeInfo, and setMapState takes the
     * TelriRoViewModel kept in mapState.
     */
    public abstract void setBikeInfo(SpotTitleViewModel bikeTitle);
    public abstract void setTicketInfo(DefaultMapPartsViewModel ticket);
    public abstract void setParkingInfo(EmergencyCallViewModel2 viewModel);
    public abstract void setStationInfo(FenmeTiaBoxViewModel2 viewModel);
    public abstract void setBusInfo(MapDirectionViewModel viewModel);
    public abstract void setTrafficInfo(MapModeViewModel viewModel);
    public abstract void setWeatherInfo(SpotInfoViewModel viewModel);
    public abstract void setRouteInfo(DorveRenViewModel dorveRen);
    public abstract void setTideInfo(ScaleBarViewModel viewModel);
    public abstract void setPollenInfo(ZoomButtonViewModel viewModel);
    public abstract void setMapState(TelriRoViewModel viewModel);
}
