/*
 * Robolectric tests that start the app, open the map menu through its floating button and check
 * what the weather rows show, using the local API server's request log and, for the typhoon map,
 * the overlays on the map engine's typhoon layer. Because the looper is paused, each test drives
 * the main thread itself, with one-step idles or with idleUntil polling for results from other
 * threads. The server's log spans the whole class, so tests count matching requests before acting
 * and check only the ones added after.
 */
package com.sysazo.naviparts.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.MapMenuFragmentBinding;
import app.map.control.MapController;
import app.map.overlay3.TyphoonLayer;
import app.map.overlay3.TextOverlay;
import app.map.overlay3.TyphoonOverlay;
import app.map.ui2.NaviPartsSearchViewModel;
import app.navi.binding.FabBinding;
import app.navi.binding.NavigationWidgetsBinding2;
import app.settings.LastLocationPrefs;
import apiserver.ApiServer;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.weather.WeatherType;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.data.WeatherMapType;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuWeatherMapItem;
import com.sysazo.naviparts.NaviPartsFragment;
import com.sysazo.naviparts.presentation.snowdepth.SnowDepthMapFragment;
import com.sysazo.naviparts.presentation.typhoon.TyphoonMapFragment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import map.traffic.RouteSearch;
import start.Start;

/**
 * The weather of the map menu (its around-the-rider row, over the weather map rows): the weather stand-in's forecast
 * of today at the observatory nearest to the rider's last position; the snow depth and typhoon rows show their maps with
 * what the map engine's loaders fetch from the weather stand-in (the engine's frames are the stand-in
 * shadows.ShadowNTAbstractGLManager).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WeatherMapsTest {

    /**
     * The server runs once for the whole class, which is why its request log also holds earlier
     * tests' requests.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private RootActivity root;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each round runs the main looper's queued tasks and then tests the condition, sleeping 25 ms
     * in real time between rounds so work on other threads can finish; after 1200 rounds, about 30
     * seconds of sleeping, it fails.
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
     * A depth-first search of the view tree for the first view whose data binding is a FabBinding;
     * it returns null when none is found, and callers click the result directly.
     */
    private static View menuButton(View v) {
        if (DataBindingUtil.getBinding(v) instanceof FabBinding) {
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
     * Keeps the server's weather requests in log order, so indexes taken before an action point at
     * the requests that action caused.
     */
    private static List<String> weatherRequests() {
        List<String> found = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith("GET api/mocha/weather?")) {
                found.add(request);
            }
        }
        return found;
    }

    /** A rider last seen at the position starts the program and taps the map's menu button: the menu's weather. */
    @SuppressWarnings("unchecked")
    private ObservableField<WeatherType> menuWeatherAt(double lat, double lon) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app());
        root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        fix.setLatitude(wgs.getLatitude());
        fix.setLongitude(wgs.getLongitude());
        fix.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        // The menu's weather depends on the last stored location, so the menu is opened only after
        // the simulated fix has reached LastLocationPrefs.
        idleUntil(() -> new LastLocationPrefs(app()).getLastLocation() != null);
        menuButton(root.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = root.getCurrentFragment();
        assertEquals(MapMenuFragment.class, menu.getClass());
        MapMenuViewModel viewModel = ((MapMenuFragmentBinding) DataBindingUtil.getBinding(menu.getView())).getViewModel();
        // The view model keeps the around-area row in a private field, so reflection reads it and
        // calls its getWeather, which returns the observable the test waits on.
        Field around = MapMenuViewModel.class.getDeclaredField("mapMenuAroundAreaItemViewModel");
        around.setAccessible(true);
        Object row = around.get(viewModel);
        return (ObservableField<WeatherType>) row.getClass().getMethod("getWeather").invoke(row);
    }

    @Test
    public void theMapMenuShowsTodaysWeatherAtTheNearestObservatory() throws Exception {
        // The count taken before the menu opens makes requests.get(before) the first weather
        // request this test caused.
        int before = weatherRequests().size();
        // Near Numata, where the stand-in's observatory forecasts snow today.
        ObservableField<WeatherType> weather = menuWeatherAt(36.65, 139.04);
        idleUntil(() -> weather.get() != null);
        assertEquals(WeatherType.SNOWY, weather.get());
        List<String> requests = weatherRequests();
        assertEquals(before + 1, requests.size());
        String request = requests.get(before);
        // Coordinates travel as milliseconds of arc, joined by an encoded comma: 36.65 gives
        // 131940000 and 139.04 gives 500544000, and Math.round removes floating-point error from
        // the products.
        assertTrue(request, request.contains("coord=" + Math.round(36.65 * 3600000) + "%2C" + Math.round(139.04 * 3600000))
                && request.contains("forecast=daily"));
    }

    /**
     * Filters the server log by any prefix, keeping log order.
     */
    private static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith(prefix)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The texts the screen shows (a text under a hidden parent is not shown). */
    private static List<String> texts(View v) {
        // isShown is false when the view or any ancestor is hidden or detached, so only visible
        // texts are collected, in depth-first order.
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    private NaviPartsFragment parts() {
        // Only the activity's top-level fragments are searched, and the test fails if none is a
        // NaviPartsFragment.
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviPartsFragment) {
                return (NaviPartsFragment) f;
            }
        }
        throw new AssertionError("no navigation parts");
    }

    /** From the start: the map menu's weather map row of the kind, tapped; returns the part the map shows. */
    private Fragment openWeatherMap(WeatherMapType type) throws Exception {
        Start.agreeToTerms(app());
        root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        return weatherMapFromTheMenu(type);
    }

    /** The map's menu button, then the menu's weather map row of the kind; returns the part the map shows. */
    private Fragment weatherMapFromTheMenu(WeatherMapType type) throws Exception {
        menuButton(root.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapMenuViewModel menu = ((MapMenuFragmentBinding) DataBindingUtil.getBinding(root.getCurrentFragment().getView())).getViewModel();
        // Each row's kind and click listener are private, so reflection reads both and invokes
        // onClickList on every row whose kind matches; if no row matches, nothing is clicked.
        Field kind = MapMenuWeatherMapItem.class.getDeclaredField("type");
        kind.setAccessible(true);
        Field listener = MapMenuWeatherMapItem.class.getDeclaredField("listener");
        listener.setAccessible(true);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof MapMenuWeatherMapItem && kind.get(item) == type) {
                ((MapMenuWeatherMapItem.ListClickLister) listener.get(item)).onClickList();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The map that was opened is taken to be the first child fragment of the navigation parts.
        return parts().getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void theSnowDepthMapShowsTheTimeOfTheStandInsSnowDepth() throws Exception {
        int before = requests("GET api/mocha/map/snowfall/metadata?version=v1").size();
        Fragment shown = openWeatherMap(WeatherMapType.SNOW_DEPTH);
        assertEquals(SnowDepthMapFragment.class, shown.getClass());
        // The map's time is read from the keyword of the search view model scoped to the
        // navigation parts fragment.
        ObservableField<String> time = new ViewModelProvider(parts()).get(NaviPartsSearchViewModel.class).getKeyword();
        // The screen shows the time on the binding's next frame after the view model holds it.
        idleUntil(() -> time.get() != null && !time.get().isEmpty()
                && texts(shown.requireView()).stream().anyMatch(text -> text.contains(time.get())));
        assertTrue(requests("GET api/mocha/map/snowfall/metadata?version=v1").size() > before);
        // The stand-in's snow depth is of the last 10 minutes (沼田 has snow).
        long at = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).parse(time.get()).getTime();
        // The pattern has no seconds, so the parsed instant falls on a ten-minute boundary only
        // when the shown minute does, for example 14:30 but not 14:35.
        assertEquals(0, at % 600000L);
        // The shown time must lie within 20 minutes of now, in either direction.
        assertTrue(time.get(), Math.abs(System.currentTimeMillis() - at) < 20 * 60000L);
        List<String> onScreen = texts(shown.requireView());
        assertTrue(String.valueOf(onScreen), onScreen.stream().anyMatch(text -> text.contains(time.get())));
    }

    @Test
    public void theTyphoonMapShowsTheStandInsTyphoonsWithTheirNumbers() throws Exception {
        Fragment shown = openWeatherMap(WeatherMapType.TYPHOON);
        assertEquals(TyphoonMapFragment.class, shown.getClass());
        assertTrue(texts(shown.requireView()).contains(app().getString(com.sysazo.local.bike.R.string.map_menu_title_weather_typhoon)));
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // The loader fills this layer's list off the main thread, so each check copies from it
        // while holding the list's lock.
        TyphoonLayer layer = map.getMapFragment().getWeatherOverlayLayer().mapContext.getNTMap().getMapCore().getMapEngine().typhoonLayer;
        List<TyphoonOverlay> typhoons = new ArrayList<>();
        idleUntil(() -> {
            synchronized (layer.typhoons) {
                typhoons.clear();
                for (TyphoonOverlay typhoon : layer.typhoons) {
                    // Only overlays of the three-day period are counted; the wait ends at two or
                    // more, and the assertion below then requires exactly two.
                    if (typhoon.period == RouteSearch.THREE_DAYS) {
                        typhoons.add(typhoon);
                    }
                }
            }
            return typhoons.size() >= 2;
        });
        assertFalse(requests("GET api/mocha/map/typhoon").isEmpty());
        assertEquals(2, typhoons.size());
        assertEquals("T2612", typhoons.get(0).label);
        assertEquals("Typhoon No. 12", typhoons.get(0).centerLabel.text);
    }

    /** On a phone in another zone than Japan's, the typhoon map labels the forecast centres with the stand-in's times (Japan time). */
    @Test
    public void theTyphoonMapsForecastTimesAreJapanTimeOnAPhoneInAnotherZone() throws Exception {
        // The default zone is restored in finally so later tests in the same JVM do not run in
        // UTC.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Both bounds are truncated to the whole hour, for example 10:59:59 becomes 10:00, and
            // either one is accepted because an hour may turn while the typhoons load.
            long before = System.currentTimeMillis() / 3600000L * 3600000L;
            openWeatherMap(WeatherMapType.TYPHOON);
            MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
            TyphoonLayer layer = map.getMapFragment().getWeatherOverlayLayer().mapContext.getNTMap().getMapCore().getMapEngine().typhoonLayer;
            List<String> labels = new ArrayList<>();
            idleUntil(() -> {
                synchronized (layer.typhoons) {
                    labels.clear();
                    for (TyphoonOverlay typhoon : layer.typhoons) {
                        if (typhoon.period == RouteSearch.THREE_DAYS && "T2612".equals(typhoon.label)) {
                            for (Object label : typhoon.forecastLabels) {
                                labels.add(((TextOverlay) label).text);
                            }
                        }
                    }
                }
                return !labels.isEmpty();
            });
            long after = System.currentTimeMillis() / 3600000L * 3600000L;
            // The formatter uses the app's own date pattern but Tokyo's zone, so the expected text
            // is Japan time even though the phone's zone is UTC.
            SimpleDateFormat tokyo = new SimpleDateFormat(app().getString(com.sysazo.local.bike.R.string.map_typhoon_date_format), Locale.US);
            tokyo.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            // data/typhoons.tsv: T2612's first forecast is 24 hours from the current hour.
            String first = labels.get(0);
            assertTrue(first, first.equals(tokyo.format(new Date(before + 24 * 3600000L)))
                    || first.equals(tokyo.format(new Date(after + 24 * 3600000L))));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /**
     * A finger through the window at the view's centre: whether the view shows itself pressed under the finger (the
     * view that takes it there); then the finger lifts.
     */
    private boolean tapThroughWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates: a 48 by 48 view placed at
        // (10, 400) is touched at (34, 424).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = root.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing by the tap timeout lets a pressed state that Android delays inside scrolling
        // containers take effect before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        boolean pressed = view.isPressed();
        // The finger lifts 50 ms after it went down, at the same point and with the same down
        // time, so the gesture ends as a tap on whichever view took the down event.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    /** On a small phone the typhoon map's close icon and current-position button each take a finger at their centre. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theTyphoonMapsCloseIconAndCurrentPositionButtonEachTakeAFingerAtTheirCentre() throws Exception {
        Fragment shown = openWeatherMap(WeatherMapType.TYPHOON);
        assertEquals(TyphoonMapFragment.class, shown.getClass());
        NavigationWidgetsBinding2 map = DataBindingUtil.getBinding(shown.requireView());
        // Tapping the drive binding's icon must close the typhoon map, leaving some other part
        // first among the navigation parts' children.
        assertTrue(tapThroughWindow(map.driveBinding.icon));
        assertFalse(parts().getChildFragmentManager().getFragments().get(0) instanceof TyphoonMapFragment);

        // The map is reopened from the menu of the same running activity, without a restart, to
        // test the header's button on its own.
        shown = weatherMapFromTheMenu(WeatherMapType.TYPHOON);
        map = DataBindingUtil.getBinding(shown.requireView());
        assertTrue(tapThroughWindow(map.headerBinding.getRoot()));
        assertFalse(parts().getChildFragmentManager().getFragments().get(0) instanceof TyphoonMapFragment);
    }
}
