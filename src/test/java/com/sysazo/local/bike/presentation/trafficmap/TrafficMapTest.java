package com.sysazo.local.bike.presentation.trafficmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** The Traffic map tab of a member: the map of the area around the rider with its service areas, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrafficMapTest {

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

    /** A member (the stand-in's rider1) last seen at the given position taps the Traffic map tab. */
    private static RootActivity openTrafficMap(double lat, double lon) throws Exception {
        Start.agreeToTerms(app());
        RootActivity first = (RootActivity) Start.run(app());
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        app().getSharedPreferences("last_location_preferences_v7", 0).edit()
                .putInt("last_location_latitude_index", (int) Math.round(lat * 3600000))
                .putInt("last_location_longitude_index", (int) Math.round(lon * 3600000)).commit();
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        root.viewModel.onTabSelected(NavigationTab.TRAFFIC_MAP);
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    @Test
    public void aMemberSeesTheServiceAreasOfTheAreaAroundThem() throws Exception {
        RootActivity root = openTrafficMap(35.68, 139.76);
        assertTrue(root.getCurrentFragment() instanceof TrafficMapFragment);
        TrafficMapViewModel map = new ViewModelProvider((TrafficMapFragment) root.getCurrentFragment())
                .get(TrafficMapViewModel.class);
        await("the service areas", () -> map.getMapIcSapaList().get() != null);

        assertEquals("kanto", map.getParameter().get().getAreaConfig().getAreaCode());
        List<String> sapas = new ArrayList<>();
        for (TrafficMapIcSapa sapa : map.getMapIcSapaList().get()) {
            sapas.add(sapa.getPathCode() + " " + sapa.getSapaInfo());
        }
        assertEquals(List.of("100101 1001/上り", "100102 1002/下り", "100201 1003/上り"), sapas);
        await("the traffic states", () -> map.getTrafficDrawShape().get() != null);
        assertNotNull(map.getTargetTrafficDate().get());
    }

    @Test
    public void aPositionOutsideEveryAreaLeavesTheTrafficMap() throws Exception {
        RootActivity root = openTrafficMap(43.06, 141.35);
        await("the map screen again", () -> root.getCurrentFragment() instanceof ShowMapFragment);
    }
}
