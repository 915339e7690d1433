package com.sysazo.local.bike.presentation.setting.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.SettingGuidanceBinding;
import app.databinding.SettingGuidanceBindingBase;
import app.databinding.SettingNavigationBinding;
import app.databinding.SettingTopBindingImpl;
import app.databinding.SettingVelocityBinding;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.setting.VelocityDisplay;
import com.sysazo.local.bike.data.setting.ViaPointSkip;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs;
import com.sysazo.local.bike.presentation.setting.guidance.SettingGuidanceFragment;
import com.sysazo.local.bike.presentation.setting.velocity.SettingVelocityFragment;
import com.sysazo.naviparts.NaviPartsFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/** Guidance, voice and speed-warning settings: Settings tab, then the navigation settings, as a rider taps them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuidanceSettingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private RootActivity root;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        return root.getCurrentFragment();
    }

    private <T> T binding() {
        return (T) DataBindingUtil.getBinding(current().getView());
    }

    private SharedPreferences config() {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** The course the member API stores: BIKE_PRO is a member, none is not. */
    private void course(String type) {
        SharedPreferences.Editor auth = app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit();
        (type == null ? auth.remove("x-ntj-user-course-type") : auth.putString("x-ntj-user-course-type", type)).commit();
    }

    /** Starts the app, taps Settings, then the navigation entry. */
    private SettingNavigationBinding openNavigationSettings(String courseType) throws Exception {
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        // The start's member status check answers first: a later answer would overwrite the course set here.
        for (int i = 0; i < 1200 && !(Start.settled(root)); i++) {
            Thread.sleep(25);
            idle();
        }
        course(courseType);
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        idle();
        ((SettingTopBindingImpl) binding()).getNavigationButton().performClick();
        idle();
        assertEquals(SettingNavigationFragment.class, current().getClass());
        return binding();
    }

    private void choose(int index) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    private MemberPageInductionType memberPage() {
        assertEquals(MemberCourseIntroductionWebViewFragment.class, current().getClass());
        return MemberCourseIntroductionWebViewFragmentArgs.fromBundle(current().requireArguments()).getInductionType();
    }

    @Test
    public void theCurrentSpeedAndVoiceSettingsAreStoredAndReadByTheMapAndTheNextStart() throws Exception {
        SettingNavigationBinding screen = openNavigationSettings(null);
        NaviPartsFragment parts = (NaviPartsFragment) root.getSupportFragmentManager().findFragmentById(R.id.naviparts_fragment);
        boolean speed = config().getBoolean("map_velocity_display", true);
        assertEquals(speed, parts.velocityViewModel.getVelocityDisplayEnabled().get());

        // The current speed row: stored, and the map's navigation parts show or hide their speed at once.
        screen.currentVelocity.getOnToggle().invoke();
        idle();
        assertEquals(!speed, config().getBoolean("map_velocity_display", speed));
        assertEquals(!speed, parts.velocityViewModel.getVelocityDisplayEnabled().get());

        // The voice guidance row: stored, and the next start's screen reads it back.
        boolean muted = config().getBoolean("navi_mute_guidance", false);
        screen.guidanceSetting.getOnToggle().invoke();
        idle();
        assertEquals(!muted, config().getBoolean("navi_mute_guidance", muted));
        SettingNavigationBinding again = openNavigationSettings(null);
        assertEquals(!muted, again.viewModel.getCheckedMap().get("GUIDANCE_MUTE"));
        assertEquals(!speed, again.viewModel.getCheckedMap().get("DISPLAY_CURRENT_SPEED"));
    }

    @Test
    public void guidanceDetailTogglesAreStoredAndTrafficIsForMembers() throws Exception {
        openNavigationSettings(null).viewModel.onClickGuidanceDetail();
        idle();
        assertEquals(SettingGuidanceFragment.class, current().getClass());
        SettingGuidanceBindingBase detail = binding();
        boolean camera = detail.viewModel.getCheckedMap().get("SPEED_CAMERA");
        detail.speedCameraTitleRow.getOnToggle().invoke();
        idle();
        assertEquals(!camera, detail.viewModel.getCheckedMap().get("SPEED_CAMERA"));

        // Traffic is members-only: a non-member's tap on its row (below the toolbar, its box leaves the tap to the
        // row) goes to the member page and the setting stays.
        boolean traffic = detail.viewModel.getCheckedMap().get("TRAFFIC");
        View row = ((SettingGuidanceBinding) detail).trafficLayout;
        int[] at = new int[2];
        int[] bar = new int[2];
        row.getLocationInWindow(at);
        detail.toolbarBinding.getRoot().getLocationInWindow(bar);
        assertTrue(row.isShown() && !detail.trafficCheckbox.isClickable());
        assertTrue(at[1] >= bar[1] + detail.toolbarBinding.getRoot().getHeight());
        row.performClick();
        idle();
        assertEquals(MemberPageInductionType.VICS_CONSIDERATION, memberPage());
        assertEquals(traffic, detail.viewModel.getCheckedMap().get("TRAFFIC"));

        // The next start's detail screen reads the stored camera setting back.
        openNavigationSettings(null).viewModel.onClickGuidanceDetail();
        idle();
        assertEquals(!camera, ((SettingGuidanceBindingBase) binding()).viewModel.getCheckedMap().get("SPEED_CAMERA"));
    }

    /**
     * A non-member whom the real-time reroute row sends to the member page becomes a member there and comes back to the
     * same screen: the row's next tap turns the reroute on.
     */
    @Test
    public void aRiderWhoBecameAMemberOnTheMemberPageTurnsTheRealTimeRerouteOn() throws Exception {
        SettingNavigationBinding screen = openNavigationSettings(null);
        screen.realTimeReroute.getOnToggle().invoke();
        idle();
        assertEquals(MemberPageInductionType.REALTIME_REROUTE, memberPage());

        course("BIKE_PRO");
        root.onBackPressed();
        idle();
        assertEquals(SettingNavigationFragment.class, current().getClass());
        SettingNavigationBinding back = binding();
        back.realTimeReroute.getOnToggle().invoke();
        idle();
        assertEquals(SettingNavigationFragment.class, current().getClass());
        assertTrue(config().getBoolean("navi_realtime_auto_reroute_setting", false));
        assertEquals(true, back.viewModel.getCheckedMap().get("REAL_TIME_REROUTE"));
    }

    @Test
    public void speedWarningsAreForMembersAndStoredOnTheirScreen() throws Exception {
        // A non-member is sent to the member page.
        openNavigationSettings(null).viewModel.onClickLimitSpeedGuide();
        idle();
        assertEquals(MemberPageInductionType.OVER_SPEED, memberPage());

        // A member opens the speed screen and picks the warning threshold and the speed-limit sign.
        openNavigationSettings("BIKE_PRO").viewModel.onClickLimitSpeedGuide();
        idle();
        assertEquals(SettingVelocityFragment.class, current().getClass());
        SettingVelocityBinding speed = binding();
        speed.viewModel.onClickVelocityGuidance();
        idle();
        choose(VelocityDisplay.values().length - 1);
        VelocityDisplay last = VelocityDisplay.values()[VelocityDisplay.values().length - 1];
        assertEquals(last.getKey(), config().getString("navi_over_speed_guidance_threshold", null));
        assertEquals(last, speed.viewModel.getVelocityGuidance().get());

        boolean sign = speed.viewModel.isVelocityLimit().get();
        speed.viewModel.onClickVelocityLimit();
        idle();
        assertEquals(!sign, config().getBoolean("map_speed_limit_sign", sign));

    }

    @Test
    public void aMemberScrollsTheNavigationSettingsToTheVelocityRowAndItsTapOpensTheVelocityPage() throws Exception {
        // At the tests' screen (320x470) the velocity row lies below the fold: scrolled to, it shows whole below the
        // toolbar, and its tap opens the velocity page.
        SettingNavigationBinding screen = openNavigationSettings("BIKE_PRO");
        View row = (View) current().requireView().findViewById(R.id.velocity_setting_title).getParent();
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        Rect shown = new Rect();
        Rect bar = new Rect();
        screen.toolbar.getRoot().getGlobalVisibleRect(bar);
        assertTrue(row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(shown));
        assertEquals(row.getHeight(), shown.height());
        assertTrue(shown.top >= bar.bottom);
        row.performClick();
        idle();
        assertEquals(SettingVelocityFragment.class, current().getClass());
    }

    @Test
    public void thePassedStopSkipChosenReachesThePassedStopPrompt() throws Exception {
        // The skip of a stop passed nearby, set to off: the prompt that offers to skip it takes the setting at once.
        openNavigationSettings(null).viewModel.onClickViaPointSkip();
        idle();
        choose(ViaPointSkip.OFF.ordinal());
        assertEquals(ViaPointSkip.OFF, root.viewModel.getPassedNearbyViaViewModel().getViaPointSkip());
    }
}
