package com.sysazo.navi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;

import apiserver.ApiServer;
import navimode.NaviMode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/**
 * Guidance in the background: the services the background manager binds and the notification's stop action starts.
 * The manager itself runs only inside a navigation context, which the navigation library's start builds (not yet in
 * the build), so the test binds the service as the system does for that manager.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackgroundNaviServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void theServicesAreDeclaredAndTheEndTimerWarnsThenEndsTheBackgroundGuidance() throws Exception {
        Start.agreeToTerms(app);
        Start.run(app);
        PackageManager pm = app.getPackageManager();
        assertNotNull(pm.resolveService(new Intent(app, BackgroundNaviService.class), 0));
        Intent stop = new Intent(BackgroundNaviActionService.ACTION_STOP_BACKGROUND_NAVI, null, app,
                BackgroundNaviActionService.class);
        assertNotNull(pm.resolveService(stop, 0));

        BackgroundNaviService service = Robolectric.buildService(BackgroundNaviService.class).create().get();
        assertSame(service, ((BackgroundNaviService.LocalBinder) service.onBind(new Intent(app, BackgroundNaviService.class))).getService());

        // The guidance notification the manager shows under the service's state id.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.setCurrentState(7);
        Notification shown = new NotificationCompat.Builder(app, "navi").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        notifications.notify(7, shown);

        // A tick while the end timer runs gives the five-minute warning; the next ends the guidance and its notification.
        service.setNaviMode(NaviMode.ON_OFF_TIMER);
        service.playBackgroundGuidance();
        assertEquals(NaviMode.ON_OFF_TIMER_ALART, service.getNaviMode());
        assertEquals(1, shadowOf(notifications).size());
        service.playBackgroundGuidance();
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(null, service.getOffTimer());

        // Unbinding leaves the background mode.
        service.setNaviMode(NaviMode.ON_OFF_TIMER);
        service.onUnbind(new Intent());
        assertEquals(NaviMode.OFF, service.getNaviMode());

        // The notification's stop action with no guidance running (no navigation context) stops nothing and ends quietly.
        BackgroundNaviActionService action = Robolectric.buildService(BackgroundNaviActionService.class, stop).create().get();
        action.onHandleIntent(stop);
        assertTrue(action.getApplication() instanceof com.sysazo.navi.NaviApplication);
    }
}
