/*
 * Robolectric tests that drive the data settings screen the way a rider taps it, with the main
 * looper paused. openData launches RootActivity through the Start helper and opens Settings, then
 * the data entry. The tests then check the SettingDataViewModel, the dialogs, the service start
 * the app requests, the stored preferences and the downloaded files. Every helper that reads root
 * or the current fragment needs openData to have run first. download needs the network dialog that
 * tapOfflineData opens, and the ApiServer is shared by all tests in the class.
 */
package com.sysazo.local.bike.presentation.setting.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SettingDataBinding;
import app.databinding.SettingDataBinding3;
import app.databinding.SettingTopBindingImpl;
import app.download.OfflineDownloadState;
import app.download2.OfflineDataState;
import app.navrail.NavigationTab;
import app.resources.StringResources;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs;
import com.sysazo.offlinedata2.DownloadOfflineDataService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import offlinedata.OfflineDataFiles;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import start.Start;

/** The data settings: offline data from the stand-in's offline data server, positioning log and location information. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingDataTest {

    /**
     * The directory name used by both served() and completed(); the byte comparison in the
     * download test holds only if both resolve the same version.
     */
    private static final String VERSION = "20261201";

    /**
     * The Robolectric application for the running test; preferences, the files dir and the started
     * services are all read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each openData call, which replaces it; current() and viewModel() read it.
     */
    private RootActivity root;

    @BeforeClass
    public static void startServer() {
        // One server for the whole class, so the download test checks its recorded requests with
        // contains rather than by position.
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /** A fresh install: no offline data on the device (the files of an earlier test may still be there). */
    @Before
    public void noOfflineData() {
        // Removes any archive an earlier test downloaded, so each test starts with NOT_DOWNLOADED,
        // as the first test asserts.
        OfflineDataFiles.INSTANCE.deleteRecursively(new File(app.getFilesDir(), "offline_data"));
    }

    private static void idle() {
        // In PAUSED mode, posted main-thread tasks run only here; this runs those due now, not
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the download and the state checks run on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 1500 rounds of 20 ms each, roughly 30 s, before the final assertion fails the
        // test.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            // Idling before each sleep delivers results that background threads posted to the main
            // thread.
            idle();
            Thread.sleep(20);
        }
        // One more idle, so callbacks posted in the last round run before the condition is judged.
        idle();
        assertTrue(condition.getAsBoolean());
    }

    private Fragment current() {
        return root.getCurrentFragment();
    }

    /**
     * Starts the app and taps Settings, then the data entry; a Plus member's course is stored once the app runs. The
     * offline data meta (the remote setting offline_data_meta) is what the start fetched from the stand-in.
     */
    private SettingDataBinding3 openData(boolean plus) throws Exception {
        // The terms are agreed to before Start.run.
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        if (plus) {
            // For a Plus member, the course is stored only after the start has settled, so
            // anything the start writes to the same preferences comes first.
            await(() -> Start.settled(root));
            plusMember();
        }
        // Selecting the tab and idling lets the settings top fragment become current before its
        // binding is read.
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        idle();
        ((SettingTopBindingImpl) DataBindingUtil.getBinding(current().getView())).getDataManageButton().performClick();
        idle();
        // The binding of the data fragment that is now current; the generic getBinding infers
        // SettingDataBinding3.
        return DataBindingUtil.getBinding(current().getView());
    }

    private SettingDataViewModel viewModel() {
        // Scoped to the current fragment, so it returns the screen's own view model only while the
        // data fragment is current.
        return new ViewModelProvider(current()).get(SettingDataViewModel.class);
    }

    private void tapOfflineData(SettingDataBinding3 screen) {
        ((SettingDataBinding) screen.offlineDataLayout).getMboundView0().performClick();
        // Idling lets the click's dialog or navigation happen before the caller inspects it.
        idle();
    }

    private void answer(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        // Requires the latest dialog to be a MaterialDialog; idling runs what the button posts.
        idle();
    }

    /** The course the member API stores for a Plus member. */
    private void plusMember() {
        // commit writes synchronously, so the course is readable as soon as the next screen checks
        // it.
        app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                .putString("x-ntj-user-course-type", "BIKE_PRO_PLUS").putString("x-ntj-use-plus-course", "true").commit();
    }

    private void freeSpace(int blocks) {
        // registerStats takes the total, free and available block counts, all set to the same
        // value; freeSpace(0) leaves no available blocks.
        ShadowStatFs.registerStats(app.getFilesDir(), blocks, blocks, blocks);
    }

    private static Path served() {
        // The archive the server serves for VERSION, read back to compare sizes and bytes.
        return ApiServer.data().dir.resolve("offline").resolve(VERSION).resolve("archive.zip");
    }

    private File completed() {
        // Where the finished download is expected under the completed dir.
        return new File(OfflineDataFiles.INSTANCE.getCompletedDir(app), VERSION + "/archive.zip");
    }

    /** Confirms the network choice as offered (any network) and runs the download service the app started, as the system would. */
    private ServiceController<DownloadOfflineDataService> download() throws Exception {
        // Confirms the network dialog with its preselected item.
        answer(DialogAction.POSITIVE);
        await(() -> shadowOf(app).peekNextStartedService() != null);
        // getNextStartedService consumes the intent, unlike the peek in the wait above.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadOfflineDataService.class.getName(), started.getComponent().getClassName());
        ServiceController<DownloadOfflineDataService> service =
                Robolectric.buildService(DownloadOfflineDataService.class, started).create().startCommand(0, 1);
        // The service ends with stopSelf; waiting for that means the archive is complete before
        // the files are compared.
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        return service;
    }

    @Test
    public void aPlusMemberDownloadsTheOfflineDataFromTheStandIn() throws Exception {
        // 100000 free blocks is enough room, so the tap opens the network dialog and not the
        // disk-full warning.
        freeSpace(100_000);
        SettingDataBinding3 screen = openData(true);
        SettingDataViewModel model = viewModel();
        // The download size arrives asynchronously from the offline data meta; a value above 0
        // means it is loaded.
        await(() -> model.getDownloadSize().get() > 0);
        assertEquals(Files.size(served()), model.getDownloadSize().get());
        assertEquals(OfflineDownloadState.NOT_DOWNLOADED, model.getDownloadStatus().get());

        tapOfflineData(screen);
        ServiceController<DownloadOfflineDataService> service = download();
        // The request line is the OFFLINE_DATA prefix plus VERSION plus the archive name.
        assertTrue(ApiServer.requests().contains("GET " + ApiServer.OFFLINE_DATA + VERSION + "/archive.zip"));
        assertArrayEquals(Files.readAllBytes(served()), Files.readAllBytes(completed().toPath()));

        // The status reaches DOWNLOADED only after destroy, and the restart dialog is checked
        // after that.
        service.destroy();
        await(() -> model.getDownloadStatus().get() == OfflineDownloadState.DOWNLOADED);
        MaterialDialog restart = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.settings_offline_map_dialog_download_restart_title), restart.getTitleView().getText().toString());
    }

    @Test
    public void theNetworkPickedInTheDialogIsTheOneTheDownloadUses() throws Exception {
        freeSpace(100_000);
        SettingDataBinding3 screen = openData(true);
        SettingDataViewModel model = viewModel();
        await(() -> model.getDownloadSize().get() > 0);
        tapOfflineData(screen);

        // Nothing picked yet: cellular is allowed, so the dialog starts on "any network" (item 1).
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With no network chosen yet, item 1 is preselected.
        assertEquals(1, dialog.getSelectedIndex());
        // The rider taps "Wi-Fi only" (item 0) and confirms: the download service is asked for Wi-Fi only.
        android.support.v7.widget.RecyclerView items = dialog.getRecyclerView();
        // The dialog's list has no layout in the test, so measuring and laying it out at 1080x1000
        // creates the view holder for position 0.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1000);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        answer(DialogAction.POSITIVE);
        await(() -> shadowOf(app).peekNextStartedService() != null);
        OfflineDataState settings = (OfflineDataState) shadowOf(app).getNextStartedService()
                .getSerializableExtra("com.sysazo.offlinedata2.extra.REQUEST_SETTINGS");
        assertTrue(settings.getWifiOnly());
    }

    @Test
    public void offlineDataIsForPlusMembersWithRoom() throws Exception {
        // Not a Plus member: the Plus course page.
        app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                .remove("x-ntj-user-course-type").remove("x-ntj-use-plus-course").commit();
        // Both course keys were removed above, so this start has no Plus course whatever an
        // earlier test stored.
        SettingDataBinding3 screen = openData(false);
        tapOfflineData(screen);
        Fragment page = current();
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        MemberCourseIntroductionWebViewFragmentArgs args = MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments());
        assertEquals(MemberCoursePageType.PLUS, args.getCourseType());
        assertEquals(MemberPageInductionType.OFFLINE, args.getInductionType());

        // A Plus member without room for the data is warned and no download starts.
        freeSpace(0);
        // A second openData starts a new activity and replaces root.
        screen = openData(true);
        SettingDataViewModel model = viewModel();
        await(() -> model.getDownloadSize().get() > 0);
        tapOfflineData(screen);
        assertEquals(app.getString(R.string.settings_offline_map_disk_full_warning_title),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        // null means the app asked for no service start.
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void positioningLogAndLocationInformationAreStored() throws Exception {
        SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);
        SettingDataBinding3 screen = openData(false);
        assertTrue(screen.firstToggleView.isChecked());
        assertTrue(screen.secondToggleView.isChecked());

        // Location information: turning it off asks first; on goes at once.
        screen.firstToggleView.getOnToggle().invoke();
        idle();
        answer(DialogAction.NEGATIVE);
        // NEGATIVE keeps location information on.
        assertTrue(config.getBoolean("navi_jaltator", true));
        screen.firstToggleView.getOnToggle().invoke();
        idle();
        answer(DialogAction.POSITIVE);
        // The default passed is true, so false here proves that false was written.
        assertFalse(config.getBoolean("navi_jaltator", true));
        assertFalse(screen.firstToggleView.isChecked());
        screen.firstToggleView.getOnToggle().invoke();
        idle();
        // The default passed is false, so this proves that true was written back at once, with no
        // dialog.
        assertTrue(config.getBoolean("navi_jaltator", false));

        // Positioning log: off at once; turning it on asks first.
        screen.secondToggleView.getOnToggle().invoke();
        idle();
        // Turning the positioning log off writes false with no dialog.
        assertFalse(config.getBoolean("navi_positioning_log", true));
        screen.secondToggleView.getOnToggle().invoke();
        idle();
        // Turning it back on needs the dialog's POSITIVE before true is stored.
        answer(DialogAction.POSITIVE);
        assertTrue(config.getBoolean("navi_positioning_log", false));
        assertTrue(screen.secondToggleView.isChecked());
    }
}
