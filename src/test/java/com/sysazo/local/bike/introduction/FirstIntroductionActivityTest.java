/*
 * Runs a first launch end to end under Robolectric with the main looper paused, against the local
 * ApiServer started once for the class. It reads the terms page's button, taps it to reach the
 * permission page, grants location and notification permissions, and taps again, then checks that
 * RootActivity was started and that the agreed terms version was stored. Because the looper is
 * paused, the tap helper drives it by hand and waits with a bounded loop of idles and sleeps.
 */
package com.sysazo.local.bike.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** A first run: the terms page, then the permission page, then the main screen with the agreed terms stored. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FirstIntroductionActivityTest {

    /**
     * One ApiServer serves every test in the class; it starts before the first test and stops
     * after the last.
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
     * Depth-first search for the first TextButtonMainHighFilledView that is shown; hidden buttons
     * are skipped, and if there is none the result is null.
     */
    private static TextButtonMainHighFilledView button(View view) {
        if (view instanceof TextButtonMainHighFilledView && view.isShown()) {
            return (TextButtonMainHighFilledView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextButtonMainHighFilledView found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the page's button, then lets what it brings (the permission answers come from a worker thread) arrive. */
    private static void tap(Activity activity, BooleanSupplier done) throws InterruptedException {
        // The button's click handler is a Kotlin function, called here through invoke; if no
        // button is shown this throws a NullPointerException.
        button(activity.getWindow().getDecorView()).getOnClickButton().invoke();
        // At most 1500 rounds of idle plus 20 ms, about 30 s; the loop ends quietly on timeout,
        // and the assertions that follow are what fail.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void agreeingAndAllowingLocationOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Start.run opens the app from its launcher entry; with no terms agreed, the first screen
        // must be FirstIntroductionActivity.
        Activity intro = Start.run(app);
        assertEquals(FirstIntroductionActivity.class, intro.getClass());
        View screen = intro.getWindow().getDecorView();
        View agree = button(screen);
        Rect shown = new Rect();
        // The agree button must be laid out with its whole height visible and its bottom no lower
        // than the bottom of the window.
        assertTrue("the agree button lies within the screen", agree.getHeight() > 0
                && agree.getGlobalVisibleRect(shown) && shown.height() == agree.getHeight()
                && shown.bottom <= screen.getHeight());

        // Done once some shown button exists and it is not the agree button, that is, once the
        // next page has replaced the terms page.
        tap(intro, () -> button(screen) != null && button(screen) != agree);
        // Permissions are granted before the second tap, so the permission request it makes is
        // answered as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // Done once the activity has asked to start another activity; peek leaves that intent in
        // place for the assertion below.
        tap(intro, () -> shadowOf(intro).peekNextStartedActivity() != null);

        assertEquals(RootActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The agreed terms version is stored under PREF_KEY_APP_LICENSE_PERMISSION_VER in the
        // "app_info_v7" preferences.
        assertEquals("4.6.0", app.getSharedPreferences("app_info_v7", Context.MODE_PRIVATE)
                .getString("PREF_KEY_APP_LICENSE_PERMISSION_VER", null));
    }
}
