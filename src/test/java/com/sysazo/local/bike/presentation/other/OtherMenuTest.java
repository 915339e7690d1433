/*
 * Runs the Other tab's menu under Robolectric against a local API server. It checks which fragment
 * or activity each entry opens and what the page's web view loaded. tap is the shared entry point:
 * each call starts the app anew, selects the tab and calls the screen view model's onClickMenu
 * through reflection with setAccessible. Later steps use click, which finds a view by its shown
 * text and clicks its nearest ancestor that has a listener. Web pages are checked through the
 * shadowed WebView's last URL, status and body, and posts are checked through the server's opinion
 * count recorded before a tap.
 */
package com.sysazo.local.bike.presentation.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import browser.ShadowLocalWebView;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.aboutapp.AboutThisAppFragment;
import com.sysazo.local.bike.presentation.help.HelpTopFragment;
import com.sysazo.local.bike.presentation.opinion.OpinionWebViewFragment;
import com.sysazo.local.bike.presentation.opinion.detail.OpinionDetailFragment;
import com.sysazo.local.bike.presentation.webview.WebViewFragment;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import start.Start;

/** The Other tab's menu, tapped from the start by a rider without an account, and the pages its entries open. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OtherMenuTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class so that all menu pages load from it; it is stopped after the
        // last test.
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs everything queued on the paused main looper without waiting for real time, so it
        // only covers work that is already posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the program, opens the Other tab and taps one entry of its menu (the screen's own click handler). */
    private static RootActivity tap(OtherTopItem item) throws Exception {
        // Each call starts a new root activity, so a test that taps twice works with two separate
        // instances.
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        idle();
        Fragment other = root.getCurrentFragment();
        // Fails early if the tab is not current after one idle round.
        assertTrue(other instanceof OtherTopFragment);
        Method getViewModel = OtherTopFragment.class.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        ((OtherTopViewModel) getViewModel.invoke(other)).onClickMenu(item);
        idle();
        return root;
    }

    /** Taps the list row or view that shows the text. */
    private static void click(RootActivity root, String text) {
        View view = find(root.getCurrentFragment().requireView(), text);
        assertNotNull("no view shows " + text, view);
        // The text view itself may have no listener, so this walks up the parents until it reaches
        // a view with a listener or the top of the hierarchy, then clicks that view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the string exactly;
        // contentEquals compares the CharSequence, so styled text matches too, and null means that
        // no view shows it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T findType(View view, Class<T> type) {
        // The same depth-first walk, but by class; the starting view itself is returned if it
        // already matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ShadowLocalWebView webView(RootActivity root) {
        // Takes the first WebView in the current fragment and returns its Robolectric shadow,
        // which exposes the last URL loaded, the status and the page.
        WebView webView = findType(root.getCurrentFragment().requireView(), WebView.class);
        assertNotNull("no web view", webView);
        return Shadow.extract(webView);
    }

    @Test
    public void helpOpensItsArticlePageFromTheStandIn() throws Exception {
        RootActivity root = tap(OtherTopItem.Agreement.INSTANCE);
        // Tapping Agreement lands on the help list; the article is opened only from that list's
        // row.
        assertEquals(HelpTopFragment.class, root.getCurrentFragment().getClass());

        click(root, app().getString(R.string.help_top_agreement));

        assertEquals(WebViewFragment.class, root.getCurrentFragment().getClass());
        ShadowLocalWebView page = webView(root);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().endsWith("api/article?id=79"));
        assertEquals(200, page.getLastStatus());
        assertTrue(page.getLastPage(), page.getLastPage().contains("<title>利用規約</title>"));
    }

    @Test
    public void aboutAppShowsTheAppVersionAndTheLicencesEntryOpensTheLicences() throws Exception {
        RootActivity about = tap(OtherTopItem.AboutApp.INSTANCE);
        assertEquals(AboutThisAppFragment.class, about.getCurrentFragment().getClass());
        // The expected text is formatted from the same resource with the version name, so the
        // check fails if the shown version differs.
        assertNotNull(find(about.getCurrentFragment().requireView(),
                app().getString(R.string.about_this_app_ver_name, "4.6.0")));

        // The licences entry sits on the help list, so a new start reaches it through the
        // Agreement entry.
        RootActivity help = tap(OtherTopItem.Agreement.INSTANCE);
        click(help, app().getString(R.string.help_top_license));
        // The licences entry starts a separate activity instead of a fragment, and the shadow
        // records that intent.
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals(OssLicensesMenuActivity.class.getName(), started.getComponent().getClassName());

        // The help list's own about row opens the same about screen.
        click(help, app().getString(R.string.help_top_about_this_app));
        assertEquals(AboutThisAppFragment.class, help.getCurrentFragment().getClass());
    }

    @Test
    public void feedbackSendsTheRidersAppValuesAndTheStandInRecordsThem() throws Exception {
        // Read before the tap, because opening the opinion entry posts to the server.
        int before = ApiServer.data().opinions.size();

        RootActivity root = tap(OtherTopItem.Opinion.INSTANCE);

        assertEquals(OpinionWebViewFragment.class, root.getCurrentFragment().getClass());
        // Opening the entry once must add exactly one post.
        assertEquals(before + 1, ApiServer.data().opinions.size());
        Map<String, List<String>> post = ApiServer.data().opinions.get(before);
        assertEquals(List.of("android"), post.get("platform"));
        // free_items carries a JSON object as one string, and only its first key is checked.
        assertTrue(post.toString(), post.get("free_items").get(0).startsWith("{\"map_palette\":"));
        assertTrue(post.containsKey("modelName"));
        ShadowLocalWebView page = webView(root);
        assertEquals(200, page.getLastStatus());
        assertTrue(page.getLastPage(), page.getLastPage().contains("<title>ご意見箱</title>"));
        // Opening the opinion box clears its unread badge on the main menu.
        assertFalse(root.viewModel.getUnreadOpinionLiveData().getValue());
    }

    @Test
    public void theOpinionPagesReplyLinkOpensTheReplyOnlyWithAnOpinionId() throws Exception {
        RootActivity root = tap(OtherTopItem.Opinion.INSTANCE);
        ((OpinionWebViewFragment) root.getCurrentFragment()).execDeviceAction("device:nativecontents?page=opiniondetail&opinion_id=5");
        idle();
        assertEquals(OpinionDetailFragment.class, root.getCurrentFragment().getClass());
        ShadowLocalWebView reply = webView(root);
        assertTrue(reply.getLastLoadedUrl(), reply.getLastLoadedUrl().endsWith("help/feedback/5"));
        assertTrue(reply.getLastPage(), reply.getLastPage().contains("<title>ご意見への回答</title>"));

        // A fresh start is used for the empty-id case; with an empty opinion_id, the opinion page
        // stays current and nothing opens.
        RootActivity empty = tap(OtherTopItem.Opinion.INSTANCE);
        ((OpinionWebViewFragment) empty.getCurrentFragment()).execDeviceAction("device:nativecontents?page=opiniondetail&opinion_id=");
        idle();
        assertEquals(OpinionWebViewFragment.class, empty.getCurrentFragment().getClass());
    }

    @Test
    public void newsAndContactOpenTheirPagesInTheWebView() throws Exception {
        RootActivity news = tap(OtherTopItem.News.INSTANCE);
        assertEquals(WebViewFragment.class, news.getCurrentFragment().getClass());
        // Opening the news entry clears its unread flag.
        assertFalse(news.viewModel.getUnreadNoticeLiveData().getValue());
        String page = webView(news).getLastPage();
        // Newer news entries must come first; the second check makes sure the newer entry is found
        // and does not sit at position 0.
        assertTrue(page, page.indexOf("2026-12-01") < page.indexOf("2026-11-15"));
        assertTrue(page, page.indexOf("2026-12-01") > 0);

        RootActivity contact = tap(OtherTopItem.Contact.INSTANCE);
        Fragment web = contact.getCurrentFragment();
        assertEquals(WebViewFragment.class, web.getClass());
        // The contact entry reuses the web view fragment, with its title argument set to the
        // contact label.
        assertEquals(app().getString(R.string.other_top_contact), web.requireArguments().getString("title"));
        ShadowLocalWebView faq = webView(contact);
        // The contact entry loads the opinion box's FAQ page from the server.
        assertTrue(faq.getLastLoadedUrl(), faq.getLastLoadedUrl().endsWith("api/webview/opinionbox/faq?isDark=false"));
        assertTrue(faq.getLastPage(), faq.getLastPage().contains("<body>"));
    }

    /**
     * The start-up information names an area feature (the stand-in's viewpoint nearest to the centre of its spots, the
     * app sending no position); the row shows its title and opens its page.
     */
    @Test
    public void theAreaFeatureRowOpensTheAreasPage() throws Exception {
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        // The title is stored from the start-up information's answer; the menu reads it when it opens.
        for (int i = 0; i < 1200 && app().getSharedPreferences("app_info_v7", 0)
                .getString("PREF_KEY_AREA_FEATURE_TITLE", "").isEmpty(); i++) {
            // Up to 1200 rounds of idle plus 25 ms of sleep, about 30 seconds, until the start-up
            // answer has stored a non-empty title; an empty value means it is not stored yet.
            idle();
            Thread.sleep(25);
        }
        // One more idle after the loop runs any work queued alongside the stored title.
        idle();
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        idle();
        OtherTopFragment other = (OtherTopFragment) root.getCurrentFragment();
        Method getViewModel = OtherTopFragment.class.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        OtherTopViewModel menu = (OtherTopViewModel) getViewModel.invoke(other);
        String title = menu.getAreaFeatureTitle();
        assertTrue(title, title.endsWith("周辺のツーリング特集"));

        menu.onClickMenu(OtherTopItem.AreaFeature.INSTANCE);
        idle();

        assertEquals(WebViewFragment.class, root.getCurrentFragment().getClass());
        ShadowLocalWebView page = webView(root);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("site/area/"));
        assertEquals(200, page.getLastStatus());
        // Removing the suffix that the title was checked to end with leaves the area part, which
        // must appear in the loaded page.
        assertTrue(page.getLastPage(), page.getLastPage().contains(title.replace("周辺のツーリング特集", "")));
    }

    @Test
    public void entriesThatNeedAnAccountSendARiderWithoutOneToTheIdIntroPage() throws Exception {
        // Each of these four entries, for a rider without an account, opens the web view fragment
        // on the intro page instead of its own screen; item.toString names the entry that fails.
        for (OtherTopItem item : new OtherTopItem[] {OtherTopItem.CarInfo.INSTANCE, OtherTopItem.Record.INSTANCE,
                OtherTopItem.SavedRoute.INSTANCE, OtherTopItem.TouringNote.INSTANCE}) {
            Fragment web = tap(item).getCurrentFragment();
            assertEquals(item.toString(), WebViewFragment.class, web.getClass());
            // Read from the fragment's url argument, so it checks the page that was requested, not
            // one the web view loaded.
            assertTrue(web.requireArguments().getString("url").endsWith("api/webview/account/navitimeid/intro"));
        }
    }
}
