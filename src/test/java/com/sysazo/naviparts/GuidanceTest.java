package com.sysazo.naviparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.guidepoint.CurrentLocation;
import app.guidepoint.GuidanceInfo;
import app.map.control.MapResult;
import app.map.overlay.RouteOverlay;
import app.navi.guidance2.GuideStatus;
import kotlin.Triple;
import app.navi.guidance.LaneInfoViewModel;
import app.navi.guidance.RemainingDistanceViewModel;
import app.navi.guidance.SignboardImageViewModel;
import app.navi.guidance.TargetGuideImageViewModel;
import app.navi2.GuideSignType;
import app.route.bicycle.LaneImageType;
import app.guidance2.GuidanceEvent;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import app.routesearch.RouteSearchSession;
import com.sysazo.components.common.location.NTGeoCalculate;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.search.NTRouteSection;
import map.traffic.TrackingMode;
import app.kodein2.MapStateType;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.dorveren.DorveRenState;
import com.sysazo.local.bike.service.DorveRenService;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.route.RouteSpotType;
import com.sysazo.local.bike.data.route.RouteSummary;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;
import androidx.fragment.app.DialogFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.map.manager.marker.MarkerType;
import com.sysazo.naviparts.presentation.highwaynavi.HighwayNaviFragment;

import app.navi.guidance.SpeedLimitViewModel;
import app.resource2.DrawableIds;
import guide.via.ViaItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/**
 * Guidance from the start: a member whose GPS gives positions (Robolectric's ShadowLocationManager) searches a route
 * to a spot, starts guidance from the route result and rides along it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuidanceTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static final double START_LAT = 35.2;
    private static final double START_LON = 139.0;
    /** The width of the server's guide images (apiserver.GuideImageApi). */
    private static final int GUIDE_IMAGE_WIDTH = 160;

    private RootActivity root;
    private MapController map;
    /** The goal's name as the route search top shows it. */
    private String goalName;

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

    /** A GPS fix at the point (in the app's datum, Tokyo) at the speed (m/s), in WGS as a GPS gives it. */
    private static void fix(double lat, double lon, float speed) {
        Application application = RuntimeEnvironment.getApplication();
        // A second after the fix before, as the GPS gives them (the provider is asked for one a second).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The route search top from the start's Route tab, once its rows are loaded. */
    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /** Taps the goal row, searches the word and sets the first spot found as the goal; returns that spot. */
    private Spot pickGoal(RouteSearchTopViewModel top, String word) throws InterruptedException {
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                Spot spot = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
                spots.getAdapter().getCallback().onClickSpotSetting(spot);
                return spot;
            }
        }
        throw new AssertionError("no spot found for " + word);
    }

    /** The navigation parts over the root's map. */
    private NaviPartsFragment parts() {
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviPartsFragment) {
                return (NaviPartsFragment) f;
            }
        }
        throw new AssertionError("no navigation parts");
    }

    /**
     * From the start: a member at the start point searches a route to the word's first spot and taps start on the
     * result, accepting each dialog before the start; returns the route's summary and leaves the goal in goal.
     */
    private RouteSummary startGuidance(String word, Spot[] goal) throws Exception {
        return startGuidance(word, goal, (Coord[]) null);
    }

    /** As above; each point pressed on the map (when given) becomes the goal, the goal before it (the word's spot first) a stop. */
    private RouteSummary startGuidance(String word, Spot[] goal, Coord... presses) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(application);
        RootActivity first = (RootActivity) Start.run(application);
        idleUntil(() -> Start.settled(first));
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        root = (RootActivity) Start.run(application);
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        shadowOf(Looper.getMainLooper()).idle();
        fix(START_LAT, START_LON, 0f);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        goal[0] = pickGoal(routeTop(), word);
        RouteSearchTopViewModel top = routeTop();
        for (int i = 0; presses != null && i < presses.length; i++) {
            long vias = i + 1;
            top.onLongPressMap(presses[i]);
            idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().filter(row -> row.getType() instanceof RouteSpotVia).count() == vias);
        }
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                goalName = row.getName().get();
            }
        }
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        RouteSummary summary = ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary();
        routes.startNavigation();
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        return summary;
    }

    @Test
    public void aMemberStartsGuidanceFromARouteResult() throws Exception {
        startGuidance("箱根", new Spot[1]);
        // The start leads back to the map screen, whose state and parts are those of a rider's own (not a demo)
        // guidance; the library guides the route.
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        assertEquals(NaviPartsType.NAVIGATION_ORDINARY_ROAD, parts().getCurrentType());
        assertTrue(service.NavigationController.getInitializedInstance().isDuringNavigation());
        // The travel log with navigation is off by default: no log starts.
        assertNull(travelLogStart());
        // The route passes no closure: no closure warning before the start.
        assertFalse(closureWarned());
    }

    /** The route result's line stays the one guided line: starting the guidance draws no second, unremovable copy. */
    @Test
    public void aGuidanceStartedFromARouteResultDrawsItsRouteOnce() throws Exception {
        startGuidance("箱根", new Spot[1]);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        RouteOverlay overlay = map.getMapFragment().getRouteOverlay();
        assertEquals(1, overlay.getAllRoute().size());
        assertEquals(1, map.getMapFragment().getMapContext().getNTMap().getMapCore().getMapEngine().glContext
                .getRouteRenderer().routeLayer.getRoutes().size());
    }

    /** Whether a closed-route warning was shown (the dialogs before a guidance's start are accepted). */
    private boolean closureWarned() {
        String title = root.getString(R.string.route_result_closed_route_alert_title);
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof MaterialDialog
                && title.contentEquals(((MaterialDialog) dialog).getTitleView().getText()));
    }

    /** With heading-up as the start direction, the guidance follows the rider heading-up, its centre on the rider as it rides. */
    @Test
    public void aGuidanceFollowsTheRiderInTheStartDirection() throws Exception {
        app.util8.PreferencesKt.putPrefString(RuntimeEnvironment.getApplication(), "config", "map_direction_start_navi", "HEADDING");
        Spot[] goal = new Spot[1];
        startGuidance("箱根", goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        // A fifth of the way to the goal.
        NTGeoLocation from = map.getSelectedSpotInfo().getLocation();
        fix(from.getLatitude() + (goal[0].getCoord().getLat() / 3600000.0 - from.getLatitude()) / 5,
                from.getLongitude() + (goal[0].getCoord().getLon() / 3600000.0 - from.getLongitude()) / 5, 10f);
        idleUntil(() -> NTGeoCalculate.getDistance(map.getSelectedSpotInfo().getLocation(), from) > 100
                && NTGeoCalculate.getDistance(map.getMapCenterLocation(), map.getSelectedSpotInfo().getLocation()) < 5);
        assertEquals(TrackingMode.FOLLOW_HEADINGUP, map.getMapFragment().getMapContext().getMapModule().getTrackingMode());
    }

    @Test
    public void aGuidanceOnARouteThroughAClosureWarnsFirst() throws Exception {
        // From the stop by the Gotemba interchange along the Tomei expressway to the point pressed at its Oimatsuda
        // end: the construction data closes that road (通行止め), so the start warns of the closure before it guides.
        startGuidance("御殿場インター給油所", new Spot[1], new Coord(127184400, 500947200, Double.MAX_VALUE));
        assertTrue(closureWarned());
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
    }

    /** The travel log service's start the app asked Android for, or null. */
    private static Intent travelLogStart() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (DorveRenService.class.getName().equals(intent.getComponent().getClassName())
                    && "com.sysazo.local.bike.action.TRAVEL_LOG_START".equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void aGuidanceStartedWithTheTravelLogSettingOnRecordsTheRide() throws Exception {
        // The guidance setting "travel log with navigation" as its screen stores it (NavigationSettingRepository).
        app.util8.PreferencesKt.putPrefBoolean(RuntimeEnvironment.getApplication(), "config", "travel_log_with_navigation", true);
        startGuidance("箱根", new Spot[1]);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        // The start asks for the log of a navigation; Android starts that service and the log records.
        Intent start = travelLogStart();
        assertTrue(start.getBooleanExtra("extra_is_navigation", false));
        Robolectric.buildService(DorveRenService.class, start).create().startCommand(0, 1);
        idleUntil(() -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.LOGGING);
        // The start's own log goes to the server.
        idleUntil(() -> ApiServer.requests().stream().anyMatch(r -> r.contains("empty/log") && r.contains("navi_start")));
    }

    /** Rides to the fraction of the straight way from the start to the goal at the speed (m/s); waits for its guidance. */
    private void rideTo(Spot goal, double fraction, float speed) throws InterruptedException {
        rideTo(START_LAT, START_LON, goal.getCoord(), fraction, speed);
    }

    /** Rides to the fraction of the straight way from the point to the coordinate (ms) at the speed (m/s). */
    private void rideTo(double fromLat, double fromLon, Coord to, double fraction, float speed) throws InterruptedException {
        double lat = fromLat + (to.getLat() / 3600000.0 - fromLat) * fraction;
        double lon = fromLon + (to.getLon() / 3600000.0 - fromLon) * fraction;
        GuidanceInfo before = map.getGuidanceInfo();
        fix(lat, lon, speed);
        idleUntil(() -> map.getGuidanceInfo() != null && map.getGuidanceInfo() != before);
    }

    /** Rides to the point the metres before the coordinate on the straight way to it from the point. */
    private void rideBefore(double fromLat, double fromLon, Coord to, double meters, float speed) throws InterruptedException {
        double dLat = (to.getLat() / 3600000.0 - fromLat) * 111320.0;
        double dLon = (to.getLon() / 3600000.0 - fromLon) * 111320.0 * Math.cos(Math.toRadians(fromLat));
        rideTo(fromLat, fromLon, to, 1 - meters / Math.hypot(dLat, dLon), speed);
    }

    /** The point the metres to the left of the fraction of the straight way from the start to the coordinate. */
    private static double[] besideTheWay(Coord to, double fraction, double meters) {
        double north = (to.getLat() / 3600000.0 - START_LAT) * 111320.0;
        double east = (to.getLon() / 3600000.0 - START_LON) * 111320.0 * Math.cos(Math.toRadians(START_LAT));
        double length = Math.hypot(north, east);
        return new double[]{START_LAT + (north * fraction + east / length * meters) / 111320.0,
                START_LON + (east * fraction - north / length * meters) / (111320.0 * Math.cos(Math.toRadians(START_LAT)))};
    }

    /** How many guide images the app has asked the server for. */
    private static long imageRequests() {
        return ApiServer.requests().stream().filter(r -> r.startsWith("GET api/mocha/mapdealer/image?")).count();
    }

    /** The names of the goal/via list of the parts, in its order. */
    private java.util.List<String> viaList() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (ViaItem item : parts().goalViaListViewModel.getAdapter().getItems()) {
            names.add(item.getTitle().get());
        }
        return names;
    }

    @Test
    public void theRiderRidesTheGuidedRouteToItsGoal() throws Exception {
        Spot[] goal = new Spot[1];
        RouteSummary route = startGuidance("箱根", goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        GuideStatus[] last = new GuideStatus[1];
        map.getRouteStatusObservable().subscribe(result -> {
            if (result instanceof MapResult.MapResultSuccess) {
                last[0] = ((Triple<GuidanceInfo, CurrentLocation, GuideStatus>) ((MapResult.MapResultSuccess) result).getData()).getThird();
            }
        });
        // Half way along the straight route at 12 m/s: the ordinary-road parts show the goal, half the route ahead, as
        // the next guide point's distance and the goal's, its arrival time (half the route's time from now) and the
        // speed in km/h.
        rideTo(goal[0], 0.5, 12f);
        NaviPartsFragment parts = parts();
        int left = new ViewModelProvider(parts).get(RemainingDistanceViewModel.class).getDistance().get();
        assertTrue("left " + left + " of " + route.getDistance(), Math.abs(left - route.getDistance() / 2) <= route.getDistance() / 50 + 2);
        ViaItem goalItem = parts.goalViaListViewModel.getSelectedItem().get();
        assertEquals(RouteSpotType.Goal.INSTANCE, goalItem.getSpotType());
        assertEquals(goal[0].getName(), goalItem.getTitle().get());
        assertEquals(left, (int) goalItem.getNumber().get());
        long seconds = (goalItem.getTime().get().getTime() - System.currentTimeMillis()) / 1000;
        assertTrue("arrival in " + seconds + " s of " + route.getMinute() + " s", Math.abs(seconds - route.getMinute() / 2) <= 31);
        // The goal's row shows that arrival time beside its distance.
        String arrival = new java.text.SimpleDateFormat("HH:mm").format(goalItem.getTime().get());
        assertTrue(partsTexts().toString(), partsTexts().stream().anyMatch(t -> t.contains(goal[0].getName()) && t.endsWith(" " + arrival)));
        assertEquals("43", parts.velocityViewModel.getSpeedText().get());
        // The navigation's latest position is the rider's.
        CurrentLocation position = service.NavigationController.getInitializedInstance().getLatestPosData();
        assertEquals(START_LAT + (goal[0].getCoord().getLat() / 3600000.0 - START_LAT) / 2, position.getLocation().getLatitude(), 1e-5);
        // At the goal the guidance tells the arrival and ends: the library leaves the guided route's state, the map
        // leaves guidance for tracking, with the tracking parts.
        rideTo(goal[0], 1.0, 0f);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP);
        // The back-light follows the map's state: tracking leaves it to its setting (off).
        assertEquals(0, root.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(GuideStatus.GUIDE_STATUS_ARRIVAL, last[0]);
        service.NavigationController navigation = service.NavigationController.getInitializedInstance();
        assertFalse(navigation.isDuringNavigation());
        assertEquals(GuidanceEvent.Normal, navigation.getContext().getStateHandler().currentState);
        idleUntil(() -> parts().getCurrentType() == NaviPartsType.TRACKING);
    }

    /** On the guided route the rider's marker shows the positioned arrow, not the one for no position. */
    @Test
    public void onTheGuidedRouteTheRidersMarkerShowsAsPositioned() throws Exception {
        Spot[] goal = new Spot[1];
        startGuidance("箱根", goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(goal[0], 0.5, 12f);
        assertTrue(map.getMapFragment().getGarageLayer().garageMarker.isEnabled());
    }

    @Test
    public void theRiderLeavingTheRouteIsGuidedOnARouteFromThere() throws Exception {
        Spot[] goal = new Spot[1];
        startGuidance("箱根", goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        service.NavigationController navigation = service.NavigationController.getInitializedInstance();
        RouteSearchSession guided = navigation.getGuidanceRoute();
        List<MapResult<RouteSearchSession, ?>> rerouted = new ArrayList<>();
        map.getRerouteObservable().subscribe(rerouted::add);
        // A third of the way along, 1 km to the side of the route: the rider left it, and the route is searched again
        // from there to the same goal; the library guides the new route and the reroute's readers hear it.
        double[] off = besideTheWay(goal[0].getCoord(), 0.3, 1000);
        fix(off[0], off[1], 12f);
        idleUntil(() -> navigation.getGuidanceRoute() != guided && !rerouted.isEmpty());
        NTRouteSection section = navigation.getGuidanceRoute().section;
        assertEquals(off[0], section.getOriginSpot().getSpotLocation().getLocation().getLatitude(), 1e-5);
        assertEquals(off[1], section.getOriginSpot().getSpotLocation().getLocation().getLongitude(), 1e-5);
        assertEquals(guided.section.getDestinationSpot().getSpotLocation().getLatitudeMillSec(), section.getDestinationSpot().getSpotLocation().getLatitudeMillSec());
        assertEquals(guided.section.getDestinationSpot().getSpotLocation().getLongitudeMillSec(), section.getDestinationSpot().getSpotLocation().getLongitudeMillSec());
        assertEquals(navigation.getGuidanceRoute(), ((MapResult.MapResultSuccess<RouteSearchSession, ?>) rerouted.get(0)).getData());
        assertTrue(navigation.isDuringNavigation());
        // The next fix, on the new route's start, is guided along it.
        fix(off[0], off[1], 12f);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        assertEquals(1, rerouted.size());
    }

    @Test
    public void theRiderPassesTheStopOnTheWay() throws Exception {
        // The word's spot is the stop, a point pressed on the map (named by its address) the goal.
        Spot[] stop = new Spot[1];
        Coord pressed = new Coord(126837360, 500776920, Double.MAX_VALUE);
        startGuidance("道の駅", stop, pressed);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        java.util.List<GuideStatus> statuses = new java.util.ArrayList<>();
        map.getRouteStatusObservable().subscribe(result -> {
            if (result instanceof MapResult.MapResultSuccess) {
                statuses.add(((Triple<GuidanceInfo, CurrentLocation, GuideStatus>) ((MapResult.MapResultSuccess) result).getData()).getThird());
            }
        });
        // On the way to the stop the list shows the stop and the goal by name, and the next guide point is the stop.
        rideTo(stop[0], 0.5, 12f);
        assertTrue(viaList().toString(), viaList().contains(stop[0].getName()));
        assertTrue(viaList().toString(), viaList().contains(goalName));
        GuidanceInfo info = map.getGuidanceInfo();
        assertEquals(stop[0].getName(), info.getGuidePoint(info.nextGuidePointIndex).getGuideName());
        int toStop = new ViewModelProvider(parts()).get(RemainingDistanceViewModel.class).getDistance().get();
        assertEquals(info.getGuidePoint(info.nextGuidePointIndex).distanceMeters, toStop);
        assertFalse(statuses.contains(GuideStatus.GUIDE_STATUS_PASSVIAPOINT));
        // Past the stop the guidance tells the pass once; the list keeps the goal only, the next guide point.
        double stopLat = stop[0].getCoord().getLat() / 3600000.0;
        double stopLon = stop[0].getCoord().getLon() / 3600000.0;
        rideTo(stopLat, stopLon, pressed, 0.5, 12f);
        rideTo(stopLat, stopLon, pressed, 0.75, 12f);
        assertEquals(1, statuses.stream().filter(status -> status == GuideStatus.GUIDE_STATUS_PASSVIAPOINT).count());
        assertEquals(java.util.Collections.singletonList(goalName), viaList());
        info = map.getGuidanceInfo();
        assertEquals(goalName, info.getGuidePoint(info.nextGuidePointIndex).getGuideName());
        assertTrue(parts().goalViaListViewModel.getAllViasPassed().get());
    }

    /**
     * A guidance to the goal pressed on the map through the word's stop, ridden past the stop (the guidance saves
     * itself there); then the app ends as its process does (the root screen torn down, the library's guidance in
     * memory gone, what it saved kept) and starts again. Returns the guided route's length.
     */
    private int guidanceEndedPastTheStop(Spot[] stop, Coord pressed) throws Exception {
        startGuidance("道の駅", stop, pressed);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(stop[0], 0.5, 12f);
        rideTo(stop[0].getCoord().getLat() / 3600000.0, stop[0].getCoord().getLon() / 3600000.0, pressed, 0.5, 12f);
        int length = service.NavigationController.getInitializedInstance().getGuidanceRoute().summaries.get(0).getDistance();
        endAndStartAgain();
        return length;
    }

    /** The app ends as its process does (the root screen torn down, the library's guidance in memory gone) and starts again. */
    private void endAndStartAgain() throws Exception {
        android.app.Instrumentation instrumentation = org.robolectric.util.ReflectionHelpers.getField(root, "mInstrumentation");
        instrumentation.callActivityOnPause(root);
        instrumentation.callActivityOnStop(root);
        instrumentation.callActivityOnDestroy(root);
        service.NavigationController.releaseService();
        startAgain();
    }

    private void startAgain() throws Exception {
        root = (RootActivity) Start.run(RuntimeEnvironment.getApplication());
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map's offer to resume the interrupted guidance, when it shows. */
    private static MaterialDialog resumeOffer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing() && ((MaterialDialog) dialog).getTitleView().getText()
                .toString().equals(dialog.getContext().getString(com.sysazo.local.bike.R.string.restore_navigation_dialog_title))
                ? (MaterialDialog) dialog : null;
    }

    @Test
    public void aGuidanceTheAppsEndInterruptedIsResumedToItsGoal() throws Exception {
        Spot[] stop = new Spot[1];
        Coord pressed = new Coord(126837360, 500776920, Double.MAX_VALUE);
        int length = guidanceEndedPastTheStop(stop, pressed);
        // The map offers to resume it; OK guides the same route again, to its goal.
        resumeOffer().getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        assertNull(resumeOffer());
        RouteSearchSession guided = service.NavigationController.getInitializedInstance().getGuidanceRoute();
        assertEquals(length, guided.summaries.get(0).getDistance());
        assertEquals(pressed.getLat(), guided.section.getDestinationSpot().getSpotLocation().getLatitudeMillSec());
        rideTo(stop[0].getCoord().getLat() / 3600000.0, stop[0].getCoord().getLon() / 3600000.0, pressed, 1.0, 0f);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP);
        assertFalse(service.NavigationController.getInitializedInstance().isDuringNavigation());
    }

    @Test
    public void anInterruptedGuidanceDeletedOnTheOfferIsNotOfferedAgain() throws Exception {
        guidanceEndedPastTheStop(new Spot[1], new Coord(126837360, 500776920, Double.MAX_VALUE));
        resumeOffer().getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(resumeOffer());
        startAgain();
        assertNull(resumeOffer());
        assertFalse(service.NavigationController.getInitializedInstance().hasNavigationSnapshot());
    }

    @Test
    public void twoStopsAreNumberedCountedWhenPassedAndLeftOutOfTheReroute() throws Exception {
        // 道の駅 箱根峠 and the first point pressed on the map are the stops, the second point the goal.
        Spot[] stop = new Spot[1];
        Coord second = new Coord(126837360, 500776920, Double.MAX_VALUE);
        Coord goal = new Coord(126921600, 500928840, Double.MAX_VALUE);
        startGuidance("道の駅", stop, second, goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(stop[0], 0.5, 12f);
        // The list, from the goal back, numbers the stops 2 and 1 (their indices 1 and 0); none is passed.
        List<Integer> numbers = new ArrayList<>();
        for (ViaItem item : parts().goalViaListViewModel.getAdapter().getItems()) {
            if (item.getSpotType() instanceof RouteSpotType.Via) {
                numbers.add(((RouteSpotType.Via) item.getSpotType()).getIndex());
            }
        }
        assertEquals(List.of(1, 0), numbers);
        service.NavigationController navigation = service.NavigationController.getInitializedInstance();
        assertEquals(0, navigation.getPassedViaCount());
        // Past each stop the guidance counts it.
        rideTo(stop[0].getCoord().getLat() / 3600000.0, stop[0].getCoord().getLon() / 3600000.0, second, 0.5, 12f);
        assertEquals(1, navigation.getPassedViaCount());
        rideTo(second.getLat() / 3600000.0, second.getLon() / 3600000.0, goal, 0.5, 12f);
        assertEquals(2, navigation.getPassedViaCount());
        // 1 km off the route from there: it is searched again to the goal without the stops passed, and guided.
        RouteSearchSession guided = navigation.getGuidanceRoute();
        fix((second.getLat() + goal.getLat()) / 7200000.0 + 0.009, (second.getLon() + goal.getLon()) / 7200000.0, 12f);
        idleUntil(() -> navigation.getGuidanceRoute() != guided);
        NTRouteSection section = navigation.getGuidanceRoute().section;
        assertEquals(0, section.getViaSpotCount());
        assertEquals(goal.getLat(), section.getDestinationSpot().getSpotLocation().getLatitudeMillSec());
    }

    @Test
    public void aRerouteAfterAPassedStopStartsAtTheRiderAndKeepsTheStopLeft() throws Exception {
        // Past the first of two stops, then 1 km off the route: the reroute starts where the rider is, not where the
        // stop was passed, through the second stop to the goal.
        Spot[] stop = new Spot[1];
        Coord second = new Coord(126837360, 500776920, Double.MAX_VALUE);
        startGuidance("道の駅", stop, second, new Coord(126921600, 500928840, Double.MAX_VALUE));
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(stop[0], 0.5, 12f);
        rideTo(stop[0].getCoord().getLat() / 3600000.0, stop[0].getCoord().getLon() / 3600000.0, second, 0.5, 12f);
        service.NavigationController navigation = service.NavigationController.getInitializedInstance();
        RouteSearchSession guided = navigation.getGuidanceRoute();
        double[] off = {(stop[0].getCoord().getLat() + second.getLat()) / 7200000.0 + 0.009, (stop[0].getCoord().getLon() + second.getLon()) / 7200000.0};
        fix(off[0], off[1], 12f);
        idleUntil(() -> navigation.getGuidanceRoute() != guided);
        NTRouteSection section = navigation.getGuidanceRoute().section;
        assertEquals(off[0], section.getOriginSpot().getSpotLocation().getLocation().getLatitude(), 1e-5);
        assertEquals(off[1], section.getOriginSpot().getSpotLocation().getLocation().getLongitude(), 1e-5);
        assertEquals(1, section.getViaSpotCount());
        assertEquals(second.getLat(), section.getViaSpotList().get(0).getSpotLocation().getLatitudeMillSec());
    }

    @Test
    public void onARoadWithASpeedLimitTheGuidanceShowsItsSign() throws Exception {
        // Half way from the start to 道の駅 箱根峠 the route runs on the stand-in's 40 km/h section of 国道1号.
        Spot[] goal = new Spot[1];
        startGuidance("道の駅", goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(goal[0], 0.5, 12f);
        assertEquals(40, map.getGuidanceInfo().maxSpeed);
        SpeedLimitViewModel limit = new ViewModelProvider(parts()).get(SpeedLimitViewModel.class);
        assertTrue(limit.getSpeedLimitVisible().get());
        assertEquals(DrawableIds.navi_parts_common_speed_limit_40, limit.getSpeedLimitValue().get());
    }

    @Test
    public void theTurnAtTheStopShowsItsLanes() throws Exception {
        // The route turns left at the stop (道の駅 箱根峠) for the goal pressed on the map: on the way to it the parts
        // show its two lanes, the left one turning left, the other going straight on.
        Spot[] stop = new Spot[1];
        startGuidance("道の駅", stop, new Coord(126837360, 500776920, Double.MAX_VALUE));
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(stop[0], 0.5, 12f);
        LaneInfoViewModel lanes = new ViewModelProvider(parts()).get(LaneInfoViewModel.class);
        assertTrue(lanes.isLaneInfoVisible().get());
        assertEquals(LaneImageType.L, lanes.getLaneItems().get(0).getImageType());
        assertEquals(LaneImageType.S, lanes.getLaneItems().get(1).getImageType());
        assertNull(lanes.getLaneItems().get(2).getImageType());
    }

    @Test
    public void theTurnAtTheStopMarksItsLeftLaneAsTheOneToTake() throws Exception {
        // The same turn left at the stop: while the route is guided, the parts mark the left lane, which turns left,
        // as the lane to take, and not the one going straight on.
        Spot[] stop = new Spot[1];
        startGuidance("道の駅", stop, new Coord(126837360, 500776920, Double.MAX_VALUE));
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(stop[0], 0.5, 12f);
        LaneInfoViewModel lanes = new ViewModelProvider(parts()).get(LaneInfoViewModel.class);
        assertTrue(lanes.isLaneInfoVisible().get());
        assertTrue(lanes.getLaneItems().get(0).isTargetLane());
        assertFalse(lanes.getLaneItems().get(1).isTargetLane());
    }

    /** The nodes of the navigation parts' compose screens, laid out first, in drawing order. */
    private List<SemanticsNode> partsNodes() {
        List<SemanticsNode> nodes = new ArrayList<>();
        collectNodes(parts().requireView(), nodes);
        return nodes;
    }

    private static void collectNodes(android.view.View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            collectNodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectNodes(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collectNodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collectNodes(child, out);
        }
    }

    /** The texts the parts show. */
    private List<String> partsTexts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : partsNodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    texts.add(text.getText());
                }
            }
        }
        return texts;
    }

    @Test
    public void beforeTheTurnTheGuidanceShowsItsDistanceAndNameAndTheMenuButtonOpensTheMapMenu() throws Exception {
        // The route turns left at the stop (道の駅 箱根峠) for the goal pressed on the map. 300 m before it the
        // parts show the turn's distance and its name (the stand-in's intersections are nameless: the default name).
        Spot[] stop = new Spot[1];
        startGuidance("道の駅", stop, new Coord(126837360, 500776920, Double.MAX_VALUE));
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideBefore(START_LAT, START_LON, stop[0].getCoord(), 300, 12f);
        GuidanceInfo info = map.getGuidanceInfo();
        int toTurn = info.getGuidePoint(info.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)).distanceMeters;
        assertTrue("to the turn " + toTurn, Math.abs(toTurn - 300) <= 10);
        List<String> texts = partsTexts();
        assertTrue(texts.toString(), texts.contains(root.getString(R.string.meter, toTurn)));
        assertTrue(texts.toString(), texts.contains(root.getString(R.string.navi_guide_point_intersection_name_default)));
        // The menu button's tap opens the map menu.
        String menu = root.getString(R.string.map_menu_button_detail);
        SemanticsNode button = partsNodes().stream().filter(node -> node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(menu)).findFirst().get();
        assertFalse(button.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        button.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idleUntil(() -> root.getCurrentFragment() instanceof MapMenuFragment);
    }

    /** The shown node of the parts' compose screens (laid out first) that reads the text and takes a tap. */
    private SemanticsNode shownButton(android.view.View view, String text) {
        if (view instanceof ViewRootForTest && view.isShown()) {
            List<SemanticsNode> nodes = new ArrayList<>();
            ((ViewRootForTest) view).measureAndLayoutForTest();
            collectNodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
            for (SemanticsNode node : nodes) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                        && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                        && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(t -> t.getText().equals(text))) {
                    return node;
                }
            }
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            SemanticsNode node = shownButton(((android.view.ViewGroup) view).getChildAt(i), text);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    @Test
    public void theGuidanceScreensRecStartsTheTravelLogAndTheGuidanceGoesOn() throws Exception {
        // The ordinary-road guidance screen's REC, tapped: the travel log starts, as the map's REC does, and the next
        // fix is still guided on the ordinary-road parts.
        Spot[] goal = new Spot[1];
        startGuidance("箱根", goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(goal[0], 0.2, 12f);
        shownButton(parts().requireView(), "REC").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Intent[] start = new Intent[1];
        idleUntil(() -> (start[0] = travelLogStart()) != null);
        Robolectric.buildService(DorveRenService.class, start[0]).create().startCommand(0, 1);
        idleUntil(() -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.LOGGING);
        rideTo(goal[0], 0.5, 12f);
        assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
        assertEquals(NaviPartsType.NAVIGATION_ORDINARY_ROAD, parts().getCurrentType());
    }

    @Test
    public void onTheExpresswayTheHighwayPartsShow() throws Exception {
        // The stop lies by the expressway's Gotemba interchange and the goal, pressed on the map, at its Oimatsuda end:
        // the ordinary-road parts show on the way to the stop, the highway parts once the rider is on the expressway.
        Spot[] stop = new Spot[1];
        Coord pressed = new Coord(127184400, 500947200, Double.MAX_VALUE);
        startGuidance("御殿場インター給油所", stop, pressed);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(stop[0], 0.5, 12f);
        assertEquals(NaviPartsType.NAVIGATION_ORDINARY_ROAD, parts().getCurrentType());
        // The stop is the expressway's entrance: the parts hold its road signboard, loaded from the server.
        assertEquals(GUIDE_IMAGE_WIDTH, new ViewModelProvider(parts()).get(SignboardImageViewModel.class).getSign().get().getWidth());
        rideTo(stop[0].getCoord().getLat() / 3600000.0, stop[0].getCoord().getLon() / 3600000.0, pressed, 0.5, 25f);
        idleUntil(() -> parts().getCurrentType() == NaviPartsType.NAVIGATION_HIGHWAY_ROAD && parts()
                .getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HighwayNaviFragment));
    }

    @Test
    public void onTheExpresswayTheHighwayPartsShowTheJunctionAhead() throws Exception {
        // Stops by the Gotemba interchange and on the expressway, where it bends; the goal at its Oimatsuda end. Once
        // the rider's fixes have come, 500 m before the bend the highway parts show its junction image.
        Spot[] stop = new Spot[1];
        Coord bend = new Coord(127203120, 500634000, Double.MAX_VALUE);
        startGuidance("御殿場インター給油所", stop, bend, new Coord(127184400, 500947200, Double.MAX_VALUE));
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideTo(stop[0], 1.0, 12f);
        rideBefore(stop[0].getCoord().getLat() / 3600000.0, stop[0].getCoord().getLon() / 3600000.0, bend, 500, 25f);
        idleUntil(() -> parts().getCurrentType() == NaviPartsType.NAVIGATION_HIGHWAY_ROAD);
        assertEquals(GuideSignType.INTERSECTION, new ViewModelProvider(parts()).get(app.navi2.NaviPartsViewModel.class).getGuideSignType().get());
    }

    @Test
    public void theJunctionAtTheStopShowsItsImage() throws Exception {
        // The route turns left at the stop (道の駅 箱根峠) for the goal pressed on the map: 100 m before it the
        // ordinary-road parts show the junction's image, which the navigation's media loader fetched from the server.
        Spot[] stop = new Spot[1];
        startGuidance("道の駅", stop, new Coord(126837360, 500776920, Double.MAX_VALUE));
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        rideBefore(START_LAT, START_LON, stop[0].getCoord(), 100, 12f);
        ViewModelProvider models = new ViewModelProvider(parts());
        assertEquals(GuideSignType.INTERSECTION, models.get(app.navi3.NaviPartsViewModel.class).getGuideState().get());
        TargetGuideImageViewModel junction = models.get(TargetGuideImageViewModel.class);
        assertTrue(junction.getHasImage().get());
        Bitmap image = junction.getImage().get();
        assertEquals(GUIDE_IMAGE_WIDTH, image.getWidth());
        assertEquals(120, image.getHeight());
        assertTrue(ApiServer.requests().toString(), ApiServer.requests().stream().anyMatch(r -> r.startsWith("GET api/mocha/mapdealer/image?id=1001&")));
    }

    @Test
    public void aGoalWithoutATurnShowsNoJunctionImage() throws Exception {
        // The goal has no junction (the route ends there): 100 m before it the parts show the expanded map, without an
        // image, and no image is asked for.
        Spot[] goal = new Spot[1];
        startGuidance("箱根", goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        long asked = imageRequests();
        rideBefore(START_LAT, START_LON, goal[0].getCoord(), 100, 12f);
        ViewModelProvider models = new ViewModelProvider(parts());
        assertEquals(GuideSignType.EXPANDED_MAP, models.get(app.navi3.NaviPartsViewModel.class).getGuideState().get());
        assertFalse(models.get(TargetGuideImageViewModel.class).getHasImage().get());
        assertNull(models.get(TargetGuideImageViewModel.class).getImage().get());
        assertEquals(asked, imageRequests());
    }

    @Test
    public void guidanceOnTheExpresswayThroughADetourSectionPutsItsAdMarker() throws Exception {
        // From the stop by the Gotemba interchange along the Tomei expressway to the point pressed on it: the leg runs
        // through the regulated section of the start-up information's running detour ad, an expressway one. When the
        // guidance starts, the ad's marker stands at its detour point.
        startGuidance("御殿場インター給油所", new Spot[1], new Coord(127203120, 500634000, Double.MAX_VALUE));
        idleUntil(() -> !map.getMarkersByType(MarkerType.DETOUR_ROUTE_AD).isEmpty());
        assertEquals(1, map.getMarkersByType(MarkerType.DETOUR_ROUTE_AD).size());
        assertEquals(127169640, map.getMarkersByType(MarkerType.DETOUR_ROUTE_AD).get(0).getLocation().getLatitudeMillSec());
        assertEquals(500502600, map.getMarkersByType(MarkerType.DETOUR_ROUTE_AD).get(0).getLocation().getLongitudeMillSec());
    }

    @Test
    public void aNewRouteSuggestionClosedEitherWayIsHeardByTheDetourSuggestions() throws Exception {
        // The parts' new-route suggestion closes with "continue", then with "change": the detour suggestions, which
        // pause while one shows, hear each close (false: the route kept, true: changed).
        startGuidance("箱根", new Spot[1]);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        List<Boolean> closed = new ArrayList<>();
        map.getOnFinishNewRouteSuggestion().subscribe(closed::add);
        parts().realtimeRerouteViewModel.setRerouteVisible(false);
        parts().realtimeRerouteViewModel.setRerouteVisible(true);
        assertEquals(List.of(false, true), closed);
    }

    /**
     * A stop made during the guidance from a geo link's detail (the route is searched again from the rider through it):
     * the fix at the stop passes it, the guidance saves itself there, and after the app's end the next start offers to
     * resume; OK guides on to the goal.
     */
    @Test
    public void aStopAddedDuringTheGuidanceIsPassedAtItAndTheGuidanceResumedAfterTheAppsEnd() throws Exception {
        Spot[] goal = new Spot[1];
        startGuidance("五合目", goal);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        service.NavigationController navigation = service.NavigationController.getInitializedInstance();
        RouteSearchSession guided = navigation.getGuidanceRoute();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(root,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0?q=35.5007,138.7977(なるさわ)")));
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        idleUntil(() -> !detail.viewModel.isSearching().get());
        detail.viewModel.onClickGo();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog asked = ((DialogFragment) detail.getParentFragmentManager().findFragmentByTag("SelectRouteSpotDialog")).requireDialog();
        // The via row, which holds its icon, is tapped.
        ((android.view.View) asked.findViewById(R.id.dialog_select_route_point_via_icon).getParent()).performClick();
        idleUntil(() -> navigation.getGuidanceRoute() != guided && root.getCurrentFragment() instanceof ShowMapFragment);
        NTRouteSection section = navigation.getGuidanceRoute().section;
        List<GuideStatus> statuses = new ArrayList<>();
        map.getRouteStatusObservable().subscribe(result -> statuses.add(result instanceof MapResult.MapResultSuccess
                ? ((Triple<GuidanceInfo, CurrentLocation, GuideStatus>) ((MapResult.MapResultSuccess) result).getData()).getThird() : null));
        // Half way to the stop, then at it: the guidance tells the pass once, at the stop.
        NTGeoLocation from = section.getOriginSpot().getSpotLocation().getLocation();
        NTGeoLocation stop = section.getViaSpotList().get(0).getSpotLocation().getLocation();
        for (double fraction : new double[]{0.5, 1.0}) {
            GuidanceInfo before = map.getGuidanceInfo();
            fix(from.getLatitude() + (stop.getLatitude() - from.getLatitude()) * fraction,
                    from.getLongitude() + (stop.getLongitude() - from.getLongitude()) * fraction, 12f);
            idleUntil(() -> map.getGuidanceInfo() != before);
        }
        assertEquals(1, statuses.stream().filter(status -> status == GuideStatus.GUIDE_STATUS_PASSVIAPOINT).count());
        // The app ends there and starts again: it offers to resume, and OK guides on to the goal, which the rider reaches.
        endAndStartAgain();
        resumeOffer().getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        assertEquals(goal[0].getName(), service.NavigationController.getInitializedInstance().getGuidanceRoute().section.getDestinationSpot().getSpotName());
        NTGeoLocation end = section.getDestinationSpot().getSpotLocation().getLocation();
        fix(end.getLatitude(), end.getLongitude(), 0f);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP);
    }
}
