/*
 * Drives the app's touring-road screens end to end under Robolectric, against the local ApiServer
 * that is started once before all tests and stopped once after them. Each test boots a
 * RootActivity through Start and can feed it a GPS position. From the route search's goal row it
 * steps into the touring-road top, a prefecture's list, a road's detail, the map or an incoming
 * link. The helpers chain: openTouringRoads leads into top, prefecture builds on top, and detail
 * builds on prefecture, each waiting through await for the next fragment or UI state. Assertions
 * read view-model state, the server's request log and the route-search rows.
 */
package com.sysazo.local.bike.presentation.touringroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import app.navrail.NavigationTab;
import app.settings.LastLocationPrefs;
import apiserver.ApiServer;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.touringroad.TouringRoadItem;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchTop;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.infra.database.route.data.RouteSearchSpotType;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.touringroad.detail.TouringRoadDetailFragment;
import com.sysazo.local.bike.presentation.touringroad.detail.TouringRoadDetailViewModel;
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListFragment;
import com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListViewModel;
import com.sysazo.local.bike.presentation.touringroad.prefecture.TouringRoadPrefectureFragment;
import com.sysazo.local.bike.presentation.touringroad.prefecture.TouringRoadPrefectureViewModel;
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopFragment;
import com.sysazo.local.bike.presentation.touringroad.top.TouringRoadTopViewModel;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** Touring roads from the destination search: the roads near the rider, then by prefecture, a road's detail and its route. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TouringRoadTest {

    /**
     * Runs once for the whole class, so all tests share one running server.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Polls up to 300 times, sleeping 100 ms after each miss, then throws an AssertionError naming
     * what. The whole wait therefore lasts about 30 seconds. Each round drains the paused main
     * looper before testing the condition. This is needed because in PAUSED looper mode, posted
     * main-thread work such as LiveData updates runs only when the test idles the looper.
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

    /** A rider last seen at the position (if given) opens the destination search and taps its touring road entry. */
    private static RootActivity openTouringRoads(Double lat, Double lon) throws Exception {
        // The location permission is granted before the app starts, so the app can take the
        // position simulated below.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        // A null lat skips the position entirely; withoutALastPositionTheNearbyListIsAnError takes
        // this path.
        if (lat != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
            NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
            fix.setLatitude(wgs.getLatitude());
            fix.setLongitude(wgs.getLongitude());
            fix.setTime(System.currentTimeMillis());
            // Hands the position to the shadow LocationManager, then waits until LastLocationPrefs
            // holds a location, so no later screen opens before the position is recorded.
            shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
            await("the last location", () -> new LastLocationPrefs(app()).getLastLocation() != null);
        }
        // Switches to the route tab and idles, so that RouteSearchTopFragment is current before
        // the cast and the view-model lookup.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        RouteSearchTopViewModel route = new ViewModelProvider((RouteSearchTopFragment) root.getCurrentFragment())
                .get(RouteSearchTopViewModel.class);
        // The rows load asynchronously, so the wait comes first. The loop then clicks every row
        // whose type is a RouteSpotGoal, after which the current fragment must be a
        // FenmeTiaTopFragment for the cast to hold.
        await("the route rows", () -> route.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        for (RouteSpotViewModel row : route.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((FenmeTiaTopFragment) root.getCurrentFragment()).showTouringRoadTop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof TouringRoadTopFragment);
        return root;
    }

    /**
     * Fetches the view model owned by the current fragment and waits until its state leaves
     * Loading, whatever state it settles in.
     */
    private static TouringRoadTopViewModel top(RootActivity root) throws Exception {
        TouringRoadTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(TouringRoadTopViewModel.class);
        await("the roads nearby", () -> top.getUiState().getValue().getScreenState() != TouringRoadTopViewModel.ScreenState.Loading);
        return top;
    }

    private static List<String> names(List<TouringRoadItem> items) {
        List<String> names = new ArrayList<>();
        for (TouringRoadItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /** From the top, the prefecture screen, then the list of the prefecture's roads. */
    private static TouringRoadListViewModel.UiState prefecture(RootActivity root, TouringRoadPrefecture prefecture) throws Exception {
        // Each step waits on the current fragment's type rather than idling once, since each
        // screen change follows asynchronous work. The returned UiState is a snapshot taken once
        // the list has left Loading.
        top(root).onClickSearchByPrefecture();
        await("the prefectures", () -> root.getCurrentFragment() instanceof TouringRoadPrefectureFragment);
        new ViewModelProvider(root.getCurrentFragment()).get(TouringRoadPrefectureViewModel.class).onClickPrefecture(prefecture);
        await("the prefecture's roads", () -> root.getCurrentFragment() instanceof TouringRoadListFragment);
        TouringRoadListViewModel list = new ViewModelProvider(root.getCurrentFragment()).get(TouringRoadListViewModel.class);
        await("the list", () -> list.getUiState().getValue().getScreenState() != TouringRoadListViewModel.ScreenState.Loading);
        return list.getUiState().getValue();
    }

    @Test
    public void theRoadsNearTheRiderComeNearestFirst() throws Exception {
        // The position is given in the app's Tokyo datum. The expected list fixes both which roads
        // are visible and their exact order for this position.
        RootActivity root = openTouringRoads(35.25, 139.15);
        TouringRoadTopViewModel top = top(root);
        assertEquals(TouringRoadTopViewModel.ScreenState.Success, top.getUiState().getValue().getScreenState());
        assertEquals(List.of("箱根ターンパイク", "伊豆スカイライン", "奥多摩周遊道路", "房総フラワーライン"),
                names(top.getUiState().getValue().getVisibleItems()));
        // The first item comes from getItems(), not the visible list; its start crossing and
        // joined type text are checked.
        TouringRoadItem hakone = top.getUiState().getValue().getItems().get(0);
        assertEquals("小田原IC", hakone.getFrom().getCrossing());
        assertEquals("絶景/ワインディング", hakone.getTypesText());
    }

    @Test
    public void aPrefectureListsItsRoadsAndAPrefectureWithoutRoadsIsEmpty() throws Exception {
        // Each prefecture gets a fresh RootActivity from its own openTouringRoads call. The second
        // walk therefore starts again from the route tab, not from the Kanagawa list.
        TouringRoadListViewModel.UiState kanagawa = prefecture(openTouringRoads(35.25, 139.15), TouringRoadPrefecture.KANAGAWA);
        assertEquals(TouringRoadListViewModel.ScreenState.Success, kanagawa.getScreenState());
        assertEquals(List.of("箱根ターンパイク"), names(kanagawa.getItems()));

        TouringRoadListViewModel.UiState hokkaido = prefecture(openTouringRoads(35.25, 139.15), TouringRoadPrefecture.HOKKAIDO);
        assertEquals(TouringRoadListViewModel.ScreenState.Empty, hokkaido.getScreenState());
    }

    @Test
    public void withoutALastPositionTheNearbyListIsAnError() throws Exception {
        // With no position simulated, the top view model must settle in Error rather than Success.
        RootActivity root = openTouringRoads(null, null);
        assertEquals(TouringRoadTopViewModel.ScreenState.Error, top(root).getUiState().getValue().getScreenState());
    }

    /** A road tapped in the prefecture's list: its detail screen. */
    private static TouringRoadDetailViewModel detail(RootActivity root, TouringRoadPrefecture prefecture, String name) throws Exception {
        // The list is already past Loading when prefecture returns. Every item whose name equals
        // the given one is clicked; if none matches, the detail await below times out.
        prefecture(root, prefecture);
        TouringRoadListViewModel list = new ViewModelProvider(root.getCurrentFragment()).get(TouringRoadListViewModel.class);
        for (TouringRoadItem item : list.getUiState().getValue().getItems()) {
            if (item.getName().equals(name)) {
                list.onClickItem(item);
            }
        }
        await("the road's detail", () -> root.getCurrentFragment() instanceof TouringRoadDetailFragment);
        return new ViewModelProvider(root.getCurrentFragment()).get(TouringRoadDetailViewModel.class);
    }

    @Test
    public void aRoadTappedInTheListShowsItsDetailAndFetchesItsCourse() throws Exception {
        RootActivity root = openTouringRoads(35.25, 139.15);
        TouringRoadItem hakone = detail(root, TouringRoadPrefecture.KANAGAWA, "箱根ターンパイク").getItem();
        assertEquals("箱根の山を一気に駆け上がる有料道路", hakone.getComment());
        assertEquals("15.8km", hakone.getDistance());
        assertEquals(1, hakone.getImages().size());
        assertTrue(hakone.getImages().get(0).getUrl().endsWith("storage/images/taikanzan.jpg"));
        // Opening the detail must request the road's course shape by its id, 5001. This is read
        // from the server's request log, polling because the request goes out asynchronously.
        await("the course request", () -> ApiServer.requests().stream()
                .anyMatch(r -> r.contains("mocha/touring/course/shape?id=5001")));
    }

    @Test
    public void goOnTheDetailSetsTheRoadAsTheTappedGoal() throws Exception {
        RootActivity root = openTouringRoads(35.25, 139.15);
        // Tapping go leaves the detail for the route search top, where a goal row must carry the
        // road's name.
        detail(root, TouringRoadPrefecture.KANAGAWA, "箱根ターンパイク").onClickGo();
        await("the route search top", () -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel route = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        await("the road as the goal", () -> route.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && "箱根ターンパイク".equals(row.getName().get())));
        for (RouteSpotViewModel row : route.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                RouteSearchSpotType goal = row.getType();
                // the road's start is the spot, its end goes with it
                assertEquals(Math.round(35.2560 * 3600000), goal.getSpot().getCoord().getLat());
                assertEquals(Math.round(139.1469 * 3600000), goal.getSpot().getCoord().getLon());
                assertEquals("5001", goal.getTouringRoadInfo().getTouringRoadId());
                assertEquals(Math.round(35.1889 * 3600000), goal.getTouringRoadInfo().getEndCoord().getLat());
            }
        }
    }

    @Test
    public void aRoadTappedOnTheMapShowsItsDetailAndAnUnknownRoadStaysOnTheMap() throws Exception {
        // No permission or position is given here; the app starts on the map, whose handler is
        // then driven directly with road ids.
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        ShowMapFragment map = (ShowMapFragment) root.getCurrentFragment();
        map.handler().onClickTouringRoad("9999");
        // An unknown id has no screen to wait for. The test waits until the request is seen,
        // sleeps 500 ms and idles once more, so the reply has time to be handled before it checks
        // that the map is still shown.
        await("the unknown road's answer", () -> ApiServer.requests().stream().anyMatch(r -> r.contains("mocha/drive/scenic?id=9999")));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof ShowMapFragment);

        // A known id, 5002, then opens the detail for that road.
        map.handler().onClickTouringRoad("5002");
        await("the road's detail", () -> root.getCurrentFragment() instanceof TouringRoadDetailFragment);
        assertEquals("伊豆スカイライン", new ViewModelProvider(root.getCurrentFragment())
                .get(TouringRoadDetailViewModel.class).getItem().getName());
    }

    /** A touring-road link (tourismroadid: the road whose two ends the link names) reaches the app while the map shows. */
    private static List<String> link(RootActivity root, String query, String goal) throws Exception {
        // onNewIntent is protected in Activity, so it is looked up and made accessible by
        // reflection. The link can then be delivered to the running activity as a new intent.
        Method onNewIntent = RootActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        // The caller's query is appended to a fixed routesearch page URI and supplies the origin,
        // via point, destination and tourismroadid.
        onNewIntent.invoke(root, new Intent(Intent.ACTION_VIEW, Uri.parse("launchexamplebike://nativecontents?page=routesearch&" + query)));
        await("the route search top", () -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel route = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // Waits until a goal row carries the goal name. Then each row that has a spot is listed as
        // its spot name, followed by a space and the touring-road id when the row carries one;
        // rows without a spot are skipped.
        await("the road as the goal", () -> route.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && goal.equals(row.getName().get())));
        List<String> rows = new ArrayList<>();
        for (RouteSpotViewModel row : route.getRouteSpotViewModels().getValue()) {
            RouteSearchSpotType type = row.getType();
            if (type.getSpot() != null) {
                rows.add(type.getSpot().getName() + (type.getTouringRoadInfo() == null ? "" : " " + type.getTouringRoadInfo().getTouringRoadId()));
            }
        }
        return rows;
    }

    @Test
    public void aTouringRoadLinkAddsItsRoadToTheStoredRouteAndItsSearch() throws Exception {
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        // A route from 茅ヶ崎海岸 by 大磯港 over the Hakone Turnpike (its ends 小田原IC and 大観山): its spots, the road on the last.
        assertEquals(List.of("茅ヶ崎海岸", "大磯港", "箱根ターンパイク 5001"), link(root, "oname=茅ヶ崎海岸&olat=35.3180&olon=139.4040"
                + "&vname=大磯港&vlat=35.3070&vlon=139.3120&vlat1=35.2560&vlon1=139.1469&dlat=35.1889&dlon=139.0631&tourismroadid=5001",
                "箱根ターンパイク"));
        // Going back returns to the map, so the second link arrives the way the first did. The
        // expected rows show that the first route is still kept.
        root.onBackPressed();
        await("the map", () -> root.getCurrentFragment() instanceof ShowMapFragment);

        // Then the Boso Flower Line alone (its two ends; a road the search is to keep to): added to that route as its new
        // goal, the route kept; the search keeps to it.
        assertEquals(List.of("茅ヶ崎海岸", "大磯港", "箱根ターンパイク 5001", "房総フラワーライン 5004"),
                link(root, "olat=34.9966&olon=139.8697&dlat=34.9083&dlon=139.8911&tourismroadid=5004", "房総フラワーライン"));
        // Running the search opens the result, whose navigation arguments carry the RouteSearchTop
        // parameter. Exactly one preferred touring-road section is expected, holding only road
        // 5004 and not 5001.
        new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class).onClickRouteSearch();
        await("the route result", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteSearchTop param = (RouteSearchTop) RouteResultFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getParam();
        assertEquals(1, param.getPreferredTourismRoadSections().size());
        assertEquals(List.of(5004), param.getPreferredTourismRoadSections().get(0).getRoadIds());
    }
}
