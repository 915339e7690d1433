/*
 * Drives the app as a rider under Robolectric, from launch through login, a simulated GPS fix, a
 * goal-spot word search and a route search, then presses the route result's demo button and checks
 * the simulation screen, map state, navigation parts and stop dialog. The looper is paused, so
 * main-thread work runs only when the test idles it, and each step waits with idleUntil.
 * routeResult sets the root field that parts and both tests read, so it has to run first.
 * ApiServer is started once before all tests and stopped after them.
 */
package com.sysazo.local.bike.presentation.routesimulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import apiserver.ApiServer;
import app.demo.DemoNaviViewModel;
import app.kodein2.MapStateType;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.naviparts.NaviPartsFragment;
import com.sysazo.naviparts.NaviPartsType;
import com.sysazo.naviparts.presentation.demo.ordinary.DemoNormalNaviFragment;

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

/** The guidance demo (route simulation) from a route result's demo button, as a rider taps it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RouteSimulationTest {

    /**
     * Runs once for the whole class, so both tests share one started server.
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
     * Assigned by routeResult to the activity started after login; it is null until then.
     */
    private RootActivity root;

    /**
     * Idles the main looper and then checks the condition, so a condition that is already true
     * still gets one idle pass; up to 1200 rounds with 25 ms sleeps give about 30 seconds before
     * the AssertionError, and the sleep lets background work advance between passes.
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
     * The view model is scoped to the current route-search fragment, and its rows arrive
     * asynchronously, so the second wait holds until a goal row is present before a caller
     * iterates them.
     */
    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /** From the start: rider1 at 35.2/139.0 searches a route to the first spot found for the word; returns its result. */
    private RouteResultViewModel routeResult(String word) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the app starts so that the simulated fix below
        // can be delivered.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(application);
        RootActivity first = (RootActivity) Start.run(application);
        idleUntil(() -> Start.settled(first));
        // Gets MemberRepository from the first activity's Kodein container; blockingGet waits for
        // the login to finish and rethrows its error, which fails the test.
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        // A second run after login gives the activity that the rest of the test drives as root.
        root = (RootActivity) Start.run(application);
        shadowOf(Looper.getMainLooper()).idle();
        // Both wall time and elapsed-realtime nanos are set so the fix carries a current timestamp
        // when the shadow LocationManager delivers it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(35.2);
        location.setLongitude(139.0);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        // Taps every goal row, which opens the word-search screen.
        for (RouteSpotViewModel row : routeTop().getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        // The box text is set to the same word that is searched, so the screen and the search
        // agree.
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        // A one-element array lets the lambda below store the page it finds.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        // Scans the result fragment's children for the spot page, keeping the last match, and
        // waits until that page's search has left the Loading status.
        idleUntil(() -> {
            for (Fragment f : root.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        // Picks the first DefaultSpot and sets it as the goal through the adapter callback, as a
        // tap would; if none is listed, no goal gets set and the wait at 142 times out.
        for (PeltaRiaResultAdapter.SpotItem item : page[0].spotViewModel.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                Spot spot = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
                page[0].spotViewModel.getAdapter().getCallback().onClickSpotSetting(spot);
                break;
            }
        }
        RouteSearchTopViewModel top = routeTop();
        // A goal row with a non-empty name shows that the chosen spot has reached the top screen,
        // so the route search has a destination.
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // The result is ready only when loading has finished and at least one route tab exists.
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        return routes;
    }

    /**
     * Returns the first NaviPartsFragment among the activity's top-level fragments; nested
     * fragments are not searched.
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
     * Waits for a showing MaterialDialog, clicks the given action button, then idles once so the
     * click's handlers run before the caller asserts.
     */
    private void answerDialog(DialogAction action) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDemoButtonRunsTheRouteAsADemoUntilTheRiderStopsIt() throws Exception {
        RouteResultViewModel routes = routeResult("箱根");
        // The test reads the map controller from the same Kodein container the app uses, to
        // observe its state type and guidance.
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        routes.onClickDemoButton();
        // The simulation screen shows; the library guides the route as a demo and the parts are the demo's, with their
        // view model from the parts' store.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSimulationFragment
                && map.getCurrentStateType() == MapStateType.DEMO_DURING_NAVIGATION_MAP);
        assertTrue(map.isGuidanceEnabled());
        idleUntil(() -> parts().getCurrentType() == NaviPartsType.DEMO_NAVIGATION_ORDINARY_ROAD
                && parts().getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DemoNormalNaviFragment));
        // ViewModelProvider on the parts fragment returns the instance held in that fragment's own
        // store, so this holds only if the parts registered that same DemoNaviViewModel.
        assertTrue(parts().getViewModels().contains(new ViewModelProvider(parts()).get(DemoNaviViewModel.class)));
        // Back asks first: cancel keeps the demo running; OK stops it and returns to the route result.
        RouteSimulationFragment simulation = (RouteSimulationFragment) root.getCurrentFragment();
        // Back is reported as handled, so it opens the stop dialog instead of leaving the screen.
        assertTrue(simulation.onBackPressed());
        answerDialog(DialogAction.NEGATIVE);
        // After cancel, both the map state and the screen are still the demo's.
        assertEquals(MapStateType.DEMO_DURING_NAVIGATION_MAP, map.getCurrentStateType());
        assertTrue(root.getCurrentFragment() instanceof RouteSimulationFragment);
        simulation.onBackPressed();
        answerDialog(DialogAction.POSITIVE);
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        // Checks only that the map has left the demo state, not which state it moved to.
        assertNotEquals(MapStateType.DEMO_DURING_NAVIGATION_MAP, map.getCurrentStateType());
    }

    @Test
    public void aDemoThatEndsWhileTheStopDialogIsOpenTakesTheDialogAlong() throws Exception {
        RouteResultViewModel routes = routeResult("箱根");
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        routes.onClickDemoButton();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSimulationFragment
                && map.getCurrentStateType() == MapStateType.DEMO_DURING_NAVIGATION_MAP);
        // Back opens the stop dialog; while it is open the guidance stops otherwise, which ends the demo.
        ((RouteSimulationFragment) root.getCurrentFragment()).onBackPressed();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        // Keeps this dialog so it can still be checked after the screen changes.
        Dialog asked = ShadowDialog.getLatestDialog();
        // Ends guidance from the map controller directly, without answering the dialog.
        map.stopNavigation();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        // The demo's screen is left, and its dialog does not stay behind on the result.
        assertFalse(asked.isShowing());
    }
}
