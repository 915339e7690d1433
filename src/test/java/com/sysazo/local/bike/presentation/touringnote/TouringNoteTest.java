package com.sysazo.local.bike.presentation.touringnote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import browser.ShadowLocalWebView;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.lang.reflect.Method;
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

/** Touring notes from the Other menu: a member's own notes and everyone's public notes, pages of the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TouringNoteTest {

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

    /** Starts the program (as the member rider1 when asked), opens the Other tab and taps the entry. */
    private static RootActivity tap(OtherTopItem item, boolean member) throws Exception {
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        if (member) {
            // The start's member status check answers first: a later answer would undo or react to the log-in's course.
            for (int i = 0; i < 1200 && !(Start.settled(root)); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                    .login("rider1@example.org", "ride-safe-1").blockingGet();
            root = (RootActivity) Start.run(app());
        }
        shadowOf(Looper.getMainLooper()).idle();
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        Method getViewModel = OtherTopFragment.class.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        ((OtherTopViewModel) getViewModel.invoke(root.getCurrentFragment())).onClickMenu(item);
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    private static ShadowLocalWebView page(RootActivity root) {
        assertTrue(root.getCurrentFragment() instanceof TouringNoteWebViewFragment);
        WebView webView = find(root.getCurrentFragment().requireView());
        assertNotNull("no web view", webView);
        return Shadow.extract(webView);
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

    /**
     * The member's notes page is asked for, with the member's headers (the device cookie), which the web view sends to the
     * app's own pages (SysazoUrlChecker: the product's https hosts, or the local server standing in for them).
     */
    @Test
    public void aMemberOpensTheirNotesPage() throws Exception {
        ShadowLocalWebView page = page(tap(OtherTopItem.TouringNote.INSTANCE, true));
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("redirect/web?target=touring-logs"));
    }

    @Test
    public void everyoneSeesThePublicNotesButOwnNotesNeedAnAccount() throws Exception {
        ShadowLocalWebView page = page(tap(OtherTopItem.PublicTouringNote.INSTANCE, false));
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("target=published-touring-notes"));
        assertTrue(page.getLastPage().contains("箱根ツーリング記"));
        assertTrue(page.getLastPage().contains("伊豆の夕景"));
        assertFalse(page.getLastPage().contains("奥多摩の朝"));

        RootActivity guest = tap(OtherTopItem.TouringNote.INSTANCE, false);
        assertFalse(guest.getCurrentFragment() instanceof TouringNoteWebViewFragment);
    }

    /** A note's route-create link opens the route search with the note's spots, behind the alert about touring notes. */
    private static Dialog createRoute(RootActivity root) {
        String spots = "{\"spots\":[{\"spot_name\":\"小田原城\",\"coord\":{\"lat\":126904680,\"lon\":501551880}},"
                + "{\"spot_name\":\"元箱根港\",\"coord\":{\"lat\":126720000,\"lon\":500490000}}]}";
        ((TouringNoteWebViewFragment) root.getCurrentFragment()).execDeviceAction("device:routecreate?spots=" + Uri.encode(spots));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof RouteSearchTopFragment);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theRouteCreateAlertTickedDontShowAgainStaysAwayNextTime() throws Exception {
        RootActivity root = tap(OtherTopItem.TouringNote.INSTANCE, true);
        MaterialDialog alert = (MaterialDialog) createRoute(root);
        assertTrue(alert.isShowing());
        alert.setPromptCheckBoxChecked(true);
        alert.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        root.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        page(root);
        // Opened again: no alert shows (the latest dialog is the one answered).
        assertFalse(createRoute(root).isShowing());
    }
}
