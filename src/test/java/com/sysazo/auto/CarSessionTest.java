package com.sysazo.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.car.app.Screen;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.testing.TestScreenManager;
import androidx.lifecycle.Lifecycle;

import app.bike.ui2.AutoNavigationController;
import app.carlocation.NavigationMode;
import app.carlocation.RouteContext;
import app.carlocation.RouteSearchSettings;
import app.options.BaseOptions;
import app.options.OptionsHolder;
import app.options.PairOptions;
import app.options.ParserOptions;
import app.options.PlayerOptions;
import app.carlocation.RouteEventListener;
import com.sysazo.auto.screen.message.TakeOverScreen;
import com.sysazo.components.common.location.NTDatum;

import apiserver.ApiServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import service.NavigationController;
import com.sysazo.libra.core.LibraContext;
import start.Start;

/**
 * The car app as the car's host runs it (app-testing's TestCarContext and SessionController): the host binds
 * BikeCarAppService, creates its session and shows the session's first screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarSessionTest {

    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    private BikeCarAppService service;
    private SessionController session;

    private static String url;

    @BeforeClass public static void up() { url = ApiServer.start(); }
    @AfterClass public static void down() { ApiServer.stop(); }

    @After
    public void disconnect() {
        if (session != null) {
            session.moveToState(Lifecycle.State.DESTROYED);
            session = null;
            idle();
        }
    }

    /** The host binds the car app service, creates its session and brings it to the state; returns the first screen. */
    private Screen connect(Lifecycle.State state) {
        service = Robolectric.setupService(BikeCarAppService.class);
        TestCarContext car = TestCarContext.createCarContext(app);
        session = new SessionController(service.onCreateSession(), car, new Intent());
        session.moveToState(state);
        idle();
        return car.getCarService(TestScreenManager.class).getScreensPushed().get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String message(Screen screen) {
        return ((MessageTemplate) screen.onGetTemplate()).getMessage().toString();
    }

    /** The phone app's navigation library running: its service holds a context, as the phone's navigation start leaves it. */
    private RouteContext phoneNavigation() {
        return new RouteContext() {
            @Override public ParserOptions getGuidanceProperties() { return AutoNavigationController.createNavigationProperties(); }
            @Override public RouteSearchSettings getRouteSummaryInfo() { return RouteSearchSettings.BIKE; }
            @Override public String getRequestTag() { return "phone"; }
            @Override public Context getContext() { return app; }
            @Override public NavigationMode getRouteSearchConfig() { return NavigationMode.ONLINE; }
            @Override public NTDatum getDatum() { return NTDatum.TOKYO; }
            @Override public RouteEventListener getRouteSearchFactory() { return null; }
            @Override public BaseOptions getRouteSearchProperties() { return AutoNavigationController.createRouteSearchProperties(url, false); }
            @Override public PlayerOptions getVoicePlaybackProperties() { return AutoNavigationController.createVoicePlaybackProperties(url); }
            @Override public PairOptions getNavigationProperties() { return AutoNavigationController.createRouteSimulationProperties(); }
            @Override public OptionsHolder getSearchProperties() { return AutoNavigationController.createPositioningProperties(); }
        };
    }

    @Test
    public void sessionStartChecksTermsPermissionAndThePhoneInOrder() {
        // Terms not agreed, without the location permission: the terms message (the terms come first).
        shadowOf(app).denyPermissions(LOCATION);
        Screen screen = connect(Lifecycle.State.CREATED);
        assertEquals(app.getString(R.string.auto_confirm_accept_terms_of_use_message), message(screen));
        disconnect();

        // Agreed, without the location permission: the permission message, and the service stops itself.
        Start.agreeToTerms(app);
        screen = connect(Lifecycle.State.STARTED);
        assertEquals(app.getString(R.string.auto_foreground_service_permission_denied_message), message(screen));
        assertTrue("service stopped", shadowOf(service).isStoppedBySelf());
        disconnect();

        // Agreed and permitted while the phone app's navigation runs: the take-over screen; the service runs in the
        // foreground with its notification.
        shadowOf(app).grantPermissions(LOCATION);
        NavigationController.addListener(phoneNavigation());
        try {
            screen = connect(Lifecycle.State.STARTED);
            assertTrue("first screen " + screen, screen instanceof TakeOverScreen);
            assertEquals(app.getString(R.string.take_over_screen_content), message(screen));
            assertEquals(20221108, shadowOf(service).getLastForegroundNotificationId());
            // The phone's navigation library holds the handlers its component factory built over the phone's settings.
            LibraContext libra = NavigationController.getInitializedInstance().getContext();
            assertNotNull("voice playback", libra.getVoicePlaybackHandler());
            assertNotNull("positioning", libra.getPositioningHandler());
            assertNotNull("route search", libra.getRouteSearchHandler());
            assertNotNull("navigation", libra.getNavigationHandler());
        } finally {
            NavigationController.releaseService();
        }
    }
}
