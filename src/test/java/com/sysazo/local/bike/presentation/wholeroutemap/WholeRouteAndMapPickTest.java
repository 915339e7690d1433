package com.sysazo.local.bike.presentation.wholeroutemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.bike.badge.DistanceFormatter;
import app.databinding.WholeRouteMapBinding;
import app.kodein2.MapStateType;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import app.util4.MapPosition;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.route.NTCarRouteSummary;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;
import com.sysazo.local.bike.presentation.fenmetia.top.compose.FenmeTiaTopGridView;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuNaviControllItem;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotFragment;
import com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotViewModel;
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType;
import com.sysazo.local.bike.presentation.myarea.MyAreaFragment;
import com.sysazo.local.bike.presentation.myarea.MyAreaViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.naviparts.NaviPartsFragment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import map.traffic.TrackingMode;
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
import region.MapRegion;
import start.Start;

/**
 * Job 6 of the map: the whole-route map from the guidance menu, the map's street view, picking a point on the map as
 * a route's goal, and setting the home area from the map; a member (rider1) with a GPS fix at 35.2/139.0.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WholeRouteAndMapPickTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private RootActivity root;
    private MapController map;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** rider1 signed in, the app started again, a GPS fix at 35.2/139.0. */
    private void startAsRider() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(app());
        RootActivity first = (RootActivity) Start.run(app());
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        root = (RootActivity) Start.run(app());
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        idle();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.2, 139.0));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // The fix reaches the app on the positioning library's thread: the searches and routes start from it.
        idleUntil(() -> map.getSelectedSpotInfo() != null
                && Math.abs(map.getSelectedSpotInfo().getLocation().getLatitude() - 35.2) < 1e-5);
    }

    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue() != null && goal(top) != null);
        return top;
    }

    private static RouteSpotViewModel goal(RouteSearchTopViewModel top) {
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                return row;
            }
        }
        return null;
    }

    /** The Route tab, then the goal row: the search top. */
    private FenmeTiaTopFragment goalSearch() throws InterruptedException {
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        idle();
        goal(routeTop()).onClick();
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        return (FenmeTiaTopFragment) root.getCurrentFragment();
    }

    /** Taps an item of the search top's grid (home, map, ...). */
    private void tapGrid(FenmeTiaTopFragment top, FenmeTiaTopViewModel.FenmeTiaPeltaRiaType type) throws InterruptedException {
        FenmeTiaTopAdapter adapter = new ViewModelProvider(top).get(FenmeTiaTopViewModel.class).getAdapter();
        idleUntil(() -> adapter.getItemCount() > 0);
        FenmeTiaTopAdapter.FenmeTiaTopViewHolder row =
                adapter.createViewHolder(new FrameLayout(top.requireContext()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ((FenmeTiaTopGridView) row.itemView).getCallback().onClickPeltaRia(type);
    }

    /** The rider scrolls the map to the point (millisecond degrees), as the pick screen's cursor shows it. */
    private void scrollTo(int lat, int lon) {
        map.setTrackingMode(TrackingMode.NONE);
        map.setCenterLocation(new NTGeoLocation(lat, lon), false);
        idle();
    }

    private MapSelectSpotViewModel pickScreen() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof MapSelectSpotFragment);
        return new ViewModelProvider(root.getCurrentFragment()).get(MapSelectSpotViewModel.class);
    }

    private static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        return (MaterialDialog) dialog;
    }

    /** The view a rider's tap on the shown words lands on: the nearest clickable view holding them. */
    private static View tapTarget(View view, String words) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(words)) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tapTarget(((ViewGroup) view).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static NaviPartsFragment parts(RootActivity root) {
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviPartsFragment) {
                return (NaviPartsFragment) f;
            }
        }
        throw new AssertionError("no navigation parts");
    }

    /**
     * The search top's map item opens the pick screen; a point set on an expressway first asks for the road category;
     * the rider moves the map to ライダーズカフェ 芦ノ湖 and sets it: the address stand-in names the point, and the route
     * search top has it as its goal.
     */
    @Test
    public void aPointPickedOnTheMapBecomesTheRoutesGoal() throws Exception {
        startAsRider();
        tapGrid(goalSearch(), FenmeTiaTopViewModel.FenmeTiaPeltaRiaType.MAP);
        MapSelectSpotViewModel pick = pickScreen();
        assertEquals(MapSelectSpotType.SPOT, pick.getType());
        // A point on the 東名 expressway (by 足柄) asks whether the goal is on the expressway or the road beside it.
        scrollTo(127136160, 500371560);
        pick.onClickSet();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app().getString(R.string.road_category_express), dialog().getItems().get(0).toString());
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        scrollTo(126735840, 500488920);
        pick.onClickSet();
        RouteSearchTopViewModel top = routeTop();
        idleUntil(() -> goal(top).getName().get() != null && goal(top).getName().get().contains("元箱根"));
        assertEquals("神奈川県足柄下郡箱根町元箱根61", goal(top).getName().get());
    }

    /**
     * Without a home, the search top's home item opens my area; its map button opens the pick screen for the home; the
     * point moved to (コンビニ 箱根仙石原店) is confirmed and sent to the my-data stand-in, and my area shows its address.
     * Cancelling the confirmation stores nothing.
     */
    @Test
    public void theHomeAreaIsSetFromAPointOnTheMap() throws Exception {
        startAsRider();
        tapGrid(goalSearch(), FenmeTiaTopViewModel.FenmeTiaPeltaRiaType.HOME);
        idleUntil(() -> root.getCurrentFragment() instanceof MyAreaFragment);
        MyAreaViewModel area = new ViewModelProvider(root.getCurrentFragment()).get(MyAreaViewModel.class);
        idle();
        assertEquals(null, area.getAddress().get());
        area.onClickFromMap();
        MapSelectSpotViewModel pick = pickScreen();
        assertEquals(MapSelectSpotType.HOME, pick.getType());
        scrollTo(126921600, 500519160);

        pick.onClickSet();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog first = dialog();
        first.getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertTrue(root.getCurrentFragment() instanceof MapSelectSpotFragment);

        pick.onClickSet();
        idleUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof MyAreaFragment);
        MyAreaViewModel back = new ViewModelProvider(root.getCurrentFragment()).get(MyAreaViewModel.class);
        idleUntil(() -> "神奈川県足柄下郡箱根町仙石原817".equals(back.getAddress().get()));
        assertEquals(SearchStatus.Success, pick.getSearchStatus().get());
    }

    /** The map's scrolled menu's street view opens the panorama page for the map's point and bearing. */
    @Test
    public void streetViewOpensThePanoramaOfTheMapsPoint() throws Exception {
        startAsRider();
        assertTrue(root.getCurrentFragment() instanceof ShowMapFragment);
        scrollTo(126921600, 500519160);
        NaviPartsFragment parts = parts(root);
        MapPosition position = map.getMapPosition2();
        parts.getSpotInfoViewModel().onPositionChanged(position, parts.guidanceStatus);
        parts.getSpotInfoViewModel().getStreetViewButton().getClickListener().onClick(null);
        idle();
        Intent intent = shadowOf(root).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("www.google.com", uri.getHost());
        assertEquals("pano", uri.getQueryParameter("map_action"));
        assertEquals(String.valueOf((int) position.direction), uri.getQueryParameter("heading"));
        String[] viewpoint = uri.getQueryParameter("viewpoint").split(",");
        // The map's point (Tokyo datum) in WGS 84: within a few hundred metres of it.
        assertEquals(35.256, Double.parseDouble(viewpoint[0]), 0.01);
        assertEquals(139.0331, Double.parseDouble(viewpoint[1]), 0.01);
    }

    private void pickGoal(String word) throws InterruptedException {
        FenmeTiaTopFragment top = goalSearch();
        FenmeTiaBoxViewModel box = new ViewModelProvider(top).get(FenmeTiaBoxViewModel.class);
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
                return;
            }
        }
        throw new AssertionError("no spot found for " + word);
    }

    /**
     * Guidance to a 箱根 spot, then the map menu's whole-route button: the whole-route map shows the guided route's
     * distance and fits the map to the route's bounds; its summary row opens the detail list; back restores the map
     * and returns to it.
     */
    @Test
    public void theWholeRouteMapFramesTheGuidedRoute() throws Exception {
        startAsRider();
        pickGoal("箱根");
        RouteSearchTopViewModel top = routeTop();
        idleUntil(() -> !goal(top).getName().get().isEmpty());
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        routes.startNavigation();
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);

        map.getMapMenuRequest().emit(kotlin.Unit.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof MapMenuFragment);
        MapMenuViewModel menu = new ViewModelProvider(root.getCurrentFragment()).get(MapMenuViewModel.class);
        MapMenuNaviControllItem controls = null;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (menu.getAdapter().getItem(i) instanceof MapMenuNaviControllItem) {
                controls = (MapMenuNaviControllItem) menu.getAdapter().getItem(i);
            }
        }
        assertNotNull(controls);
        Field listener = MapMenuNaviControllItem.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((MapMenuNaviControllItem.ButtonClickLister) listener.get(controls)).onClickWholeRoute();
        idleUntil(() -> root.getCurrentFragment() instanceof WholeRouteMapFragment);

        WholeRouteMapViewModel whole = new ViewModelProvider(root.getCurrentFragment()).get(WholeRouteMapViewModel.class);
        app.routesearch.RouteSearchSession session = map.getRouteResult();
        NTCarRouteSummary summary = (NTCarRouteSummary) session.findRouteSummary(session.searchIdentifier);
        assertTrue(summary.getDistance() > 0);
        assertEquals(summary.getDistance(), whole.getDistance().get());
        MapRegion region = session.findRoute(session.searchIdentifier).routeResult.getRegion();
        // The map no longer follows the rider and frames the route on the screen (whatever centre offset the guidance
        // left): the route's bounds fill the map's width or the height below the summary card and toolbar at the top
        // and lie inside them, the card pushing the route's middle below the screen's.
        assertTrue(!map.isLocationLocked());
        View mapView = map.getMapFragment().requireView();
        float cardBottom = app().getResources().getDimension(R.dimen.whole_route_summary_height)
                + app().getResources().getDimension(R.dimen.toolbar_height);
        PointF northWest = map.convertLocation(new NTGeoLocation(region.center.getLatitudeMillSec() + region.span.getLatitudeMillSec() / 2,
                region.center.getLongitudeMillSec() - region.span.getLongitudeMillSec() / 2));
        PointF southEast = map.convertLocation(new NTGeoLocation(region.center.getLatitudeMillSec() - region.span.getLatitudeMillSec() / 2,
                region.center.getLongitudeMillSec() + region.span.getLongitudeMillSec() / 2));
        String framing = "route from " + northWest + " to " + southEast + " on a map of " + mapView.getWidth() + "x" + mapView.getHeight();
        assertTrue(framing, northWest.x >= 0 && southEast.x <= mapView.getWidth());
        assertTrue(framing, northWest.y >= cardBottom && southEast.y <= mapView.getHeight());
        assertTrue(framing, southEast.x - northWest.x > mapView.getWidth() / 2f || southEast.y - northWest.y > (mapView.getHeight() - cardBottom) / 2);
        assertTrue(framing, (northWest.y + southEast.y) / 2 > mapView.getHeight() / 2f);

        // A tap on the summary row, where the route's distance shows, opens the route's detail list, its arrow playing
        // the expand animation.
        WholeRouteMapBinding screen = DataBindingUtil.getBinding(root.getCurrentFragment().requireView());
        assertTrue(screen.arrangeButton.isShown() && screen.arrangeButton.getHeight() > 0);
        View row = tapTarget(root.getCurrentFragment().requireView(), DistanceFormatter.INSTANCE.formatDistance(app(), summary.getDistance()));
        assertTrue(row.isShown() && row.getHeight() > 0 && row.isEnabled());
        row.performClick();
        idle();
        assertTrue(screen.myItemList.isShown());
        assertTrue(screen.getMboundView5().getDrawable() instanceof Animatable);

        whole.onNavigationClick();
        idleUntil(() -> !(root.getCurrentFragment() instanceof WholeRouteMapFragment));
    }
}
