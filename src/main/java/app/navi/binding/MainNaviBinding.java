/*
 * Abstract data binding for the main navigation screen. It holds final references to the screen's
 * constraint layouts, image views, Compose host, MotionLayout and many nested bindings, plus one
 * mutable field per view model type that a concrete subclass fills through the abstract setters.
 * Unlike the other bases here, it takes the local field count from its caller instead of fixing
 * it. The setter names do not follow their parameter types (setLaneState takes a ViaViewModel,
 * setTimerState a SpeedLimitViewModel), so match a setter to its view model by type.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.demo.DemoNaviViewModel;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.ScaleBarViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.navi.guidance.GuideTargetBinder;
import app.navi.guidance.GuidePointPanelViewModel;
import app.navi.guidance.HighwayWrongEntryNameGuide;
import app.navi.guidance.LaneGuidanceViewModel;
import app.navi.guidance.LaneInfoViewModel;
import app.navi.guidance.PrimaryHolder;
import app.navi.guidance.RemainingDistanceViewModel;
import app.navi.guidance.RouteProgressViewModel;
import app.navi.guidance.SecondaryHolder;
import app.navi.guidance.SignboardImageViewModel;
import app.navi.guidance.SpeedLimitViewModel;
import app.navi.guidance.StreetNameViewModel;
import app.navi.guidance.TargetDistanceViewModel;
import app.navi.guidance.TargetGuideImageViewModel;
import app.navi.guidance.TertiaryHolder;
import app.navi.guidance.WrongEntryGuide;
import app.navi.guidance.WrongEntryGuideViewModel2;
import app.navi.guidance.WrongEntryNameGuide;
import app.navi.guidance.WrongEntryTargetViewModel;
import guide.via.ViaViewModel;

import com.sysazo.naviparts.view.navi.widget.CloseGuideListButton;

public abstract class MainNaviBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View rootView;

  public final SwitchStateBinding switchState;

  public final View footerView;

  public final ConstraintLayout guideLayout;

  public final FrameContainerBinding frameContainer;

  public final ConstraintLayout mapLayout;

  public final FlagBindingBase statusFlag;

  public final ConstraintLayout routeLayout;

  public final ConstraintLayout signLayout;

  /**
   * intersectionName, nameBinding and counterBinding all have type IntersectionNameBinding, and
   * only their constructor position tells them apart.
   */
  public final IntersectionNameBinding intersectionName;

  public final GuidePointListBinding pointList;

  public final CompassBindingBase compass;

  public final QuadDistanceBinding quadDistance;

  public final FrameLayout frameLayout;

  public final FlagBindingBase secondFlag;

  public final Space spacer;

  /**
   * directionBinding and guideDirection are both GuidePointDirectionBinding, and distanceBinding
   * and secondDistanceBinding are both GuidePointDistanceBinding2.
   */
  public final GuidePointDirectionBinding directionBinding;

  public final GuidePointDistanceBinding2 distanceBinding;

  public final ConstraintLayout laneLayout;

  public final IntersectionNameBinding nameBinding;

  /**
   * ComposeView lets Jetpack Compose content sit inside this view-based layout. This class only
   * keeps the reference and sets no content on it.
   */
  public final ComposeView composeHost;

  public final ConstraintLayout trafficLayout;

  public final GuidePointDistanceBinding2 secondDistanceBinding;

  public final IntersectionNameBinding counterBinding;

  public final GuidePointDirectionBinding guideDirection;

  public final ImageView topImage;

  public final ImageView middleImage;

  public final ImageView bottomImage;

  public final ConstraintLayout timerLayout;

  public final PlaybackControlsBinding playbackControls;

  public final SpeedLimitBindingBase speedLimit;

  public final RouteGuideBinding routeGuideBinding;

  /**
   * Kept as a MotionLayout rather than a plain layout, so callers can reach its transition API
   * without a cast.
   */
  public final MotionLayout motionLayout;

  public final VicsTimeBinding3 closeGuideButtonHolder;

  public final CloseGuideListButton closeGuideListButton;

  public final ZoomControllerBinding extraHolder;

  /**
   * The m-prefixed fields below are public and mutable, and each starts null until it is assigned.
   */
  public GuideTargetBinder mGuideTargetBinder;

  public TargetGuideImageViewModel mTargetGuideImageViewModel;

  public WrongEntryGuideViewModel2 mWrongEntryGuideViewModel2;

  public LaneGuidanceViewModel mLaneGuidanceViewModel;

  public SpeedLimitViewModel mSpeedLimitViewModel;

  public GuidePointPanelViewModel mGuidePointPanelViewModel;

  public WrongEntryTargetViewModel mWrongEntryTargetViewModel;

  public PrimaryHolder mPrimaryHolder;

  public SecondaryHolder mSecondaryHolder;

  public TertiaryHolder mTertiaryHolder;

  public RemainingDistanceViewModel mRemainingDistanceViewModel;

  public WrongEntryNameGuide mWrongEntryNameGuide;

  public HighwayWrongEntryNameGuide mHighwayWrongEntryNameGuide;

  public LaneInfoViewModel mLaneInfoViewModel;

  public TargetDistanceViewModel mTargetDistanceViewModel;

  public StreetNameViewModel mStreetNameViewModel;

  public RouteProgressViewModel mRouteProgressViewModel;

  public ViaViewModel mViaViewModel;

  public DemoNaviViewModel mDemoNaviViewModel;

  public MapDirectionViewModel mMapDirectionViewModel;

  public ZoomButtonViewModel mZoomButtonViewModel;

  public ScaleBarViewModel mScaleBarViewModel;

  public SpotTitleViewModel mSpotTitleViewModel;

  public DefaultMapPartsViewModel mDefaultMapPartsViewModel;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * The arguments are positional, and many share a type: seven ConstraintLayout, three ImageView,
   * three IntersectionNameBinding, two FlagBindingBase, two GuidePointDirectionBinding and two
   * GuidePointDistanceBinding2. Swapping two arguments of the same type still compiles but binds
   * the wrong view.
   */
  public MainNaviBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      View rootView, SwitchStateBinding switchState, View footerView,
      ConstraintLayout guideLayout, FrameContainerBinding frameContainer,
      ConstraintLayout mapLayout, FlagBindingBase statusFlag, ConstraintLayout routeLayout,
      ConstraintLayout signLayout, IntersectionNameBinding intersectionName,
      GuidePointListBinding pointList, CompassBindingBase compass, QuadDistanceBinding quadDistance,
      FrameLayout frameLayout, FlagBindingBase secondFlag, Space spacer,
      GuidePointDirectionBinding directionBinding, GuidePointDistanceBinding2 distanceBinding,
      ConstraintLayout laneLayout, IntersectionNameBinding nameBinding, ComposeView composeHost,
      ConstraintLayout trafficLayout, GuidePointDistanceBinding2 secondDistanceBinding,
      IntersectionNameBinding counterBinding, GuidePointDirectionBinding guideDirection,
      ImageView topImage, ImageView middleImage, ImageView bottomImage, ConstraintLayout timerLayout,
      PlaybackControlsBinding playbackControls, SpeedLimitBindingBase speedLimit,
      RouteGuideBinding routeGuideBinding, MotionLayout motionLayout,
      VicsTimeBinding3 closeGuideButtonHolder, CloseGuideListButton closeGuideListButton,
      ZoomControllerBinding extraHolder) {
    // localFieldCount is passed through unchanged, so the subclass decides how many observable
    // slots it has.
    super(bindingComponent, root, localFieldCount);
    this.rootView = rootView;
    this.switchState = switchState;
    this.footerView = footerView;
    this.guideLayout = guideLayout;
    this.frameContainer = frameContainer;
    this.mapLayout = mapLayout;
    this.statusFlag = statusFlag;
    this.routeLayout = routeLayout;
    this.signLayout = signLayout;
    this.intersectionName = intersectionName;
    this.pointList = pointList;
    this.compass = compass;
    this.quadDistance = quadDistance;
    this.frameLayout = frameLayout;
    this.secondFlag = secondFlag;
    this.spacer = spacer;
    this.directionBinding = directionBinding;
    this.distanceBinding = distanceBinding;
    this.laneLayout = laneLayout;
    this.nameBinding = nameBinding;
    this.composeHost = composeHost;
    this.trafficLayout = trafficLayout;
    this.secondDistanceBinding = secondDistanceBinding;
    this.counterBinding = counterBinding;
    this.guideDirection = guideDirection;
    this.topImage = topImage;
    this.middleImage = middleImage;
    this.bottomImage = bottomImage;
    this.timerLayout = timerLayout;
    this.playbackControls = playbackControls;
    this.speedLimit = speedLimit;
    this.routeGuideBinding = routeGuideBinding;
    this.motionLayout = motionLayout;
    this.closeGuideButtonHolder = closeGuideButtonHolder;
    this.closeGuideListButton = closeGuideListButton;
    this.extraHolder = extraHolder;
  }

  /**
   * setGuideInfo, setRouteGuideInfo and setNextState take the SecondaryHolder, TertiaryHolder and
   * PrimaryHolder types of the mSecondaryHolder, mTertiaryHolder and mPrimaryHolder fields.
   */
  public abstract void setGuideInfo(SecondaryHolder guideInfo);

  public abstract void setRouteGuideInfo(TertiaryHolder routeGuideInfo);

  public abstract void setLaneState(ViaViewModel laneState);

  public abstract void setSignState(GuidePointPanelViewModel signState);

  public abstract void setSpeedState(SignboardImageViewModel speedState);

  public abstract void setLimitState(WrongEntryTargetViewModel limitState);

  public abstract void setTrafficState(WrongEntryGuide trafficState);

  public abstract void setGageState(LaneInfoViewModel gageState);

  public abstract void setNextState(PrimaryHolder nextState);

  public abstract void setLevelState(MapDirectionViewModel levelState);

  public abstract void setAlertState(RemainingDistanceViewModel alertState);

  public abstract void setAlertInfo(LaneGuidanceViewModel alertInfo);

  public abstract void setBannerState(WrongEntryGuideViewModel2 bannerState);

  public abstract void setLaneInfo(TargetGuideImageViewModel laneInfo);

  public abstract void setProgressState(HighwayWrongEntryNameGuide progressState);

  public abstract void setMarkerState(WrongEntryNameGuide markerState);

  public abstract void setOverlayState(RouteProgressViewModel overlayState);

  public abstract void setTimerState(SpeedLimitViewModel timerState);

  public abstract void setCounterState(StreetNameViewModel counterState);

  /**
   * setRouteInfo and setRouteType have the same names and parameter types as the setters on
   * RouteGuideBinding, the type of the routeGuideBinding field.
   */
  public abstract void setRouteInfo(GuideTargetBinder routeInfo);

  public abstract void setRouteType(TargetDistanceViewModel routeType);

  public abstract void setDemoState(DemoNaviViewModel demoState);

  public abstract void setGuideState(ScaleBarViewModel guideState);

  public abstract void setDisplayState(ZoomButtonViewModel displayState);

  public abstract void setTyphoonState(SpotTitleViewModel typhoonState);

  public abstract void setMapTypeState(DefaultMapPartsViewModel mapTypeState);
}
