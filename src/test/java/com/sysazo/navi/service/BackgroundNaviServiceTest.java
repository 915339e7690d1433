/*
 * Robolectric tests of guidance that goes on after the rider leaves the app, run against the local
 * API server started for the whole class. startGuidance drives the real screens (sign-in, a GPS
 * fix, a free-word goal search, a route search and the guidance start), then the tests watch the
 * BackgroundNaviManager's binder and the bound BackgroundNaviService's mode and end timer as the
 * activity is paused, stopped, restarted and resumed through reflection. The main looper is
 * paused, so every step that posts work must be followed by idle or idleUntil. The other tests
 * build the services directly: to check their manifest declarations, a bind that is undone before
 * it connects, and the end timer's ticks.
 */
package com.sysazo.navi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import apiserver.ApiServer;
import app.kodein2.MapStateType;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.navi.NaviApplication;
import com.sysazo.navi.NaviContext;
import com.sysazo.navi.manager.BackgroundNaviManager;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import java.util.function.BooleanSupplier;
import navimode.NaviMode;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import start.Start;

/**
 * Guidance in the background: a rider leaves the app during a guidance and stops it from the notification of the
 * service the background manager binds; the end timer of that service.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackgroundNaviServiceTest {

    /**
     * Robolectric's application for the running test; manager() casts it to NaviApplication to
     * reach the navigation context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Started once before the first test and stopped after the last, so all three tests share
        // one server.
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Each round runs everything queued on the paused main looper, then tests the condition, then
     * sleeps 25 ms so that work on other threads, such as positioning and network replies, can
     * post back. 1200 rounds of 25 ms give about 30 seconds of sleep before the AssertionError.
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

    private RouteSearchTopViewModel routeTop(RootActivity root) throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // Waits until the goal row exists, because the rows are filled in after the fragment
        // becomes current.
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /** The background guidance manager of the navigation context that the shown RootActivity made. */
    private BackgroundNaviManager manager() {
        // Reads whatever module the application's navigation context holds under the background
        // manager's tag; the cast fails if the application is not a NaviApplication.
        return (BackgroundNaviManager) ((NaviApplication) app).getNaviContext().getModules().get(NaviContext.Companion.getBACKGROUND_MANAGER_TAG());
    }

    /** A member at a GPS fix picks 箱根's first spot as the goal on the Route tab, searches and starts the guidance. */
    private RootActivity startGuidance() throws Exception {
        // Permissions are granted before the first start, so the app can read the simulated fix
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(app);
        RootActivity first = (RootActivity) Start.run(app);
        // The first RootActivity is used only to sign in through its MemberRepository; blockingGet
        // waits for the login to finish before the app is run again.
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        RootActivity root = (RootActivity) Start.run(app);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(35.2);
        location.setLongitude(139.0);
        location.setTime(System.currentTimeMillis());
        // The fix is stamped with the current wall-clock and elapsed-realtime times, so it is
        // current on both clocks.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // The fix reaches the app on the positioning library's thread: the route starts from it.
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // Any selected spot is enough here; the fix's exact position is not checked.
        idleUntil(() -> map.getSelectedSpotInfo() != null);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        // Clicks every goal row found; normally the list holds one.
        for (RouteSpotViewModel row : routeTop(root).getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment);
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue("箱根");
        box.search("箱根");
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        // A one-element array, so the polling lambda can hand the found page back to this method.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            // Scans the child fragments again on each round; the last spot page found is kept.
            for (Fragment f : root.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            // The wait ends as soon as the page is not Loading, whether the search succeeded or
            // not.
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        // Sets only the first DefaultSpot as the goal; with none, no goal is set and the wait for
        // a named goal below times out.
        for (PeltaRiaResultAdapter.SpotItem item : page[0].spotViewModel.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                page[0].spotViewModel.getAdapter().getCallback().onClickSpotSetting(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot());
                break;
            }
        }
        RouteSearchTopViewModel top = routeTop(root);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        // Nothing is bound before a guidance runs.
        assertNull(manager().getBinder());
        routes.startNavigation();
        // Starting the guidance may ask for confirmation: on each round any showing dialog gets
        // its positive button pressed, until the map screen is current.
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        // The map screen can become current before the map enters its navigation state, so the
        // test waits for that too.
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        return root;
    }

    /** The rider leaves the app (Home): the screen pauses and stops, as Android's activity thread does it. */
    private static void leave(RootActivity root) {
        // Pause, then stop, with the same arguments the platform's activity thread passes; idling
        // afterwards runs the callbacks these steps post, such as the manager's switch to
        // background mode.
        ReflectionHelpers.callInstanceMethod(root, "performPause");
        ReflectionHelpers.callInstanceMethod(root, "performStop",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "leave"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGuidanceGoesOnInTheBackgroundUntilTheNotificationStopsIt() throws Exception {
        RootActivity root = startGuidance();
        // With the default setting (on, for an hour) the guidance binds the service, which shows its notification.
        idleUntil(() -> manager().getBinder() != null);
        BackgroundNaviService background = manager().getBinder().getService();
        assertNotNull(shadowOf(background).getLastForegroundNotification());
        // While the app is in front, the service holds its notification but stays in mode OFF.
        assertEquals(NaviMode.OFF, background.getNaviMode());

        // Leaving the app runs the guidance in the background until the end timer; coming back ends that.
        leave(root);
        // Stopping the activity moves the service into timed background mode and creates its end
        // timer.
        assertEquals(NaviMode.ON_OFF_TIMER, background.getNaviMode());
        assertNotNull(background.getOffTimer());
        // Restart, then resume, mirroring leave(); the idle below lets the return to the
        // foreground reach the service.
        ReflectionHelpers.callInstanceMethod(root, "performRestart", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(root, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NaviMode.OFF, background.getNaviMode());
        assertNull(background.getOffTimer());
        // Leaves again, so the stop action runs while the background mode and timer are active.
        leave(root);
        assertEquals(NaviMode.ON_OFF_TIMER, background.getNaviMode());

        // The notification's stop action ends the guidance, which lets the service go: its background mode and end
        // timer end with it.
        Notification shown = shadowOf(background).getLastForegroundNotification();
        // The stop action is the notification's first action; Robolectric keeps the Intent behind
        // its PendingIntent.
        Intent stop = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        BackgroundNaviActionService action = Robolectric.buildService(BackgroundNaviActionService.class, stop).create().get();
        // onHandleIntent is called directly on the test thread, so the stop takes effect without a
        // worker thread.
        action.onHandleIntent(stop);
        // Ending the guidance is seen first on the navigation controller; unbinding and the return
        // to OFF follow later, hence the second wait.
        idleUntil(() -> !service.NavigationController.getInitializedInstance().isDuringNavigation());
        idleUntil(() -> manager().getBinder() == null && background.getNaviMode() == NaviMode.OFF);
        assertNull(background.getOffTimer());
    }

    /** A guidance that ends before the service has connected lets the service go: it does not connect afterwards. */
    @Test
    public void aGuidanceThatEndsBeforeTheServiceConnectsLetsTheServiceGo() throws Exception {
        Start.agreeToTerms(app);
        Start.run(app);
        BackgroundNaviManager manager = manager();
        // Binding is enabled with a fresh app's default settings; otherwise bindService below
        // could do nothing and the test would prove nothing.
        assertTrue(manager.getBindEnabled());
        manager.bindService();
        // The unbind comes before the looper has run, so any connection callback that was queued
        // only runs during the idle below, after the unbind.
        manager.unbindService();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.getBinder());
    }

    @Test
    public void theServicesAreDeclaredAndTheEndTimerWarnsThenEndsTheBackgroundGuidance() throws Exception {
        Start.agreeToTerms(app);
        Start.run(app);
        // resolveService returns non-null only for services declared in the manifest, so these two
        // checks cover both declarations.
        PackageManager pm = app.getPackageManager();
        assertNotNull(pm.resolveService(new Intent(app, BackgroundNaviService.class), 0));
        // The stop intent names the action as well as the class, so its resolution also covers the
        // manifest entry for that action.
        Intent stop = new Intent(BackgroundNaviActionService.ACTION_STOP_BACKGROUND_NAVI, null, app,
                BackgroundNaviActionService.class);
        assertNotNull(pm.resolveService(stop, 0));

        BackgroundNaviService service = Robolectric.buildService(BackgroundNaviService.class).create().get();
        // onBind hands back a LocalBinder whose getService is this very instance.
        assertSame(service, ((BackgroundNaviService.LocalBinder) service.onBind(new Intent(app, BackgroundNaviService.class))).getService());

        // The guidance notification the manager shows under the service's state id.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's state id and the id of the posted notification are the same (7), so the
        // ending tick can be seen removing that notification.
        service.setCurrentState(7);
        Notification shown = new NotificationCompat.Builder(app, "navi").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        notifications.notify(7, shown);

        // A tick while the end timer runs gives the five-minute warning; the next ends the guidance and its notification.
        service.setNaviMode(NaviMode.ON_OFF_TIMER);
        // First tick in ON_OFF_TIMER: the mode becomes ON_OFF_TIMER_ALART and the notification
        // stays, one shown.
        service.playBackgroundGuidance();
        assertEquals(NaviMode.ON_OFF_TIMER_ALART, service.getNaviMode());
        assertEquals(1, shadowOf(notifications).size());
        // Second tick in ON_OFF_TIMER_ALART: the notification is cancelled (zero shown) and the
        // end timer is cleared.
        service.playBackgroundGuidance();
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(null, service.getOffTimer());

        // The notification's stop action with no guidance running (no navigation context) stops nothing and ends quietly.
        BackgroundNaviActionService action = Robolectric.buildService(BackgroundNaviActionService.class, stop).create().get();
        // No guidance runs and no navigation context exists here; the call must return without
        // throwing.
        action.onHandleIntent(stop);
        assertTrue(action.getApplication() instanceof com.sysazo.navi.NaviApplication);
    }
}
