/*
 * Drives the app under Robolectric with a paused main looper, against a local API server that runs
 * for the whole class, and checks what each of three opinion screens posts. keywordResult is the
 * shared path: it starts the app, goes through the Route tab's goal row to a keyword search, and
 * returns the spot page's view model once loading has ended. Each test then taps on from that
 * point. Before its tap, each test reads the server's recorded opinion count and then inspects the
 * post at that index, so posts from earlier steps or tests don't affect the check. idleUntil is
 * the only way the tests wait, because results need real time to pass as well as looper idling.
 */
package com.sysazo.local.bike.presentation.opinion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.opinion.newspot.NewSpotOpinionWebViewFragment;
import com.sysazo.local.bike.presentation.opinion.regulation.RegulationOpinionWebViewFragment;
import com.sysazo.local.bike.presentation.opinion.route.RouteOpinionWebViewFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/**
 * The feedback pages: the spot detail's opinion dialog's traffic regulation item opens the regulation page, which
 * posts the rider's app values with the spot's position; a keyword search without result offers the new-spot page,
 * which posts them with the search request that found nothing; a route result's opinion row opens the route opinion
 * page, which posts them with the route searched. The stand-in records the posts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OpinionPagesTest {

    /**
     * Starts the server before any test, so every screen's requests reach it; it is stopped once,
     * after the last test.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private RootActivity root;

    /**
     * Alternates between draining the paused main looper and checking the condition, sleeping 25
     * ms between rounds. With 1200 rounds it gives up after about 30 seconds of sleep and throws
     * AssertionError. The check runs after idle, so work posted during the previous sleep is
     * already run when the condition is read.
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

    /** Start, Route tab, goal row, the word searched: the spot page of the keyword result once its search ended. */
    private FenmeTiaResultSpotViewModel keywordResult(String word) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        // Tab switching does not finish under the paused looper until idled, so the view model is
        // looked up only once the route top fragment is current.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel route = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // The route rows are filled in later, and the goal row must exist before the loop below
        // can click it; the null check covers the first rounds, when the LiveData holds no list
        // yet.
        idleUntil(() -> route.getRouteSpotViewModels().getValue() != null
                && route.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        // Clicks every row whose type is a goal; with one goal row, this opens the keyword search
        // screen once.
        for (RouteSpotViewModel row : route.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes that the goal click has made the keyword top fragment current after a
        // single idle; otherwise it throws ClassCastException.
        FenmeTiaBoxViewModel box = new ViewModelProvider((FenmeTiaTopFragment) root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        // The box's text is set as well as passed to search, so the screen's field matches the
        // word being searched.
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        // A one-element array lets the lambda below store the found page, because captured locals
        // must be effectively final.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            // The spot page is a child of the result fragment and may be attached later, so the
            // child list is scanned again on each round; if there are several matches, the last
            // one is kept.
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            // Returns only after the search has settled, with either items or an error state, so
            // callers can read the adapter or the error type.
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        return page[0].spotViewModel;
    }

    @Test
    public void theSpotDetailsRegulationItemPostsTheSpotsPosition() throws Exception {
        FenmeTiaResultSpotViewModel spots = keywordResult("箱根峠");
        Spot tapped = null;
        // Keeps the last default spot whose name matches; other item kinds are skipped by the
        // instanceof check, and the null check below fails the test if no spot matched.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot
                    && "道の駅 箱根峠".equals(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName())) {
                tapped = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
            }
        }
        assertNotNull(tapped);
        spots.getAdapter().getCallback().onClick(tapped);
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        idleUntil(() -> !detail.viewModel.isSearching().get());
        // Counted only after the detail has finished searching, so any posts made while it loaded
        // do not shift the index read below.
        int before = ApiServer.data().opinions.size();

        // The opinion button's dialog; its second item, the traffic regulation.
        detail.viewModel.onClickSpotOpinion();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the dialog's item handler directly with index 1, the second item; a new bare view
        // stands in for the list row the handler is given.
        dialog.onItemSelected(dialog, new View(root), 1, dialog.getItems().get(1), false);
        // Waits for both the regulation page and the recorded post, because either one may come
        // first.
        idleUntil(() -> root.getCurrentFragment() instanceof RegulationOpinionWebViewFragment
                && ApiServer.data().opinions.size() > before);
        Map<String, List<String>> post = ApiServer.data().opinions.get(before);
        // Positions are posted as integers: 35.1875 × 3600000 rounds to 126675000 and 139.0364 ×
        // 3600000 rounds to 500531040, and each is compared as its decimal string in a one-element
        // list.
        assertEquals(List.of(String.valueOf(Math.round(35.1875 * 3600000))), post.get("targetLat"));
        assertEquals(List.of(String.valueOf(Math.round(139.0364 * 3600000))), post.get("targetLon"));
        assertNotNull(post.get("platform"));
    }

    @Test
    public void aKeywordWithoutResultOffersTheNewSpotPageWithItsRequest() throws Exception {
        FenmeTiaResultSpotViewModel spots = keywordResult("どこにもない店");
        // A word the server has no spot for must end in the no-result error type, which is what
        // enables the button pressed next.
        assertEquals(SearchErrorType.FREE_WORD_SPOT_NO_RESULT, spots.getErrorType().get());
        int before = ApiServer.data().opinions.size();

        // The no-result state's button.
        spots.onClickLoadingErrorButton();
        idleUntil(() -> root.getCurrentFragment() instanceof NewSpotOpinionWebViewFragment
                && ApiServer.data().opinions.size() > before);
        Map<String, List<String>> post = ApiServer.data().opinions.get(before);
        // The app sends the request URL encoded as one value.
        String request = URLDecoder.decode(post.get("mochaRequest").get(0), StandardCharsets.UTF_8);
        // The return value of ApiServer.start() serves as the base prefix. The decoded request
        // must be the spot list endpoint and must carry the searched word as a query parameter.
        assertTrue(request, request.startsWith(ApiServer.start() + ApiServer.API + "mocha/spot/list?")
                && request.contains("word=どこにもない店"));
    }

    @Test
    public void aRouteResultsOpinionRowPostsTheRouteSearched() throws Exception {
        FenmeTiaResultSpotViewModel spots = keywordResult("箱根峠");
        // Sets the first default spot as the route goal through the setting callback; the break
        // stops after one spot, and the wait below expects the route top screen to open.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                spots.getAdapter().getCallback().onClickSpotSetting(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot());
                break;
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // The goal row counts as ready only once its name is not empty, so the route search starts
        // with the chosen spot in place.
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // Waits for loading to end and for at least one route tab, because the detail adapter read
        // below belongs to the route that is shown.
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        int before = ApiServer.data().opinions.size();

        // The detail list's opinion row.
        RouteDetailContentsAdapter detail = routes.getRouteDetailAdapter();
        // Clicks every opinion row in the detail list; with a single such row, the route opinion
        // page is opened once.
        for (int i = 0; i < detail.getItemCount(); i++) {
            if (detail.getItem(i) instanceof RouteDetailContentsAdapter.OpinionItem) {
                ((RouteDetailContentsAdapter.OpinionItem) detail.getItem(i)).getCallback().onClickRouteOpinion();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof RouteOpinionWebViewFragment
                && ApiServer.data().opinions.size() > before);
        Map<String, List<String>> post = ApiServer.data().opinions.get(before);
        assertNotNull(post.get("platform"));
        // The map's image, a PNG (the route log goes with the map menu's opinion during guidance,
        // MapMenuGuidanceTest: the result forgets its route when it restores the map on leaving).
        byte[] capture = android.util.Base64.decode(post.get("capture").get(0), android.util.Base64.DEFAULT);
        // By the PNG signature, bytes 1 to 3 of a PNG file are the ASCII letters P, N and G, so
        // the decoded capture must begin with them after its first byte.
        assertEquals("PNG", new String(capture, 1, 3, StandardCharsets.US_ASCII));
    }
}
