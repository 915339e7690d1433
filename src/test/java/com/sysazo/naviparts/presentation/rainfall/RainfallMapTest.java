package com.sysazo.naviparts.presentation.rainfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.navi.binding.FabBinding;
import app.databinding.MapMenuFragmentBinding;
import app.navi.binding.NaviDetailBinding;
import service.NavigationController;
import app.weather.WeatherViewModel;
import apiserver.ApiServer;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.data.WeatherMapType;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuWeatherMapItem;
import com.sysazo.naviparts.NaviPartsFragment;
import com.sysazo.naviparts.view.map.widget.rainfall.RainfallView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/**
 * The rainfall map's time bar: when the bar stops, the rainfall at the rider's position (the navigation's latest
 * position, set from each GPS fix) is asked from the weather stand-in, and heavy rain there (level 4 or more) marks
 * the rainfall parts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// The case without a position runs first: the navigation's latest position is static and would stay from a case before.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RainfallMapTest {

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

    private static void fix(double lat, double lon) throws InterruptedException {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // The fix reaches the app on the positioning library's thread; the rainfall is asked at its latest position.
        idleUntil(() -> NavigationController.getInitializedInstance().getLatestPosData() != null
                && Math.abs(NavigationController.getInitializedInstance().getLatestPosData().getLocation().getLatitude() - lat) < 1e-4);
    }

    private static List<String> rainfallRequests() {
        List<String> found = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith("GET api/mocha/weather/rainfall?")) {
                found.add(request);
            }
        }
        return found;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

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

    private NaviPartsFragment parts() {
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviPartsFragment) {
                return (NaviPartsFragment) f;
            }
        }
        throw new AssertionError("no navigation parts");
    }

    /** From the start (location allowed): the map menu's rainfall row; returns the rainfall map shown in the parts. */
    private RainfallMapFragment openRainfallMap() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(app());
        root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        menuButton(root.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menuPage = root.getCurrentFragment();
        assertEquals(MapMenuFragment.class, menuPage.getClass());
        MapMenuViewModel menu = ((MapMenuFragmentBinding) DataBindingUtil.getBinding(menuPage.getView())).getViewModel();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof MapMenuWeatherMapItem) {
                Field kind = MapMenuWeatherMapItem.class.getDeclaredField("type");
                kind.setAccessible(true);
                if (kind.get(item) == WeatherMapType.RAINFALL) {
                    Field listener = MapMenuWeatherMapItem.class.getDeclaredField("listener");
                    listener.setAccessible(true);
                    ((MapMenuWeatherMapItem.ListClickLister) listener.get(item)).onClickList();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = parts().getChildFragmentManager().getFragments().get(0);
        assertEquals(RainfallMapFragment.class, shown.getClass());
        return (RainfallMapFragment) shown;
    }

    /** The time bar stops (what the bar's snap tells its listener). */
    private static void stopTimeBar(RainfallMapFragment map) {
        find(map.requireView(), RainfallView.class).getBinding().mInfoItem.onStop2();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Without a position the stopped bar asks nothing; light rain at the rider's position marks nothing. */
    @Test
    public void aWithoutAPositionNothingIsAskedAndLightRainMarksNothing() throws Exception {
        RainfallMapFragment map = openRainfallMap();
        WeatherViewModel weather = new ViewModelProvider(parts()).get(WeatherViewModel.class);
        int before = rainfallRequests().size();
        stopTimeBar(map);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, rainfallRequests().size());

        // At Hakone the stand-in's rain is level 1 now.
        fix(35.23, 139.06);
        stopTimeBar(map);
        idleUntil(() -> rainfallRequests().size() == before + 1 && weather.isLoading());
        assertFalse(weather.getRainfallVisible().get());
    }

    /** The phone's back on the rainfall map closes it and leaves the app open on the map. */
    @Test
    public void backClosesTheRainfallMapAndKeepsTheAppOpen() throws Exception {
        openRainfallMap();
        root.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(root.isFinishing());
        assertFalse(parts().getChildFragmentManager().getFragments().get(0) instanceof RainfallMapFragment);
    }

    @Test
    public void theStoppedTimeBarAsksTheRainfallAtTheRidersPositionAndShowsHeavyRain() throws Exception {
        RainfallMapFragment map = openRainfallMap();
        WeatherViewModel weather = new ViewModelProvider(parts()).get(WeatherViewModel.class);
        // On Izu Oshima, where the stand-in's observatory has rain of level 5 now.
        fix(34.75, 139.36);
        int before = rainfallRequests().size();
        stopTimeBar(map);
        NaviDetailBinding shown = DataBindingUtil.getBinding(map.requireView());
        // The mark follows the rainfall on the binding's next frame.
        idleUntil(() -> weather.getRainfallVisible().get() && shown.guidePointInfo.isSelected());
        List<String> asked = rainfallRequests();
        assertEquals(before + 1, asked.size());
        String request = asked.get(before);
        assertTrue(request, request.contains(Math.round(34.75 * 3600000) + "%2C" + Math.round(139.36 * 3600000)));
        assertTrue(((NaviDetailBinding) DataBindingUtil.getBinding(map.requireView())).guidePointInfo.isSelected());
    }
}
