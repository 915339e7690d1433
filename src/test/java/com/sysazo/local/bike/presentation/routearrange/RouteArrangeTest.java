/*
 * Drives the app under Robolectric, with a paused main looper, through a rider's flow up to a
 * route result. From there it opens the arrange screen and checks what dragging its markers does
 * to the route the map controller holds. routeResult brings a rider, logged in or not, to a
 * searched route. openArrange opens the screen, goalMarker and viaMarker find its markers among
 * the map's markers by type, and dragGoalToTaikanzan and answerDialog act as the rider would.
 * Every wait goes through idleUntil, because the app finishes its work asynchronously. The root
 * and map fields are set anew by each flow that starts the app, and the helpers read them.
 */
package com.sysazo.local.bike.presentation.routearrange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import apiserver.ApiServer;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import app.routesearch.RouteSearchSession;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.savedroute.SavedRouteFragment;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.map.manager.marker.BaseMarker;
import com.sysazo.map.manager.marker.MarkerType;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/** Route arrange from a route result, as a rider taps it: a route spot's marker dragged elsewhere searches the route again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RouteArrangeTest {

    /** 大観山, the end of the touring road 箱根ターンパイク (data/touringroads.tsv). */
    private static final double TAIKANZAN_LAT = 35.1889;
    /**
     * Route spots found by a search are compared with this pair within 1e-4 degrees. A candidate's
     * position is only compared within 0.01, because it sits on the computed route near the place.
     */
    private static final double TAIKANZAN_LON = 139.0631;

    /**
     * Runs once for the class, so one local server answers every test; stopServer stops it after
     * the last one.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * The activity of the latest Start.run; helpers read the current fragment from it, so it must
     * be set before any helper runs.
     */
    private RootActivity root;
    /**
     * Taken from the root's Kodein container; the markers and the current route are read from it.
     */
    private MapController map;

    /**
     * Polls up to 1200 rounds. Each round drains the main looper, then checks the condition, then
     * sleeps 25 ms, which gives about 30 s before the AssertionError. Checking after idling means
     * work already queued counts at once, and the sleep lets background threads move on.
     */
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

    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // The rows fill asynchronously, so this waits until a goal row exists; it assumes the
        // LiveData already holds a list, since getValue is not checked for null.
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /** From the start: a rider (signed in with the account, or none) at 35.2/139.0 searches a route to the goal's spot. */
    private RouteResultViewModel routeResult(String loginId, String password, String goal) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Permissions are granted before the app starts, so it can use the simulated location.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(application);
        RootActivity first = (RootActivity) Start.run(application);
        // A null loginId leaves the rider without a log-in, as the membership test needs.
        if (loginId != null) {
            // The start's member status check answers first: a later answer would undo or react to the log-in's course.
            idleUntil(() -> Start.settled(first));
            // blockingGet waits for the log-in to finish before the app is run again.
            KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null).login(loginId, password).blockingGet();
        }
        // Whether or not a log-in happened, root is the activity of this second run; first only
        // serves the log-in.
        root = (RootActivity) Start.run(application);
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.2, 139.0));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        location.setTime(System.currentTimeMillis());
        // The fix carries the current wall-clock and elapsed-realtime times.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Hands the fix to whatever listens on the shadowed LocationManager.
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        for (RouteSpotViewModel row : routeTop().getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                // Tapping the goal row opens the keyword search screen awaited below.
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        // The box's text is set to the same word that is searched, so the two agree.
        box.getFenmetia().setValue(goal);
        box.search(goal);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        // A one-element array, because the lambda can only assign through an effectively final
        // reference.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        // The result page is a child fragment that appears later, so it is looked up again each
        // round. The wait ends once its status leaves Loading, whatever the outcome.
        idleUntil(() -> {
            for (Fragment f : root.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        // Only the first DefaultSpot becomes the goal, because of the break. If there is none, no
        // goal is set and the wait below times out.
        for (PeltaRiaResultAdapter.SpotItem item : page[0].spotViewModel.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                Spot spot = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
                page[0].spotViewModel.getAdapter().getCallback().onClickSpotSetting(spot);
                break;
            }
        }
        RouteSearchTopViewModel top = routeTop();
        // A goal row with a non-empty name shows that the chosen spot was applied.
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // Both conditions are needed: loading over and at least one route tab present.
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        return routes;
    }

    /** The rearrange button of the result opens the arrange screen; returns its view model once the route's markers stand. */
    private RouteArrangeViewModel openArrange(RouteResultViewModel routes) throws InterruptedException {
        routes.onClickRouteArrangeButton();
        // The screen alone is not enough; its goal marker must be on the map before a test can
        // drag it.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteArrangeFragment && goalMarker() != null);
        return new ViewModelProvider(root.getCurrentFragment()).get(RouteArrangeViewModel.class);
    }

    private RouteArrangeMarker goalMarker() {
        // Returns the first destination marker that belongs to the arrange screen; other
        // destination markers are skipped, and null means none stands yet.
        for (BaseMarker marker : map.getMarkersByType(MarkerType.DESTINATION)) {
            if (marker instanceof RouteArrangeMarker) {
                return (RouteArrangeMarker) marker;
            }
        }
        return null;
    }

    /** The arrange screen's marker of a stop or pass-through candidate of the type on the map, or null. */
    private RouteArrangeMarker viaMarker(RouteArrangeSpotType type) {
        // Compares each arrange marker's spot type, so each call returns at most one marker of
        // that type, the first found.
        for (BaseMarker marker : map.getMarkersByType(MarkerType.VIA)) {
            if (marker instanceof RouteArrangeMarker && ((RouteArrangeMarker) marker).getSpotData().getSpotType() == type) {
                return (RouteArrangeMarker) marker;
            }
        }
        return null;
    }

    private DialogFragment tutorial() {
        // Looks up the tag in the current fragment's child manager; it is null when the tutorial
        // is not showing.
        return (DialogFragment) root.getCurrentFragment().getChildFragmentManager().findFragmentByTag("RouteArrangeTutorialDialog");
    }

    /** The rider drags the goal's marker to 大観山 and lets go, as the map reports a marker drag. */
    private void dragGoalToTaikanzan(RouteArrangeViewModel arrange) throws InterruptedException {
        RouteArrangeMarker goal = goalMarker();
        // The drag start, move and end calls mirror what the map reports, and letting go starts
        // the new search.
        goal.onMarkerDragStart();
        goal.setLocation(new NTGeoLocation(TAIKANZAN_LAT, TAIKANZAN_LON));
        goal.onMarkerDragEnd();
        // The goal marker is replaced after the search, so it must differ by identity from the one
        // dragged; loading over alone could pass before the search began.
        idleUntil(() -> !arrange.isLoading().get() && goalMarker() != null && goalMarker() != goal);
    }

    private static NTGeoLocation goalOf(RouteSearchSession route) {
        // Reads the route of the session's own searchIdentifier and takes the first location of
        // its destination spot.
        return route.findRoute(route.searchIdentifier).getRouteSection().getDestinationSpot().getLocationList().get(0).getLocation();
    }

    private void answerDialog(DialogAction action) throws InterruptedException {
        // Waits for the newest dialog to be a MaterialDialog that is showing, so the click below
        // goes to the right buttons.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        // Idles so the click's effects have run before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDraggedGoalSearchesTheRouteAgainAndDoneBringsItToTheResult() throws Exception {
        RouteResultViewModel routes = routeResult("rider1@example.org", "ride-safe-1", "道の駅 箱根峠");
        RouteArrangeViewModel arrange = openArrange(routes);
        // The tutorial shows on the first open; its dialog is awaited before its views are read.
        idleUntil(() -> tutorial() != null && tutorial().getDialog() != null);
        // The tutorial's link to the help and its OK button carry their words.
        TextView help = tutorial().getDialog().findViewById(R.id.text_tutorial_detail);
        TextView ok = tutorial().getDialog().findViewById(R.id.btn_tutorial_ok);
        assertEquals(root.getString(R.string.route_arrange_help), help.getText().toString());
        assertEquals(root.getString(R.string.ok), ok.getText().toString());
        // Confirming the tutorial closes it before the drag.
        ok.performClick();

        dragGoalToTaikanzan(arrange);
        // The route was searched again to the place the goal was dropped on, and the map holds it.
        NTGeoLocation goal = goalOf(map.getCurrentRoute());
        assertEquals(TAIKANZAN_LAT, goal.getLatitude(), 1e-4);
        assertEquals(TAIKANZAN_LON, goal.getLongitude(), 1e-4);
        // The replacing marker is still the goal, and it carries a name for the dropped place.
        assertEquals(RouteArrangeSpotType.GOAL, goalMarker().getSpotData().getSpotType());
        assertFalse(goalMarker().getSpotData().getName().isEmpty());

        // Done takes the arranged route back to the result, which shows it.
        RouteSearchSession arranged = map.getCurrentRoute();
        arrange.onDone();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel result = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !result.isLoading().get() && !result.getRouteTabViewModels().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The same session object, not a new search, is what the result now shows.
        assertSame(arranged, map.getCurrentRoute());
        assertEquals(TAIKANZAN_LAT, goalOf(map.getCurrentRoute()).getLatitude(), 1e-4);
        // Its detail shows the sunrise and sunset at the new goal (the sun times stand-in).
        idleUntil(() -> {
            for (int i = 0; i < result.getRouteDetailAdapter().getItemCount(); i++) {
                if (result.getRouteDetailAdapter().getItem(i) instanceof RouteDetailContentsAdapter.SunriseSunsetItem) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void backAsksBeforeDiscardingAndTheTutorialShowsOnce() throws Exception {
        RouteResultViewModel routes = routeResult("rider1@example.org", "ride-safe-1", "道の駅 箱根峠");
        RouteSearchSession original = map.getCurrentRoute();
        RouteArrangeViewModel arrange = openArrange(routes);
        idleUntil(() -> tutorial() != null && tutorial().getDialog() != null);
        tutorial().getDialog().findViewById(R.id.btn_tutorial_ok).performClick();
        dragGoalToTaikanzan(arrange);

        // Back after an arrangement asks: cancel stays; OK puts the original route back and leaves.
        RouteArrangeFragment screen = (RouteArrangeFragment) root.getCurrentFragment();
        // true means the arrange screen took the back press itself rather than leaving.
        assertTrue(screen.onBackPressed());
        answerDialog(DialogAction.NEGATIVE);
        assertTrue(root.getCurrentFragment() instanceof RouteArrangeFragment);
        screen.onBackPressed();
        answerDialog(DialogAction.POSITIVE);
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        // Identity shows that the route held before arranging was put back, not searched again.
        assertSame(original, map.getCurrentRoute());

        // The tutorial, once confirmed, does not show again.
        RouteResultViewModel again = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !again.isLoading().get());
        // In the same test, a second open of the screen after the tutorial was confirmed.
        openArrange(again);
        shadowOf(Looper.getMainLooper()).idle();
        // No tutorial fragment is found under its tag.
        assertEquals(null, tutorial());
    }

    @Test
    public void aPassThroughCandidateDraggedOntoAPlaceBecomesTheRoutesStop() throws Exception {
        // The route from 35.2/139.0 to 道の駅 保田小学校 passes within 1 km of 大観山, the end of 箱根ターンパイク: the
        // stand-in's guidance has a turn there, which the screen shows as a pass-through candidate on the route.
        RouteResultViewModel routes = routeResult("rider1@example.org", "ride-safe-1", "道の駅 保田小学校");
        // Kept so the wait below can tell the new search apart from it by identity.
        RouteSearchSession original = map.getCurrentRoute();
        RouteArrangeViewModel arrange = openArrange(routes);
        idleUntil(() -> tutorial() != null && tutorial().getDialog() != null);
        tutorial().getDialog().findViewById(R.id.btn_tutorial_ok).performClick();
        // The candidate stands as soon as the screen opens, before any drag.
        RouteArrangeMarker candidate = viaMarker(RouteArrangeSpotType.VIA_CANDIDATE);
        assertTrue(candidate.isVisible());
        assertEquals(TAIKANZAN_LAT, candidate.getLocation().getLatitude(), 0.01);
        assertEquals(TAIKANZAN_LON, candidate.getLocation().getLongitude(), 0.01);

        // Dragged onto 大観山 and let go, it becomes the route's stop and the route is searched again through it.
        candidate.onMarkerDragStart();
        candidate.setLocation(new NTGeoLocation(TAIKANZAN_LAT, TAIKANZAN_LON));
        candidate.onMarkerDragEnd();
        // Waits for three things together: loading over, a new route held by the map, and a
        // VIA_ADDED marker present.
        idleUntil(() -> !arrange.isLoading().get() && map.getCurrentRoute() != original
                && viaMarker(RouteArrangeSpotType.VIA_ADDED) != null);
        RouteSearchSession arranged = map.getCurrentRoute();
        List<NTRouteSpot> stops = arranged.findRoute(arranged.searchIdentifier).getRouteSection().getViaSpotList();
        // Exactly one stop, the place dropped on.
        assertEquals(1, stops.size());
        assertEquals(TAIKANZAN_LAT, stops.get(0).getLocationList().get(0).getLocation().getLatitude(), 1e-4);
        assertEquals(TAIKANZAN_LON, stops.get(0).getLocationList().get(0).getLocation().getLongitude(), 1e-4);
        // The turn is now the stop itself: no candidate is left.
        assertNull(viaMarker(RouteArrangeSpotType.VIA_CANDIDATE));
    }

    @Test
    public void aCandidateDroppedOnARouteWithAllItsStopsShowsTheMemberSheet() throws Exception {
        // rider10, a premium member (28 stops at most), opens the saved route 箱根スタンプラリー, whose 28 stops fill it
        // (data/myroutes.tsv); its leg from stop 9 to stop 10 passes 大観山, so the route has a candidate there.
        Application application = RuntimeEnvironment.getApplication();
        // No location permission is granted here; the flow starts from the saved routes, not from
        // the rider's place.
        Start.agreeToTerms(application);
        root = (RootActivity) Start.run(application);
        // The start's member status check answers first: a later answer would undo or react to the log-in's course.
        idleUntil(() -> Start.settled(root));
        // The log-in follows the start's settling, as in routeResult.
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null).login("rider10@example.org", "ride-safe-10").blockingGet();
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        // getDeclaredMethod reaches the fragment's private accessor, and setAccessible allows the
        // call.
        Method otherMenu = OtherTopFragment.class.getDeclaredMethod("getViewModel");
        otherMenu.setAccessible(true);
        ((OtherTopViewModel) otherMenu.invoke(root.getCurrentFragment())).onClickMenu(OtherTopItem.SavedRoute.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof SavedRouteFragment);
        MyRouteViewModel myRoutes = null;
        // Takes the last declared method whose name begins this way and calls it without
        // arguments. If none matches, myRoutes stays null and the wait below fails.
        for (Method m : SavedRouteFragment.class.getDeclaredMethods()) {
            if (m.getName().startsWith("getMyRouteViewModel")) {
                myRoutes = (MyRouteViewModel) m.invoke(root.getCurrentFragment());
            }
        }
        // An effectively final copy the lambda can use.
        MyRouteViewModel saved = myRoutes;
        idleUntil(() -> saved.getMyRouteItemList().getValue() != null && !saved.getMyRouteItemList().getValue().isEmpty());
        // Opens the first saved route in the list.
        saved.onClickMyRouteItem(saved.getMyRouteItemList().getValue().get(0));
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        RouteSearchSession full = map.getCurrentRoute();
        assertEquals(28, full.findRoute(full.searchIdentifier).getRouteSection().getViaSpotList().size());
        RouteArrangeViewModel arrange = openArrange(routes);
        idleUntil(() -> tutorial() != null && tutorial().getDialog() != null);
        tutorial().getDialog().findViewById(R.id.btn_tutorial_ok).performClick();

        // The candidate dropped on 大観山 would be a 29th stop: the member sheet shows, and the route stays as it was.
        RouteArrangeMarker candidate = viaMarker(RouteArrangeSpotType.VIA_CANDIDATE);
        candidate.onMarkerDragStart();
        candidate.setLocation(new NTGeoLocation(TAIKANZAN_LAT, TAIKANZAN_LON));
        candidate.onMarkerDragEnd();
        // A single idle: the sheet is expected right after the drag ends, with no search to wait
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(arrange.isMemberInductionSheetVisible().get());
        assertFalse(arrange.isLoading().get());
        // Identity shows no new route replaced the full one.
        assertSame(full, map.getCurrentRoute());
        assertNull(viaMarker(RouteArrangeSpotType.VIA_ADDED));
    }

    @Test
    public void aRiderWithoutMembershipIsSentToTheMemberPage() throws Exception {
        RouteResultViewModel routes = routeResult(null, null, "道の駅 箱根峠");
        routes.onClickRouteArrangeButton();
        // The click is idled at once, before the wait for the member page screen.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> root.getCurrentFragment() instanceof MemberCourseIntroductionWebViewFragment);
        // The page is opened with the ROUTE_EDIT induction type in its arguments.
        assertEquals(MemberPageInductionType.ROUTE_EDIT, MemberCourseIntroductionWebViewFragmentArgs
                .fromBundle(root.getCurrentFragment().requireArguments()).getInductionType());
    }
}
