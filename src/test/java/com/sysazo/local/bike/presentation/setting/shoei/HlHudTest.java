package com.sysazo.local.bike.presentation.setting.shoei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.bluetooth.hud.BluetoothStateReceiver;
import app.databinding.HlHudSettingBinding;
import app.databinding.HlHudUpdateCheckBinding;
import app.databinding.HudUpdateBinding;
import app.databinding.HudDisplaySettingsBinding;
import app.databinding.SettingTopBindingImpl;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel.ConnectionState;
import device.HelmetHudDevice;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;
import java.time.Duration;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import android.widget.RadioGroup;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/** The helmet head-up display: its settings page, reached from the Settings tab, with the stand-in helmet. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HlHudTest {

    private static final String SERIAL = "1234567890";

    private final Application app = RuntimeEnvironment.getApplication();
    private RootActivity root;
    private HelmetHudDevice helmet;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Each test runs a new application, as a new app process would: the process-wide event bus and the adapter-state
     * receiver's holder are static and would still hold the last test's HUD link and screens.
     */
    @Before
    public void newProcess() throws Exception {
        newEventBus();
        BluetoothStateReceiver.instance = null;
    }

    /** The helmet is switched off and the test's process ends (the next test class starts with an empty event bus). */
    @After
    public void helmetOff() throws Exception {
        if (helmet != null) {
            helmet.powerOff();
        }
        newEventBus();
    }

    private static void newEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the helmet and the app's Bluetooth handlers run on other threads). */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("the screen: " + (root == null ? null : current()) + ", the helmet's frames: "
                + (helmet == null ? null : helmet.received().size()), condition.getAsBoolean());
    }

    private Fragment current() {
        return root.getCurrentFragment();
    }

    /**
     * A phone with Bluetooth LE switched on, charged and the app allowed to scan and connect, and a helmet of the given
     * charge (percent) and firmware.
     */
    private void phoneAndHelmet(int battery, String micon, String fRom) {
        app.sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 100).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        helmet = new HelmetHudDevice(app, SERIAL, battery, micon, fRom);
        helmet.powerOn();
    }

    private void member(boolean plus) {
        if (plus) {
            app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                    .putString("x-ntj-user-course-type", "BIKE_PRO_PLUS").putString("x-ntj-use-plus-course", "true").commit();
        } else {
            app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                    .remove("x-ntj-user-course-type").remove("x-ntj-use-plus-course").commit();
        }
    }

    /** Starts the app and taps Settings, then the helmet HUD entry. */
    private Fragment openHud(boolean plus) throws Exception {
        Start.agreeToTerms(app);
        int asked = ApiServer.requests().size();
        root = (RootActivity) Start.run(app);
        // The course is stored once the start's member status check has been answered (the start-up information follows
        // it): an answer still being read while it is stored would see the course change under it.
        await(() -> since(asked).stream().anyMatch(r -> r.startsWith("GET api/gettingstarted")));
        Thread.sleep(300);
        idle();
        member(plus);
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        idle();
        ((SettingTopBindingImpl) DataBindingUtil.getBinding(current().getView())).getShoeiHudButton().performClick();
        idle();
        return current();
    }

    /** The requests the stand-in server answered after the first {@code asked}. */
    private static java.util.List<String> since(int asked) {
        java.util.List<String> requests = ApiServer.requests();
        return requests.subList(asked, requests.size());
    }

    private HlHudSettingBinding page() {
        return (HlHudSettingBinding) DataBindingUtil.getBinding(current().getView());
    }

    /** Taps the serial number's change button, types the number and saves. */
    private void enterSerial(String serial) {
        page().button.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_serial)).setText(serial);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** A Plus member's settings page with the helmet connected. */
    private void connected(String micon, String fRom) throws Exception {
        phoneAndHelmet(95, micon, fRom);
        openHud(true);
        enterSerial(SERIAL);
        // The link is up once the HUD took the settings the app sends when its display comes on.
        await(() -> helmet.isConnected() && page().viewModel.getConnectionState() == ConnectionState.CONNECTED
                && helmet.settings() != null);
    }

    @Test
    public void aPlusMemberConnectsTheHelmetAndSeesItsState() throws Exception {
        phoneAndHelmet(85, "1020", "1020");
        assertEquals(HlHudSettingPageFragment.class, openHud(true).getClass());
        assertEquals(ConnectionState.DISCONNECTED.getDetail(), text(page().connectionStateText));

        enterSerial(SERIAL);
        await(() -> helmet.isConnected() && page().viewModel.getConnectionState() == ConnectionState.CONNECTED
                && text(page().remainedBatteryText).equals("  8%"));
        assertEquals(ConnectionState.CONNECTED.getDetail(), text(page().connectionStateText));
        assertEquals(SERIAL, text(page().hudSerialNumberText));
        assertEquals(SERIAL, app.getSharedPreferences("deviceName", Context.MODE_PRIVATE).getString("deviceName", null));

        // The helmet's battery runs down: the page follows (the helmet reports tens of percent).
        helmet.setBattery(30);
        await(() -> text(page().remainedBatteryText).equals("  3%"));
    }

    @Test
    public void theHudIsForPlusMembersAndNeedsTheHelmetsSerialNumber() throws Exception {
        // Not a Plus member: the Plus course page.
        Fragment page = openHud(false);
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        MemberCourseIntroductionWebViewFragmentArgs args = MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments());
        assertEquals(MemberCoursePageType.PLUS, args.getCourseType());
        assertEquals(MemberPageInductionType.NONE, args.getInductionType());

        // A serial number that is not ten digits is stored but no helmet is looked for.
        phoneAndHelmet(85, "1020", "1020");
        openHud(true);
        enterSerial("12345X7890");
        Thread.sleep(300);
        idle();
        assertEquals(ConnectionState.DISCONNECTED, page().viewModel.getConnectionState());
        assertTrue(!helmet.isConnected());
    }

    @Test
    public void theShieldChosenInTheDisplaySettingsIsSentToTheHelmet() throws Exception {
        connected("1020", "1010");
        // The link's start sent the settings as they were: a clear shield.
        assertEquals(0, helmet.settings()[1] & 0x0F);

        page().thirdSetting.performClick();
        idle();
        assertEquals(HlHudSettingDisplayShowFragment.class, current().getClass());
        HudDisplaySettingsBinding display = (HudDisplaySettingsBinding) DataBindingUtil.getBinding(current().getView());
        display.mboundView2.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog offers the two shields, the helmet's (clear) checked; the rider taps smoke, then OK.
        RadioGroup shields = dialog.findViewById(R.id.dialog_hud_shield_setting);
        assertEquals(java.util.List.of(app.getString(R.string.hud_shield_clear), app.getString(R.string.hud_shield_smoke)),
                Start.texts(shields));
        assertEquals(R.id.dialog_hud_shield_clear, shields.getCheckedRadioButtonId());
        assertTrue(shields.findViewById(R.id.dialog_hud_shield_clear).isShown());
        shields.findViewById(R.id.dialog_hud_shield_smoke).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        await(() -> (helmet.settings()[1] & 0x0F) == 1);
        assertEquals(app.getString(R.string.hud_shield_smoke),
                ((android.widget.TextView) display.mboundView2.findViewById(R.id.contents_settings_text_value)).getText().toString());
    }

    @Test
    public void everyTappableRowOfTheHudPageSaysWhatItIs() throws Exception {
        phoneAndHelmet(85, "1020", "1020");
        openHud(true);
        // The section titles below Change and the rows under them: none is a blank row that takes a tap.
        android.view.ViewGroup rows = current().requireView().findViewById(R.id.hud_status_settings_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View row = rows.getChildAt(i);
            assertTrue("row " + i + " is tappable and blank", !row.isClickable() || !Start.texts(row).isEmpty());
        }
        assertEquals(app.getString(R.string.settings_hl_hud_first_settings_title), text(page().firstSettingsTitleText));
        assertEquals(app.getString(R.string.settings_hl_hud_second_settings_title), text(page().secondSettingsTitleText));
    }

    private HlHudUpdateCheckBinding openUpdateCheck() {
        page().fourthSetting.performClick();
        idle();
        assertEquals(HlHudUpdateCheckFragment.class, current().getClass());
        return (HlHudUpdateCheckBinding) DataBindingUtil.getBinding(current().getView());
    }

    private static java.nio.file.Path served(String file) {
        return ApiServer.data().dir.resolve("hudfirmware").resolve(file);
    }

    @Test
    public void theUpdateCheckDownloadsTheNewerFirmwareForTheHelmet() throws Exception {
        connected("1020", "1010");
        int asked = ApiServer.requests().size();
        openUpdateCheck().updateButton.performClick();
        idle();
        await(() -> current() instanceof HlHudUpdateFragment);

        // The helmet was asked for its versions; the server's newest micro-controller files (1.0.3.1) are newer than the
        // helmet's 1.0.2.0, its F-ROM file (1.0.1.0) is not.
        assertTrue(helmet.received().stream().anyMatch(frame -> frame[0] == 0x22));
        java.util.List<String> requests = since(asked);
        assertTrue(requests.contains("GET api/fWUpdateInfoGet"));
        assertTrue(requests.contains("GET hudfirmware/HMA1-0-3-01.bin"));
        assertTrue(requests.contains("GET hudfirmware/HMB1-0-3-01.bin"));
        assertTrue(requests.stream().noneMatch(r -> r.contains("HFR")));
        android.os.Bundle args = current().requireArguments();
        assertTrue(args.getBoolean("is_need_micon_update"));
        assertTrue(!args.getBoolean("is_need_from_update"));
        assertEquals("1.0.2.0", args.getString("ver_name_micon"));
        assertEquals("HMA1-0-3-01.bin", args.getString("file_name_micon_a"));
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(served("HMA1-0-3-01.bin")),
                Files.readAllBytes(new File(app.getCacheDir(), "HMA1-0-3-01.bin").toPath())));
    }

    @Test
    public void theUpdateCheckNeedsTheHelmetAndAnAnswerFromTheServer() throws Exception {
        // A helmet as new as the server's files: nothing to update, its versions shown.
        connected("1031", "1010");
        int asked = ApiServer.requests().size();
        openUpdateCheck().updateButton.performClick();
        idle();
        await(() -> current() instanceof HlHudUpdateNoNeedFragment);
        assertEquals("1.0.3.1", current().requireArguments().getString("ver_name_micon"));
        assertTrue(since(asked).contains("GET api/fWUpdateInfoGet"));
        assertTrue(since(asked).stream().noneMatch(r -> r.startsWith("GET hudfirmware/")));

        // The helmet switched off: the check does not start.
        helmet.powerOff();
        root.onBackPressed();
        idle();
        assertEquals(HlHudUpdateCheckFragment.class, current().getClass());
        HlHudUpdateCheckFragment checkScreen = (HlHudUpdateCheckFragment) current();
        await(() -> !checkScreen.shoeiConnectionManager.isConnected());
        ((HlHudUpdateCheckBinding) DataBindingUtil.getBinding(checkScreen.getView())).updateButton.performClick();
        idle();
        assertEquals(app.getString(R.string.fw_update_not_connected_toast_message), ShadowToast.getTextOfLatestToast());
        assertEquals(HlHudUpdateCheckFragment.class, current().getClass());
    }

    @Test
    public void theUpdateWritesTheDownloadedFirmwareIntoTheHelmet() throws Exception {
        connected("1020", "1010");
        openUpdateCheck().updateButton.performClick();
        idle();
        await(() -> current() instanceof HlHudUpdateFragment);

        ((HudUpdateBinding) DataBindingUtil.getBinding(current().getView())).primaryButton.performClick();
        idle();
        await(() -> current() instanceof HlHudUpdateFinishedFragment);
        // The micro-controller runs the image it was sent (1.0.3.1); the F-ROM was not to be updated.
        assertEquals("1031", helmet.miconVersion());
        assertEquals("1010", helmet.fRomVersion());
        assertTrue(helmet.received().stream().filter(frame -> (frame[0] & 0xFF) == 0xB2).count() > 5000 / 17);
    }

    @Test
    public void anUpdateOfBothImagesRunsBothAfterTheReset() throws Exception {
        // The helmet's micro-controller (1.0.2.0) and F-ROM (1.0.0.0) are both older than the server's files.
        connected("1020", "1000");
        openUpdateCheck().updateButton.performClick();
        idle();
        await(() -> current() instanceof HlHudUpdateFragment);
        assertTrue(current().requireArguments().getBoolean("is_need_micon_update"));
        assertTrue(current().requireArguments().getBoolean("is_need_from_update"));

        ((HudUpdateBinding) DataBindingUtil.getBinding(current().getView())).primaryButton.performClick();
        idle();
        await(() -> current() instanceof HlHudUpdateFinishedFragment);
        assertEquals("1031", helmet.miconVersion());
        assertEquals("1010", helmet.fRomVersion());
    }

    /**
     * A firmware image whose data after its 16-byte header fills its 4095-byte blocks exactly: the second full block is
     * the last one, so the transfer ends with it.
     */
    @Test
    public void anImageThatFillsItsBlocksExactlyEndsWithItsLastFullBlock() throws Exception {
        Files.write(new File(app.getCacheDir(), "HMA-exact.bin").toPath(), new byte[16 + 2 * 4095]);
        com.sysazo.local.bike.presentation.setting.shoei.update.UpdateDataReader reader =
                new com.sysazo.local.bike.presentation.setting.shoei.update.UpdateDataReader(app,
                        HudTargetArea.UPDATE_TARGET_MICON_TYPE_A, false, "HMA-exact.bin", "HMB-exact.bin", "HFR-exact.bin");
        assertTrue(!reader.popDataBlock().isLastBlock());
        com.sysazo.local.bike.presentation.setting.shoei.update.UpdateDataBlock second = reader.popDataBlock();
        assertTrue(second.isLastBlock());
        assertEquals(4095, second.getBlockBytesLength());
    }

    /** A GPS fix at the point, a second after the one before. */
    private void fix(double lat, double lon) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(12f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** Whether the helmet got a frame of the command since the first {@code since} frames. */
    private boolean got(int since, int command) {
        java.util.List<byte[]> frames = helmet.received();
        return frames.subList(since, frames.size()).stream().anyMatch(frame -> frame[0] == command);
    }

    /** From a fix at 35.2,139.0, a guidance to the spot a link names (its detail's go, the route result's start): the helmet gets the start. */
    private void guidance() throws Exception {
        fix(35.2, 139.0);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(root,
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=35.4697,138.7853(Fuji)")));
        await(() -> current() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) current();
        await(() -> !detail.viewModel.isSearching().get());
        detail.viewModel.onClickGo();
        await(() -> current() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(current()).get(RouteResultViewModel.class);
        await(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        int before = helmet.received().size();
        routes.startNavigation();
        await(() -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return current() instanceof ShowMapFragment && got(before, 0x01);
        });
    }

    @Test
    public void thePairedHelmetFollowsAGuidance() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        connected("1020", "1010");
        guidance();
        // Riding on, the helmet gets the guide point (its name, 0x06, and its turn, 0x04).
        int started = helmet.received().size();
        fix(35.2 + 0.2697 * 0.4, 139.0 - 0.2147 * 0.4);
        await(() -> got(started, 0x06) && got(started, 0x04));
        // A kilometre off the route: it is searched again from there, and the helmet gets the reroute command.
        int riding = helmet.received().size();
        fix(35.2 + 0.2697 * 0.45, 139.0 - 0.2147 * 0.45 + 0.015);
        await(() -> got(riding, 0x03));
        // The route deleted (what the map menu's confirmed route delete calls): the helmet gets the end.
        int rerouted = helmet.received().size();
        org.kodein.di.KodeinAwareKt.getDirect(root).Instance(org.kodein.di.TypesKt.TT(app.map.control.MapController.class), null)
                .stopNavigation();
        await(() -> got(rerouted, 0x02));
    }

    @Test
    public void aHelmetLinkedAgainDuringAGuidanceGetsItsStartAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        connected("1020", "1010");
        guidance();
        int started = helmet.received().size();
        fix(35.2 + 0.2697 * 0.3, 139.0 - 0.2147 * 0.3);
        await(() -> got(started, 0x06));
        // The helmet goes out of the phone's reach; the app looks for it again 8 s later and links it.
        helmet.outOfRange();
        await(() -> !root.shoeiConnectionManager.isConnected());
        int away = helmet.received().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        await(() -> root.shoeiConnectionManager.isConnected());
        // Once the helmet has told the new link its state, the start follows 50 ms after the link.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        await(() -> got(away, 0x01));
    }
}
