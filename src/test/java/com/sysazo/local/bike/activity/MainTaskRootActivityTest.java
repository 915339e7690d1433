package com.sysazo.local.bike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.BikeApplication;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.introduction.FirstIntroductionActivity;

import java.time.Duration;
import java.util.Properties;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/** The launcher's checks, as the program runs them from its start: forced update, agreed terms, app-open ad. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTaskRootActivityTest {

    /** The remote settings of the stand-in's data. */
    private static final Properties SERVED = new Properties();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
        SERVED.putAll(ApiServer.data().remoteConfig);
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The stand-in server answers these remote settings (the terms' last update, the app-open ad) for this case, and
     * they are fetched and activated as the program's start does; the next test's start fetches the served file's.
     */
    private void remoteConfig(String licenseUpdatedVersion, boolean appOpenAd) {
        Properties served = ApiServer.data().remoteConfig;
        served.setProperty("license_updated_ver", licenseUpdatedVersion);
        served.setProperty("enable_app_open_ad", String.valueOf(appOpenAd));
        FirebaseRemoteConfig.getInstance().fetch(0L);
        FirebaseRemoteConfig.getInstance().activate();
    }

    @After
    public void servedRemoteConfig() {
        ApiServer.data().remoteConfig.putAll(SERVED);
    }

    private void putAppInfo(String key, String value) {
        app.getSharedPreferences("app_info_v7", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** The screen the launcher moved on to, or null while it stays. */
    private static String next(Activity launcher) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private MainTaskRootActivity launch() {
        MainTaskRootActivity launcher = Robolectric.buildActivity(MainTaskRootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    @Test
    public void firstRunOpensTheIntroductionAndAgreedTermsOpenTheMainScreen() throws Exception {
        assertEquals(FirstIntroductionActivity.class, Start.run(app).getClass());
        Start.agreeToTerms(app);
        assertEquals(RootActivity.class, Start.run(app).getClass());
    }

    @Test
    public void aForcedUpdateToANewerVersionHoldsTheLauncherOnTheUpdateDialog() {
        putAppInfo("PREF_KEY_FORCE_UPDATE_VER", "99.0.0");
        MainTaskRootActivity launcher = launch();
        assertNull(next(launcher));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A stored version this app already meets is cleared, and the launcher goes on.
        putAppInfo("PREF_KEY_FORCE_UPDATE_VER", "4.0.0");
        assertEquals(FirstIntroductionActivity.class.getName(), next(launch()));
        assertEquals("", app.getSharedPreferences("app_info_v7", Context.MODE_PRIVATE)
                .getString("PREF_KEY_FORCE_UPDATE_VER", null));
    }

    @Test
    public void termsAgreedBeforeTheLicenceChangedAreAskedAgain() {
        remoteConfig("4.5.0", false);
        putAppInfo("PREF_KEY_APP_LICENSE_PERMISSION_VER", "4.4.0");
        assertEquals(FirstIntroductionActivity.class.getName(), next(launch()));
        putAppInfo("PREF_KEY_APP_LICENSE_PERMISSION_VER", "4.5.0");
        assertEquals(RootActivity.class.getName(), next(launch()));
        // A licence change announced for a later version does not ask this version's riders yet.
        remoteConfig("4.7.0", false);
        putAppInfo("PREF_KEY_APP_LICENSE_PERMISSION_VER", "4.4.0");
        assertEquals(RootActivity.class.getName(), next(launch()));
    }

    /** Takes the launcher's listener off the ad loader as soon as the launcher has asked for an ad. */
    private static final class AdNeverAnswers implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostCreated(Activity activity, Bundle state) {
            ((BikeApplication) activity.getApplication()).getAppOpenAdManager().setCallback(null);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    @Test
    public void theLauncherGivesUpOnAnAppOpenAdAfterTenSeconds() {
        remoteConfig("4.6.0", true);
        // Installed a day ago, so the ad's start interval from install (0 s here) has passed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - 86_400_000L;
        // An ad that fails to load lets the launcher go on at once.
        assertEquals(RootActivity.class.getName(), next(launch()));

        // An ad whose answer never reaches the launcher is given up after ten seconds.
        app.registerActivityLifecycleCallbacks(new AdNeverAnswers());
        MainTaskRootActivity launcher = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_900));
        assertNull(next(launcher));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(RootActivity.class.getName(), next(launcher));
    }

    /** The launcher's ad load logs so far of the action (start) or result (failed). */
    private static long adLogs(String key, String value) {
        return List.copyOf(ApiServer.data().trackingLog).stream().filter(log -> List.of("openingAdLoad").equals(log.get("logging_type"))
                && List.of(value).equals(log.get(key))).count();
    }

    /** Waits until the app has sent the ad load logs of the action or result (it sends them on a worker thread). */
    private static void awaitAdLogs(String key, String value, long count) throws InterruptedException {
        for (int i = 0; i < 600 && adLogs(key, value) < count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, adLogs(key, value));
    }

    @Test
    public void aNonMembersLaterStartAsksForAnAppOpenAdAndItsStepIsPassedOncePerScreen() throws Exception {
        remoteConfig("4.6.0", true);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - 86_400_000L;
        Start.agreeToTerms(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        // The rider has seen the stand-in's campaign panel and this version's note, and turned the location information off.
        app.getSharedPreferences("app_info_v7", Context.MODE_PRIVATE).edit().putString("pref_key_opened_panel_id_list", "touring-stamp-rally")
                .putString("pref_key_version_popup_showed", "v.4.6.0_愛車の燃費").commit();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("navi_jaltator", false).commit();
        long asked = adLogs("action", "start");
        long failed = adLogs("result", "failed");
        Start.run(app);
        awaitAdLogs("result", "failed", failed + 1);
        // A later start: the launcher asks for an ad, which the stand-in does not fill, and goes on to the main screen.
        RootActivity root = (RootActivity) Start.run(app);
        awaitAdLogs("action", "start", asked + 2);
        awaitAdLogs("result", "failed", failed + 2);
        assertNull(((BikeApplication) app).getAppOpenAdManager().getLoadedAd());
        // The chain passes the ad step, as it does once per screen (the travel log's first state sets the flag the step
        // takes), and asks for the location information last; no ad showed, and no time is stored.
        MaterialDialog next = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(next.isShowing());
        assertEquals(root.getString(R.string.setting_data_location_information_title), next.getTitleView().getText().toString());
        assertFalse(root.viewModel.getPendingResume());
        assertFalse(app.getSharedPreferences("google_ad", Context.MODE_PRIVATE).contains("app_open_ad_last_time"));
    }
}
