/*
 * Drives the whole app under Robolectric against a local API server: each test logs a member in,
 * searches a keyword spot, routes to it and starts guidance, then feeds simulated GPS fixes to
 * move the rider. After each step the tests poll the MapController's map state, the navi parts
 * fragment's type and the library's follow-road flag. Every wait goes through idleUntil, which
 * pumps the paused main looper. ride advances the looper's clock a second before each fix and
 * waits for the library's state thread, so speeds are seen at the intended pace. goalLat and
 * goalLon are set once by startGuidance and steer ride and atGoal afterwards.
 */
package com.sysazo.local.bike.presentation.ridemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import apiserver.ApiServer;
import app.kodein2.MapStateType;
import app.map.control.MapController;
import app.map.view2.MapRenderView;
import app.navi.guidance.RoadCategoryViewModel;
import app.navrail.NavigationTab;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.map.MapFragment;
import com.sysazo.naviparts.NaviPartsFragment;
import com.sysazo.naviparts.NaviPartsType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import map.traffic.TrackingMode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.Start;

/**
 * The ride mode from the start: a rider whose guidance has ended is on the map (tracking); riding at speed switches the
 * map to the library's follow-road navigation with its parts, stopping switches it back. The guided positions reach
 * the riding restriction as the map's own do.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// The riding restriction's helper times the speeds with System.currentTimeMillis: instrumented, it reads the looper's
// clock that the test advances a second per fix.
@Config(instrumentedPackages = {"com.sysazo.components", "com.sysazo.local.bike.presentation.prohibit"})
public class RideModeTest {

    // One server serves every test in the class: it is started once before the first test, not per
    // test.
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    // The start point in degrees in the app's datum. ride interpolates from here, and the goal
    // fields begin equal to it.
    private static final double START_LAT = 35.2;
    private static final double START_LON = 139.0;
    /** Well over the riding threshold (20 km/h): 25 m/s. */
    private static final float FAST = 25f;

    // Set by startGuidance from the second Start.run, the one after the login, so the tests act on
    // the activity started with the member logged in.
    private RootActivity root;
    // Resolved from the root activity's Kodein container; its getCurrentStateType is the map state
    // the tests wait on.
    private MapController map;
    /** The goal (degrees); the start until one is picked. */
    private double goalLat = START_LAT;
    // Set together with goalLat; startGuidance uses goalLat == START_LAT as its marker that no
    // goal has been picked yet.
    private double goalLon = START_LON;

    // Pumps the paused main looper and checks done up to 1200 times with 25 ms sleeps between, so
    // a wait fails after at least 1200 × 25 ms = 30 s of sleeping. The sleeps give other threads
    // time while the looper is not being idled. Each check runs right after an idle, so a
    // condition met by the first idle returns without sleeping.
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * GPS fixes a second apart at the fractions of the way from the start to the goal (in the app's datum, Tokyo), at the
     * speed (m/s), in WGS as a GPS gives them.
     */
    private void ride(float speed, double... fractions) throws InterruptedException {
        // Handles each fraction in order: advance the clock, send a fix, wait for the library,
        // idle. Fraction 0 is the start and 1.0 the goal; with the start at 35.2 and a goal at
        // 35.4, fraction 0.5 gives latitude 35.3 before conversion. Repeating 1.0 keeps the rider
        // on the goal, so only the reported speed changes what the app sees.
        Application application = RuntimeEnvironment.getApplication();
        for (double fraction : fractions) {
            // Moving the looper clock a second first puts consecutive fixes one second apart, both
            // in the times set below and in the clock the riding restriction reads; idleFor also
            // runs whatever falls due in that second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // The interpolation is done in the app's datum and only its result is converted to
            // WGS, since the simulated provider must report what a GPS would.
            NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(
                    new NTGeoLocation(START_LAT + (goalLat - START_LAT) * fraction, START_LON + (goalLon - START_LON) * fraction));
            location.setLatitude(wgs.getLatitude());
            location.setLongitude(wgs.getLongitude());
            location.setSpeed(speed);
            // Both times come from the clocks just advanced, so each fix carries the moment it is
            // sent.
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // Robolectric's LocationManager shadow hands the fix to the registered listeners; the
            // idle that follows runs the resulting main-thread work.
            shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idle();
            // The library's state thread hands the fix back to the main thread.
            CountDownLatch handed = new CountDownLatch(1);
            // A runnable posted after the fix runs only once the state handler has worked through
            // the messages queued before it. Its count-down therefore marks that the fix has been
            // taken in, and the 30 s bound fails the test instead of hanging.
            service.NavigationController.getInitializedInstance().getContext().getStateHandler().handler.post(handed::countDown);
            assertTrue(handed.await(30, TimeUnit.SECONDS));
            // This idle delivers what the library handed back, so the map state is current when
            // ride returns.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Waits for the Route tab's top screen and then for its rows to include a goal row, since the
    // rows arrive after the fragment shows. The view model is scoped to that fragment.
    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /** The keyword search from the Route tab's goal row. */
    private void openKeywordSearch() throws InterruptedException {
        // Each row of type RouteSpotGoal is clicked; the wait below then needs one of those clicks
        // to have opened FenmeTiaTopFragment.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        for (RouteSpotViewModel row : routeTop().getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
    }

    /** A member at the start point searches a route to 箱根's first spot and starts its guidance. */
    private void startGuidance() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the app starts so it can take positions from the
        // simulated provider.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(application);
        // The first activity serves only to log in through the member repository from its Kodein
        // container. blockingGet waits for the login to finish, and the app is then started again
        // for the activity the tests drive.
        RootActivity first = (RootActivity) Start.run(application);
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        root = (RootActivity) Start.run(application);
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // A stationary fix at the start (fraction 0, speed 0) gives the app a current position
        // before the route search.
        ride(0f, 0);
        openKeywordSearch();
        // The search box's view model, scoped to the keyword search fragment, first gets the text
        // and then runs the search with it.
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue("箱根");
        box.search("箱根");
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        // A one-slot array lets the lambda keep the spot page, which the result fragment adds as a
        // child only after it shows. The wait also needs that page's search to leave Loading, so
        // the adapter holds the results.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            for (Fragment f : root.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        // The goalLat == START_LAT check lets only the first DefaultSpot be taken: its coordinate
        // sets the goal, and onClickSpotSetting sets it as the route's goal. Dividing by 3,600,000
        // gives the degrees goalLat holds, e.g. 126720000 / 3600000 = 35.2.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot && goalLat == START_LAT) {
                Coord coord = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getCoord();
                goalLat = coord.getLat() / 3600000.0;
                goalLon = coord.getLon() / 3600000.0;
                spots.getAdapter().getCallback().onClickSpotSetting(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot());
            }
        }
        // Setting the spot returns to the Route tab, and the search runs only once the goal row
        // shows a name, so it uses the picked goal.
        RouteSearchTopViewModel top = routeTop();
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // Navigation starts only once loading is over and at least one route tab exists.
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        routes.startNavigation();
        // Each poll presses the positive button of any showing MaterialDialog, confirming what the
        // start of guidance asks, until the map screen is current.
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        // Guidance runs once the map reports DURING_NAVIGATION_MAP; every test starts from this
        // state.
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
    }

    private NaviPartsType parts() {
        // The parts fragment in naviparts_fragment; its current type (TRACKING, FOLLOW_ORDINARY)
        // is what the map shows around it.
        return ((NaviPartsFragment) root.getSupportFragmentManager().findFragmentById(R.id.naviparts_fragment)).getCurrentType();
    }

    private boolean overlayShown() {
        // True while the view of the fragment in prohibit_action_in_driving is visible, which is
        // how the test sees the keyword search covered.
        return root.getSupportFragmentManager().findFragmentById(R.id.prohibit_action_in_driving).getView().getVisibility() == View.VISIBLE;
    }

    /**
     * At the goal the map tracks the rider. Riding fast on another page switches nothing; on the map, over 5 s at
     * speed, the library follows the road and the map shows the follow parts; stopped for 3 minutes, the library
     * stops following and the map tracks again.
     */
    @Test
    public void ridingOnTheMapSwitchesToRideModeAndStoppingEndsIt() throws Exception {
        startGuidance();
        // Riding to the goal at speed 0 ends the guidance, after which the map should fall back to
        // tracking.
        ride(0f, 1.0);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP && parts() == NaviPartsType.TRACKING);
        service.NavigationController library = service.NavigationController.getInitializedInstance();

        // On the Route tab, seven fast fixes at the goal must leave the map tracking and the
        // library not following, since ride mode switches only on the map.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        routeTop();
        // Seven fixes a second apart span six seconds at 90 km/h, beyond the 5 s the switch needs.
        ride(FAST, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        assertEquals(MapStateType.TRACKING_MAP, map.getCurrentStateType());
        assertFalse(library.isFollowRoadNavigation());

        root.viewModel.onTabSelected(NavigationTab.MAP);
        idleUntil(() -> root.getCurrentFragment() instanceof ShowMapFragment);
        // The same fixes on the map screen switch it. The wait covers the state change, and the
        // library flag and the FOLLOW_ORDINARY parts must agree once it lands.
        ride(FAST, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.FOLLOW_NAVIGATION_MAP);
        assertTrue(library.isFollowRoadNavigation());
        assertEquals(NaviPartsType.FOLLOW_ORDINARY, parts());

        // Two stopped fixes, then three minutes on the looper clock with no fix, make up the stop
        // the app needs before it ends ride mode.
        ride(0f, 1.0, 1.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        idleUntil(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP && parts() == NaviPartsType.TRACKING);
        assertFalse(library.isFollowRoadNavigation());
    }

    /** During the guidance its positions reach the riding restriction: the keyword search is covered while riding. */
    @Test
    public void theGuidedSpeedCoversTheKeywordSearch() throws Exception {
        startGuidance();
        // The keyword search is opened while guidance runs, so the covering must come from the
        // guided positions. Fractions 0.1 to 0.22 move the rider 2% of the way per second at FAST,
        // and the map must still be in guidance afterwards.
        openKeywordSearch();
        ride(FAST, 0.1, 0.12, 0.14, 0.16, 0.18, 0.2, 0.22);
        assertTrue(map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP && overlayShown());
    }

    /** Riding on an ordinary road (no toll) in ride mode, its change-road-type button asks the navigation for the other road. */
    @Test
    public void inRideModeTheChangeRoadTypeButtonAsksForTheOtherRoad() throws Exception {
        startGuidance();
        // This is the first test's way into ride mode: stopped at the goal until tracking, then
        // seven fast fixes.
        ride(0f, 1.0);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP && parts() == NaviPartsType.TRACKING);
        ride(FAST, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        idleUntil(() -> parts() == NaviPartsType.FOLLOW_ORDINARY);
        // Both view models come from the parts fragment's store, so they are the instances its
        // ride screen uses.
        ViewModelProvider models = new ViewModelProvider(root.getSupportFragmentManager().findFragmentById(R.id.naviparts_fragment));
        RoadCategoryViewModel road = models.get(RoadCategoryViewModel.class);
        assertFalse(road.isTollRoad());
        // The request carries the current road's category and its toll flag, false as checked
        // above.
        models.get(app.navi.RideModeViewModel.class).setRoadCategorySelected(road.getRoadCategory(), road.isTollRoad());
        // The positioning stand-in refuses every road change; the app tells the rider so.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast must be exactly the not-found string resource.
        assertEquals(root.getString(R.string.navi_change_road_type_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** The first view under v that is of the kind. */
    private static View find(View v, Predicate<View> kind) {
        // Searches depth-first with parents before children. The loop stops as soon as v itself
        // matches, so a matching view is returned before its children are searched; with no match
        // at or below v the result is null.
        for (int i = 0; !kind.test(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return kind.test(v) ? v : null;
    }

    private boolean atGoal(NTGeoLocation location) {
        // Within 1e-4 degrees on each axis, about 11 m of latitude, the map centre counts as at
        // the goal.
        return Math.abs(location.getLatitude() - goalLat) < 1e-4 && Math.abs(location.getLongitude() - goalLon) < 1e-4;
    }

    /** The ride screen's current-position button (its icon's description "current"), laid out, or null while none shows. */
    private static SemanticsNode currentPositionButton(View v) {
        // Compose hosts are measured and laid out first so their semantics tree reflects the
        // current composition.
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            // Children are appended to the list while it is walked, a breadth-first pass without
            // recursion; the first node with a click action and a description containing "current"
            // wins. A node without a description yields "null", which never matches.
            List<SemanticsNode> nodes = new ArrayList<>(List.of(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode()));
            for (int i = 0; i < nodes.size(); i++) {
                nodes.addAll(nodes.get(i).getChildren());
                if (nodes.get(i).getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && String.valueOf(
                        SemanticsConfigurationKt.getOrNull(nodes.get(i).getConfig(), SemanticsProperties.INSTANCE.getContentDescription())).contains("current")) {
                    return nodes.get(i);
                }
            }
        }
        // A view with no match, Compose host or not, is searched through its children in order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SemanticsNode found = currentPositionButton(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * In ride mode a drag takes the map off the rider: the ride screen shows its current-position button, and its tap
     * brings the map back to the rider at the goal, following again.
     */
    @Test
    public void inRideModeTheCurrentPositionButtonBringsADraggedMapBackToTheRider() throws Exception {
        startGuidance();
        ride(0f, 1.0);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP && parts() == NaviPartsType.TRACKING);
        // This is the same way into ride mode as the other tests; before any drag the button must
        // be absent.
        ride(FAST, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        idleUntil(() -> parts() == NaviPartsType.FOLLOW_ORDINARY);
        View partsView = root.findViewById(R.id.naviparts_fragment);
        assertNull(currentPositionButton(partsView));
        MapFragment mapFragment = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);

        // The drag goes to the render view found under the map fragment.
        View surface = find(mapFragment.requireView(), v -> v instanceof MapRenderView);
        // The gesture goes down at (200, 400) and makes five moves 20 ms apart, each 60 px right,
        // ending at (500, 400). It lifts at 120 ms, a 300 px horizontal drag.
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 400, 0));
        for (int i = 1; i <= 5; i++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 200 + 60 * i, 400, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 500, 400, 0));
        // The drag must show the button, set the map's tracking to NONE and move the centre off
        // the goal; the button must carry no Disabled property.
        idleUntil(() -> currentPositionButton(partsView) != null);
        assertEquals(TrackingMode.NONE, mapFragment.getMapContext().getMapModule().getTrackingMode());
        assertFalse(atGoal(map.getMapCenterLocation()));
        SemanticsNode button = currentPositionButton(partsView);
        assertFalse(button.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));

        // The tap is run through the node's OnClick semantics action, without touch coordinates.
        button.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Afterwards the centre is back at the goal, tracking is FOLLOW_NORTHING, the parts stay
        // in ride mode, and the button goes away again.
        idleUntil(() -> atGoal(map.getMapCenterLocation()));
        assertEquals(TrackingMode.FOLLOW_NORTHING, mapFragment.getMapContext().getMapModule().getTrackingMode());
        assertEquals(NaviPartsType.FOLLOW_ORDINARY, parts());
        idleUntil(() -> currentPositionButton(partsView) == null);
    }
}
