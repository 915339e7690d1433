package com.sysazo.local.bike.presentation.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.SettingApplicationBinding;
import app.databinding.SettingApplicationBinding2;
import app.databinding.SettingTopBindingImpl;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.setting.ScreenOrientation;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment;
import com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoFragment;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;
import com.sysazo.local.bike.presentation.setting.map.SettingMapFragment;
import com.sysazo.local.bike.presentation.setting.navigation.SettingNavigationFragment;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/** The Settings tab: the hub's entries and the app settings, tapped from the start as a rider would. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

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

    /** Starts the app, taps the Settings tab and returns the hub's binding. */
    private SettingTopBindingImpl openHub() throws Exception {
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        idle();
        return (SettingTopBindingImpl) DataBindingUtil.getBinding(current().getView());
    }

    private Fragment tap(View entry) {
        entry.performClick();
        idle();
        return current();
    }

    private SettingApplicationBinding openAppSettings() throws Exception {
        tap(openHub().getApplicationButton());
        return DataBindingUtil.getBinding(current().getView());
    }

    private SharedPreferences appPrefs() {
        return app.getSharedPreferences("CONFIG_APP", Context.MODE_PRIVATE);
    }

    private void pickOrientation(SettingApplicationBinding screen, ScreenOrientation choice) {
        ((SettingApplicationBinding2) screen).screenOrientationRow.performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(choice.ordinal());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    @Test
    public void eachHubEntryOpensItsScreen() throws Exception {
        assertEquals(SettingApplicationFragment.class, tap(openHub().getApplicationButton()).getClass());
        assertEquals(SettingRouteConditionFragment.class, tap(openHub().getRouteButton()).getClass());
        assertEquals(SettingMapFragment.class, tap(openHub().getMapButton()).getClass());
        assertEquals(SettingNavigationFragment.class, tap(openHub().getNavigationButton()).getClass());
        assertEquals(SettingDataFragment.class, tap(openHub().getDataManageButton()).getClass());
        assertEquals(SettingAndroidAutoFragment.class, tap(openHub().getAndroidAutoButton()).getClass());
    }

    @Test
    public void appSettingsAreStoredAndApplied() throws Exception {
        SettingApplicationBinding screen = openAppSettings();

        screen.backLightRow.getOnToggle().invoke();
        idle();
        assertTrue(appPrefs().getBoolean("BACK_LIGHT", false));
        assertTrue((root.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        pickOrientation(screen, ScreenOrientation.LANDSCAPE);
        assertEquals(3, appPrefs().getInt("pref_key_screen_orientation_key", -1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, root.getRequestedOrientation());
        assertEquals(app.getString(ScreenOrientation.LANDSCAPE.getDisplayResId()), screen.screenOrientationValue.getText().toString());

        screen.ecoModeRow.getOnToggle().invoke();
        idle();
        assertTrue(appPrefs().getBoolean("ECO", false));
        assertTrue(root.getMapController().isEcoMode());
    }

    @Test
    public void aFreshInstallShowsTheDefaultsAndAStoredOrientationIsAppliedAtTheNextStart() throws Exception {
        SettingApplicationBinding screen = openAppSettings();
        assertTrue(screen.newsNotificationRow.isChecked());
        assertFalse(screen.backLightRow.isChecked());
        assertFalse(screen.ecoModeRow.isChecked());
        assertFalse(screen.saveDataModeRow.isChecked());
        assertEquals(app.getString(ScreenOrientation.AUTO_DEVICE_SCREEN.getDisplayResId()), screen.screenOrientationValue.getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, root.getRequestedOrientation());

        appPrefs().edit().putInt("pref_key_screen_orientation_key", ScreenOrientation.PORTRAIT.getKey()).commit();
        root = (RootActivity) Start.run(app);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, root.getRequestedOrientation());

        assertEquals(ScreenOrientation.AUTO_DEVICE_SCREEN, ScreenOrientation.Companion.findByKey(9));
        assertEquals(ScreenOrientation.AUTO_DEVICE_SCREEN, ScreenOrientation.Companion.findByKey(null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, ScreenOrientation.Companion.findByKey(1).getOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ScreenOrientation.Companion.findByKey(2).getOrientation());
    }

    @Test
    public void notificationsTurnOffAtOnceButBackOnOnlyWithThePermission() throws Exception {
        SettingApplicationBinding screen = openAppSettings();
        screen.newsNotificationRow.getOnToggle().invoke();
        idle();
        assertFalse(appPrefs().getBoolean("NOTIFICATION_INFO", true));

        // The system's permission prompt gets no answer here: the setting stays off.
        screen.newsNotificationRow.getOnToggle().invoke();
        idle();
        assertFalse(appPrefs().getBoolean("NOTIFICATION_INFO", true));
        assertFalse(screen.newsNotificationRow.isChecked());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screen.newsNotificationRow.getOnToggle().invoke();
        idle();
        assertTrue(appPrefs().getBoolean("NOTIFICATION_INFO", false));
        assertTrue(screen.newsNotificationRow.isChecked());
    }

    @Test
    public void plusFeaturesSendOthersToThePlusCoursePageAndTheDataSaverNeedsOfflineData() throws Exception {
        Fragment page = tap(openHub().getShoeiHudButton());
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        assertEquals(MemberCoursePageType.PLUS, MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments()).getCourseType());

        SettingApplicationBinding screen = openAppSettings();
        screen.saveDataModeRow.getOnToggle().invoke();
        idle();
        page = current();
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        assertEquals(MemberPageInductionType.OFFLINE, MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments()).getInductionType());

        // A Plus member (the course the member API would have stored) without downloaded offline data
        // is sent to the data settings, and the map stays in its normal mode.
        screen = openAppSettings();
        app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                .putString("x-ntj-user-course-type", "BIKE_PRO_PLUS").putString("x-ntj-use-plus-course", "true").commit();
        screen.saveDataModeRow.getOnToggle().invoke();
        idle();
        assertEquals(SettingDataFragment.class, current().getClass());
        assertFalse(screen.saveDataModeRow.isChecked());
    }
}
