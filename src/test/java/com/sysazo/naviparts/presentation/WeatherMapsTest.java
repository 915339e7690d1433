package com.sysazo.naviparts.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.databinding.MapMenuFragmentBinding;
import app.navi.binding.FabBinding;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.weather.WeatherType;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;

import java.lang.reflect.Field;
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

/**
 * The weather of the map menu (its around-the-rider row, over the weather map rows): the weather stand-in's forecast
 * of today at the observatory nearest to the rider's last position.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WeatherMapsTest {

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
        Start.agreeToTerms(app());
        app().getSharedPreferences("last_location_preferences_v7", 0).edit()
                .putInt("last_location_latitude_index", (int) Math.round(lat * 3600000))
                .putInt("last_location_longitude_index", (int) Math.round(lon * 3600000))
                .putLong("last_location_time_stamp_index", System.currentTimeMillis()).commit();
        root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        menuButton(root.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = root.getCurrentFragment();
        assertEquals(MapMenuFragment.class, menu.getClass());
        MapMenuViewModel viewModel = ((MapMenuFragmentBinding) DataBindingUtil.getBinding(menu.getView())).getViewModel();
        Field around = MapMenuViewModel.class.getDeclaredField("mapMenuAroundAreaItemViewModel");
        around.setAccessible(true);
        Object row = around.get(viewModel);
        return (ObservableField<WeatherType>) row.getClass().getMethod("getWeather").invoke(row);
    }

    @Test
    public void theMapMenuShowsTodaysWeatherAtTheNearestObservatory() throws Exception {
        int before = weatherRequests().size();
        // Near Numata, where the stand-in's observatory forecasts snow today.
        ObservableField<WeatherType> weather = menuWeatherAt(36.65, 139.04);
        idleUntil(() -> weather.get() != null);
        assertEquals(WeatherType.SNOWY, weather.get());
        List<String> requests = weatherRequests();
        assertEquals(before + 1, requests.size());
        String request = requests.get(before);
        assertTrue(request, request.contains("coord=" + Math.round(36.65 * 3600000) + "%2C" + Math.round(139.04 * 3600000))
                && request.contains("forecast=daily"));
    }
}
