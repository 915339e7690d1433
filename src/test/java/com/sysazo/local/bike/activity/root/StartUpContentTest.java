package com.sysazo.local.bike.activity.root;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import apiserver.ApiServer;
import app.databinding.BaseOpeningPanelBinding;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.startupdialog.StartUpContentType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.emergencycall.setting.initialize.EmergencySettingSheetFragment;
import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelFragment;
import com.sysazo.local.bike.presentation.openingpanel.OpeningPanelViewModel;
import com.sysazo.local.bike.presentation.webview.WebViewFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/**
 * The prompts RootActivity shows when the program starts (RootViewModel.showStartUpContent), answered as a rider
 * would: the system's permission requests are answered through Robolectric's shadows and handed back to the
 * activity as the system does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartUpContentTest {

    private static final String[] LOCATION =
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};
    private static final String VERSION_NOTE = "v.4.6.0_愛車の燃費";
    /** The campaign of the stand-in's data set (data/campaigns.tsv) that runs now; the other one has ended. */
    private static final String CAMPAIGN = "touring-stamp-rally";
    private static final String OPENED_PANELS = "pref_key_opened_panel_id_list";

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

    private static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RootActivity start() throws Exception {
        RootActivity root = (RootActivity) Start.run(app());
        idle();
        return root;
    }

    /**
     * The system's answer to the activity's last permission request, handed back as the system does: as the result
     * of the request's own activity, which also ends the request in progress; returns the permissions it asked for.
     */
    private static String[] answer(RootActivity root, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(root).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app()).denyPermissions(request.requestedPermissions);
        }
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(root).receiveResult(root.getPackageManager().buildRequestPermissionsIntent(request.requestedPermissions),
                Activity.RESULT_OK, answer);
        idle();
        return request.requestedPermissions;
    }

    private static MaterialDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is shown", dialog instanceof MaterialDialog && dialog.isShowing());
        return (MaterialDialog) dialog;
    }

    private static void tap(MaterialDialog dialog, DialogAction action) {
        dialog.getActionButton(action).performClick();
        idle();
    }

    /** The rider logs in with an account of the stand-in server, as the account page does. */
    private static void logIn(RootActivity root, String loginId, String password) throws InterruptedException {
        for (int i = 0; i < 600 && !Start.settled(root); i++) {
            Thread.sleep(50);
            idle();
        }
        members(root).login(loginId, password).blockingGet();
    }

    private static MemberRepository members(RootActivity root) {
        return KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null);
    }

    private static void loggingOff() {
        prefs("config").edit().putBoolean("navi_positioning_log", false).putBoolean("navi_jaltator", false).commit();
    }

    @Test
    public void aLaterStartWalksThePromptsInOrder() throws Exception {
        Start.agreeToTerms(app());
        // The first start after the terms only has the first member offer, which shows nothing: the introduction
        // has asked for the permissions already.
        RootActivity first = start();
        assertEquals(Collections.singletonList(StartUpContentType.FIRST_MEMBER_PROMOTE),
                first.viewModel.getStartUpShowContentList());
        assertNull(shadowOf(first).getLastRequestedPermission());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        logIn(first, "rider1@example.org", "ride-safe-1");
        // The version before this one showed its own note, and the rider has turned the positioning log and the
        // location information off in the data settings.
        prefs("app_info_v7").edit().putString("pref_key_version_popup_showed", "v.4.5.0").commit();
        loggingOff();

        RootActivity root = startAndAwaitStartupInformation();
        awaitOpeningPanel(root);
        assertArrayEquals(LOCATION, answer(root, true));
        assertArrayEquals(NOTIFICATIONS, answer(root, false));
        assertFalse(prefs("CONFIG_APP").getBoolean("NOTIFICATION_INFO", true));

        // The campaign step: the start-up information names the running campaign, whose panel shows its page and is
        // recorded as opened; it takes the version note's place.
        OpeningPanelViewModel panel = shownPanel(root);
        assertEquals(CAMPAIGN, prefs("app_info_v7").getString(OPENED_PANELS, ""));
        closePanel(root);
        assertFalse(panel.isVisible().get());
        assertEquals("v.4.5.0", prefs("app_info_v7").getString("pref_key_version_popup_showed", ""));

        MaterialDialog logRequest = shownDialog();
        assertEquals(root.getString(R.string.navi_parts_travel_log), logRequest.getTitleView().getText().toString());
        tap(logRequest, DialogAction.POSITIVE);
        assertTrue(root.viewModel.getDataSettingUseCase().isSelroRixEnabled());
        assertTrue(prefs("app_info_v7").getBoolean("pref_key_pos_log_request_showed", false));

        // A member passes the app-open ad and is asked for the location information last.
        MaterialDialog locationInfo = shownDialog();
        assertEquals(root.getString(R.string.setting_data_location_information_title),
                locationInfo.getTitleView().getText().toString());
        tap(locationInfo, DialogAction.POSITIVE);
        assertTrue(root.viewModel.getDataSettingUseCase().isLocationInformationEnabled());
        assertTrue(prefs("app_info_v7").getBoolean("pref_key_location_information_request_showed", false));
        assertFalse(shownDialogOrNull() != null);
    }

    /** The opening panel shows the stand-in's running campaign, whose page its web view asked for. */
    private static OpeningPanelViewModel shownPanel(RootActivity root) {
        OpeningPanelViewModel panel = new ViewModelProvider(root).get(OpeningPanelViewModel.class);
        assertTrue("no opening panel is shown", panel.isVisible().get());
        String title = ApiServer.data().campaigns.stream().filter(c -> c.id.equals(CAMPAIGN)).findFirst().get().title;
        assertEquals(title, panel.getTitle().get());
        assertTrue(ApiServer.requests().contains("GET " + ApiServer.SITE + "campaign/" + CAMPAIGN));
        return panel;
    }

    /**
     * The rider taps the panel's close button once it shows: the stand-in's renderer reports no page load to the
     * panel's web view, so the panel's 5 s timer shows it.
     */
    private static void closePanel(RootActivity root) throws Exception {
        OpeningPanelFragment fragment =
                (OpeningPanelFragment) root.getSupportFragmentManager().findFragmentById(R.id.opening_panel_fragment);
        ViewGroup container = fragment.requireView().findViewById(R.id.opening_panel_container);
        BaseOpeningPanelBinding binding = DataBindingUtil.getBinding(container.getChildAt(0));
        for (int i = 0; i < 600 && !binding.titleView.isShown(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("the panel's close button is not shown", binding.titleView.isShown() && binding.titleView.isEnabled());
        assertEquals(root.getString(R.string.close), binding.titleView.getText().toString());
        binding.titleView.performClick();
        idle();
    }

    /** The rider has seen the stand-in's campaign panel already (for the tests of the other prompts). */
    private static void campaignPanelSeen() {
        prefs("app_info_v7").edit().putString(OPENED_PANELS, CAMPAIGN).commit();
    }

    private static Dialog shownDialogOrNull() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The rider taps a button of the version note (close: negative; the member page or review: positive). */
    private static void tapNote(int button) {
        ((AlertDialog) shownDialogOrNull()).getButton(button).performClick();
        idle();
    }

    @Test
    public void theVersionNotesButtonOpensTheMemberPageForARiderWhoIsNotAMember() throws Exception {
        Start.agreeToTerms(app());
        shadowOf(app()).grantPermissions(LOCATION);
        shadowOf(app()).grantPermissions(NOTIFICATIONS);
        campaignPanelSeen();
        start();
        prefs("app_info_v7").edit().putString("pref_key_version_popup_showed", "v.4.5.0").commit();
        RootActivity root = start();
        tapNote(DialogInterface.BUTTON_POSITIVE);
        assertNull(shownDialogOrNull());
        assertTrue(root.getCurrentFragment() instanceof MemberCourseIntroductionWebViewFragment);
    }

    @Test
    public void theVersionNoteShowsOncePerVersionAndAnOpeningPanelTakesItsPlaceOnce() throws Exception {
        Start.agreeToTerms(app());
        campaignPanelSeen();
        start();
        // A new install records the version without a note.
        RootActivity root = start();
        answer(root, true);
        answer(root, true);
        assertNull(shownDialogOrNull());
        assertEquals(VERSION_NOTE, prefs("app_info_v7").getString("pref_key_version_popup_showed", ""));

        // An older version's note shows this version's once.
        prefs("app_info_v7").edit().putString("pref_key_version_popup_showed", "v.4.5.0").commit();
        start();
        tapNote(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(VERSION_NOTE, prefs("app_info_v7").getString("pref_key_version_popup_showed", ""));
        start();
        assertNull(shownDialogOrNull());

        // A campaign panel not yet opened shows in place of the note, which stays unseen; the campaign that has
        // ended (though forced) is not named.
        prefs("app_info_v7").edit().putString("pref_key_version_popup_showed", "v.4.5.0").remove(OPENED_PANELS).commit();
        shadowOf(app()).denyPermissions(NOTIFICATIONS);
        root = startAndAwaitStartupInformation();
        awaitOpeningPanel(root);
        answer(root, true);
        shownPanel(root);
        closePanel(root);
        assertNull(shownDialogOrNull());
        assertEquals("v.4.5.0", prefs("app_info_v7").getString("pref_key_version_popup_showed", ""));

        // An opened panel is not shown again: the next start shows the note.
        shadowOf(app()).denyPermissions(NOTIFICATIONS);
        root = startAndAwaitStartupInformation();
        answer(root, true);
        assertFalse(new ViewModelProvider(root).get(OpeningPanelViewModel.class).isVisible().get());
        tapNote(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(VERSION_NOTE, prefs("app_info_v7").getString("pref_key_version_popup_showed", ""));
    }

    /** Waits until the start-up information's answer has set the opening panel (the answer's work goes on after it saves the copyright). */
    private static void awaitOpeningPanel(RootActivity root) throws Exception {
        for (int i = 0; i < 600 && root.viewModel.getOpeningPanel() == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Starts and waits until the start-up information's answer is applied (it sets the opening panel). */
    private static RootActivity startAndAwaitStartupInformation() throws Exception {
        prefs("app_info_v7").edit().remove("PREF_KEY_COPY_RIGHT_INFO").commit();
        RootActivity root = start();
        for (int i = 0; i < 600 && prefs("app_info_v7").getString("PREF_KEY_COPY_RIGHT_INFO", "").isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        Thread.sleep(200);
        idle();
        return root;
    }

    /**
     * The addresses of the web pages the start opens from now on (seen when the screen is made, since the answer to
     * the member status check closes the page).
     */
    private static List<String> openedWebPages() {
        List<String> urls = new ArrayList<>();
        app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                if (activity instanceof RootActivity) {
                    ((NavHostFragment) ((RootActivity) activity).getSupportFragmentManager()
                            .findFragmentById(R.id.my_nav_host_fragment)).getNavController().addOnDestinationChangedListener(
                            (controller, destination, arguments) -> {
                                if (destination.getId() == R.id.fragment_web_view) {
                                    urls.add(arguments.getString("url"));
                                }
                            });
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return urls;
    }

    /** The positioning-log request is not shown. */
    private static void assertNoLogRequest(RootActivity root) {
        Dialog dialog = shownDialogOrNull();
        if (dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getTitleView() != null) {
            assertFalse(((MaterialDialog) dialog).getTitleView().getText().toString()
                    .equals(root.getString(R.string.navi_parts_travel_log)));
        }
    }

    @Test
    public void thePositioningLogRequestIsForMembersWithTheLogOffAndAskedOnce() throws Exception {
        Start.agreeToTerms(app());
        shadowOf(app()).grantPermissions(LOCATION);
        shadowOf(app()).grantPermissions(NOTIFICATIONS);
        campaignPanelSeen();
        loggingOff();
        RootActivity first = start();
        // A rider without an account (the stand-in server keeps the device's login between tests) is not asked.
        members(first).logout().blockingGet();
        assertNoLogRequest(start());
        assertFalse(prefs("app_info_v7").getBoolean("pref_key_pos_log_request_showed", false));

        // A member whose log is on is not asked for it; the location information request comes next.
        logIn(first, "rider1@example.org", "ride-safe-1");
        prefs("config").edit().putBoolean("navi_positioning_log", true).commit();
        RootActivity root = start();
        MaterialDialog locationInfo = shownDialog();
        assertEquals(root.getString(R.string.setting_data_location_information_title),
                locationInfo.getTitleView().getText().toString());
        tap(locationInfo, DialogAction.NEGATIVE);
        assertFalse(root.viewModel.getDataSettingUseCase().isLocationInformationEnabled());

        // A member whose log is off is asked; declining leaves it off, and the location information is not asked
        // again.
        loggingOff();
        root = start();
        MaterialDialog logRequest = shownDialog();
        assertEquals(root.getString(R.string.navi_parts_travel_log), logRequest.getTitleView().getText().toString());
        tap(logRequest, DialogAction.NEGATIVE);
        assertFalse(root.viewModel.getDataSettingUseCase().isSelroRixEnabled());
        assertTrue(prefs("app_info_v7").getBoolean("pref_key_pos_log_request_showed", false));
        assertNull(shownDialogOrNull());

        // Each is asked once.
        start();
        assertNull(shownDialogOrNull());
    }

    @Test
    public void theBillingRestorePageOpensOnlyWhileTheChangeOfBillingIsNotCompleted() throws Exception {
        Start.agreeToTerms(app());
        shadowOf(app()).grantPermissions(LOCATION);
        shadowOf(app()).grantPermissions(NOTIFICATIONS);
        campaignPanelSeen();
        start();
        prefs("app_info_v7").edit().putString("pref_key_version_popup_showed", "v.4.5.0")
                .putBoolean("PREF_KEY_SP_CHANGE_COMPLETED_BILLING", false).commit();
        List<String> pages = openedWebPages();
        RootActivity root = start();
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).contains("webview/ahamo/restore"));
        // The page ends the chain: the version note waits for a later start.
        assertNull(shownDialogOrNull());

        prefs("app_info_v7").edit().putBoolean("PREF_KEY_SP_CHANGE_COMPLETED_BILLING", true).commit();
        pages.clear();
        root = start();
        assertTrue(pages.isEmpty());
        assertTrue(shownDialogOrNull() instanceof AlertDialog);
    }

    @Test
    public void anUnsetEmergencyCallOfASafetyMemberShowsItsSheetInsteadOfThePrompts() throws Exception {
        Start.agreeToTerms(app());
        RootActivity first = start();
        logIn(first, "rider4@example.org", "ride-safe-4");
        RootActivity root = start();
        // The emergency-call check reads the garage on a worker thread first.
        for (int i = 0; i < 300 && root.getSupportFragmentManager().findFragmentByTag(EmergencySettingSheetFragment.TAG) == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertNotNull(root.getSupportFragmentManager().findFragmentByTag(EmergencySettingSheetFragment.TAG));
        assertNull(shadowOf(root).getLastRequestedPermission());
    }
}
