/*
 * Wraps one inflated demo navigation layout: inflate and bind both end in the constructor, which
 * looks each view up once by id and keeps it in final fields, grouping the express guide list and
 * the intersection map container under small holder classes. The 28 variables start null and
 * change only through their setters; each setter stores its argument and calls requestRebind,
 * whose pass runs executeBindings, which touches no view. No observable is registered, so changes
 * made inside a view model never reach this binding.
 */
package bindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import app.demo.DemoNaviViewModel;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.ScaleBarViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.navi.guidance.BitmapGuideViewModel;
import app.navi.guidance.DistrictNameViewModel;
import app.navi.guidance.GuidePointPanelViewModel;
import app.navi.guidance.GuideTargetBinder;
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
import app.navi.guidance.TimeHolder;
import app.navi.guidance.WrongEntryGuideViewModel;
import app.navi.guidance.WrongEntryNameGuide;
import app.navi.guidance.WrongEntryTargetViewModel;
import guide.via.ViaViewModel;

/**
 * Binding of fragment_demo_normal_navi, the ordinary-road demo navigation screen: the views the
 * demo fragment measures or fills (the top area with the large intersection image, the express
 * guide list and the two-ahead panel, the intersection map container, the Compose host and the
 * motion layout root) and the view models the fragment hands over. The layout binds no
 * expressions, so the variables are only held for the fragment and its parts to read back.
 */
public class DemoNormalNaviBinding extends ViewDataBinding {

    /** The guide point guide view: the container of the express guide list. */
    public static class GuidePointGuideView {
        /**
         * The container found in the binding's constructor; this class's constructor dereferences
         * it at once, so a built holder never has a null root.
         */
        public final View root;
        /**
         * Looked up inside root rather than the whole screen, so the id only has to exist within
         * this container; it is null if the container lacks it.
         */
        public final RecyclerView expressGuideList;

        /**
         * Package-private, so only code in package bindings can build one; the binding's
         * constructor builds exactly one.
         */
        GuidePointGuideView(View root) {
            this.root = root;
            this.expressGuideList = root.findViewById(R.id.demo_normal_navi_express_guide_list);
        }
    }

    /** The two-ahead intersection panel (layout_two_ahead_intersection_info, included). */
    public static class TwoAheadPanel {
        /**
         * Only the root is kept, and the constructor does not dereference it, so a layout without
         * the panel gives a holder whose root is null instead of failing.
         */
        public final View root;

        TwoAheadPanel(View root) {
            this.root = root;
        }
    }

    /** The intersection map's frame and the container the map view is attached to. */
    public static class IntersectionMapLayout {
        public final FrameLayout root;
        public final FrameLayout intersectionMap;

        /**
         * The binding's constructor casts the generic findViewById result to FrameLayout when
         * calling this, so the view with the layout id must be a FrameLayout or a
         * ClassCastException is thrown there.
         */
        IntersectionMapLayout(FrameLayout root) {
            this.root = root;
            // The same cast applies here: the view with this id inside root must be a FrameLayout.
            this.intersectionMap = root.findViewById(R.id.demo_normal_navi_intersection_map);
        }
    }

    /**
     * The root itself, cast in the constructor, so any view given to bind must be a MotionLayout.
     */
    public final MotionLayout motionLayout;
    /**
     * Fixed at construction; each plain view field is null where the layout lacks its id, while
     * the holders follow the rules of their own constructors.
     */
    public final ConstraintLayout topArea;
    public final ImageView largeIntersectionImage;
    public final GuidePointGuideView guidePointGuideView;
    public final TwoAheadPanel twoAheadPanel;
    public final IntersectionMapLayout intersectionMapLayout;
    public final ComposeView composeHost;

    /**
     * Each variable below is written only by its setter and read only by its getter, starts null
     * and accepts null; the binding itself never dereferences any of them.
     */
    private MapDirectionViewModel mLevelState;
    private ScaleBarViewModel mGuideState;
    private ZoomButtonViewModel mDisplayState;
    private SpotTitleViewModel mTyphoonState;
    private DefaultMapPartsViewModel mMapTypeState;
    private RouteProgressViewModel mOverlayState;
    private WrongEntryNameGuide mMarkerState;
    private HighwayWrongEntryNameGuide mProgressState;
    private TimeHolder mTimeState;
    private GuideTargetBinder mRouteInfo;
    private WrongEntryGuideViewModel mWrongEntryGuide;
    private PrimaryHolder mNextState;
    private RemainingDistanceViewModel mAlertState;
    private SecondaryHolder mGuideInfo;
    private LaneInfoViewModel mGageState;
    private TargetDistanceViewModel mRouteType;
    private TertiaryHolder mRouteGuideInfo;
    private SignboardImageViewModel mSpeedState;
    private DistrictNameViewModel mSearchState;
    private ViaViewModel mLaneState;
    private LaneGuidanceViewModel mAlertInfo;
    private SpeedLimitViewModel mTimerState;
    private GuidePointPanelViewModel mSignState;
    private StreetNameViewModel mCounterState;
    private TargetGuideImageViewModel mLaneInfo;
    private WrongEntryTargetViewModel mLimitState;
    private BitmapGuideViewModel mBitmapGuideState;
    private DemoNaviViewModel mDemoState;

    /**
     * bind calls this with a null binding component.
     */
    public DemoNormalNaviBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of local observable fields, so no field is tracked and there is no
        // registration for onFieldChange to report.
        super(bindingComponent, root, 0);
        // Throws ClassCastException unless root is a MotionLayout; neither bind nor inflate checks
        // the view first.
        this.motionLayout = (MotionLayout) root;
        this.topArea = root.findViewById(R.id.demo_normal_navi_top_area);
        this.largeIntersectionImage = root.findViewById(R.id.demo_normal_navi_large_intersection_image);
        // GuidePointGuideView and IntersectionMapLayout call findViewById on the container at
        // once, so a layout missing either container fails with NullPointerException while the
        // binding is built.
        this.guidePointGuideView = new GuidePointGuideView(root.findViewById(R.id.demo_normal_navi_guide_point_guide_view));
        this.twoAheadPanel = new TwoAheadPanel(root.findViewById(R.id.demo_normal_navi_two_ahead_panel));
        this.intersectionMapLayout = new IntersectionMapLayout(root.findViewById(R.id.demo_normal_navi_intersection_map_layout));
        this.composeHost = root.findViewById(R.id.demo_normal_navi_compose_host);
    }

    /**
     * Inflates the layout and hands the view the inflater returns to bind, so all views come from
     * that one inflated tree.
     */
    public static DemoNormalNaviBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_demo_normal_navi, parent, attachToParent));
    }

    /**
     * The constructor never calls setRootTag, so each call builds a fresh binding that is not
     * recorded on the view, and two calls on one view give two independent bindings over the same
     * views.
     */
    public static DemoNormalNaviBinding bind(View view) {
        return new DemoNormalNaviBinding(null, view);
    }

    /**
     * As with every setter here: stores the argument, replacing any earlier one, then asks for a
     * rebind; since executeBindings is empty, the only effect is that the getter now returns the
     * new value.
     */
    public void setLevelState(MapDirectionViewModel levelState) {
        this.mLevelState = levelState;
        requestRebind();
    }

    /**
     * Returns what the last setLevelState call stored, or null if none has run.
     */
    public MapDirectionViewModel getLevelState() {
        return mLevelState;
    }

    public void setGuideState(ScaleBarViewModel guideState) {
        this.mGuideState = guideState;
        requestRebind();
    }

    public ScaleBarViewModel getGuideState() {
        return mGuideState;
    }

    public void setDisplayState(ZoomButtonViewModel displayState) {
        this.mDisplayState = displayState;
        requestRebind();
    }

    public ZoomButtonViewModel getDisplayState() {
        return mDisplayState;
    }

    public void setTyphoonState(SpotTitleViewModel typhoonState) {
        this.mTyphoonState = typhoonState;
        requestRebind();
    }

    public SpotTitleViewModel getTyphoonState() {
        return mTyphoonState;
    }

    public void setMapTypeState(DefaultMapPartsViewModel mapTypeState) {
        this.mMapTypeState = mapTypeState;
        requestRebind();
    }

    public DefaultMapPartsViewModel getMapTypeState() {
        return mMapTypeState;
    }

    public void setOverlayState(RouteProgressViewModel overlayState) {
        this.mOverlayState = overlayState;
        requestRebind();
    }

    public RouteProgressViewModel getOverlayState() {
        return mOverlayState;
    }

    public void setMarkerState(WrongEntryNameGuide markerState) {
        this.mMarkerState = markerState;
        requestRebind();
    }

    public WrongEntryNameGuide getMarkerState() {
        return mMarkerState;
    }

    public void setProgressState(HighwayWrongEntryNameGuide progressState) {
        this.mProgressState = progressState;
        requestRebind();
    }

    public HighwayWrongEntryNameGuide getProgressState() {
        return mProgressState;
    }

    public void setTimeState(TimeHolder timeState) {
        this.mTimeState = timeState;
        requestRebind();
    }

    public TimeHolder getTimeState() {
        return mTimeState;
    }

    public void setRouteInfo(GuideTargetBinder routeInfo) {
        this.mRouteInfo = routeInfo;
        requestRebind();
    }

    public GuideTargetBinder getRouteInfo() {
        return mRouteInfo;
    }

    public void setWrongEntryGuide(WrongEntryGuideViewModel wrongEntryGuide) {
        this.mWrongEntryGuide = wrongEntryGuide;
        requestRebind();
    }

    public WrongEntryGuideViewModel getWrongEntryGuide() {
        return mWrongEntryGuide;
    }

    public void setNextState(PrimaryHolder nextState) {
        this.mNextState = nextState;
        requestRebind();
    }

    public PrimaryHolder getNextState() {
        return mNextState;
    }

    public void setAlertState(RemainingDistanceViewModel alertState) {
        this.mAlertState = alertState;
        requestRebind();
    }

    public RemainingDistanceViewModel getAlertState() {
        return mAlertState;
    }

    public void setGuideInfo(SecondaryHolder guideInfo) {
        this.mGuideInfo = guideInfo;
        requestRebind();
    }

    public SecondaryHolder getGuideInfo() {
        return mGuideInfo;
    }

    public void setGageState(LaneInfoViewModel gageState) {
        this.mGageState = gageState;
        requestRebind();
    }

    public LaneInfoViewModel getGageState() {
        return mGageState;
    }

    public void setRouteType(TargetDistanceViewModel routeType) {
        this.mRouteType = routeType;
        requestRebind();
    }

    public TargetDistanceViewModel getRouteType() {
        return mRouteType;
    }

    public void setRouteGuideInfo(TertiaryHolder routeGuideInfo) {
        this.mRouteGuideInfo = routeGuideInfo;
        requestRebind();
    }

    public TertiaryHolder getRouteGuideInfo() {
        return mRouteGuideInfo;
    }

    public void setSpeedState(SignboardImageViewModel speedState) {
        this.mSpeedState = speedState;
        requestRebind();
    }

    public SignboardImageViewModel getSpeedState() {
        return mSpeedState;
    }

    public void setSearchState(DistrictNameViewModel searchState) {
        this.mSearchState = searchState;
        requestRebind();
    }

    public DistrictNameViewModel getSearchState() {
        return mSearchState;
    }

    public void setLaneState(ViaViewModel laneState) {
        this.mLaneState = laneState;
        requestRebind();
    }

    public ViaViewModel getLaneState() {
        return mLaneState;
    }

    public void setAlertInfo(LaneGuidanceViewModel alertInfo) {
        this.mAlertInfo = alertInfo;
        requestRebind();
    }

    public LaneGuidanceViewModel getAlertInfo() {
        return mAlertInfo;
    }

    public void setTimerState(SpeedLimitViewModel timerState) {
        this.mTimerState = timerState;
        requestRebind();
    }

    public SpeedLimitViewModel getTimerState() {
        return mTimerState;
    }

    public void setSignState(GuidePointPanelViewModel signState) {
        this.mSignState = signState;
        requestRebind();
    }

    public GuidePointPanelViewModel getSignState() {
        return mSignState;
    }

    public void setCounterState(StreetNameViewModel counterState) {
        this.mCounterState = counterState;
        requestRebind();
    }

    public StreetNameViewModel getCounterState() {
        return mCounterState;
    }

    public void setLaneInfo(TargetGuideImageViewModel laneInfo) {
        this.mLaneInfo = laneInfo;
        requestRebind();
    }

    public TargetGuideImageViewModel getLaneInfo() {
        return mLaneInfo;
    }

    public void setLimitState(WrongEntryTargetViewModel limitState) {
        this.mLimitState = limitState;
        requestRebind();
    }

    public WrongEntryTargetViewModel getLimitState() {
        return mLimitState;
    }

    public void setBitmapGuideState(BitmapGuideViewModel bitmapGuideState) {
        this.mBitmapGuideState = bitmapGuideState;
        requestRebind();
    }

    public BitmapGuideViewModel getBitmapGuideState() {
        return mBitmapGuideState;
    }

    public void setDemoState(DemoNaviViewModel demoState) {
        this.mDemoState = demoState;
        requestRebind();
    }

    public DemoNaviViewModel getDemoState() {
        return mDemoState;
    }

    /**
     * Does nothing, so the rebind that each setter or invalidateAll schedules leaves every view as
     * it is.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * There are no dirty flags to reset; this only schedules the same empty pass the setters do.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * False at every moment, even just after a setter ran, because nothing is recorded as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * With no local field registered this returns false, so no observable change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
