package com.sysazo.local.bike.activity.root;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.member.MemberFragment;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.premium.PremiumTopWebViewFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.setting.top.SettingTopFragment;
import com.sysazo.map.MapFragment;
import map.traffic.TrackingMode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** The main screen's tabs, tapped from the start as a rider without an account would. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RootActivityTabsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static Class<?> open(NavigationTab tab) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return root.getCurrentFragment().getClass();
    }

    @Test
    public void eachTabOpensItsScreen() throws Exception {
        assertEquals(RouteSearchTopFragment.class, open(NavigationTab.ROUTE));
        assertEquals(PremiumTopWebViewFragment.class, open(NavigationTab.PREMIUM));
        assertEquals(OtherTopFragment.class, open(NavigationTab.OTHER));
        assertEquals(SettingTopFragment.class, open(NavigationTab.SETTING));
    }

    @Test
    public void theBiographyOfARiderWithoutAnAccountAsksForTheMemberPage() throws Exception {
        assertEquals(MemberFragment.class, open(NavigationTab.BIOGRAPHY));
    }

    @Test
    public void theTrafficMapTabSendsANonMemberToTheMemberCoursePage() throws Exception {
        assertEquals(MemberCourseIntroductionWebViewFragment.class, open(NavigationTab.TRAFFIC_MAP));
    }

    private static TrackingMode trackingMode(RootActivity root) {
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        return map.getMapContext().getMapModule().getTrackingMode();
    }

    /** The Map tab after another tab: the map screen again, and the map (which starts without tracking) follows the rider. */
    @Test
    public void theMapTabAfterAnotherTabReturnsToTheMapFollowingTheRider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        root.viewModel.onTabSelected(NavigationTab.MAP);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
        assertEquals(TrackingMode.FOLLOW_NORTHING, trackingMode(root));
    }

    /** North-up 2D (the default, above) follows northing; any other map direction follows the heading. */
    @Test
    public void theMapTabFollowsTheHeadingForAHeadingUpRider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("map_direction", "HEADDING").commit();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.MAP);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TrackingMode.FOLLOW_HEADINGUP, trackingMode(root));
    }
}
