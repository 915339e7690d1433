/*
 * Checks the category search along a guided route by driving the app under Robolectric, with a
 * paused main looper, against the local ApiServer, which is started once for the class.
 * startGuidance grants location permission and logs a member in on a first launch. It then
 * relaunches, feeds a GPS position at START_LAT, START_LON, picks the goal through the Route tab's
 * keyword search, searches the route and starts navigation. searchAlongRoute then opens the map
 * menu's spot row for a category and returns the result's view model once its search has ended.
 * Every wait goes through idleUntil, which runs the main looper and polls a condition, so work on
 * other threads can post back. The tests check the result screen's texts, the reroute through a
 * chosen stop, and the requests ApiServer recorded.
 */
package com.sysazo.local.bike.presentation.routespotresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bike.badge.DistanceFormatter;
import app.bike.ui.MainHighIconClickHandler;
import app.databinding.QuickGoButtonBinding3;
import app.map.control.MapResult;
import app.navi.binding.FabBinding;
import app.routesearch.RouteSearchSession;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import app.databinding.MapMenuFragmentBinding;
import app.kodein2.MapStateType;
import app.map.ui2.MapMenuButtonViewModel;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuCategoryPeltaRiaItem;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.naviparts.NaviPartsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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

/**
 * The category search along the route: a member guided from the start to a spot opens the map menu's spot row, which
 * during guidance asks the spot stand-in for the category's spots along the route; a spot's go button adds it as a stop.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RouteSpotResultTest {

    /**
     * Starts ApiServer once before the first test of the class. Every launch in every test talks
     * to this one server, and the second test reads its request log.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Stops ApiServer after the last test of the class has run.
     */
    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    // The stand-in's gas station 箱根湯本給油所 (35.2326, 139.1047) lies on the straight line from this start to the
    // goal, the stand-in's ライダーズカフェ 芦ノ湖 (35.2044, 139.0247), about 4 km from the start; 入生田給油所
    // (35.2407, 139.1265) 42 m right of it, 1782 m from the start.
    private static final double START_LAT = 35.2467;
    private static final double START_LON = 139.1447;

    /**
     * The activity under test. Each test assigns it, and startGuidance replaces it with its second
     * launch, so anything read from an earlier launch must be read again afterwards.
     */
    private RootActivity root;
    /**
     * Set only by startGuidance, from the dependency container of the activity it launched; it
     * stays null in a test until guidance has been set up.
     */
    private MapController map;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task the paused main looper has due, then checks the condition, and sleeps 25 ms
     * between rounds so background threads can post results back. After 1200 rounds, about 30 s of
     * sleep, it fails with an AssertionError instead of hanging.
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

    /**
     * Hands one GPS position to the shadow location manager and runs the main looper once. The app
     * receives it later, so callers still have to wait for its effect, as startGuidance does with
     * the selected spot.
     */
    private static void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the ApiServer requests whose text starts with the prefix, in recorded order; for
     * example "GET api/mocha/spot/list/route?" selects the along-route spot searches.
     */
    private static List<String> requests(String start) {
        List<String> found = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith(start)) {
                found.add(request);
            }
        }
        return found;
    }

    /**
     * Depth-first search of the view tree for the first view bound to a FabBinding, taken as the
     * map's menu button. It checks a view before its children and returns null when no view has
     * that binding, which tapMenuButton handles through the guidance parts instead.
     */
    private static View menuButton(View v) {
        if (DataBindingUtil.getBinding(v) instanceof FabBinding) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = menuButton(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for the map screen first, since the menu button only exists there. It returns the
     * menu's view model, read from the menu fragment's data binding.
     */
    private MapMenuViewModel tapMenuButton() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof ShowMapFragment);
        View button = menuButton(root.getWindow().getDecorView());
        if (button != null) {
            button.performClick();
        } else {
            // While guided, the menu button is the guidance parts' (their map menu button's view model).
            new ViewModelProvider(parts()).get(MapMenuButtonViewModel.class).showMapMenu();
        }
        // The menu opens through navigation run on the main looper, so the fragment change is
        // awaited instead of read at once.
        idleUntil(() -> root.getCurrentFragment() instanceof MapMenuFragment);
        Fragment menu = root.getCurrentFragment();
        assertEquals(MapMenuFragment.class, menu.getClass());
        return ((MapMenuFragmentBinding) DataBindingUtil.getBinding(menu.getView())).getViewModel();
    }

    /**
     * Takes the first NaviPartsFragment among the activity's own fragments; when there is none,
     * the test fails at once.
     */
    private NaviPartsFragment parts() {
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviPartsFragment) {
                return (NaviPartsFragment) f;
            }
        }
        throw new AssertionError("no navigation parts");
    }

    /** The menu's spot row (listed while a route is guided), or null. */
    private static MapMenuCategoryPeltaRiaItem.ButtonClickLister spotRow(MapMenuViewModel menu) throws Exception {
        // Takes the first MapMenuCategoryPeltaRiaItem in the adapter. Its private listener field
        // is read by reflection, so the row's button handler can be called without a laid-out
        // view.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof MapMenuCategoryPeltaRiaItem) {
                Field listener = MapMenuCategoryPeltaRiaItem.class.getDeclaredField("listener");
                listener.setAccessible(true);
                return (MapMenuCategoryPeltaRiaItem.ButtonClickLister) listener.get(item);
            }
        }
        // No spot item at all: the menu has no spot row, which is what the second test expects
        // without guidance.
        return null;
    }

    private static String snackText(RootActivity root) {
        // Looks up the Material snackbar's text view anywhere in the window; the result is null
        // when no snackbar is shown.
        View text = root.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : String.valueOf(((TextView) text).getText());
    }

    /** The route search top from the Route tab, once its rows are loaded. */
    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // The rows load after the fragment appears, so the wait lasts until a goal row exists,
        // whether or not it has a spot yet.
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /** The goal row's keyword search: the first spot found for the word becomes the goal. */
    private void pickGoal(RouteSearchTopViewModel top, String word) throws InterruptedException {
        // Clicks each goal row found; the click opens the keyword search screen awaited below.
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
        // A one-element array lets the polling lambda store the page it finds, since a lambda
        // cannot assign a local variable.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            // The page is ready once it exists and its search status has left Loading, whatever
            // the outcome. An empty result then fails below with "no spot found".
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        // The first DefaultSpot item is set as the goal through the adapter's callback, as its
        // setting button would do; other item kinds are skipped.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                spots.getAdapter().getCallback().onClickSpotSetting(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot());
                return;
            }
        }
        throw new AssertionError("no spot found for " + word);
    }

    /** From the start: a member at the start point is guided along a route to the goal (the word's first spot). */
    private void startGuidance(String word) throws Exception {
        // Location permissions are granted before the first launch, so the app can take the
        // simulated position.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(app());
        // The first launch only serves to log the member in through its MemberRepository, blocking
        // until the login completes. The second launch becomes root and starts as a logged-in
        // member.
        RootActivity first = (RootActivity) Start.run(app());
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        root = (RootActivity) Start.run(app());
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        shadowOf(Looper.getMainLooper()).idle();
        fix(START_LAT, START_LON);
        // The fix reaches the app on the positioning library's thread: the route starts from it.
        idleUntil(() -> map.getSelectedSpotInfo() != null);
        // Switches to the Route tab through the activity's view model, as a tap on the tab would.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        pickGoal(routeTop(), word);
        // After the goal is chosen the app comes back to the route search top. Its view model is
        // read again, and the wait lasts until the goal row shows a non-empty name before the
        // search is started.
        RouteSearchTopViewModel top = routeTop();
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // The result is ready once loading has ended and at least one route tab exists.
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        routes.startNavigation();
        // Each poll clicks the positive button of a shown MaterialDialog, confirming the start if
        // the app asks. Polling ends once the map screen is back.
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        // Guidance counts as started only when the map controller reports the during-navigation
        // state.
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
    }

    /** The along-route result opened from the menu's spot row for the category, once its search has ended. */
    private RouteSpotResultViewModel searchAlongRoute(CategoryTopType type) throws Exception {
        // Needs guidance running: spotRow returns null without a guided route, and this call would
        // then fail.
        spotRow(tapMenuButton()).onClickSearchSpot(type);
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSpotResultFragment);
        RouteSpotResultFragment page = (RouteSpotResultFragment) root.getCurrentFragment();
        RouteSpotResultViewModel result = new ViewModelProvider(page).get(RouteSpotResultViewModel.class);
        // Returns once the status has left Loading, so the caller sees Success or another end
        // state.
        idleUntil(() -> result.getSearchStatus().get() != SearchStatus.Loading);
        return result;
    }

    /** A view's data binding of the type in the tree under the view, or null. */
    private static <T> T binding(View v, Class<T> type) {
        // The same depth-first walk as menuButton, for any binding class. The view itself is
        // checked before its children, and the first match wins.
        Object bound = DataBindingUtil.getBinding(v);
        if (type.isInstance(bound)) {
            return type.cast(bound);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = binding(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Along the route the gas stations ahead are listed nearest first with their distance, the first page shows the
     * spot's side of the road and distance; its go button adds it as a stop: the route is searched again from the
     * rider through the spot to the goal, and the guidance goes on along it.
     */
    @Test
    public void spotsAlongTheRouteAreListedAndOneIsAddedAsAStop() throws Exception {
        startGuidance("芦ノ湖");
        RouteSpotResultViewModel result = searchAlongRoute(CategoryTopType.GAS);
        assertEquals(SearchStatus.Success, result.getSearchStatus().get());
        List<String> listed = new ArrayList<>();
        // Each spot is listed as its name and distance in metres, in the adapter's order. The
        // expected list puts 1782 before 3957.
        for (Spot spot : result.getAdapter().getSpotList()) {
            listed.add(spot.getName() + " " + spot.getDistance());
        }
        assertEquals(List.of("入生田給油所 1782", "箱根湯本給油所 3957"), listed);

        View page = root.getCurrentFragment().requireView();
        // Holds the binding found by the polling lambda. The wait also needs a bound spot and no
        // pending bindings, so the texts below are read after data binding has run.
        QuickGoButtonBinding3[] first = new QuickGoButtonBinding3[1];
        idleUntil(() -> (first[0] = binding(page, QuickGoButtonBinding3.class)) != null && first[0].spot != null
                && !first[0].hasPendingBindings());
        // On this binding, distanceText holds the spot's name, typeText the road side and
        // addressText the formatted distance, as the three assertions read them.
        assertEquals("入生田給油所", String.valueOf(first[0].distanceText.getText()));
        assertEquals(app().getString(R.string.road_side_type_right), String.valueOf(first[0].typeText.getText()));
        assertEquals(DistanceFormatter.INSTANCE.formatDistance(app(), 1782), String.valueOf(first[0].addressText.getText()));
        IconButtonMainHighFilledView go = first[0].ratingView.buttonView;
        // The go button is checked by the icon it carries, the via drawable.
        assertEquals(Integer.valueOf(R.drawable.icon_map_specificspot_via), go.getIconResId());

        // The guided session and its destination are kept from before the tap, so identity and
        // coordinates can be compared after the reroute.
        RouteSearchSession guided = map.getRouteResult();
        NTRouteSpot goal = guided.section.getDestinationSpot();
        // The reroute result may arrive on another thread while the main thread polls the list's
        // size, so a copy-on-write list is used.
        List<MapResult<RouteSearchSession, ?>> rerouted = new CopyOnWriteArrayList<>();
        map.getAddViaRerouteResult().subscribe(rerouted::add);
        // Runs the click handler built from the go button, without a laid-out view.
        new MainHighIconClickHandler(go).invoke();
        idleUntil(() -> !rerouted.isEmpty() && root.getCurrentFragment() instanceof ShowMapFragment);
        assertTrue(rerouted.get(0) instanceof MapResult.MapResultSuccess);
        NTRouteSection section = map.getRouteResult().section;
        // A different session object shows the route was searched again rather than the old one
        // kept.
        assertTrue(map.getRouteResult() != guided);
        assertEquals(1, section.getViaSpotList().size());
        NTRouteSpot stop = section.getViaSpotList().get(0);
        assertEquals("入生田給油所", stop.getSpotName());
        // Coordinates are compared in milliseconds of arc: 35.2407 × 3,600,000 rounds to
        // 126866520, and 139.1265 × 3,600,000 to 500855400.
        assertEquals(Math.round(35.2407 * 3600000), stop.getSpotLocation().getLatitudeMillSec());
        assertEquals(Math.round(139.1265 * 3600000), stop.getSpotLocation().getLongitudeMillSec());
        // The destination keeps the old goal's coordinates to the millisecond; only a stop was
        // added.
        assertEquals(goal.getSpotLocation().getLatitudeMillSec(), section.getDestinationSpot().getSpotLocation().getLatitudeMillSec());
        assertEquals(goal.getSpotLocation().getLongitudeMillSec(), section.getDestinationSpot().getSpotLocation().getLongitudeMillSec());
        assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
        assertTrue(map.isTrafficEnabled());
    }

    /** Without a guided route the menu offers no search along it; along the route a category without spots goes back with the message. */
    @Test
    public void noRouteOffersNoSearchAlongItAndNothingFoundGoesBack() throws Exception {
        // No login or location permission is set up yet: the menu opens, reports no guidance and
        // has no spot row.
        Start.agreeToTerms(app());
        root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        MapMenuViewModel menu = tapMenuButton();
        assertFalse(menu.isDuringNavigation().get());
        assertEquals(null, spotRow(menu));

        // startGuidance launches the app again and replaces root, so the menu opened next belongs
        // to the guided launch.
        startGuidance("芦ノ湖");
        spotRow(tapMenuButton()).onClickSearchSpot(CategoryTopType.PARKING);
        // Waits until a route-spot search carrying category=0812002 has been sent and the app is
        // back on the map; only then is the snackbar's text read.
        idleUntil(() -> requests("GET api/mocha/spot/list/route?").stream().anyMatch(r -> r.contains("category=0812002"))
                && root.getCurrentFragment() instanceof ShowMapFragment);
        assertEquals(app().getString(R.string.no_data_message), snackText(root));
    }
}
