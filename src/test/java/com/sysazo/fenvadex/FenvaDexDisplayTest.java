package com.sysazo.fenvadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.pelreza.FenvaDexDisplay;
import apiserver.ApiServer;
import com.sysazo.fenvadex.category.FenvaDexCategoryFragment;
import com.sysazo.fenvadex.category.FenvaDexCategorySpotFragment;
import com.sysazo.fenvadex.menu.FenvaDexMenuFragment;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** The app on a motorcycle display: the display connects, the rider moves and selects with its knob and keys, and leaves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FenvaDexDisplayTest {

    private final FenvaDexDisplay display = new FenvaDexDisplay();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @After
    public void leave() {
        display.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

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

    private RootActivity connect() throws Exception {
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        display.connect(root);
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /** The page the display's navigation host shows, or null without one. */
    private static Fragment displayPage(RootActivity root) {
        Fragment host = root.getSupportFragmentManager().findFragmentById(R.id.fenvadex_nav_host_fragment);
        return host == null ? null : ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void displayShowsItsMenuThenThePhoneScreensAgain() throws Exception {
        RootActivity root = connect();
        assertTrue(displayPage(root) instanceof FenvaDexMenuFragment);
        assertEquals(View.VISIBLE, root.findViewById(R.id.fenvadex_nav_host_fragment).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, root.getRequestedOrientation());
        List<String> shown = new ArrayList<>();
        texts(display.getShownView(), shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("My spots", "My routes", "History", "Category")));

        display.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(displayPage(root));
        assertEquals(View.GONE, root.findViewById(R.id.fenvadex_nav_host_fragment).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, root.getRequestedOrientation());
        assertTrue(root.getCurrentFragment() instanceof ShowMapFragment);
    }
}
