package com.sysazo.local.bike.presentation.prohibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import apiserver.ApiServer;
import app.databinding.ProhibitActionBinding;
import app.navrail.NavigationTab;
import androidx.databinding.DataBindingUtil;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.Start;

/**
 * Riding restrictions from the start: a rider going faster than the riding threshold (20 km/h held for over 5 s, as
 * MonitorInDrivingHelper reckons it) on a page that may not be shown while riding (the keyword search) gets the overlay
 * over it; it lifts once stopped (10 km/h or less for over 1 s).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// The helper times the speeds with System.currentTimeMillis: instrumented, it reads the looper's clock that the test
// advances a second per update.
@Config(instrumentedPackages = {"com.sysazo.components", "com.sysazo.local.bike.presentation.prohibit"})
public class ProhibitActionInDriveTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static final double LAT = 35.47;
    private static final double LON = 138.78;
    /** A fix's speed (m/s) well over the threshold: 25 m/s, which the positioning gives as 250 (0.1 m/s). */
    private static final float FAST = 25f;

    private RootActivity root;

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

    private static void second() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private RootActivity start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(application);
        root = (RootActivity) Start.run(application);
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /**
     * The rider's GPS fixes, one a second, at the given speed (m/s): the navigation library's positioning hands each to
     * its state thread, which gives it back to the map's position listener.
     */
    private void rideOverlay(float speed, int seconds) throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        for (int i = 0; i < seconds; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(LAT);
            location.setLongitude(LON);
            location.setSpeed(speed);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch handed = new CountDownLatch(1);
            service.NavigationController.getInitializedInstance().getContext().getStateHandler().handler.post(handed::countDown);
            assertTrue(handed.await(30, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            second();
        }
    }

    private boolean overlayShown() {
        View view = root.getSupportFragmentManager().findFragmentById(R.id.prohibit_action_in_driving).getView();
        return view.getVisibility() == View.VISIBLE;
    }

    private ProhibitActionBinding overlay() {
        View view = root.getSupportFragmentManager().findFragmentById(R.id.prohibit_action_in_driving).getView();
        return DataBindingUtil.getBinding(view);
    }

    /** The keyword search from the Route tab's goal row, as a rider opens it. */
    private void openKeywordSearch() throws InterruptedException {
        root.getViewModel().onTabSelected(NavigationTab.ROUTE);
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
    }

    /**
     * On the keyword search (a page that may not be shown while riding) the overlay covers it and closes the keyboard
     * while riding fast, and lifts when stopped; "back to map" closes the pages.
     */
    @Test
    public void theKeywordSearchIsCoveredWhileRidingAndFreedWhenStopped() throws Exception {
        start();
        openKeywordSearch();
        InputMethodManager keyboard = (InputMethodManager) root.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(root.getCurrentFragment().getView(), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(overlayShown());

        rideOverlay(FAST, 7);
        assertTrue(overlayShown());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        rideOverlay(0, 3);
        assertFalse(overlayShown());

        // Again fast; "back to map" lifts the overlay and closes the search.
        rideOverlay(FAST, 7);
        assertTrue(overlayShown());
        overlay().secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlayShown());
        idleUntil(() -> root.getCurrentFragment() instanceof ShowMapFragment);
    }

    /**
     * Below the threshold, on the map (which may be shown while riding), and after "I am not the rider" the overlay
     * stays off: the first two taps pause it (it comes back after 5 minutes), the third for good.
     */
    @Test
    public void slowRidingTheMapAndAPassengerGetNoOverlay() throws Exception {
        start();
        // 5 m/s (50 in 0.1 m/s) is 18 km/h by the helper's reckoning: under the threshold however long it lasts.
        rideOverlay(5f, 10);
        assertFalse(overlayShown());
        // The map may be shown while riding.
        rideOverlay(FAST, 7);
        assertFalse(overlayShown());

        openKeywordSearch();
        rideOverlay(FAST, 1);
        assertTrue(overlayShown());
        overlay().firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlayShown());
        rideOverlay(FAST, 10);
        assertFalse(overlayShown());
        // The pause ends after 5 minutes: riding on covers the page again; the second tap pauses it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        rideOverlay(FAST, 10);
        assertTrue(overlayShown());
        overlay().firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlayShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        rideOverlay(FAST, 10);
        assertTrue(overlayShown());

        // The third tap: no more overlay, however long and fast the ride.
        overlay().firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlayShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        rideOverlay(FAST, 10);
        assertFalse(overlayShown());
    }
}
