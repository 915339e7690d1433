/*
 * Wraps the demo highway layout for its fragment, looking each view up once in the constructor and
 * never again. The two nested holders wrap included containers, one reaching into its container
 * for the express guide list. Each setter stores a view model and requests a rebind, but
 * executeBindings writes nothing, so setters change no view; the getters hand back whatever was
 * last set, or null before that. No observable fields are registered, so a change inside a view
 * model never triggers a rebind here.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.ScaleBarViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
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
import guide.via.ViaViewModel;
import navi.DemoHighwayViewModel;

/**
 * Binding of fragment_naviparts_demo_highway, the highway demo navigation screen: the views the
 * demo fragment measures or fills (the motion layout root whose transitions save the off-IC panel
 * setting, the highway intersection info at the top, the left and bottom panels, the express guide
 * list and the Compose host of the suggest message) and the view models the fragment hands over.
 * The layout binds no expressions, so the variables are only held for the fragment to read back.
 */
public class DemoHighwayNaviBinding extends ViewDataBinding {

    /** The container of the express guide list. */
    public static class MapBinding {
        /**
         * The container view found by id in the outer root; the list is looked up inside it, not
         * in the whole layout.
         */
        public final View root;
        public final RecyclerView expressGuideList;

        /**
         * The root must not be null: a layout without the container id makes findViewById return
         * null, and the lookup below then throws a NullPointerException. A container without the
         * list id leaves expressGuideList null.
         */
        MapBinding(View root) {
            this.root = root;
            this.expressGuideList = root.findViewById(R.id.demo_highway_navi_express_guide_list);
        }
    }

    /** The highway intersection info at the top (layout_highway_intersection_info, included). */
    public static class BottomBinding {
        /**
         * Only the included view itself is kept; none of its children are looked up here.
         */
        public final View root;

        BottomBinding(View root) {
            this.root = root;
        }
    }

    /**
     * The layout root itself, cast in the constructor, so binding a view that is not a
     * MotionLayout throws ClassCastException.
     */
    public final MotionLayout navContainer;
    /**
     * These are all set once in the constructor; any id the layout lacks leaves its field null
     * rather than failing, except the two holders, which need their container.
     */
    public final BottomBinding bottomBinding;
    public final FrameLayout leftPanel;
    public final MapBinding mapBinding;
    public final FrameLayout bottomPanel;
    public final ComposeView suggestMessageContainer;

    /**
     * The view model slots below are written only by their setters and read only by their getters;
     * no binding code reads them, since executeBindings is empty.
     */
    private MapDirectionViewModel mGuideState;
    private ScaleBarViewModel mScaleBarViewModel;
    private ZoomButtonViewModel mNavState;
    private SpotTitleViewModel mSpotTitleViewModel;
    private DefaultMapPartsViewModel mPanelState;
    private RouteProgressViewModel mRouteProgressViewModel;
    private StreetNameViewModel mStreetNameViewModel;
    private ViaViewModel mViaViewModel;
    private GuidePointPanelViewModel mGuidePointPanelViewModel;
    private HighwayWrongEntryNameGuide mHighwayWrongEntryNameGuide;
    private HighwayWrongEntryViewModel mHighwayWrongEntryViewModel;
    private WrongEntryTargetViewModel mWrongEntryTargetViewModel;
    private WrongEntryGuide mArrowState;
    private PrimaryHolder mGuideStateAlt;
    private RouteDetailHolder mRouteDetailHolder;
    private TertiaryHolder mTertiaryHolder;
    /**
     * The district name and gas station marker slots share a type but are separate; setting one
     * leaves the other as it was.
     */
    private DistrictNameViewModel mDistrictNameViewModel;
    private DistrictNameViewModel mGasStationMarkerViewModel2;
    private IntersectionLargeImageViewModel mIntersectionLargeImageViewModel;
    private TargetGuideImageViewModel mRoadState;
    private SignboardImageViewModel mLockState;
    private GuidanceViewModel mGuidanceViewModel;
    private SpeedLimitViewModel mTrafficState;
    private DemoHighwayViewModel mDemoHighwayViewModel;

    /**
     * A null bindingComponent is accepted here, as bind passes; root must be the inflated layout's
     * root view.
     */
    public DemoHighwayNaviBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observable local fields; it is zero, which matches
        // onFieldChange never reacting to a change.
        super(bindingComponent, root, 0);
        this.navContainer = (MotionLayout) root;
        this.bottomBinding = new BottomBinding(root.findViewById(R.id.demo_highway_navi_bottom_binding));
        this.leftPanel = root.findViewById(R.id.demo_highway_navi_left_panel);
        this.mapBinding = new MapBinding(root.findViewById(R.id.demo_highway_navi_map_binding));
        this.bottomPanel = root.findViewById(R.id.demo_highway_navi_bottom_panel);
        this.suggestMessageContainer = root.findViewById(R.id.demo_highway_navi_suggest_message_container);
    }

    /**
     * Whatever view LayoutInflater.inflate returns is bound; with attachToParent false that is the
     * layout's root, with true it is the parent itself.
     */
    public static DemoHighwayNaviBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_naviparts_demo_highway, parent, attachToParent));
    }

    /**
     * Each call builds a new binding and repeats every id lookup; nothing is cached on the view.
     */
    public static DemoHighwayNaviBinding bind(View view) {
        return new DemoHighwayNaviBinding(null, view);
    }

    /**
     * Every setter follows this order: store, then requestRebind. The rebind runs executeBindings
     * later, which here writes nothing, so the only lasting effect is the stored value.
     */
    public void setGuideState(MapDirectionViewModel guideState) {
        this.mGuideState = guideState;
        requestRebind();
    }

    /**
     * Null until setGuideState is called; nothing in this class sets it.
     */
    public MapDirectionViewModel getGuideState() {
        return mGuideState;
    }

    public void setScaleBarViewModel(ScaleBarViewModel scaleBarViewModel) {
        this.mScaleBarViewModel = scaleBarViewModel;
        requestRebind();
    }

    public ScaleBarViewModel getScaleBarViewModel() {
        return mScaleBarViewModel;
    }

    public void setNavState(ZoomButtonViewModel navState) {
        this.mNavState = navState;
        requestRebind();
    }

    public ZoomButtonViewModel getNavState() {
        return mNavState;
    }

    public void setSpotTitleViewModel(SpotTitleViewModel spotTitleViewModel) {
        this.mSpotTitleViewModel = spotTitleViewModel;
        requestRebind();
    }

    public SpotTitleViewModel getSpotTitleViewModel() {
        return mSpotTitleViewModel;
    }

    /**
     * Accepts null, which clears the slot; the getter then returns null again.
     */
    public void setPanelState(DefaultMapPartsViewModel panelState) {
        this.mPanelState = panelState;
        requestRebind();
    }

    public DefaultMapPartsViewModel getPanelState() {
        return mPanelState;
    }

    public void setRouteProgressViewModel(RouteProgressViewModel routeProgressViewModel) {
        this.mRouteProgressViewModel = routeProgressViewModel;
        requestRebind();
    }

    public RouteProgressViewModel getRouteProgressViewModel() {
        return mRouteProgressViewModel;
    }

    public void setStreetNameViewModel(StreetNameViewModel streetNameViewModel) {
        this.mStreetNameViewModel = streetNameViewModel;
        requestRebind();
    }

    public StreetNameViewModel getStreetNameViewModel() {
        return mStreetNameViewModel;
    }

    public void setViaViewModel(ViaViewModel viaViewModel) {
        this.mViaViewModel = viaViewModel;
        requestRebind();
    }

    public ViaViewModel getViaViewModel() {
        return mViaViewModel;
    }

    public void setGuidePointPanelViewModel(GuidePointPanelViewModel guidePointPanelViewModel) {
        this.mGuidePointPanelViewModel = guidePointPanelViewModel;
        requestRebind();
    }

    public GuidePointPanelViewModel getGuidePointPanelViewModel() {
        return mGuidePointPanelViewModel;
    }

    public void setHighwayWrongEntryNameGuide(HighwayWrongEntryNameGuide highwayWrongEntryNameGuide) {
        this.mHighwayWrongEntryNameGuide = highwayWrongEntryNameGuide;
        requestRebind();
    }

    public HighwayWrongEntryNameGuide getHighwayWrongEntryNameGuide() {
        return mHighwayWrongEntryNameGuide;
    }

    public void setHighwayWrongEntryViewModel(HighwayWrongEntryViewModel highwayWrongEntryViewModel) {
        this.mHighwayWrongEntryViewModel = highwayWrongEntryViewModel;
        requestRebind();
    }

    public HighwayWrongEntryViewModel getHighwayWrongEntryViewModel() {
        return mHighwayWrongEntryViewModel;
    }

    public void setWrongEntryTargetViewModel(WrongEntryTargetViewModel wrongEntryTargetViewModel) {
        this.mWrongEntryTargetViewModel = wrongEntryTargetViewModel;
        requestRebind();
    }

    public WrongEntryTargetViewModel getWrongEntryTargetViewModel() {
        return mWrongEntryTargetViewModel;
    }

    /**
     * The arrow state slot holds a WrongEntryGuide; the name is not checked against its type, only
     * stored.
     */
    public void setArrowState(WrongEntryGuide arrowState) {
        this.mArrowState = arrowState;
        requestRebind();
    }

    public WrongEntryGuide getArrowState() {
        return mArrowState;
    }

    public void setGuideStateAlt(PrimaryHolder guideStateAlt) {
        this.mGuideStateAlt = guideStateAlt;
        requestRebind();
    }

    public PrimaryHolder getGuideStateAlt() {
        return mGuideStateAlt;
    }

    public void setRouteDetailHolder(RouteDetailHolder routeDetailHolder) {
        this.mRouteDetailHolder = routeDetailHolder;
        requestRebind();
    }

    public RouteDetailHolder getRouteDetailHolder() {
        return mRouteDetailHolder;
    }

    public void setTertiaryHolder(TertiaryHolder tertiaryHolder) {
        this.mTertiaryHolder = tertiaryHolder;
        requestRebind();
    }

    public TertiaryHolder getTertiaryHolder() {
        return mTertiaryHolder;
    }

    public void setDistrictNameViewModel(DistrictNameViewModel districtNameViewModel) {
        this.mDistrictNameViewModel = districtNameViewModel;
        requestRebind();
    }

    public DistrictNameViewModel getDistrictNameViewModel() {
        return mDistrictNameViewModel;
    }

    /**
     * Kept apart from setDistrictNameViewModel even with the same type, so the fragment can hand
     * over two distinct instances.
     */
    public void setGasStationMarkerViewModel2(DistrictNameViewModel gasStationMarkerViewModel2) {
        this.mGasStationMarkerViewModel2 = gasStationMarkerViewModel2;
        requestRebind();
    }

    public DistrictNameViewModel getGasStationMarkerViewModel2() {
        return mGasStationMarkerViewModel2;
    }

    public void setIntersectionLargeImageViewModel(IntersectionLargeImageViewModel intersectionLargeImageViewModel) {
        this.mIntersectionLargeImageViewModel = intersectionLargeImageViewModel;
        requestRebind();
    }

    public IntersectionLargeImageViewModel getIntersectionLargeImageViewModel() {
        return mIntersectionLargeImageViewModel;
    }

    /**
     * The road state slot holds the target guide image view model, as the setter is typed.
     */
    public void setRoadState(TargetGuideImageViewModel roadState) {
        this.mRoadState = roadState;
        requestRebind();
    }

    public TargetGuideImageViewModel getRoadState() {
        return mRoadState;
    }

    /**
     * The lock state slot holds the signboard image view model; like the others it is only stored.
     */
    public void setLockState(SignboardImageViewModel lockState) {
        this.mLockState = lockState;
        requestRebind();
    }

    public SignboardImageViewModel getLockState() {
        return mLockState;
    }

    public void setGuidanceViewModel(GuidanceViewModel guidanceViewModel) {
        this.mGuidanceViewModel = guidanceViewModel;
        requestRebind();
    }

    public GuidanceViewModel getGuidanceViewModel() {
        return mGuidanceViewModel;
    }

    public void setTrafficState(SpeedLimitViewModel trafficState) {
        this.mTrafficState = trafficState;
        requestRebind();
    }

    public SpeedLimitViewModel getTrafficState() {
        return mTrafficState;
    }

    /**
     * The demo's own view model, the last slot; it too only triggers a rebind that changes no
     * view.
     */
    public void setDemoHighwayViewModel(DemoHighwayViewModel demoHighwayViewModel) {
        this.mDemoHighwayViewModel = demoHighwayViewModel;
        requestRebind();
    }

    public DemoHighwayViewModel getDemoHighwayViewModel() {
        return mDemoHighwayViewModel;
    }

    /**
     * Empty because the layout binds no expressions; adding an expression to the layout would need
     * code here to push values into views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; since no field is tracked there is no dirty state to reset
        // first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no setter marks anything pending, so there is never work for an immediate
        // pass to flush.
        return false;
    }

    /**
     * Never called with a field to handle, since the constructor registered zero observable
     * fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever asks for a rebind.
        return false;
    }
}
