/*
 * Runs the keyword search from start-up under Robolectric with the main looper paused, so posted
 * work runs only when a helper idles the looper. search walks from the Route tab's goal row to the
 * keyword box and returns the result fragment. spotPage and the other waits then poll until a
 * page's search has ended. Each test reads the shared ApiServer's request log, so it checks only
 * the newest entries or a count taken before its own search. Because the waits also sleep, answers
 * from other threads can post to the looper between rounds.
 */
package com.sysazo.local.bike.presentation.fenmetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;
import com.sysazo.local.bike.presentation.category.result.CategoryResultFragment;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.page.station.FenmeTiaResultStationFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.intersection.FenmeTiaResultIntersectionFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.pager.FenmeTiaResultPagerAdapter;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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
import start.Start;

/**
 * Keyword search from the start: the Route tab, a tap on the goal row, the keyword typed into the search box and sent;
 * the result screen's spot tab lists what the API stand-in found in its data set.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class KeywordSearchTest {

    /**
     * Starts once for the whole class, so every test shares one server and one request log.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Runs after the class's last test.
     */
    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Set by search and by the tests that start the app themselves, and read later inside wait
     * conditions. A second search in one test replaces it with a new activity.
     */
    private RootActivity root;

    /**
     * Idles the looper first and then tests the condition, so even a condition that already holds
     * costs one idle pass.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1200 rounds with 25 ms sleeps, which is about 30 seconds plus idle time before
        // the wait fails.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The sleep lets work off the main thread, such as server answers, post to the looper
            // before the next idle.
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** The result screen after a rider searches the word from the route search's goal row. */
    private FenmeTiaResultFragment search(String word) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Terms are agreed before Start.run, the same order used by every test here that starts
        // the app.
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        // Switching tabs commits a fragment transaction that is only posted, so the idle below
        // must run before getCurrentFragment is cast.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        RouteSearchTopFragment routeTop = (RouteSearchTopFragment) root.getCurrentFragment();
        // Asks the fragment's own store, so this returns the view model the fragment already uses
        // rather than a fresh one.
        RouteSearchTopViewModel routeViewModel = new ViewModelProvider(routeTop).get(RouteSearchTopViewModel.class);
        // The route rows load after the tab opens, so this waits until a goal row is present
        // before clicking.
        idleUntil(() -> routeViewModel.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        // Clicks every goal row in the list, not only the first one.
        for (RouteSpotViewModel row : routeViewModel.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        FenmeTiaTopFragment top = (FenmeTiaTopFragment) root.getCurrentFragment();
        FenmeTiaBoxViewModel box = new ViewModelProvider(top).get(FenmeTiaBoxViewModel.class);
        // Sets the box's text as well as searching, so the box shows the same word that was
        // searched.
        box.getFenmetia().setValue(word);
        box.search(word);
        // Waits until navigation has replaced the keyword top with the result fragment.
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        return (FenmeTiaResultFragment) root.getCurrentFragment();
    }

    /** The spot tab's view model once its search has ended. */
    private static FenmeTiaResultSpotViewModel spotPage(FenmeTiaResultFragment result) throws InterruptedException {
        // A one-element array lets the lambda hand the fragment it found back to this method,
        // because a captured local must be effectively final.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            // Pages are searched again on every round because they join the child fragment manager
            // only once the pager creates them. If several match, the last one wins.
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            // Any status other than Loading ends the wait, including NoData and errors, so callers
            // check the outcome themselves.
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        return page[0].spotViewModel;
    }

    /**
     * Keeps only DefaultSpot items, in adapter order, and drops every other item kind.
     */
    private static List<String> names(FenmeTiaResultSpotViewModel page) {
        List<String> names = new ArrayList<>();
        for (PeltaRiaResultAdapter.SpotItem item : page.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                names.add(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName());
            }
        }
        return names;
    }

    /** The decoded query of each spot list request the stand-in got. */
    private static List<String> spotListQueries() {
        // Log entries look like a method, a space and then the path. Everything after the first
        // '?' is URL-decoded, so "word=a+b&offset=0" becomes "word=a b&offset=0".
        List<String> queries = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith("GET api/mocha/spot/list?")) {
                queries.add(URLDecoder.decode(request.substring(request.indexOf('?') + 1), StandardCharsets.UTF_8));
            }
        }
        return queries;
    }

    @Test
    public void aKeywordListsTheSpotsWhoseNameHoldsIt() throws Exception {
        // Counted before the search, so requests left over from earlier tests cancel out.
        int before = spotListQueries().size();
        FenmeTiaResultSpotViewModel page = spotPage(search("道の駅"));

        // Compares both the names and their order.
        assertEquals(Arrays.asList("道の駅 富士吉田", "道の駅 なるさわ", "道の駅 箱根峠", "道の駅 伊豆月ヶ瀬",
                "道の駅 川場田園プラザ", "道の駅 八王子滝山", "道の駅 保田小学校"), names(page));
        List<String> queries = spotListQueries();
        // The search must send exactly one spot list request.
        assertEquals(before + 1, queries.size());
        String query = queries.get(queries.size() - 1);
        // The query text is passed as the failure message.
        assertTrue(query, query.contains("word=道の駅"));
        // The first page must start at offset 0 and ask for up to 20 spots.
        assertTrue(query, query.contains("offset=0") && query.contains("limit=20"));
    }

    /** The texts shown in a view and its children. */
    private static List<String> texts(View view) {
        // Walks depth-first with each parent before its children. Hidden text views are collected
        // too.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The spot tab's list draws the spot rows below its filter chips, and a row tapped opens its spot's detail. */
    @Test
    public void theSpotListShowsItsRowsBelowTheFilterChips() throws Exception {
        FenmeTiaResultFragment result = search("道の駅");
        // Waits for the spot search to end before the list is read.
        spotPage(result);
        RecyclerView list = null;
        for (Fragment f : result.getChildFragmentManager().getFragments()) {
            if (f instanceof FenmeTiaResultSpotFragment) {
                // The binding cast exposes the page's result list; if several spot pages exist,
                // the last one is used.
                list = ((app.databinding.FenmeTiaResultSpotBinding3) DataBindingUtil.getBinding(f.requireView())).resultList;
            }
        }
        // An effectively final copy so the wait's lambda can read it.
        RecyclerView rows = list;
        // The filter chips' header, then the first spot's row.
        idleUntil(() -> rows.getChildCount() > 1);
        // getChildAt counts only attached children in layout order, so index 1 is the first spot
        // row only while the list sits at its top.
        View first = rows.getChildAt(1);
        assertTrue(texts(first).toString(), texts(first).contains("道の駅 富士吉田"));
        // Checked so that a row drawn disabled fails here instead of later, as a timeout.
        assertTrue(first.isEnabled());
        first.performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
    }

    @Test
    public void aKeywordThatMatchesNoSpotShowsTheNoResultState() throws Exception {
        // No spot in the server's data holds this word.
        FenmeTiaResultSpotViewModel page = spotPage(search("海底トンネル"));

        assertEquals(SearchStatus.NoData, page.getSearchStatus().get());
        assertEquals(SearchErrorType.FREE_WORD_SPOT_NO_RESULT, page.getErrorType().get());
        // The adapter must hold no DefaultSpot items at all.
        assertEquals(new ArrayList<String>(), names(page));
    }

    @Test
    public void theResultOpensOnTheTabTheWordIsEstimatedFor() throws Exception {
        FenmeTiaResultFragment result = search("箱根湯本駅");
        ViewPager2 pager = result.requireView().findViewById(R.id.free_word_result_viewpager);
        TabLayout tabs = result.requireView().findViewById(R.id.free_word_result_tab_layout);
        // Index 1 must be the station tab, the one this word should open on.
        assertEquals(4, tabs.getTabCount());
        assertEquals(result.getString(R.string.free_word_result_tab_station), tabs.getTabAt(1).getText().toString());

        FenmeTiaResultStationFragment[] page = new FenmeTiaResultStationFragment[1];
        // On timeout the error is thrown again with the current fragment, the pager's tab, the
        // child fragments and the station page's status attached.
        try {
            idleUntil(() -> {
                for (Fragment f : result.getChildFragmentManager().getFragments()) {
                    if (f instanceof FenmeTiaResultStationFragment) {
                        page[0] = (FenmeTiaResultStationFragment) f;
                    }
                }
                // Unlike spotPage, this waits for Success specifically, so NoData or an error ends
                // in the timeout.
                return page[0] != null && page[0].stationViewModel.getSearchStatus().get() == SearchStatus.Success;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no station page listed: " + root.getCurrentFragment() + " on tab " + pager.getCurrentItem()
                    + " with pages " + result.getChildFragmentManager().getFragments()
                    + (page[0] == null ? "" : ", the station page " + page[0].stationViewModel.getSearchStatus().get()), e);
        }
        assertEquals(1, pager.getCurrentItem());
        List<String> stations = new ArrayList<>();
        for (PeltaRiaResultAdapter.SpotItem item : page[0].stationViewModel.getAdapter().getItems()) {
            // Every item is cast to StationSpot, so any other item kind fails the test with a
            // ClassCastException.
            stations.add(((PeltaRiaResultAdapter.SpotItem.StationSpot) item).getStation().getName());
        }
        assertEquals(Arrays.asList("箱根湯本駅"), stations);

        // The intersection tab: the stand-in's intersections whose name holds the word.
        pager.setCurrentItem(FenmeTiaResultPagerAdapter.INTERSECTION_POSITION);
        FenmeTiaResultIntersectionFragment[] crossings = new FenmeTiaResultIntersectionFragment[1];
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultIntersectionFragment) {
                    crossings[0] = (FenmeTiaResultIntersectionFragment) f;
                }
            }
            return crossings[0] != null && crossings[0].intersectionViewModel.getSearchStatus().get() == SearchStatus.Success;
        });
        PeltaRiaResultAdapter.SpotItem.IntersectionSpot crossing =
                (PeltaRiaResultAdapter.SpotItem.IntersectionSpot) crossings[0].intersectionViewModel.getAdapter().getItems().get(0);
        assertEquals("箱根湯本駅前", crossing.getIntersection().getName());
        assertEquals("神奈川県足柄下郡箱根町湯本", crossing.getIntersection().getAddressName());

        // A word that names spots stays on the spot tab.
        FenmeTiaResultFragment spots = search("バイクショップ");
        spotPage(spots);
        ViewPager2 spotPager = spots.requireView().findViewById(R.id.free_word_result_viewpager);
        // Tab 0 is the spot tab.
        assertEquals(0, spotPager.getCurrentItem());
    }

    @Test
    public void everyWordOfTheQueryMustMatchAndTheRequestCarriesTheSearchSettings() throws Exception {
        // Two words separated by a space; only spots that match both are listed.
        FenmeTiaResultSpotViewModel page = spotPage(search("箱根 温泉"));

        assertEquals(Arrays.asList("箱根湯本温泉 日帰り湯"), names(page));
        List<String> queries = spotListQueries();
        // The newest spot list request is the one this search sent.
        String query = queries.get(queries.size() - 1);
        // No spot is selected on the map: no coordinate and so no radius; distance scoring follows the stored sort.
        assertTrue(query, query.contains("word=箱根 温泉") && query.contains("coord=&"));
        // The trailing & in "coord=&" shows that coord is empty and is followed by another
        // parameter, rather than being the start of a longer value.
        assertTrue(query, !query.contains("radius=") && query.contains("consider-distance-score=true"));
    }

    @Test
    public void aWordSpokenIntoTheResultsMicIsSearched() throws Exception {
        FenmeTiaResultFragment result = search("箱根 温泉");
        spotPage(result);
        // The result screen's toolbar box, taken from the result fragment's own store.
        ToolbarFenmeTiaViewModel box = new ViewModelProvider(result).get(ToolbarFenmeTiaViewModel.class);
        box.onClickMic();
        // Robolectric records the started activity, so the recognizer intent can be read back
        // without a real recognizer.
        Intent asked = shadowOf(root).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Delivers RESULT_OK with a single recognized phrase to the activity that asked for it.
        shadowOf(root).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("道の駅"))));
        // The list is rebuilt on every call and the newest query is read, so the wait ends once
        // the spoken word has been sent.
        idleUntil(() -> spotListQueries().get(spotListQueries().size() - 1).contains("word=道の駅"));

        assertEquals("道の駅", box.getFenmetia().getValue());
        // spotPage waits again, because the page's new search may still be loading.
        assertTrue(names(spotPage(result)).toString(), names(spotPage(result)).contains("道の駅 箱根峠"));
    }

    @Test
    public void aCategorySuggestionInTheResultsBoxOpensItsResults() throws Exception {
        FenmeTiaResultFragment result = search("箱根 温泉");
        spotPage(result);
        // Setting the toolbar box's text is what drives the autocomplete list.
        new ViewModelProvider(result).get(ToolbarFenmeTiaViewModel.class).getFenmetia().setValue("温泉");
        AutocompleteListAdapter suggestions = new ViewModelProvider(result).get(AutocompleteViewModel.class).getAdapter();
        // Waits for more than one suggestion row.
        idleUntil(() -> suggestions.getItemCount() > 1);
        // Builds and binds a holder by hand under a throwaway FrameLayout, so row 0 can be clicked
        // without a drawn list.
        RecyclerView.ViewHolder row = suggestions.createViewHolder(new FrameLayout(result.requireContext()), suggestions.getItemViewType(0));
        suggestions.bindViewHolder(row, 0);
        // Pending bindings run first, so the row's click handling is bound before performClick.
        DataBindingUtil.getBinding(row.itemView).executePendingBindings();
        row.itemView.performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof CategoryResultFragment);

        // The trailing & makes the category value match in full rather than as a prefix.
        idleUntil(() -> spotListQueries().get(spotListQueries().size() - 1).contains("category=0603&"));
    }

    /** The spot history merges the stand-in has answered. */
    private static long merges() {
        // Counts every POST merge request in the log since the server started.
        return ApiServer.requests().stream().filter(request -> request.startsWith("POST api/mydata/mydataedit/merge")).count();
    }

    /** The list under view whose adapter is the keyword top's. */
    private static RecyclerView topList(View view) {
        // Depth-first; returns the first list whose adapter is the keyword top's, or null when
        // there is none.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof FenmeTiaTopAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = topList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the row shows the text: in a shown text view, or in a node of its compose view once laid out. */
    private static boolean shows(View row, String text) {
        // Delegates to shown and keeps only whether something was found.
        return shown(row, text) != null;
    }

    /** The shown text view or laid-out compose node under row that shows the text, or null. */
    private static Object shown(View row, String text) {
        // isShown is false if the view or any ancestor is not visible, so hidden subtrees are
        // skipped as a whole.
        if (!row.isShown()) {
            return null;
        }
        if (row instanceof TextView) {
            // A TextView must equal the text exactly.
            return text.equals(((TextView) row).getText().toString()) ? row : null;
        }
        if (row instanceof ViewRootForTest) {
            ((ViewRootForTest) row).measureAndLayoutForTest();
            List<SemanticsNode> nodes = new ArrayList<>(List.of(((ViewRootForTest) row).getSemanticsOwner().getUnmergedRootSemanticsNode()));
            // The list grows as each node's children are appended, and the bound is read again on
            // every pass, so this walks the tree breadth-first.
            for (int i = 0; i < nodes.size(); i++) {
                nodes.addAll(nodes.get(i).getChildren());
                Object texts = SemanticsConfigurationKt.getOrNull(nodes.get(i).getConfig(), SemanticsProperties.INSTANCE.getText());
                // The text property is a list, so its string form is searched with contains and a
                // partial match counts, unlike the exact TextView check.
                if (texts != null && String.valueOf(texts).contains(text)) {
                    return nodes.get(i);
                }
            }
        }
        // If no compose node matches, the search goes on into the child views.
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            Object found = shown(((ViewGroup) row).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The map's search box shows its hint, and a tap on it (the node's click, which has an area) opens the keyword search. */
    @Test
    public void theMapsSearchBoxTappedOpensTheKeywordSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        // Waits until Start reports that the start-up work has settled.
        idleUntil(() -> Start.settled(root));
        String hint = root.getString(R.string.widget_free_word_box_search_hint);
        Object[] box = new Object[1];
        // The assignment inside the lambda keeps the last match. Only a compose node ends the
        // wait; a TextView with the hint does not.
        idleUntil(() -> (box[0] = shown(root.getWindow().getDecorView(), hint)) instanceof SemanticsNode);
        SemanticsNode node = (SemanticsNode) box[0];
        // The text node may have no click action itself, so this climbs to the nearest ancestor
        // that has one.
        while (node != null && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) {
            node = node.getParent();
        }
        // The clickable node must cover a non-empty area in the window.
        assertTrue(String.valueOf(box[0]), node != null && !node.getBoundsInWindow().isEmpty());
        // Invokes the node's click action directly instead of sending a touch.
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
    }

    /**
     * rider1 sets a spot found by its keyword as the goal; back on the keyword top from the goal row, the list scrolled
     * down shows the history heading and the spot as a history row, which, tapped, opens the spot's detail.
     */
    @Test
    public void theKeywordTopScrolledDownShowsTheSpotSetBeforeAsAHistoryRowThatOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity first = (RootActivity) Start.run(app);
        // The start's member status check answers first: a later answer would undo or react to the log-in's course.
        idleUntil(() -> Start.settled(first));
        // Logs in through the repository taken from the activity's Kodein container and blocks
        // until the call ends.
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        // search starts the app again, now with the member logged in.
        FenmeTiaResultSpotViewModel page = spotPage(search("道の駅"));
        // Counted before the goal is set, so the wait below needs a new merge.
        long merges = merges();
        // Sets the first DefaultSpot as the goal through the adapter's callback; get() throws if
        // the list holds no such spot.
        page.getAdapter().getCallback().onClickSpotSetting(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) page.getAdapter().getItems().stream()
                .filter(item -> item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot).findFirst().get()).getSpot());
        // Both the return to the route top and a new merge request must happen before the test
        // goes on.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment
                && merges() > merges);
        RouteSearchTopViewModel routeViewModel = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // Clicks the goal row again to reopen the keyword top.
        for (RouteSpotViewModel row : routeViewModel.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);

        String heading = root.getString(R.string.free_sord_spot_search_spot_history_title);
        View[] history = new View[1];
        // Each round finds the list again, scrolls to its last item and idles so that the rows
        // near the end get laid out.
        idleUntil(() -> {
            RecyclerView list = topList(root.getCurrentFragment().requireView());
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            boolean headed = false;
            for (int i = 0; i < list.getChildCount(); i++) {
                // The heading only needs to show on some row, so the result accumulates with |=;
                // the history row kept is the last one showing the spot's name.
                headed |= shows(list.getChildAt(i), heading);
                if (shows(list.getChildAt(i), "道の駅 富士吉田")) {
                    history[0] = list.getChildAt(i);
                }
            }
            return headed && history[0] != null;
        });
        // Clicking the history row must open the spot's detail.
        history[0].performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
    }
}
