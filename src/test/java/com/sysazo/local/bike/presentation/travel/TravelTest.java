package com.sysazo.local.bike.presentation.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import apiserver.ApiServer;
import app.guidepoint.CurrentLocation;
import app.navi.guidance2.RouteMatchState;
import browser.ShadowLocalWebView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity;
import com.sysazo.local.bike.usecase.TravelInfoUseCase;
import com.sysazo.map.MapFragment;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/**
 * The travel site from its links: the travel top of an area, and a rally's page, where the check-ins kept on the
 * device are synced to the stand-in after the rider agrees.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TravelTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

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

    private static RootActivity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        return (RootActivity) Start.run(app);
    }

    /** The link as the system hands it to the running main screen. */
    private static void open(RootActivity root, String link) throws Exception {
        // RootActivity is singleTask: the running main screen gets the link in onNewIntent
        Method onNewIntent = RootActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(root, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        idleUntil(() -> root.getCurrentFragment() instanceof TravelWebViewFragment);
    }

    private static WebView webView(RootActivity root) {
        WebView found = find(root.getCurrentFragment().requireView());
        assertNotNull("no web view", found);
        return found;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rider's last position, as the map's guidance keeps it; the travel top is asked for around it. */
    private static void riderAt(RootActivity root, NTGeoLocation at) {
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        map.getGarageLayer().lastPositionData = new CurrentLocation(new RouteMatchState(at, 0, new NTPositioningData()), null, null);
    }

    private static TravelInfoUseCase travelInfo(RootActivity root) {
        return KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(TravelInfoUseCase.class), null);
    }

    /** The check-ins kept on the device (the use case answers on the main thread, so the looper runs meanwhile). */
    private static List<String> keptSpots(RootActivity root) throws InterruptedException {
        List<String> spots = new ArrayList<>();
        boolean[] done = new boolean[1];
        travelInfo(root).select().subscribe(list -> {
            for (CheckedInSpotEntity e : list) {
                spots.add(e.getRallyId() + "/" + e.getRallySpotId());
            }
            done[0] = true;
        });
        idleUntil(() -> done[0]);
        return spots;
    }

    /** A check-in kept on the device, as the app's check-in rally store keeps one. */
    private static void keep(RootActivity root, String rallyId, String spotId) throws InterruptedException {
        boolean[] done = new boolean[1];
        travelInfo(root).insert(new CheckedInSpotEntity(0, rallyId, spotId)).subscribe(() -> done[0] = true);
        idleUntil(() -> done[0]);
    }

    /** The travel top of the link's area; without an area, the rallies nearest to the rider first. */
    @Test
    public void aTravelLinkOpensTheTravelTopOfItsAreaOrNearTheRider() throws Exception {
        RootActivity root = startApp();
        riderAt(root, new NTGeoLocation(35.19, 139.06));
        open(root, "launchexamplebike://nativecontents?page=travel_top&areaCode=22");

        ShadowLocalWebView page = Shadow.extract(webView(root));
        idleUntil(() -> page.getLastPage() != null);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("webview/goout/top?province=22"));
        assertTrue(page.getLastPage().contains("伊豆の岬めぐりラリー"));
        assertFalse(page.getLastPage().contains("箱根の峠ラリー"));

        open(root, "launchexamplebike://nativecontents?page=travel_top");
        ShadowLocalWebView near = Shadow.extract(webView(root));
        idleUntil(() -> near.getLastPage() != null && near.getLastLoadedUrl().contains("lat="));
        assertTrue(near.getLastPage().indexOf("箱根の峠ラリー") < near.getLastPage().indexOf("奥多摩の湖ラリー"));
        assertTrue(near.getLastPage().indexOf("奥多摩の湖ラリー") > 0);
    }

    /**
     * On a rally's page the check-ins kept on the device for that rally are offered for sync; after OK the stand-in
     * keeps the rally's spots and the device forgets them, while a check-in the server refuses stays on the device.
     * A rally without kept check-ins asks nothing.
     */
    @Test
    public void aRallyPageSyncsTheCheckInsKeptOnTheDevice() throws Exception {
        RootActivity root = startApp();
        keep(root, "R1", "S11");
        keep(root, "R1", "S99");
        keep(root, "R3", "S31");

        open(root, "launchexamplebike://nativecontents?page=travel_rally_detail&travelMasterId=T10&rallyId=R1");
        WebView webView = webView(root);
        ShadowLocalWebView page = Shadow.extract(webView);
        idleUntil(() -> page.getLastPage() != null);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("webview/goout/rally?masterId=T10&rallyId=R1"));
        assertFalse(page.getLastPage().contains("チェックイン済み"));
        // the renderer ends the page's load
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        idleUntil(() -> ApiServer.requests().stream().anyMatch(r -> r.startsWith("GET api/travel/rally/checkIn/list")));
        for (int i = 0; i < 600 && keptSpots(root).contains("R1/S11"); i++) {
            Thread.sleep(50);
        }
        assertEquals(List.of("R1/S99", "R3/S31"), keptSpots(root));
        // the rally's page opened again
        webView.loadUrl(page.getLastLoadedUrl(), new HashMap<>());
        assertTrue(page.getLastPage().contains("石廊崎 チェックイン済み"));
        assertFalse(page.getLastPage().contains("爪木崎 チェックイン済み"));

        Dialog asked = ShadowDialog.getLatestDialog();
        open(root, "launchexamplebike://nativecontents?page=travel_rally_detail&travelMasterId=T10&rallyId=R2");
        WebView other = webView(root);
        ShadowLocalWebView otherPage = Shadow.extract(other);
        idleUntil(() -> otherPage.getLastPage() != null && otherPage.getLastLoadedUrl().contains("rallyId=R2"));
        otherPage.getWebViewClient().onPageFinished(other, otherPage.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, ShadowDialog.getLatestDialog());
    }
}
