/*
 * Abstract binding for the navigation screen layout: it holds references to that layout's views,
 * some of them nested child bindings, and declares the view-model variables a subclass binds. The
 * constructor only copies its arguments into final fields and passes the observable slot count to
 * the base binding. All binding logic, including what each setter does with its argument, is left
 * to subclasses. Views passed in are not null-checked here, and since every view field is final,
 * an instance keeps the same views for its lifetime. The variable fields are public and mutable,
 * so any code holding an instance can read the current view models.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.naviparts.view.navi.widget.CloseGuideListButton;

import app.navi.guidance.DistrictNameViewModel;
import app.navi.guidance.GuidanceViewModel;
import app.navi.guidance.GuidePointPanelViewModel;
import app.navi.guidance.HighwayWrongEntryNameGuide;
import app.navi.guidance.HighwayWrongEntryViewModel;
import app.navi.guidance.IntersectionLargeImageViewModel;
import app.navi.guidance.PrimaryHolder;
import app.navi.guidance.RouteDetailHolder;
import app.navi.guidance.RouteProgressViewModel;
import app.navi.guidance.SignboardImageViewModel;
import app.navi.guidance.SpeedLimitViewModel;
import app.navi.guidance.StreetNameViewModel;
import app.navi.guidance.TargetGuideImageViewModel;
import app.navi.guidance.TertiaryHolder;
import app.navi.guidance.WrongEntryGuide;
import app.navi.guidance.WrongEntryTargetViewModel;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.ScaleBarViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import navi.DemoHighwayViewModel;
import guide.via.ViaViewModel;

public abstract class NaviLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned in the static initializer instead of the declaration, so it is not a compile-time
     * constant; other classes read it from this class at run time rather than inlining 0.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    // views
    public final View clickInterceptor;
    /**
     * Fields typed as bindings, such as switchLayout, hold child bindings; the rest hold views or
     * widgets directly.
     */
    public final SwitchStateBinding switchLayout;
    public final IntersectionContainerBinding switchBackground;
    public final View switchBase;
    public final ImageView mapActions;
    public final ImageView mapNext;
    public final ImageView mapPitch;
    public final ConstraintLayout mapSelection;
    public final ConstraintLayout mapTilt;
    public final MotionLayout navContainer;
    public final ConstraintLayout navContainerNotLand;
    public final ConstraintLayout primaryContainer;
    public final ConstraintLayout secondaryContainer;
    public final GuidePointListBinding suggestFacilityList;
    public final CompassBindingBase suggestImage;
    public final GuidePointDirectionBinding suggestList;
    /**
     * Three binding types appear twice: GuidePointDirectionBinding in suggestList and
     * suggestMessageNotLandLayout4, GuidePointDistanceBinding2 in suggestMessage and
     * suggestMessageNotLandLayout, and IntersectionNameBinding in suggestMessageNotLand and
     * suggestMessageNotLandLayout2. Code that binds one of a pair must therefore pick the field by
     * name, not by type.
     */
    public final GuidePointDistanceBinding2 suggestMessage;
    public final ComposeView suggestMessageContainer;
    public final IntersectionNameBinding suggestMessageNotLand;
    public final GuidePointDistanceBinding2 suggestMessageNotLandLayout;
    public final IntersectionNameBinding suggestMessageNotLandLayout2;
    public final GuidePointDirectionBinding suggestMessageNotLandLayout4;
    public final View suggestMessageNotLandLayout6;
    public final OffIcViewBinding suggestNewRoute;
    public final PlaybackControlsBinding suggestView;
    public final SpeedLimitBindingBase targetView;
    public final VicsTimeBinding3 targetViewTrip;
    public final CloseGuideListButton viewToggle;
    public final ZoomControllerBinding viewTrip;

    // variables
    public DemoHighwayViewModel demoHighwayViewModel;
    /**
     * Variable fields are public, not final and start as null, and nothing in this class assigns
     * them. Several names say nothing of their type: for example, navState holds a
     * ZoomButtonViewModel, lockState a SignboardImageViewModel and guideStateAlt a PrimaryHolder.
     * Match a view model by type when wiring it.
     */
    public ZoomButtonViewModel navState;
    public SpotTitleViewModel spotTitleViewModel;
    public ScaleBarViewModel scaleBarViewModel;
    public StreetNameViewModel streetNameViewModel;
    public RouteProgressViewModel routeProgressViewModel;
    public ViaViewModel viaViewModel;
    public WrongEntryGuide arrowState;
    public IntersectionLargeImageViewModel intersectionLargeImageViewModel;
    public HighwayWrongEntryNameGuide highwayWrongEntryNameGuide;
    public DistrictNameViewModel highwayState;
    public HighwayWrongEntryViewModel highwayWrongEntryViewModel;
    public PrimaryHolder guideStateAlt;
    public TertiaryHolder tertiaryHolder;
    public TargetGuideImageViewModel roadState;
    public GuidePointPanelViewModel guidePointPanelViewModel;
    public RouteDetailHolder routeDetailHolder;
    public SpeedLimitViewModel trafficState;
    public MapDirectionViewModel guideState;
    public DefaultMapPartsViewModel panelState;
    public SignboardImageViewModel lockState;
    public GuidanceViewModel guidanceViewModel;
    public WrongEntryTargetViewModel wrongEntryTargetViewModel;

    /**
     * Arguments are stored in the order given, so a subclass must pass them in exactly this
     * sequence; two views of the same type passed in swapped order still compile but land in the
     * wrong fields. localFieldCount sizes the base binding's table of observable registrations, so
     * it must exceed every id a subclass passes to updateRegistration.
     */
    public NaviLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , View clickInterceptor
        , SwitchStateBinding switchLayout
        , IntersectionContainerBinding switchBackground
        , View switchBase
        , ImageView mapActions
        , ImageView mapNext
        , ImageView mapPitch
        , ConstraintLayout mapSelection
        , ConstraintLayout mapTilt
        , MotionLayout navContainer
        , ConstraintLayout navContainerNotLand
        , ConstraintLayout primaryContainer
        , ConstraintLayout secondaryContainer
        , GuidePointListBinding suggestFacilityList
        , CompassBindingBase suggestImage
        , GuidePointDirectionBinding suggestList
        , GuidePointDistanceBinding2 suggestMessage
        , ComposeView suggestMessageContainer
        , IntersectionNameBinding suggestMessageNotLand
        , GuidePointDistanceBinding2 suggestMessageNotLandLayout
        , IntersectionNameBinding suggestMessageNotLandLayout2
        , GuidePointDirectionBinding suggestMessageNotLandLayout4
        , View suggestMessageNotLandLayout6
        , OffIcViewBinding suggestNewRoute
        , PlaybackControlsBinding suggestView
        , SpeedLimitBindingBase targetView
        , VicsTimeBinding3 targetViewTrip
        , CloseGuideListButton viewToggle
        , ZoomControllerBinding viewTrip
        ) {
        super(bindingComponent, root, localFieldCount);
        this.clickInterceptor = clickInterceptor;
        this.switchLayout = switchLayout;
        this.switchBackground = switchBackground;
        this.switchBase = switchBase;
        this.mapActions = mapActions;
        this.mapNext = mapNext;
        this.mapPitch = mapPitch;
        this.mapSelection = mapSelection;
        this.mapTilt = mapTilt;
        this.navContainer = navContainer;
        this.navContainerNotLand = navContainerNotLand;
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.suggestFacilityList = suggestFacilityList;
        this.suggestImage = suggestImage;
        this.suggestList = suggestList;
        this.suggestMessage = suggestMessage;
        this.suggestMessageContainer = suggestMessageContainer;
        this.suggestMessageNotLand = suggestMessageNotLand;
        this.suggestMessageNotLandLayout = suggestMessageNotLandLayout;
        this.suggestMessageNotLandLayout2 = suggestMessageNotLandLayout2;
        this.suggestMessageNotLandLayout4 = suggestMessageNotLandLayout4;
        this.suggestMessageNotLandLayout6 = suggestMessageNotLandLayout6;
        this.suggestNewRoute = suggestNewRoute;
        this.suggestView = suggestView;
        this.targetView = targetView;
        this.targetViewTrip = targetViewTrip;
        this.viewToggle = viewToggle;
        this.viewTrip = viewTrip;
    }

    /**
     * Setters are declared for 24 variables, more than the 23 fields above: setHighwayState and
     * setDistrictNameViewModel both take a DistrictNameViewModel.
     */
    public abstract void setSpotTitleViewModel(SpotTitleViewModel SpotTitleViewModel);
    /**
     * Each setter is abstract, so storing the argument and requesting a rebind are left to the
     * implementing subclass.
     */
    public abstract void setGuideState(MapDirectionViewModel guideState);
    public abstract void setPanelState(DefaultMapPartsViewModel panelState);
    public abstract void setViaViewModel(ViaViewModel ViaViewModel);
    public abstract void setArrowState(WrongEntryGuide arrowState);
    public abstract void setGuidePointPanelViewModel(GuidePointPanelViewModel GuidePointPanelViewModel);
    public abstract void setHighwayState(DistrictNameViewModel highwayState);
    public abstract void setGuidanceViewModel(GuidanceViewModel GuidanceViewModel);
    public abstract void setRoadState(TargetGuideImageViewModel roadState);
    public abstract void setTertiaryHolder(TertiaryHolder TertiaryHolder);
    public abstract void setWrongEntryTargetViewModel(WrongEntryTargetViewModel WrongEntryTargetViewModel);
    public abstract void setRouteDetailHolder(RouteDetailHolder RouteDetailHolder);
    /**
     * The only setter without a field of the same name; each of the other 23 setters matches a
     * variable field by name and type.
     */
    public abstract void setDistrictNameViewModel(DistrictNameViewModel DistrictNameViewModel);
    public abstract void setHighwayWrongEntryViewModel(HighwayWrongEntryViewModel HighwayWrongEntryViewModel);
    public abstract void setGuideStateAlt(PrimaryHolder guideStateAlt);
    public abstract void setNavState(ZoomButtonViewModel navState);
    public abstract void setHighwayWrongEntryNameGuide(HighwayWrongEntryNameGuide HighwayWrongEntryNameGuide);
    public abstract void setIntersectionLargeImageViewModel(IntersectionLargeImageViewModel IntersectionLargeImageViewModel);
    public abstract void setRouteProgressViewModel(RouteProgressViewModel RouteProgressViewModel);
    public abstract void setLockState(SignboardImageViewModel lockState);
    public abstract void setTrafficState(SpeedLimitViewModel trafficState);
    public abstract void setStreetNameViewModel(StreetNameViewModel StreetNameViewModel);
    public abstract void setScaleBarViewModel(ScaleBarViewModel ScaleBarViewModel);
    public abstract void setDemoHighwayViewModel(DemoHighwayViewModel DemoHighwayViewModel);

}
