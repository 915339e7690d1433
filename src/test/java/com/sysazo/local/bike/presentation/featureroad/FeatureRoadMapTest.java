package com.sysazo.local.bike.presentation.featureroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.featureroad.FeatureRoadListItem;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import start.Start;

/** The feature-road map that the Other menu's touring road entry opens: the roads of the stand-in on the map. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeatureRoadMapTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * The map's loading band spins while the roads load, and with Robolectric's frames coming at once an idle() would
     * run its frames for as long as a load lasts (for ever, if one never ended): frames here come only as the clock
     * moves, and the main thread is run in steps of one frame up to a deadline.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private interface Check {
        boolean done() throws Exception;
    }

    private static void idleUntil(Check check) throws Exception {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (check.done()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void theOtherMenusTouringRoadEntryShowsTheFeatureRoadsOnTheMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        idleUntil(() -> root.getCurrentFragment() instanceof OtherTopFragment);
        Method getViewModel = OtherTopFragment.class.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        ((OtherTopViewModel) getViewModel.invoke(root.getCurrentFragment())).onClickMenu(OtherTopItem.TouringRoad.INSTANCE);
        idleUntil(() -> root.getCurrentFragment() instanceof FeatureRoadMapFragment);
        Method mapViewModel = FeatureRoadMapFragment.class.getDeclaredMethod("getViewModel");
        mapViewModel.setAccessible(true);
        FeatureRoadMapViewModel map = (FeatureRoadMapViewModel) mapViewModel.invoke(root.getCurrentFragment());

        idleUntil(() -> !((List<?>) field(map, "allRoads")).isEmpty());
        List<String> names = new ArrayList<>();
        for (Object road : (List<?>) field(map, "allRoads")) {
            names.add(((FeatureRoadListItem) road).getName());
        }
        assertEquals(List.of("箱根ターンパイク", "伊豆スカイライン", "奥多摩周遊道路", "房総フラワーライン"), names);
        assertFalse("the roads' markers", ((List<?>) field(map, "overviewMarkers")).isEmpty());
        assertFalse(map.isDetailShown());
    }
}
