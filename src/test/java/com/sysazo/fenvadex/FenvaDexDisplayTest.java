/*
 * Drives the app through a simulated motorcycle display under Robolectric with a paused main
 * looper. Each test starts the app, connects the display and opens its menu, then turns the knob,
 * presses keys or taps rows and waits until the display's navigation host shows the expected page.
 * An API server runs for the whole class, and several tests check which requests it has recorded.
 * Because the looper is paused, actions are followed by idling it or by await, which idles while
 * it polls. After each test the display is disconnected.
 */
package com.sysazo.fenvadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.bike.badge.DistanceFormatter;
import app.databinding.DriveStateBinding;
import app.databinding.DriveUiBinding;
import app.galnolor.MapMode2;
import app.guidepoint.GuidanceInfo;
import app.map.control.MapController;
import app.databinding.PanelBinding;
import app.guidepoint.CurrentLocation;
import app.navi.guidance2.RouteMatchState;
import app.pelreza.FenvaDexDisplay;
import apiserver.ApiServer;
import com.sysazo.fenvadex.category.FenvaDexCategoryFragment;
import com.sysazo.fenvadex.category.FenvaDexCategorySpotFragment;
import com.sysazo.fenvadex.gasoline.FenvaDexGasolineFragment;
import com.sysazo.fenvadex.map.FenvaDexMapFragment;
import com.sysazo.fenvadex.menu.FenvaDexMenuFragment;
import com.sysazo.fenvadex.my.FenvaDexLanraZoFragment;
import com.sysazo.fenvadex.my.FenvaDexMyTopFragment;
import com.sysazo.fenvadex.myroute.FenvaDexMyRouteFragment;
import com.sysazo.fenvadex.navigation.FenvaDexNavigationMapFragment;
import com.sysazo.fenvadex.result.FenvaDexRouteResultDetailFragment;
import com.sysazo.fenvadex.result.FenvaDexRouteResultFragment;
import com.sysazo.fenvadex.result.FenvaDexRouteResultSummaryFragment;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.data.my.MyFolder;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.usecase.MyDataUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.map.MapFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import service.NavigationController;
import start.Start;

/** The app on a motorcycle display: the display connects, the rider moves and selects with its knob and keys, and leaves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FenvaDexDisplayTest {

    /**
     * JUnit builds a new test object for each test method, so each test works with its own display
     * object.
     */
    private final FenvaDexDisplay display = new FenvaDexDisplay();

    @BeforeClass
    public static void startServer() {
        // Started once for the class; tests inspect the requests it has recorded through
        // requests().
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @After
    public void leave() {
        // Runs after each test, including a failed one, and the idle lets the disconnect's posted
        // work finish before the next test.
        display.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Polls up to 300 times with 100 ms sleeps, about 30 s of wall time, then fails naming what it
     * waited for. The idle comes before each check because, with the looper paused, results posted
     * back to the main thread only run when it is idled; the sleep gives background work such as
     * server calls time to progress. A condition that already holds returns on the first pass
     * without sleeping.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private RootActivity connect() throws Exception {
        // Terms are agreed before Start.run, and each idle lets the launch and then the connection
        // finish their posted work before the next step reads the UI.
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        display.connect(root);
        shadowOf(Looper.getMainLooper()).idle();
        // The display starts on its map page, whose button opens the display's menu.
        assertTrue(displayPage(root) instanceof FenvaDexMapFragment);
        // Clicking the map page's button leaves the display on its menu page, which is where each
        // test begins.
        displayPage(root).getView().findViewById(R.id.fenvadex_menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /** The page the display's navigation host shows, or null without one. */
    private static Fragment displayPage(RootActivity root) {
        // The host is looked up by its container id, and its child manager's primary navigation
        // fragment is the page currently shown; after a disconnect this yields null, as the first
        // test asserts.
        Fragment host = root.getSupportFragmentManager().findFragmentById(R.id.fenvadex_nav_host_fragment);
        return host == null ? null : ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Walks the view tree depth first, parents before children, and collects the text of each
     * TextView that is shown, so labels that are hidden, or sit under a hidden parent, are left
     * out; buttons count as well, since Button is a TextView.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Turns the knob forward until the focused row shows the text. */
    private void turnTo(RootActivity root, String text) {
        // Reads the focus before each turn, so no turn is made when the text is already focused,
        // and tries up to 10 turns. A row matches only when one of its shown texts equals the text
        // exactly, and the failure message records the focus and the touch mode to show where the
        // knob stopped.
        for (int i = 0; i < 10; i++) {
            View focus = root.getWindow().getCurrentFocus();
            List<String> focused = new ArrayList<>();
            if (focus != null) {
                texts(focus, focused);
            }
            if (focused.contains(text)) {
                return;
            }
            display.turn(FenvaDexDisplay.KNOB_FORWARD);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("the knob never reached " + text + ", focus on " + root.getWindow().getCurrentFocus()
                + ", touch mode " + root.getWindow().getDecorView().isInTouchMode());
    }

    @Test
    public void displayShowsItsMenuThenThePhoneScreensAgain() throws Exception {
        RootActivity root = connect();
        assertTrue(displayPage(root) instanceof FenvaDexMenuFragment);
        assertEquals(View.VISIBLE, root.findViewById(R.id.fenvadex_nav_host_fragment).getVisibility());
        // The activity is held in landscape while the display is connected and returns to
        // unspecified after the disconnect.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, root.getRequestedOrientation());
        List<String> shown = new ArrayList<>();
        texts(display.getShownView(), shown);
        // containsAll allows the menu to hold further rows, in any order.
        assertTrue(shown.toString(), shown.containsAll(List.of("My spots", "My routes", "History", "Category")));

        display.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the display is gone its page disappears, the host container is hidden and the
        // phone's map screen is current again.
        assertNull(displayPage(root));
        assertEquals(View.GONE, root.findViewById(R.id.fenvadex_nav_host_fragment).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, root.getRequestedOrientation());
        assertTrue(root.getCurrentFragment() instanceof ShowMapFragment);
    }

    @Test
    public void knobAndEnterOpenTheCategorySpotsThenTheRouteResult() throws Exception {
        RootActivity root = connect();
        turnTo(root, "Category");
        display.press(KeyEvent.KEYCODE_ENTER);
        // Page changes are awaited instead of idled once, since a page may appear only after
        // asynchronous work.
        await("the category page", () -> displayPage(root) instanceof FenvaDexCategoryFragment);

        // The parking button has the focus: the spots around come from the spot search.
        display.press(KeyEvent.KEYCODE_ENTER);
        // The page type alone is not enough: the server must also have a recorded request carrying
        // this category parameter, matched by substring across all requests recorded so far.
        await("the parking spots", () -> displayPage(root) instanceof FenvaDexCategorySpotFragment
                && ApiServer.requests().stream().anyMatch(r -> r.contains("category=0812002")));

        // A spot chosen there is searched a route to: the route result lists the candidates with their distance.
        RecyclerView spots = displayPage(root).getView().findViewById(R.id.fenvadex_spot_list);
        await("the spot rows", () -> spots.getChildCount() > 0);
        // The row's texts are saved before the click so they can later be compared with the last
        // spot of the route detail.
        List<String> spotRow = shownTexts(spots.getChildAt(0));
        spots.getChildAt(0).performClick();
        await("the route candidates", () -> displayPage(root) instanceof FenvaDexRouteResultFragment
                && ((RecyclerView) displayPage(root).getView().findViewById(R.id.fenvadex_route_summary_list)).getChildCount() > 0);
        RecyclerView candidates = displayPage(root).getView().findViewById(R.id.fenvadex_route_summary_list);
        List<String> first = shownTexts(candidates.getChildAt(0));
        // The candidate's distance is its first shown text made of digits followed by km, such as
        // 12km; a row without one fails and reports the row's texts.
        String distance = first.stream().filter(t -> t.matches("\\d+km")).findFirst().orElseThrow(() -> new AssertionError(first));

        // The chosen candidate opens its summary, with the route's distance.
        candidates.getChildAt(0).performClick();
        await("the route summary", () -> displayPage(root) instanceof FenvaDexRouteResultSummaryFragment);
        List<String> summary = shownTexts(displayPage(root).getView());
        // The same text must appear word for word on the summary page.
        assertTrue(summary.toString(), summary.contains(distance));

        // The summary's route row opens the detail: the spots of the route (the chosen spot last) with their times.
        ((DriveUiBinding) DataBindingUtil.getBinding(displayPage(root).getView())).routeInfo.performClick();
        await("the route detail", () -> displayPage(root) instanceof FenvaDexRouteResultDetailFragment);
        ViewGroup routeSpots = displayPage(root).getView().findViewById(R.id.fenvadex_route_detail_route_spot_list);
        List<String> last = shownTexts(routeSpots.getChildAt(routeSpots.getChildCount() - 1));
        // The last row passes when one of its texts equals a text of the chosen spot's row and
        // another looks like a clock time such as 09:30.
        assertTrue(last + " " + spotRow, last.stream().anyMatch(spotRow::contains)
                && last.stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")));

        // The pages' back buttons: the detail goes back to the summary, the summary to the candidates.
        ((PanelBinding) DataBindingUtil.getBinding(displayPage(root).getView())).backButton.performClick();
        await("the summary again", () -> displayPage(root) instanceof FenvaDexRouteResultSummaryFragment);
        ((DriveUiBinding) DataBindingUtil.getBinding(displayPage(root).getView())).backButton.performClick();
        await("the candidates again", () -> displayPage(root) instanceof FenvaDexRouteResultFragment);
    }

    /** The clickable row of the display's page that shows the text (a tap on the display's touch screen). */
    private static View row(RootActivity root, String text) {
        // Only the display's host container is searched, so text on the phone screens never
        // matches. From the matching text the loop climbs through the parents to the first
        // clickable view, which is the view a tap on that row would reach.
        View found = find(root.findViewById(R.id.fenvadex_nav_host_fragment), text);
        while (found != null && !found.isClickable()) {
            found = (View) found.getParent();
        }
        if (found == null) {
            // Reached only when no shown text matches at all.
            throw new AssertionError("no row " + text);
        }
        return found;
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of the CharSequence the TextView holds, so styled
        // text still matches its plain string.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // The first match in depth-first order wins, so if two labels are equal, the one earlier
        // in layout order is returned.
        return null;
    }

    @Test
    public void selectionsWhileTheVehicleDataIsSet() throws Exception {
        RootActivity root = connect();
        // While the display's vehicle data (key 2) is set, a selection shows the overlay and stays on the menu;
        // the overlay hides again after 3 s.
        display.sendVehicleData(2L, java.util.Map.of("value", true));
        row(root, "Category").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The overlay is read from the menu page, which stays in place after the refused
        // selection.
        View overlay = displayPage(root).getView().findViewById(R.id.fenvadex_moving_back);
        assertTrue(displayPage(root) instanceof FenvaDexMenuFragment);
        assertTrue(overlay.isShown());
        // With the looper paused, idleFor moves the clock 3 s forward and runs the messages that
        // fall due, so the delayed hide runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(!overlay.isShown());
        display.sendVehicleData(2L, java.util.Map.of("value", false));
        row(root, "Category").performClick();
        // With the value false the same tap navigates, and the page change is awaited like any
        // other.
        await("the category page", () -> displayPage(root) instanceof FenvaDexCategoryFragment);
    }

    private static void login(RootActivity root) throws InterruptedException {
        // The start must settle first. The repository comes from the activity's dependency
        // container, and blockingGet holds the test thread until the login result arrives,
        // throwing if the login fails.
        await("the start", () -> Start.settled(root));
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
    }

    private static List<String> shownTexts(View view) {
        List<String> shown = new ArrayList<>();
        texts(view, shown);
        return shown;
    }

    @Test
    public void myRoutesListTheRidersRoutesAndLoadTheChosenOne() throws Exception {
        RootActivity root = connect();
        // Without an account the server refuses the list: the display goes back to its menu.
        turnTo(root, "My routes");
        display.press(KeyEvent.KEYCODE_ENTER);
        // The request is awaited before the menu check because the menu check alone would pass at
        // once if the display had never left the menu.
        await("the list request", () -> ApiServer.requests().stream().anyMatch(r -> r.contains("riders/myroutes/get")));
        await("the menu again", () -> displayPage(root) instanceof FenvaDexMenuFragment);

        login(root);
        // The same row is chosen again, this time with an account.
        turnTo(root, "My routes");
        display.press(KeyEvent.KEYCODE_ENTER);
        // Both route names must be shown before the test goes on, and the next line requires that
        // the third name is not shown.
        await("the rider's routes", () -> displayPage(root) instanceof FenvaDexMyRouteFragment
                && shownTexts(display.getShownView()).containsAll(List.of("朝の湘南海岸", "奥多摩周遊")));
        assertTrue(!shownTexts(display.getShownView()).contains("房総フラワーライン"));

        // A chosen route's points are fetched from its detail address.
        row(root, "奥多摩周遊").performClick();
        // The request carries the chosen route's id as a query parameter, matched here by
        // substring.
        await("the route's points", () -> ApiServer.requests().stream().anyMatch(r -> r.contains("riders/myroutes/detail?id=MR002")));
    }

    /** Calls a use case's suspend function that returns a Result (Kotlin adds a suffix to such names). */
    private static Object suspendCall(Object target, String name, Object arg, Object continuation) {
        // Public methods are scanned for one whose name starts with the given name and that takes
        // exactly two parameters, the argument and the continuation; the first match found is
        // invoked.
        for (java.lang.reflect.Method m : target.getClass().getMethods()) {
            if (m.getName().startsWith(name) && m.getParameterCount() == 2) {
                try {
                    // The return value goes straight back to runBlocking, which takes it as the
                    // result or, if the function suspended, waits for the continuation to resume.
                    return m.invoke(target, arg, continuation);
                } catch (ReflectiveOperationException e) {
                    // An exception thrown inside the function arrives wrapped in
                    // InvocationTargetException, which is a ReflectiveOperationException, so it
                    // also fails the test here.
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void mySpotsListTheFoldersThenTheFolderSpots() throws Exception {
        RootActivity root = connect();
        login(root);
        // The use case is taken from the activity's dependency container.
        MyDataUseCase myData = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MyDataUseCase.class), null);
        MyFolder coast = new MyFolder("2026-12-01 10:00:00", "2026-12-01 10:00:00", "Coast", null, "1", "0");
        // runBlocking holds the test thread until each registration returns, so the folder and the
        // spot are both registered before the display's list is opened.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> suspendCall(myData, "registerMyFolderListToServer", List.of(coast), cont));
        LanraZo spot = new LanraZo(null, "Enoshima", null, null, null, null, "Fujisawa", 127080000, 502128000, null, "1",
                null, null, "2026-12-01 10:00:00", "2026-12-01 10:00:00", null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> suspendCall(myData, "registerLanraZoToServer", List.of(spot), cont));

        turnTo(root, "My spots");
        display.press(KeyEvent.KEYCODE_ENTER);
        // The folder page counts only once the registered folder's name is shown on it.
        await("the folders", () -> displayPage(root) instanceof FenvaDexMyTopFragment
                && shownTexts(display.getShownView()).contains("Coast"));

        row(root, "Coast").performClick();
        // Tapping the folder must lead to a page showing both the folder's name and the registered
        // spot.
        await("the folder's spots", () -> displayPage(root) instanceof FenvaDexLanraZoFragment
                && shownTexts(display.getShownView()).containsAll(List.of("Coast", "Enoshima")));
    }

    /** The rider's last position, as the map's guidance keeps it (the display's pages search around it). */
    private static void riderAt(RootActivity root, NTGeoLocation at) {
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // The field is set directly, without any location fix; the route match carries the point,
        // while the 0 and the empty positioning data fill the other arguments.
        map.getGarageLayer().lastPositionData = new CurrentLocation(new RouteMatchState(at, 0, new NTPositioningData()), null, null);
    }

    @Test
    public void gasolineListsTheStationsAroundAndAStationOpensItsRoute() throws Exception {
        RootActivity root = connect();
        // Without a position no station is near: the page goes back to the category page.
        row(root, "Category").performClick();
        await("the category page", () -> displayPage(root) instanceof FenvaDexCategoryFragment);
        // The gasoline button is clicked directly on the page instead of being reached with the
        // knob.
        displayPage(root).getView().findViewById(R.id.fenvadex_category_gasoline).performClick();
        // The station search must be recorded before the category page is checked, so the second
        // check cannot pass before the search has happened.
        await("the station search", () -> ApiServer.requests().stream().anyMatch(r -> r.contains("gasstation/list")));
        await("the category page again", () -> displayPage(root) instanceof FenvaDexCategoryFragment);

        // Near Hachioji the station there is listed with its latest regular price; it opens its route result.
        riderAt(root, new NTGeoLocation(35.64, 139.33));
        displayPage(root).getView().findViewById(R.id.fenvadex_category_gasoline).performClick();
        await("the gas stations", () -> displayPage(root) instanceof FenvaDexGasolineFragment
                && ((RecyclerView) displayPage(root).getView().findViewById(R.id.fenvadex_spot_list)).getChildCount() > 0);
        RecyclerView stations = displayPage(root).getView().findViewById(R.id.fenvadex_spot_list);
        // Exactly one station row is laid out for this position.
        assertEquals(1, stations.getChildCount());
        List<String> station = shownTexts(stations.getChildAt(0));
        // The price is formatted with 173 through the app's own string resource, so the check
        // follows whatever format that resource defines.
        assertTrue(station.toString(), station.containsAll(List.of("八王子みなみ野給油所", app().getString(R.string.fenvadex_cost_yen, "173"))));

        stations.getChildAt(0).performClick();
        await("the station's route", () -> displayPage(root) instanceof FenvaDexRouteResultFragment
                && ((RecyclerView) displayPage(root).getView().findViewById(R.id.fenvadex_route_summary_list)).getChildCount() > 0);
    }

    /** A GPS fix at the point, a second after the one before (the provider is asked for one a second). */
    private static void fix(double lat, double lon) {
        // Moving the looper's clock first puts each fix's elapsed time one second after the
        // previous fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        // Speed is given in metres per second, so 10 m/s is 36 km/h.
        location.setSpeed(10f);
        location.setTime(System.currentTimeMillis());
        // Elapsed time comes from SystemClock, which the idleFor calls advance under Robolectric.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow manager hands the fix to the app's registered listeners, and the idle lets
        // their main-thread work run.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRouteStartedOnTheDisplayIsGuidedOnItsNavigationPage() throws Exception {
        // Location permissions are granted before connect, so the app already holds them when it
        // starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RootActivity root = connect();
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // The rider near Hachioji: the gas station there, its route, the first candidate's summary.
        fix(35.64, 139.33);
        // The test takes a selected spot info being set as the sign that the fix has reached the
        // map.
        await("the rider's position", () -> map.getSelectedSpotInfo() != null);
        row(root, "Category").performClick();
        await("the category page", () -> displayPage(root) instanceof FenvaDexCategoryFragment);
        displayPage(root).getView().findViewById(R.id.fenvadex_category_gasoline).performClick();
        await("the gas stations", () -> displayPage(root) instanceof FenvaDexGasolineFragment
                && ((RecyclerView) displayPage(root).getView().findViewById(R.id.fenvadex_spot_list)).getChildCount() > 0);
        ((RecyclerView) displayPage(root).getView().findViewById(R.id.fenvadex_spot_list)).getChildAt(0).performClick();
        await("the route candidates", () -> displayPage(root) instanceof FenvaDexRouteResultFragment
                && ((RecyclerView) displayPage(root).getView().findViewById(R.id.fenvadex_route_summary_list)).getChildCount() > 0);
        ((RecyclerView) displayPage(root).getView().findViewById(R.id.fenvadex_route_summary_list)).getChildAt(0).performClick();
        await("the route summary", () -> displayPage(root) instanceof FenvaDexRouteResultSummaryFragment);

        // Start: the library guides the route and the display shows its navigation page.
        ((DriveUiBinding) DataBindingUtil.getBinding(displayPage(root).getView())).detailText.performClick();
        NavigationController navigation = NavigationController.getInitializedInstance();
        // Both conditions must hold together: the navigation page is shown and the controller's
        // shared instance reports that guidance is running.
        await("the navigation page", () -> displayPage(root) instanceof FenvaDexNavigationMapFragment && navigation.isDuringNavigation());
        FenvaDexNavigationMapFragment page = (FenvaDexNavigationMapFragment) displayPage(root);
        DriveStateBinding binding = DataBindingUtil.getBinding(page.getView());

        // Half way to the station the page shows the distance to the route's next point (the station), as the guidance
        // gives it.
        for (int i = 0; i < 60 && map.getGuidanceInfo() == null; i++) {
            fix(35.6364, 139.33055);
        }
        await("the page's guidance", () -> !binding.valueText2.getText().toString().isEmpty());
        GuidanceInfo info = map.getGuidanceInfo();
        // The distance to the target guide point is what the page has to show: it must lie
        // strictly between 0 and 1,000 m, and the page text must equal the compact formatting of
        // that number.
        int left = info.getGuidePoint(info.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET)).distanceMeters;
        assertTrue("left " + left, left > 0 && left < 1000);
        assertEquals(DistanceFormatter.INSTANCE.formatDistanceCompact(app(), left, false, false), binding.valueText2.getText().toString());

        // Its menu button opens the menu; the via list shows the station, the whole route its close button; each
        // closes back to the menu, the display's back key too, and the navigation button returns to the guidance.
        binding.buttonB.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapMode2.MENU, page.getViewModel().getModeState().get());
        assertTrue(binding.panelA.isShown());
        row(root, app().getString(R.string.navigation_menu_transit_point_list)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapMode2.TRANSIT_POINT_LIST, page.getViewModel().getModeState().get());
        assertTrue(binding.panelD.isShown());
        // The failure message includes the guide point adapter's items, so it shows what the via
        // list held.
        await("the station in the via list " + binding.routeSpotViewModel.getGuidePointAdapter().getItems(),
                () -> shownTexts(binding.secondaryRecyclerView).contains("八王子みなみ野給油所"));
        binding.closeButton2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapMode2.MENU, page.getViewModel().getModeState().get());
        row(root, app().getString(R.string.navigation_menu_route_detail)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapMode2.ROUTE_OVERALL, page.getViewModel().getModeState().get());
        assertTrue(binding.closeButton.isShown() && !binding.panelA.isShown());
        // In ROUTE_OVERALL the display's back key returns the page to MENU.
        display.press(KeyEvent.KEYCODE_BACK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapMode2.MENU, page.getViewModel().getModeState().get());
        binding.buttonA.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapMode2.NAVIGATION, page.getViewModel().getModeState().get());

        // Back on the guidance the display's back key stops it: the display goes back to its map page.
        display.press(KeyEvent.KEYCODE_BACK);
        // The guidance has to end first, and then the display shows its map page again.
        await("the guidance's end", () -> !navigation.isDuringNavigation());
        await("the map page", () -> displayPage(root) instanceof FenvaDexMapFragment);
    }

    @Test
    public void theKnobTurnedOnPastTheMenusLastRowLeavesTheList() throws Exception {
        RootActivity root = connect();
        RecyclerView menu = displayPage(root).getView().findViewById(R.id.fenvadex_menu_list);
        // getChildAt sees only rows that are laid out, so this is the last row on screen, and its
        // first shown text is where the knob is turned to.
        View last = menu.getChildAt(menu.getChildCount() - 1);
        turnTo(root, shownTexts(last).get(0));
        // Nothing is below the last row: the knob turned on moves the focus out of the list, round to the menu button.
        display.turn(FenvaDexDisplay.KNOB_FORWARD);
        shadowOf(Looper.getMainLooper()).idle();
        View focus = root.getWindow().getCurrentFocus();
        assertTrue("focus " + focus, focus != null && focus.getId() == R.id.fenvadex_menu_button);
    }
}
