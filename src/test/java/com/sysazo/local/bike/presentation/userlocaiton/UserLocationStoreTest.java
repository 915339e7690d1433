/*
 * Drives the position-icon store under Robolectric against ApiServer, which is started once for
 * the class. store() walks from app start to the store screen and waits until the store's web view
 * has a page. On the way it sets the map's last position, opens the my-location menu, calls the
 * menu view model's icon handler through reflection, and picks the store menu item on the icon
 * setting screen. The helpers read that page through ShadowLocalWebView, pull device: links out of
 * its HTML with a regex, read the snackbar text and locate an icon's folder under the app's files
 * directory. Each test starts a download with execDeviceAction, then checks the files, the
 * snackbar and the icon MapSettingUseCase holds.
 */
package com.sysazo.local.bike.presentation.userlocaiton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import apiserver.ApiServer;
import app.guidepoint.CurrentLocation;
import app.navi.guidance2.RouteMatchState;
import browser.ShadowLocalWebView;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.mylocationmenu.MyLocationMenuDialog;
import com.sysazo.local.bike.presentation.mylocationmenu.MyLocationMenuDialogViewModel;
import com.sysazo.local.bike.presentation.userlocaiton.setting.UserLocationSettingFragment;
import com.sysazo.local.bike.presentation.userlocaiton.store.UserLocationStoreFragment;
import com.sysazo.local.bike.usecase.MapSettingUseCase;
import com.sysazo.map.MapFragment;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import start.Start;

/** The position-icon store, reached from the start through the map's my-location menu and the icon setting. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserLocationStoreTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Polls up to 1200 times, 25 ms apart (about 30 s), draining the paused main looper before
     * each check so queued main-thread work has run.
     */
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

    /** From the start: the position mark's menu, its icon row (the icon setting), then the setting's store menu. */
    private static RootActivity store() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        shadowOf(Looper.getMainLooper()).idle();
        // The position is set directly on the map's garage layer before the my-location tap,
        // without going through location services.
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        map.getGarageLayer().lastPositionData =
                new CurrentLocation(new RouteMatchState(new NTGeoLocation(35.47, 138.78), 0, new NTPositioningData()), null, null);
        ShowMapFragment showMap = (ShowMapFragment) root.getCurrentFragment();
        showMap.onClickMyLocation();
        // The menu is a dialog fragment in ShowMapFragment's child fragment manager; a non-null
        // view means it has been created.
        idleUntil(() -> menu(showMap) != null && menu(showMap).getView() != null);
        // The menu's viewModel field is not reachable from here, so it is read by reflection and
        // its icon-type handler is called directly instead of tapping the menu row.
        Field field = MyLocationMenuDialog.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        ((MyLocationMenuDialogViewModel) field.get(menu(showMap))).onClickMyLocationIconType();
        idleUntil(() -> root.getCurrentFragment() instanceof UserLocationSettingFragment);
        ((UserLocationSettingFragment) root.getCurrentFragment()).selectedMenuItem(R.id.menu_action_store);
        // page(root) != null means the store's web view has loaded a page, so callers can read it
        // at once.
        idleUntil(() -> root.getCurrentFragment() instanceof UserLocationStoreFragment && page(root) != null);
        return root;
    }

    private static MyLocationMenuDialog menu(ShowMapFragment map) {
        // Looked up by the tag ShowMapFragment shows the menu under; null until the menu is shown.
        return (MyLocationMenuDialog) map.getChildFragmentManager().findFragmentByTag("ShowMapFragment");
    }

    /**
     * Depth-first search that returns the first match, the given view itself included, or null
     * when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Expects the current fragment's view to contain a WebView, and returns the last page it
     * loaded, which is null before any load.
     */
    private static String page(RootActivity root) {
        ShadowLocalWebView web = Shadow.extract(find(root.getCurrentFragment().requireView(), WebView.class));
        return web.getLastPage();
    }

    /**
     * Matches href="device:<tag>?itemId=<item>" and returns the link itself, for example
     * device:downloaduserlocationicon?itemId=scooter_yellow, or null when the page has no such
     * link. tag and item go into the pattern unescaped, so they must not contain regex
     * metacharacters.
     */
    private static String link(String page, String tag, String item) {
        Matcher link = Pattern.compile("href=\"(device:" + tag + "\\?itemId=" + item + ")\"").matcher(page);
        return link.find() ? link.group(1) : null;
    }

    /**
     * Looks in the whole window for Material's snackbar text view; null while no snackbar is
     * shown.
     */
    private static String snackText(RootActivity root) {
        View text = root.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : String.valueOf(((TextView) text).getText());
    }

    /**
     * The folder the file checks expect for an icon: <files dir>/userlocation/<item>.
     */
    private static File iconDir(String item) {
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "userlocation"), item);
    }

    @Test
    public void aFreeIconIsDownloadedChosenAndShownAsSelectedBySetting() throws Exception {
        RootActivity root = store();
        String page = page(root);
        assertTrue(page, page.contains("スクーター イエロー"));
        String download = link(page, "downloaduserlocationicon", "scooter_yellow");
        assertNotNull(page, download);

        // The page's download link: the icon is fetched and unpacked, then the snack offers to use it.
        ((UserLocationStoreFragment) root.getCurrentFragment()).execDeviceAction(download);
        // The success-confirm snack appears only after the download and unpacking, so the file
        // checks follow this wait.
        String confirm = root.getString(R.string.user_location_downloading_success_comfirm);
        idleUntil(() -> confirm.equals(snackText(root)));
        assertTrue(new File(iconDir("scooter_yellow"), "scooter_yellow.png").isFile());
        assertTrue(new File(iconDir("scooter_yellow"), "scooter_yellow_grayout.png").isFile());
        // Tapping the snack's action chooses the icon, and the idle lets that run before the
        // setting is read.
        root.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MapSettingUseCase setting = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapSettingUseCase.class), null);
        assertEquals("scooter_yellow", setting.getUserLocation());
        // The store's account menu opens the icon setting, which lists the icon as held and selected.
        ((UserLocationStoreFragment) root.getCurrentFragment()).selectedMenuItem(R.id.menu_action_account_setting);
        idleUntil(() -> root.getCurrentFragment() instanceof UserLocationSettingFragment && page(root) != null);
        assertTrue(page(root), page(root).contains("スクーター イエロー 選択中"));
    }

    /** A paid icon is offered only through billing, which answers unpaid: its download is refused and nothing stays. */
    @Test
    public void aPaidIconIsNotDownloadedWithoutAPurchase() throws Exception {
        RootActivity root = store();
        String page = page(root);
        // The paid icon appears only as a billing link, and the page carries no download link for
        // it.
        assertTrue(page, page.contains("href=\"device:billing?purchaseId=chopper_black\""));
        assertEquals(null, link(page, "downloaduserlocationicon", "chopper_black"));

        ((UserLocationStoreFragment) root.getCurrentFragment()).execDeviceAction("device:downloaduserlocationicon?itemId=chopper_black");
        String failed = root.getString(R.string.user_location_downloading_failed);
        idleUntil(() -> failed.equals(snackText(root)));
        // After the refusal the icon's folder does not exist, and the current fragment is the icon
        // setting screen rather than the store.
        assertFalse(iconDir("chopper_black").exists());
        assertTrue(root.getCurrentFragment() instanceof UserLocationSettingFragment);
        MapSettingUseCase setting = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapSettingUseCase.class), null);
        // The chosen icon is only checked to differ from chopper_black, not to equal any given
        // icon.
        assertFalse("chopper_black".equals(setting.getUserLocation()));
    }
}
