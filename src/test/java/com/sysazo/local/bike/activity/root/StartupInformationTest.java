package com.sysazo.local.bike.activity.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import apiserver.ApiServer;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/**
 * The start-up information the start asks for (RootViewModel.userStatusCheck, MemberStatusCheckHandler,
 * InitializeUseCase.gettingStarted, StartupInfoHandler) and what the app keeps of the answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartupInformationTest {

    private static final String GETTING_STARTED = ApiServer.API + "gettingstarted";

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

    private static SharedPreferences appInfo() {
        return app().getSharedPreferences("app_info_v7", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (the answers come back on worker threads). */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void theStartAsksForTheStartupInformationAndKeepsItsCopyright() throws Exception {
        Start.agreeToTerms(app());
        Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        await("the start-up information was not asked for", () -> ApiServer.requests().stream()
                .anyMatch(r -> r.startsWith("GET ") && r.contains(GETTING_STARTED)));
        await("the copyright was not saved", () -> !appInfo().getString("PREF_KEY_COPY_RIGHT_INFO", "").isEmpty());
        assertEquals("© " + ApiServer.data().site.getProperty("dataset.year") + " "
                + ApiServer.data().site.getProperty("dataset.name"), appInfo().getString("PREF_KEY_COPY_RIGHT_INFO", ""));
    }

    /** The start-up information's area notice (normeroInfo, Yokohama on the stand-in) is posted while the rider is inside its area. */
    @Test
    public void theAreaNoticeIsPostedInsideItsArea() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app());
        Start.run(app());
        NTGeoLocation yokohama = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.45, 139.63));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(yokohama.getLatitude());
        fix.setLongitude(yokohama.getLongitude());
        NotificationManager notices = app().getSystemService(NotificationManager.class);
        // The rider stays there: a fix each round until the start-up information has come and the notice is posted.
        await("no area notice", () -> {
            fix.setTime(System.currentTimeMillis());
            shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
            return shadowOf(notices).getNotification(7000) != null;
        });
    }
}
