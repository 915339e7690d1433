/*
 * Robolectric tests for the map's my-location menu. Each test starts the app against the shared
 * ApiServer and sets a last position, or none, on the map's garage layer. It then calls the map
 * fragment's my-location click and checks the dialog's texts and the address requests the server
 * recorded. Request counts are taken before the tap, so only requests caused by the tap are
 * compared.
 */
package com.sysazo.local.bike.presentation.mylocationmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;
import app.guidepoint.CurrentLocation;
import app.navi.guidance2.RouteMatchState;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.map.MapFragment;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** The map's my-location menu, opened from the start as a rider taps the position mark. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyLocationMenuTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Idles the main looper and checks the condition up to 1200 times, sleeping 25 ms between
     * rounds, about 30 seconds in all. A timeout fails with an AssertionError.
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

    /** The map screen from the start, with the rider's last position (as the map's guidance keeps it) at [at], if any. */
    private static ShowMapFragment mapAt(NTGeoLocation at) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        shadowOf(Looper.getMainLooper()).idle();
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // Sets the position the tap reads: a CurrentLocation wrapping a RouteMatchState at the
        // given location, or null for no position.
        map.getGarageLayer().lastPositionData = at == null ? null
                : new CurrentLocation(new RouteMatchState(at, 0, new NTPositioningData()), null, null);
        return (ShowMapFragment) root.getCurrentFragment();
    }

    /**
     * The dialog is looked up by the tag "ShowMapFragment" in the map fragment's child manager.
     * The result is null while no dialog is shown.
     */
    private static MyLocationMenuDialog menu(ShowMapFragment map) {
        return (MyLocationMenuDialog) map.getChildFragmentManager().findFragmentByTag("ShowMapFragment");
    }

    /**
     * Collects the text of every TextView under view, depth first, into the given list.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> addressRequests() {
        List<String> found = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith("GET api/mocha/address?")) {
                // Keeps only address requests and decodes their query strings as UTF-8, so they
                // can be compared as plain text.
                found.add(URLDecoder.decode(request.substring(request.indexOf('?') + 1), StandardCharsets.UTF_8));
            }
        }
        return found;
    }

    @Test
    public void aTapOnThePositionShowsTheAddressOfTheNearestSpot() throws Exception {
        NTGeoLocation at = new NTGeoLocation(35.47, 138.78);
        ShowMapFragment map = mapAt(at);
        int before = addressRequests().size();
        map.onClickMyLocation();
        // Waits until the dialog exists and its view has been created before reading its texts.
        idleUntil(() -> menu(map) != null && menu(map).getView() != null);

        assertTrue(texts(menu(map).getView(), new ArrayList<>()).contains("山梨県富士吉田市新屋3-7-3"));
        List<String> requests = addressRequests();
        // Exactly one address request is made. It carries the location's getLatitudeMillSec and
        // getLongitudeMillSec values and add=exact_coord.
        assertEquals(before + 1, requests.size());
        assertEquals("coord=" + at.getLatitudeMillSec() + "," + at.getLongitudeMillSec() + "&add=exact_coord",
                requests.get(requests.size() - 1));
    }

    /** Without a position the tap asks the server nothing and opens no menu. */
    @Test
    public void withoutAPositionNoMenuOpens() throws Exception {
        ShowMapFragment map = mapAt(null);
        int before = addressRequests().size();
        map.onClickMyLocation();
        // Idles, waits 200 ms and idles again, so any request or dialog caused by the tap would
        // show up before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(menu(map));
        assertEquals(before, addressRequests().size());
    }
}
