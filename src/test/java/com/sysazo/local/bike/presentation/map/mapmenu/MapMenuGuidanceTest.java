/*
 * Robolectric tests that run the app from its start through a member's log-in and a route search
 * into guidance, then open the map menu and drive its guidance rows, checking the navigation
 * library, the MapController and the shown fragment afterwards. The main looper is paused, so
 * every step is followed by idle or idleUntil, which run posted tasks until a condition holds.
 * startGuidance sets the root and map fields that openMenu, parts and the assertions read. Menu
 * rows are found in the menu adapter and their private listener fields are read by reflection.
 * Tests run in name order, which puts the z-prefixed server-down test last.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.databinding.DrawableClickBinding;
import app.bike.ui.MainHighIconClickHandler;
import app.databinding.MapMenuFragmentBinding;
import app.databinding.RouteSpotResultBinding2;
import app.databinding.SelectRouteSpotDialogBinding;
import app.guidance2.GuidanceEvent;
import app.guidepoint.CurrentLocation;
import app.kodein2.MapStateType;
import app.map.control.MapController;
import app.map.control.MapResult;
import app.map.ui2.MapMenuButtonViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.navi.binding.FabBinding;
import app.navrail.NavigationTab;
import app.routesearch.RouteSearchSession;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuCategoryPeltaRiaItem;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuFenmeTiaBoxItem;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuNaviControllItem;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTrafficInfoItem;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuVolumeItem;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.opinion.route.RouteOpinionWebViewFragment;
import com.sysazo.local.bike.presentation.routespotresult.RouteSpotResultFragment;
import com.sysazo.local.bike.presentation.routespotresult.RouteSpotResultFragmentArgs;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;
import com.sysazo.local.bike.presentation.category.top.CategoryTopFragment;
import com.sysazo.local.bike.presentation.category.top.CategoryTopFragmentArgs;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingPageFragment;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.naviparts.NaviPartsFragment;
import com.sysazo.naviparts.presentation.normalnavi.NormalNaviFragment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;
import java.util.function.Function;

import kotlin.Triple;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/**
 * The map menu during guidance: a member at the start point starts guidance to a spot (as GuidanceTest does), then
 * opens the map menu from the map's menu button and uses its guidance rows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MapMenuGuidanceTest {

    /**
     * Runs once before any test, so every test's network calls reach the same local API server.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test; the z-prefixed test restarts the server in its finally
        // block, so the server is running when this is reached.
        ApiServer.stop();
    }

    /**
     * The rider's start point in the app's datum; fix converts it to WGS, and along and several
     * tests interpolate between it and the goal.
     */
    private static final double START_LAT = 35.2;
    private static final double START_LON = 139.0;

    /**
     * The activity started after the log-in; every helper that reads the current fragment or the
     * window uses it, so it must be set before any of them is called.
     */
    private RootActivity root;
    /**
     * The map controller from the root activity's Kodein container, read for state type, route
     * result and observables.
     */
    private MapController map;

    /**
     * The Robolectric application shared by every test, used for preferences, permissions and
     * system services.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task due now on the paused main looper without moving the clock forward; work
     * posted by other threads after this call waits for the next call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1200 times with a 25 ms real sleep, about 30 seconds in all; the sleep lets
     * background threads such as network calls and the library post their results between idles.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        // Reached only when the condition never held, so a stuck step fails the test instead of
        // hanging it.
        throw new AssertionError("timed out");
    }

    /** A GPS fix at the point (in the app's datum, Tokyo), in WGS as a GPS gives it. */
    private static void fix(double lat, double lon) {
        // A second after the fix before, as the GPS gives them (the provider is asked for one a second).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The location is built for the GPS provider, the one the shadow LocationManager is asked
        // to deliver from.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The point is given in the app's datum and converted to WGS here, so the app's own
        // conversion back lands on the point the test passed.
        NTGeoLocation wgs = com.sysazo.components.common.location.NTLocationUtil.changedLocationWGS(
                new NTGeoLocation(lat, lon));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        // Speed zero, so the rider reads as standing still at the point.
        location.setSpeed(0f);
        location.setTime(System.currentTimeMillis());
        // Elapsed time comes from SystemClock, which the one-second idleFor above has moved
        // forward, so each position is newer than the previous one.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow hands the location to the listeners registered for it; the idle after it runs
        // whatever they posted to the main thread.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /**
     * The navigation library's initialised singleton; the tests read guidance, pause and position
     * state from it rather than from the app's view models.
     */
    private static service.NavigationController library() {
        return service.NavigationController.getInitializedInstance();
    }

    /**
     * Waits for the route search top, then for its rows to include a goal row, which is what
     * pickGoal and the route search need.
     */
    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        // The view model is scoped to the current fragment, so it is the same instance the shown
        // page uses.
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /**
     * Clicks each goal row (a goal is normally one row), which opens the keyword search; keywordGo
     * then picks the spot.
     */
    private void pickGoal(RouteSearchTopViewModel top, String word) throws InterruptedException {
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        keywordGo(word);
    }

    /** On the keyword search's top: the word searched, the first spot's go (its setting button); returns the spot. */
    private Spot keywordGo(String word) throws InterruptedException {
        // The goal row's click leads to the keyword search top; the box's value is set before
        // search so the shown word matches the searched one.
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        // A one-element array, because the lambda below cannot assign a local variable and must
        // hand the found page out.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            // Waits for both the spot page and the end of its loading, so the adapter's items are
            // the search's results when they are read.
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        // Only DefaultSpot items count; other item kinds in the list are skipped, and the first
        // DefaultSpot is the one set as the goal.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                Spot spot = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
                // Calls the adapter's callback the way the spot's setting button does, which hands
                // the spot back to the screen that asked for it.
                spots.getAdapter().getCallback().onClickSpotSetting(spot);
                return spot;
            }
        }
        // No DefaultSpot in the results means the search found nothing to go to.
        throw new AssertionError("no spot found for " + word);
    }

    /** rider1 at the start point searches a route to the first 箱根 spot and starts guidance on it. */
    private void startGuidance() throws Exception {
        startGuidance(START_LAT, START_LON, "箱根");
    }

    /** rider1 at the point searches a route to the word's first spot and starts guidance on it. */
    private void startGuidance(double lat, double lon, String word) throws Exception {
        // Fine and coarse location are granted before the start, so the app can listen for the
        // positions fix simulates.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(app());
        // The first run only serves the log-in; the activity used by the tests is the one started
        // after it.
        RootActivity first = (RootActivity) Start.run(app());
        // The start's member status check answers first: a later answer would undo or react to the log-in's course.
        idleUntil(() -> Start.settled(first));
        // The log-in goes through the first activity's member repository; blockingGet waits for it
        // to finish before the app is started again.
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        // The second start sees the logged-in member, and its activity becomes root.
        root = (RootActivity) Start.run(app());
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        idle();
        // The rider is placed at the start point before the route tab opens, so the route search
        // starts from there.
        fix(lat, lon);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        idle();
        // After the goal is picked the app returns to the route search top, so routeTop waits for
        // it again and returns its new view model.
        pickGoal(routeTop(), word);
        RouteSearchTopViewModel top = routeTop();
        // The goal row has a name only once the picked spot is set, so the search is not started
        // with an empty goal.
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // The result is ready when loading has ended and at least one route tab exists;
        // startNavigation needs a route to start.
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        routes.startNavigation();
        // Any MaterialDialog shown while guidance starts is confirmed with its positive button, on
        // each pass, until the map is the current fragment.
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        // The map has entered guidance only when its state type becomes DURING_NAVIGATION_MAP; the
        // tests' assertions rely on that state.
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
    }

    /**
     * Depth-first search of the view tree for the first shown view bound with FabBinding; hidden
     * views and their own match are skipped, and null means none was found.
     */
    private static View menuButton(View v) {
        if (v.isShown() && DataBindingUtil.getBinding(v) instanceof FabBinding) {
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
     * Taps the map's menu button (during guidance the guidance parts' menu button, whose click calls its view model's
     * showMapMenu); returns the menu's view model.
     */
    private MapMenuViewModel openMenu() {
        // The menu is opened only from the map; a test that leaves another page current fails
        // here.
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
        View button = menuButton(root.getWindow().getDecorView());
        if (button != null) {
            button.performClick();
        } else {
            // With no shown FabBinding button, the navigation parts' MapMenuButtonViewModel is
            // asked to show the menu directly, as its button's click does.
            new ViewModelProvider(parts()).get(MapMenuButtonViewModel.class).showMapMenu();
        }
        idle();
        Fragment menu = root.getCurrentFragment();
        assertEquals(MapMenuFragment.class, menu.getClass());
        // The menu's view model is taken from the fragment's data binding, so it is the one the
        // shown list uses.
        return ((MapMenuFragmentBinding) DataBindingUtil.getBinding(menu.getView())).getViewModel();
    }

    /**
     * The first NaviPartsFragment in the activity's fragment manager; failing to find one fails
     * the test.
     */
    private NaviPartsFragment parts() {
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviPartsFragment) {
                return (NaviPartsFragment) f;
            }
        }
        throw new AssertionError("no navigation parts");
    }

    /**
     * Each menu row keeps its callback in a private field named listener, read by reflection.
     */
    private static Object listener(Object item) throws Exception {
        return field(item, "listener");
    }

    private static Object field(Object item, String name) throws Exception {
        // getDeclaredField looks only at the item's own class, so a field declared in a superclass
        // is not found and NoSuchFieldException is thrown.
        Field field = item.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(item);
    }

    /** The first row of the given class in the menu's list, or null. */
    private static <T> T row(MapMenuViewModel menu, Class<T> type) {
        // Scans the adapter in list order and returns the first item of the type; rows later in
        // the list of the same type are ignored.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }

    /** The text row with the given title. */
    private static MapMenuTextStateItem textRow(MapMenuViewModel menu, int titleRes) throws Exception {
        // The private titleRes field tells text rows apart, since several rows share the
        // MapMenuTextStateItem class.
        Field title = MapMenuTextStateItem.class.getDeclaredField("titleRes");
        title.setAccessible(true);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            // The reflected value is boxed, so it is compared with equals against the boxed
            // resource id rather than with ==.
            if (item instanceof MapMenuTextStateItem && Integer.valueOf(titleRes).equals(title.get(item))) {
                return (MapMenuTextStateItem) item;
            }
        }
        return null;
    }

    /**
     * Fails with a message when the guidance controls row is missing, and otherwise returns its
     * listener, whose methods stand for the row's buttons.
     */
    private static MapMenuNaviControllItem.ButtonClickLister naviControls(MapMenuViewModel menu) throws Exception {
        MapMenuNaviControllItem item = row(menu, MapMenuNaviControllItem.class);
        assertNotNull("no guidance controls", item);
        return (MapMenuNaviControllItem.ButtonClickLister) listener(item);
    }

    /**
     * Asserts that the latest dialog is a showing MaterialDialog, so a confirmation that never
     * appeared fails here.
     */
    private static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        return (MaterialDialog) dialog;
    }

    /**
     * Clicks the button the way a tap would and runs what the click posted.
     */
    private static void tap(MaterialDialog dialog, DialogAction action) {
        dialog.getActionButton(action).performClick();
        idle();
    }

    /**
     * Guidance started, the menu shows its guidance state and the volume, along-route search,
     * rotation and HUD rows.
     */
    @Test
    public void duringGuidanceTheMenuShowsItsGuidanceRows() throws Exception {
        startGuidance();
        MapMenuViewModel menu = openMenu();
        // isDuringNavigation is the menu's own flag, set from the map's state when the menu was
        // built.
        assertTrue(menu.isDuringNavigation().get());
        assertNotNull(row(menu, MapMenuVolumeItem.class));
        assertNotNull(row(menu, MapMenuCategoryPeltaRiaItem.class));
        assertNotNull(textRow(menu, R.string.map_menu_title_other_display_rotate));
        assertNotNull(textRow(menu, R.string.map_menu_title_shoei_hud));

    }

    /** A member whose map shows the traffic lines but who is not guided sees no guidance rows. */
    @Test
    public void withoutGuidanceTheMenuHasNoGuidanceRowsEvenWithTrafficShown() throws Exception {
        // The same start and log-in as startGuidance, without location permissions, a position or
        // a route, so the map is not in guidance.
        Start.agreeToTerms(app());
        RootActivity first = (RootActivity) Start.run(app());
        // The start's member status check answers first: a later answer would undo or react to the log-in's course.
        idleUntil(() -> Start.settled(first));
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        root = (RootActivity) Start.run(app());
        map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        idle();
        MapMenuViewModel menu = openMenu();
        ((MapMenuTrafficInfoItem.ButtonClickLister) listener(row(menu, MapMenuTrafficInfoItem.class)))
                .onClickTrafficRoadTypeFilter(TrafficRoadTypeFilter.ALL);
        idle();
        // isTrafficShown is checked here, where the tests during guidance check isTrafficEnabled.
        assertTrue(map.isTrafficShown());

        // openMenu asserts the map is the current fragment, so this second opening also shows that
        // the filter choice left the menu.
        menu = openMenu();
        assertFalse(menu.isDuringNavigation().get());
        // No guidance controls, volume or HUD row: traffic being shown does not make the menu show
        // guidance rows.
        assertEquals(null, row(menu, MapMenuNaviControllItem.class));
        assertEquals(null, row(menu, MapMenuVolumeItem.class));
        assertEquals(null, textRow(menu, R.string.map_menu_title_shoei_hud));
    }

    @Test
    public void deletingTheRouteEndsTheGuidanceOnlyWhenConfirmed() throws Exception {
        startGuidance();
        // Cancelled: the guidance goes on, the menu stays.
        MapMenuViewModel menu = openMenu();
        naviControls(menu).onClickRouteDelete();
        tap(dialog(), DialogAction.NEGATIVE);
        // After the cancel the library still guides and the menu is still current, so the same
        // menu view model is used for the confirm.
        assertTrue(library().isDuringNavigation());
        assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
        assertEquals(MapMenuFragment.class, root.getCurrentFragment().getClass());

        // Confirmed: the library's guidance ends and the map follows the rider, as at the goal.
        naviControls(menu).onClickRouteDelete();
        tap(dialog(), DialogAction.POSITIVE);
        // The library ends guidance and the map changes state on separate paths, so the wait needs
        // both to have happened.
        idleUntil(() -> !library().isDuringNavigation() && map.getCurrentStateType() == MapStateType.TRACKING_MAP);
        // The library's state handler is back at Normal, the state it holds outside guidance.
        assertEquals(GuidanceEvent.Normal, library().getContext().getStateHandler().currentState);
        // Traffic is no longer enabled once guidance has ended.
        assertFalse(map.isTrafficEnabled());
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
    }

    /** With the menu's current-distance switch turned on, a confirmed route delete still ends the guidance's map state. */
    @Test
    public void withTheDistanceCursorOnDeletingTheRouteLeavesTheGuidanceMap() throws Exception {
        // Turns on each toggle row titled with the current distance before deleting the route, to
        // check that the switch does not keep the map in the route.
        startGuidance();
        MapMenuViewModel menu = openMenu();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof MapMenuToggleItem && ((MapMenuToggleItem) item).getTitleRes() == R.string.map_menu_title_current_distance) {
                ((MapMenuToggleItem) item).getListener().onToggle(true);
            }
        }
        naviControls(menu).onClickRouteDelete();
        tap(dialog(), DialogAction.POSITIVE);
        idleUntil(() -> !library().isDuringNavigation() && map.getCurrentStateType() == MapStateType.TRACKING_MAP);
        // isInRoute false shows the map left the route after the delete.
        assertFalse(map.isInRoute());
    }

    /**
     * The pause row pauses the guidance (the rider's position is still followed, the guidance is not updated) and
     * then resumes it; a paused guidance whose route is deleted ends too.
     */
    @Test
    public void thePauseRowPausesAndResumesTheGuidance() throws Exception {
        // Pausing keeps guidance alive but stops route updates, resuming brings them back, and a
        // route delete while paused still ends guidance.
        startGuidance();
        // The goal's location sets the points the rider is moved to below.
        NTGeoLocation goal = map.getRouteResult().section.getDestinationSpot().getSpotLocation().getLocation();
        List<Double> guided = new CopyOnWriteArrayList<>();
        // Collects the latitude of the current location in each successful route status, so the
        // test can tell which positions updated the guidance.
        map.getRouteStatusObservable().subscribe(result -> {
            if (result instanceof MapResult.MapResultSuccess) {
                guided.add(((Triple<?, CurrentLocation, ?>) ((MapResult.MapResultSuccess<?, ?>) result).getData())
                        .getSecond().getLocation().getLatitude());
            }
        });
        // The pause/resume button of the guidance controls, tapped while guiding, pauses.
        naviControls(openMenu()).onClickPauseOrResume();
        idleUntil(() -> library().isPauseNavigation() && map.getCurrentStateType() == MapStateType.PAUSE_NAVIGATION_MAP);
        assertTrue(library().isDuringNavigation());
        // Traffic is not enabled while paused, and the map stays current.
        assertFalse(map.isTrafficEnabled());
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
        // Thirty percent of the way from the start to the goal, in each coordinate; for a goal at
        // latitude 35.3 this is 35.2 + 0.1 × 0.3 = 35.23.
        double paused = START_LAT + (goal.getLatitude() - START_LAT) * 0.3;
        fix(paused, START_LON + (goal.getLongitude() - START_LON) * 0.3);
        // The library still takes in the position while paused; only the guidance is held.
        assertEquals(paused, library().getLatestPosData().getLocation().getLatitude(), 1e-5);

        // The menu now offers to resume; resumed, the next position updates the guidance (the paused one did not).
        MapMenuViewModel menu = openMenu();
        // The controls row's private isPause field shows the row now offers to resume.
        assertTrue((Boolean) field(row(menu, MapMenuNaviControllItem.class), "isPause"));
        naviControls(menu).onClickPauseOrResume();
        idleUntil(() -> !library().isPauseNavigation() && map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        // Resuming enables traffic again.
        assertTrue(map.isTrafficEnabled());
        // Sixty percent of the way, a point different from the paused one, so the first collected
        // status can be matched to this position.
        double resumed = START_LAT + (goal.getLatitude() - START_LAT) * 0.6;
        fix(resumed, START_LON + (goal.getLongitude() - START_LON) * 0.6);
        idleUntil(() -> !guided.isEmpty());
        // The first collected latitude is the resumed point, so the position given while paused
        // produced no successful route status.
        assertEquals(resumed, guided.get(0), 1e-5);

        // Paused again, the following route delete checks that a paused guidance ends too.
        naviControls(openMenu()).onClickPauseOrResume();
        idleUntil(() -> map.getCurrentStateType() == MapStateType.PAUSE_NAVIGATION_MAP);
        naviControls(openMenu()).onClickRouteDelete();
        tap(dialog(), DialogAction.POSITIVE);
        idleUntil(() -> !library().isDuringNavigation() && map.getCurrentStateType() == MapStateType.TRACKING_MAP);
        // The end also clears the pause, so a later guidance does not start paused.
        assertFalse(library().isPauseNavigation());
        assertEquals(GuidanceEvent.Normal, library().getContext().getStateHandler().currentState);
    }

    /** The rider moved on; the menu's route re-search guides from the rider's position to the same goal. */
    @Test
    public void theRerouteGuidesFromTheRidersPositionToTheSameGoal() throws Exception {
        // The rider is moved halfway to the goal and the route search is run again from the menu;
        // the new route must start there and end at the same goal.
        startGuidance();
        NTRouteSpot goal = map.getRouteResult().section.getDestinationSpot();
        NTGeoLocation to = goal.getSpotLocation().getLocation();
        // Halfway in each coordinate: for a goal at 35.4 the latitude is 35.2 + 0.2 × 0.5 = 35.3.
        double lat = START_LAT + (to.getLatitude() - START_LAT) * 0.5;
        double lon = START_LON + (to.getLongitude() - START_LON) * 0.5;
        fix(lat, lon);
        List<MapResult<RouteSearchSession, ?>> results = new CopyOnWriteArrayList<>();
        map.getRerouteObservable().subscribe(results::add);
        // The request count before the reroute, so only requests made after it are checked.
        int asked = ApiServer.requests().size();

        naviControls(openMenu()).onClickRouteResearch();
        tap(dialog(), DialogAction.POSITIVE);
        idleUntil(() -> !results.isEmpty());
        // The server saw the route request after the reroute was asked for, so the result came
        // from a new search.
        assertTrue(ApiServer.requests().subList(asked, ApiServer.requests().size()).contains("POST api/mocha/mapdealer"));
        assertTrue(results.get(0) instanceof MapResult.MapResultSuccess);
        RouteSearchSession found = ((MapResult.MapResultSuccess<RouteSearchSession, ?>) results.get(0)).getData();
        // The map's route result is the very session the reroute returned, so the map switched to
        // it.
        assertSame(found, map.getRouteResult());
        NTRouteSpot origin = found.section.getOriginSpot();
        // The origin lies within 1e-4 degrees of the rider's position, a looser check than the
        // 1e-5 used elsewhere.
        assertEquals(lat, origin.getSpotLocation().getLocation().getLatitude(), 1e-4);
        assertEquals(lon, origin.getSpotLocation().getLocation().getLongitude(), 1e-4);
        // The destination is compared in milliseconds of arc, so the same goal must give equal
        // values.
        assertEquals(goal.getSpotLocation().getLatitudeMillSec(), found.section.getDestinationSpot().getSpotLocation().getLatitudeMillSec());
        assertEquals(goal.getSpotLocation().getLongitudeMillSec(), found.section.getDestinationSpot().getSpotLocation().getLongitudeMillSec());
        // The menu closes after the reroute, and the map is again in guidance.
        idleUntil(() -> root.getCurrentFragment() instanceof ShowMapFragment);
        assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
    }

    /** The menu's zoom button switch turned off is stored and turns the guidance parts' zoom buttons off (their view model's visible, which the zoom column shows). */
    @Test
    public void theZoomButtonSwitchTurnedOffHidesTheZoomButtons() throws Exception {
        // The switch is turned off from the menu; the test then checks the stored preference and
        // the parts' zoom view model.
        startGuidance();
        ZoomButtonViewModel zoom = new ViewModelProvider(parts()).get(ZoomButtonViewModel.class);
        // The zoom buttons are visible at the start of guidance, so the later false comes from the
        // switch.
        assertTrue(zoom.getVisible().get());
        MapMenuViewModel menu = openMenu();
        MapMenuToggleItem row = null;
        // The loop keeps the last matching row; each toggle row's title resource is compared with
        // the zoom switch's.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof MapMenuToggleItem && ((MapMenuToggleItem) item).getTitleRes() == R.string.map_menu_title_map_zoom_button) {
                row = (MapMenuToggleItem) item;
            }
        }
        assertNotNull("no zoom button row", row);
        row.getListener().onToggle(false);
        idle();
        // The read defaults to true, so a missing key fails the check as well as a true value.
        assertFalse(app().getSharedPreferences("config", 0).getBoolean("map_zoom_controller_visible", true));
        assertFalse(zoom.getVisible().get());
    }

    @Test
    public void theVolumeAndTheOrientationAreStoredAndApplied() throws Exception {
        // Volume changes are stored and turned into the playback setting, and the orientation
        // dialog stores and applies a choice only when confirmed.
        startGuidance();
        MapMenuViewModel menu = openMenu();
        MapMenuVolumeItem.VolumeChangeListener volume = (MapMenuVolumeItem.VolumeChangeListener) listener(row(menu, MapMenuVolumeItem.class));
        // A volume of 60 is stored as is and played at 60 / 100 = 0.6 at normal speed 1.0.
        volume.onVolumeChanged(60);
        assertEquals(60, app().getSharedPreferences("config", 0).getInt("navi_guidance_volume", -1));
        assertEquals(0.6f, map.getVoicePlaybackSetting().volume, 1e-4);
        assertEquals(1.0f, map.getVoicePlaybackSetting().speed, 1e-4);
        // The slider's amplified steps (120 shown, stored as 500): full volume, amplified five times.
        volume.onVolumeChanged(500);
        assertEquals(1.0f, map.getVoicePlaybackSetting().volume, 1e-4);
        assertEquals(5.0f, map.getVoicePlaybackSetting().speed, 1e-4);

        // The orientation dialog cancelled stores nothing; LANDSCAPE chosen is stored and applied.
        int requested = root.getRequestedOrientation();
        int stored = app().getSharedPreferences("CONFIG_APP", 0).getInt("pref_key_screen_orientation_key", -1);
        textRow(menu, R.string.map_menu_title_other_display_rotate).getListener().onClick();
        idle();
        tap(dialog(), DialogAction.NEGATIVE);
        assertEquals(stored, app().getSharedPreferences("CONFIG_APP", 0).getInt("pref_key_screen_orientation_key", -1));
        assertEquals(requested, root.getRequestedOrientation());
        textRow(menu, R.string.map_menu_title_other_display_rotate).getListener().onClick();
        idle();
        MaterialDialog orientation = dialog();
        // Index 3 of the dialog's list, stored as 3, is applied as SCREEN_ORIENTATION_LANDSCAPE.
        orientation.setSelectedIndex(3);
        tap(orientation, DialogAction.POSITIVE);
        assertEquals(3, app().getSharedPreferences("CONFIG_APP", 0).getInt("pref_key_screen_orientation_key", -1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, root.getRequestedOrientation());
        // The map is current after the orientation is applied.
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
    }

    /**
     * With the route server down the reroute fails: the menu stops loading and closes, and the guidance goes on along
     * its route (runs last: the server comes back on another port).
     */
    @Test
    public void zWithTheServerDownTheRerouteFailsAndTheGuidanceGoesOn() throws Exception {
        // The route server is stopped while guiding; the reroute must report an error, stop the
        // menu's loading, return to the map and keep the guided route.
        startGuidance();
        // The session being guided, compared by identity after the failed reroute.
        RouteSearchSession guided = map.getRouteResult();
        List<MapResult<RouteSearchSession, ?>> results = new CopyOnWriteArrayList<>();
        map.getRerouteObservable().subscribe(results::add);
        MapMenuViewModel menu = openMenu();
        // start is called on a server that is already running; the string it returns is stored in
        // ApiServer.PROPERTY once the server is stopped.
        String running = ApiServer.start();
        try {
            ApiServer.stop();
            System.setProperty(ApiServer.PROPERTY, running);
            naviControls(menu).onClickRouteResearch();
            tap(dialog(), DialogAction.POSITIVE);
            idleUntil(() -> !results.isEmpty());
            // The reroute observable reports the failure as a MapResultError.
            assertTrue(results.get(0) instanceof MapResult.MapResultError);
            assertFalse(menu.isLoading().get());
            idleUntil(() -> root.getCurrentFragment() instanceof ShowMapFragment);
            assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
            // The same session object is still the map's route, so the failure did not replace the
            // route.
            assertSame(guided, map.getRouteResult());
        } finally {
            // The property is cleared and the server started again whether or not the asserts
            // passed, so the server runs when the class ends.
            System.clearProperty(ApiServer.PROPERTY);
            ApiServer.start();
        }
    }

    /** The menu's route opinion row opens the route opinion page, which posts the guided route's log to the stand-in. */
    @Test
    public void theRouteOpinionRowPostsTheGuidedRoute() throws Exception {
        // The route opinion row opens the route opinion page, which sends an opinion carrying the
        // guided route's log.
        startGuidance();
        // The opinion count before the tap; the new opinion is the one at this index.
        int before = ApiServer.data().opinions.size();
        textRow(openMenu(), R.string.map_menu_title_other_route_opinion).getListener().onClick();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteOpinionWebViewFragment
                && ApiServer.data().opinions.size() > before);
        // The route log, a zip of the guided route's search result.
        ZipInputStream log = new ZipInputStream(new ByteArrayInputStream(
                Base64.decode(ApiServer.data().opinions.get(before).get("routeLogFile").get(0), Base64.DEFAULT)));
        // The zip's first entry is the route search result, and it is not empty.
        assertEquals("RouteSearchResult/route", log.getNextEntry().getName());
        assertTrue(log.readAllBytes().length > 0);
    }

    /** During guidance the menu's spot search looks along the route. */
    @Test
    public void theOtherSpotSearchOpensTheCategoriesAlongTheRoute() throws Exception {
        // The menu's other spot search, during guidance, opens the category top set to search
        // along the route.
        startGuidance();
        ((MapMenuCategoryPeltaRiaItem.ButtonClickLister) listener(row(openMenu(), MapMenuCategoryPeltaRiaItem.class)))
                .onClickSearchOtherSpot();
        idle();
        Fragment top = root.getCurrentFragment();
        assertEquals(CategoryTopFragment.class, top.getClass());
        // The category top's argument is a Route search with an empty string.
        assertEquals(new CategorySearchParam.Route(""), CategoryTopFragmentArgs.fromBundle(top.requireArguments()).getCategorySearchParam());
    }

    /** The shown text view under v with the text, or null. */
    private static TextView shownText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        // The loop condition checks the type before casting, so a leaf view ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** During guidance the menu's gas button, tapped, opens the gas stations' result along the route. */
    @Test
    public void theMenusGasButtonOpensTheGasResultAlongTheRoute() throws Exception {
        startGuidance();
        MapMenuViewModel menu = openMenu();
        // The menu's RecyclerView from the fragment's binding; the category row is scrolled into
        // view so its buttons are laid out and bound.
        RecyclerView list = ((MapMenuFragmentBinding) DataBindingUtil.getBinding(root.getCurrentFragment().requireView())).list;
        list.scrollToPosition(menu.getAdapter().getAdapterPosition(row(menu, MapMenuCategoryPeltaRiaItem.class)));
        String gas = root.getString(R.string.map_menu_search_around_spot_gas);
        // The gas label is looked up by its string resource, so the check follows the app's text.
        idleUntil(() -> shownText(list, gas) != null);
        View button = shownText(list, gas);
        // Climbs from the label to the nearest parent bound with DrawableClickBinding, the view
        // that takes the click.
        while (!(DataBindingUtil.getBinding(button) instanceof DrawableClickBinding)) {
            button = (View) button.getParent();
        }
        button.performClick();
        // The page asks the stand-in for the gas stations along the route and, this route passing none, goes back to the
        // map with the no-data message: the main thread's tasks run one at a time, so the page is read while it shows.
        for (int i = 0; i < 1200 && !(root.getCurrentFragment() instanceof RouteSpotResultFragment); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(25);
        }
        assertEquals(RouteSpotResultFragment.class, root.getCurrentFragment().getClass());
        assertTrue(root.getCurrentFragment().requireView().isShown());
        // The page opened for the gas category's code.
        assertEquals(CategoryTopType.GAS.getCategoryCode(),
                RouteSpotResultFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getCategoryCode());
    }

    /**
     * From 35.5139,138.7725 guided to 富士山五合目: the menu's convenience button opens the along-route result (コンビニ
     * 河口湖大橋店); its close brings back the guidance panel with its menu button, which opens the menu again.
     */
    @Test
    public void closingTheAlongRouteResultBringsBackTheGuidancePanel() throws Exception {
        // Guidance from another point to another word's spot; the menu is opened through the
        // parts' Compose button, an along-route result is opened and closed, and the menu button
        // must work again.
        startGuidance(35.5139, 138.7725, "富士山五合目");
        // The Compose menu button appears only after the parts are laid out, so the test waits for
        // its semantics node.
        idleUntil(() -> menuNode(parts().requireView()) != null);
        // The node's OnClick semantics action is invoked the way a tap on the button would.
        menuNode(parts().requireView()).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
        MapMenuViewModel menu = ((MapMenuFragmentBinding) DataBindingUtil.getBinding(root.getCurrentFragment().requireView())).getViewModel();
        RecyclerView list = ((MapMenuFragmentBinding) DataBindingUtil.getBinding(root.getCurrentFragment().requireView())).list;
        list.scrollToPosition(menu.getAdapter().getAdapterPosition(row(menu, MapMenuCategoryPeltaRiaItem.class)));
        String convenience = root.getString(R.string.map_menu_search_around_spot_convenience_store);
        // Same scroll-and-climb steps as in the gas test, for the convenience store label.
        idleUntil(() -> shownText(list, convenience) != null);
        View button = shownText(list, convenience);
        while (!(DataBindingUtil.getBinding(button) instanceof DrawableClickBinding)) {
            button = (View) button.getParent();
        }
        button.performClick();
        // Waits for the result page to show a known spot in its list, so the result has loaded
        // before it is closed.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSpotResultFragment && shownText(
                root.getCurrentFragment().requireView(), "コンビニ 河口湖大橋店") != null);
        IconButtonMainHighFilledView close = ((RouteSpotResultBinding2) DataBindingUtil.getBinding(
                root.getCurrentFragment().requireView())).vicsTimeButton;
        assertTrue(close.isShown());
        // MainHighIconClickHandler is built on the close view and invoked, which runs the close.
        new MainHighIconClickHandler(close).invoke();
        idleUntil(() -> root.getCurrentFragment() instanceof ShowMapFragment);
        assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
        // The parts' first child fragment is the normal guidance panel again.
        assertEquals(NormalNaviFragment.class, parts().getChildFragmentManager().getFragments().get(0).getClass());
        idleUntil(() -> menuNode(parts().requireView()) != null);
        // The menu button found again opens the menu, so the panel's button works after the close.
        menuNode(parts().requireView()).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
        assertEquals(MapMenuFragment.class, root.getCurrentFragment().getClass());
    }

    /** The shown node of the parts' compose screens (laid out first) described as the map menu button, or null. */
    private SemanticsNode menuNode(View v) {
        if (v instanceof ViewRootForTest && v.isShown()) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            // A breadth-first walk: each visited node adds its children to the list being looped
            // over, so every node under the root is checked.
            List<SemanticsNode> nodes = new java.util.ArrayList<>(List.of(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode()));
            for (int i = 0; i < nodes.size(); i++) {
                nodes.addAll(nodes.get(i).getChildren());
                // A node matches when its content description list contains the map menu button's
                // description text.
                if (nodes.get(i).getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription()) && nodes.get(i).getConfig()
                        .get(SemanticsProperties.INSTANCE.getContentDescription()).contains(root.getString(R.string.map_menu_button_detail))) {
                    return nodes.get(i);
                }
            }
        }
        // Compose roots with no match are searched through their children as well, as are ordinary
        // views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SemanticsNode found = menuNode(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theHudRowOpensTheHudForPlusMembersAndTheCoursePageForOthers() throws Exception {
        // A member without the plus course gets the course introduction page; after the auth
        // preferences are set to the plus course, the same row opens the HUD settings.
        startGuidance();
        textRow(openMenu(), R.string.map_menu_title_shoei_hud).getListener().onClick();
        idle();
        Fragment page = root.getCurrentFragment();
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        MemberCourseIntroductionWebViewFragmentArgs args = MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments());
        // The course page is for the PLUS course, with NONE induction.
        assertEquals(MemberCoursePageType.PLUS, args.getCourseType());
        assertEquals(MemberPageInductionType.NONE, args.getInductionType());
        // Back from the course page returns to the menu, whose view model is read again for the
        // second tap.
        root.onBackPressed();
        idle();
        assertEquals(MapMenuFragment.class, root.getCurrentFragment().getClass());
        MapMenuViewModel menu = ((MapMenuFragmentBinding) DataBindingUtil.getBinding(root.getCurrentFragment().getView())).getViewModel();

        // commit writes synchronously, so the next tap reads the plus course.
        app().getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                .putString("x-ntj-user-course-type", "BIKE_PRO_PLUS").putString("x-ntj-use-plus-course", "true").commit();
        textRow(menu, R.string.map_menu_title_shoei_hud).getListener().onClick();
        idle();
        assertEquals(HlHudSettingPageFragment.class, root.getCurrentFragment().getClass());
    }

    /**
     * During guidance, the spot detail of a geo link; its go asks whether the spot is the start, a stop or the goal,
     * and the choice's row (of the dialog's binding) is tapped.
     */
    private void goDuringGuidance(Function<SelectRouteSpotDialogBinding, View> choice) throws Exception {
        // Starts guidance, opens a geo link's spot detail, taps its go and then taps the row of
        // the route spot dialog that choice returns.
        startGuidance();
        // The geo link reaches the activity as a new intent, as a link opened while it runs would.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(root,
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=35.4697,138.7853(Fuji)")));
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        // The go is tapped only after the detail's search has ended.
        idleUntil(() -> !detail.viewModel.isSearching().get());
        detail.viewModel.onClickGo();
        idle();
        // The dialog fragment is found by its tag in the detail's parent fragment manager.
        DialogFragment asked = (DialogFragment) detail.getParentFragmentManager().findFragmentByTag("SelectRouteSpotDialog");
        assertNotNull(asked);
        // choice runs before the click, so a test can subscribe and move the rider at that point.
        choice.apply(binding(asked.requireDialog().getWindow().getDecorView())).performClick();
        idle();
    }

    /**
     * Pre-order walk adding the text of every TextView, shown or not, so the list follows the
     * layout's order.
     */
    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView) {
            into.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }

    /**
     * Depth-first search for the view bound with SelectRouteSpotDialogBinding; null if none.
     */
    private static SelectRouteSpotDialogBinding binding(View v) {
        if (DataBindingUtil.getBinding(v) instanceof SelectRouteSpotDialogBinding) {
            return DataBindingUtil.getBinding(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SelectRouteSpotDialogBinding found = binding(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The point the fraction of the straight way from the start to the spot. */
    private static double[] along(NTRouteSpot spot, double fraction) {
        // Linear interpolation in each coordinate from the start to the spot: for a spot at
        // latitude 35.7 and fraction 0.2, 35.2 + 0.5 × 0.2 = 35.3.
        com.sysazo.components.common.location.NTGeoLocation to = spot.getSpotLocation().getLocation();
        return new double[]{START_LAT + (to.getLatitude() - START_LAT) * fraction, START_LON + (to.getLongitude() - START_LON) * fraction};
    }

    /** The spot detail's go during guidance, made a stop: the route is searched again through it to the same goal. */
    @Test
    public void aSpotsDetailDuringGuidanceIsMadeAStopOfTheRoute() throws Exception {
        // The spot detail's go, taken as a stop during guidance, reroutes through the spot from
        // the rider's position to the same goal.
        List<MapResult<RouteSearchSession, ?>> rerouted = new CopyOnWriteArrayList<>();
        NTRouteSpot[] goal = new NTRouteSpot[1];
        goDuringGuidance(dialog -> {
            // The goal is read inside choice, once guidance has started.
            goal[0] = map.getRouteResult().section.getDestinationSpot();
            map.getAddViaRerouteResult().subscribe(rerouted::add);
            // The rider has ridden a fifth of the (straight) route; the map has the position (the library hands it on
            // from its own thread).
            fix(along(goal[0], 0.2)[0], along(goal[0], 0.2)[1]);
            // Up to 1200 waits of 25 ms; parkNanos is used because the function may not throw the
            // checked exception Thread.sleep does.
            for (int i = 0; i < 1200 && Math.abs(map.getSelectedSpotInfo().getLocation().getLatitude() - along(goal[0], 0.2)[0]) > 1e-5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                java.util.concurrent.locks.LockSupport.parkNanos(25_000_000L);
            }
            return dialog.viaSpotLayout;
        });
        // The library switches to the new route on its own thread.
        idleUntil(() -> !rerouted.isEmpty() && root.getCurrentFragment() instanceof ShowMapFragment
                && (!(rerouted.get(0) instanceof MapResult.MapResultSuccess)
                || ((MapResult.MapResultSuccess<?, ?>) rerouted.get(0)).getData() == library().getGuidanceRoute()));

        assertTrue(rerouted.get(0) instanceof MapResult.MapResultSuccess);
        // The library guides the new route, from the rider's position.
        assertSame(((MapResult.MapResultSuccess<?, ?>) rerouted.get(0)).getData(), library().getGuidanceRoute());
        assertEquals(along(goal[0], 0.2)[0], map.getRouteResult().section.getOriginSpot().getSpotLocation().getLocation().getLatitude(), 1e-5);
        // The new route has one stop, the geo link's spot, and the same goal name.
        assertEquals(1, map.getRouteResult().section.getViaSpotList().size());
        NTRouteSpot stop = map.getRouteResult().section.getViaSpotList().get(0);
        assertEquals("Fuji", stop.getSpotName());
        assertEquals(goal[0].getSpotName(), map.getRouteResult().section.getDestinationSpot().getSpotName());
        // The map is still in guidance after the reroute.
        assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
    }

    /** A stop made from a spot's detail, then the menu's stop delete: the route is searched again and guided without it. */
    @Test
    public void theMenusStopDeleteGuidesWithoutTheStop() throws Exception {
        // A stop added from the detail, then deleted from the menu, leaves a route with no stops
        // while guidance goes on.
        List<MapResult<RouteSearchSession, ?>> rerouted = new CopyOnWriteArrayList<>();
        goDuringGuidance(dialog -> {
            map.getAddViaRerouteResult().subscribe(rerouted::add);
            return dialog.viaSpotLayout;
        });
        // The library switches to the route with the stop on its own thread.
        idleUntil(() -> !rerouted.isEmpty() && root.getCurrentFragment() instanceof ShowMapFragment
                && (!(rerouted.get(0) instanceof MapResult.MapResultSuccess)
                || ((MapResult.MapResultSuccess<RouteSearchSession, ?>) rerouted.get(0)).getData() == map.getRouteResult()));
        assertEquals(1, map.getRouteResult().section.getViaSpotList().size());
        List<MapResult<RouteSearchSession, ?>> deleted = new CopyOnWriteArrayList<>();
        // Subscribed only after the stop's route is set, so the list receives only the delete's
        // result.
        map.getDeleteViaPoint().subscribe(deleted::add);

        naviControls(openMenu()).onClickDeleteVia();
        tap(dialog(), DialogAction.POSITIVE);
        // The library switches to the new route on its own thread.
        idleUntil(() -> !deleted.isEmpty() && root.getCurrentFragment() instanceof ShowMapFragment
                && (!(deleted.get(0) instanceof MapResult.MapResultSuccess)
                || ((MapResult.MapResultSuccess<RouteSearchSession, ?>) deleted.get(0)).getData() == map.getRouteResult()));
        // The delete reports success and the map guides the session it returned.
        assertTrue(deleted.get(0) instanceof MapResult.MapResultSuccess);
        assertSame(((MapResult.MapResultSuccess<RouteSearchSession, ?>) deleted.get(0)).getData(), map.getRouteResult());
        assertTrue(map.getRouteResult().section.getViaSpotList().isEmpty());
        assertEquals(MapStateType.DURING_NAVIGATION_MAP, map.getCurrentStateType());
    }

    /** The menu's stop delete, then cancel in its confirmation: the dialog closes and the stop stays. */
    @Test
    public void cancelInTheStopDeleteConfirmationClosesItAndKeepsTheStop() throws Exception {
        // Cancelling the stop delete closes the confirmation and leaves the route as it was.
        List<MapResult<RouteSearchSession, ?>> rerouted = new CopyOnWriteArrayList<>();
        goDuringGuidance(dialog -> {
            map.getAddViaRerouteResult().subscribe(rerouted::add);
            return dialog.viaSpotLayout;
        });
        idleUntil(() -> !rerouted.isEmpty() && root.getCurrentFragment() instanceof ShowMapFragment
                && (!(rerouted.get(0) instanceof MapResult.MapResultSuccess)
                || ((MapResult.MapResultSuccess<RouteSearchSession, ?>) rerouted.get(0)).getData() == map.getRouteResult()));
        assertEquals(1, map.getRouteResult().section.getViaSpotList().size());

        naviControls(openMenu()).onClickDeleteVia();
        MaterialDialog confirm = dialog();
        tap(confirm, DialogAction.NEGATIVE);
        // The confirmation is closed and the route still has its one stop.
        assertFalse(confirm.isShowing());
        assertEquals(1, map.getRouteResult().section.getViaSpotList().size());
    }

    /**
     * During guidance the menu's keyword search, the first spot's go made the goal: the guidance stops, the new
     * route's result opens, and its start guides to the spot.
     */
    @Test
    public void aKeywordResultsSpotMadeTheGoalOpensItsRoute() throws Exception {
        // The menu's keyword box opens the keyword search; keywordGo sets the first spot as the
        // goal, and the dialog that follows is confirmed.
        startGuidance();
        ((MapMenuFenmeTiaBoxItem.FenmeTiaBoxClickLister) listener(row(openMenu(), MapMenuFenmeTiaBoxItem.class)))
                .onClickFenmeTiaBox();
        Spot spot = keywordGo("道の駅");
        idle();
        tap(dialog(), DialogAction.POSITIVE);
        // The confirmed goal opens the route result, which starts guidance as in startGuidance.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        routes.startNavigation();
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment
                    && map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP;
        });
        // The guided route ends at the keyword search's spot.
        assertEquals(spot.getName(), map.getRouteResult().section.getDestinationSpot().getSpotName());
    }

    /**
     * During guidance a spot's go, made the goal, stops the guidance and opens the new route's result at once; the
     * library's end of the stopped guidance comes shortly after. The result stays shown and starts the guidance to
     * the new spot.
     */
    @Test
    public void aNewRouteToASpotDuringGuidanceStaysShownAfterTheGuidanceEnds() throws Exception {
        // The go chosen as the goal opens the new route's result; the library's end of the stopped
        // guidance comes later and must not close it.
        goDuringGuidance(dialog -> {
            // Each choice and the cancel show their words.
            assertEquals(List.of(root.getString(R.string.route_search_top_search_start),
                    root.getString(R.string.route_search_top_search_via), root.getString(R.string.route_search_top_search_goal),
                    root.getString(R.string.cancel)), texts(dialog.getRoot(), new java.util.ArrayList<>()));
            return dialog.goalSpotLayout;
        });
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        Fragment result = root.getCurrentFragment();
        RouteResultViewModel routes = new ViewModelProvider(result).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());

        // The library ends the stopped guidance; the map's end handling runs; then a while longer.
        idleUntil(() -> !library().isDuringNavigation()
                && library().getContext().getStateHandler().currentState == GuidanceEvent.Normal);
        // Forty steps of 250 ms looper time, ten seconds in all, with short real sleeps, give late
        // work time to run.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
        // The same result fragment is still current and still holds its routes.
        assertSame(result, root.getCurrentFragment());
        assertFalse(routes.isLoading().get());
        assertFalse(routes.getRouteTabViewModels().isEmpty());

        routes.startNavigation();
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment
                    && map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP;
        });
        assertTrue(library().isDuringNavigation());
        // The new guidance ends at the geo link's spot.
        assertEquals("Fuji", map.getRouteResult().section.getDestinationSpot().getSpotName());
    }
}
