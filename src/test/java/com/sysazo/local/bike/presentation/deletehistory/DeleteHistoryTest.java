/*
 * Runs the app under Robolectric with a paused main looper against ApiServer, which is started
 * once for the class and stopped after it. The end-to-end test logs in, then searchAndPick uses
 * the route search's goal row and the keyword search to pick spots. storedNames confirms each pick
 * reached the local SQLite history table. openDeleteScreen then walks Settings to the history
 * delete screen, where the first listed row is checked and deleted through the confirm dialog. The
 * row must then be gone from the list and the table, including after the screen is reopened and
 * syncs again. Every wait goes through idleUntil, which drains the looper and polls a condition.
 * The second test drives DeleteHistoryAdapter alone, with no activity or server.
 */
package com.sysazo.local.bike.presentation.deletehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CheckBoxBinding;
import app.databinding.DeleteHistoryBinding;
import app.databinding.SettingDataBinding3;
import app.databinding.SettingTopBindingImpl;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;


import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.my.SpotHistory;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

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
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/**
 * Search history from the start: a member picks a spot of a keyword search (the goal row's keyword search, the
 * result's spot tab) and the app stores it through the server stand-in in its local history table; Settings' spot
 * history screen lists it after syncing the member's data and deletes a checked row; then the screen's selection
 * rules.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeleteHistoryTest {

    /**
     * Runs once before any test in the class, so login, searches and data syncs have a server to
     * answer them; stopServer shuts it down after the last test.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Set by the end-to-end test before any helper runs; every helper reads the current fragment
     * from this activity.
     */
    private RootActivity root;

    /**
     * Each round drains the paused main looper and only then checks the condition, so results
     * posted by background threads during the last sleep are handled first. There are at most 1200
     * rounds with 25 ms sleeps, roughly 30 seconds; past that it fails with an AssertionError.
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

    /** The route search's goal row tapped: the keyword search screen. */
    private FenmeTiaTopFragment openKeywordSearch() throws InterruptedException {
        // Selecting the route tab queues a fragment transaction; the immediate idle runs it before
        // the wait starts polling the current fragment.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopFragment routeTop = (RouteSearchTopFragment) root.getCurrentFragment();
        RouteSearchTopViewModel routeViewModel = new ViewModelProvider(routeTop).get(RouteSearchTopViewModel.class);
        // The route rows arrive asynchronously; waiting for a goal row guarantees the loop below
        // has one to click.
        idleUntil(() -> routeViewModel.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        // Every row whose type is RouteSpotGoal gets a click, and that click is what leads to the
        // keyword search screen awaited next.
        for (RouteSpotViewModel row : routeViewModel.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        return (FenmeTiaTopFragment) root.getCurrentFragment();
    }

    /** Searches the word and taps "set as goal" on the first spot found; returns that spot's name. */
    private String searchAndPick(String word) throws InterruptedException {
        FenmeTiaTopFragment top = openKeywordSearch();
        FenmeTiaBoxViewModel box = new ViewModelProvider(top).get(FenmeTiaBoxViewModel.class);
        // The word goes both into the box's text and into search, as if typed and then submitted.
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        // A one-element array lets the lambda below record the found page, because a lambda can
        // only capture effectively final locals.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        // The spot page is a child fragment of the result screen and can appear after the result
        // screen itself. The wait also holds until the page's status leaves Loading, so the
        // adapter has its items. If several pages match, the last one in the list wins.
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        // Only the first DefaultSpot item is used and other SpotItem kinds are skipped; with none
        // at all the method fails naming the searched word.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                PeltaRiaResultAdapter.SpotItem.DefaultSpot spot = (PeltaRiaResultAdapter.SpotItem.DefaultSpot) item;
                // Calls the adapter's callback directly, as a tap on that spot's set-as-goal
                // control would.
                spots.getAdapter().getCallback().onClickSpotSetting(spot.getSpot());
                // Storing happens off the main thread, so the database is polled until the name
                // appears. On timeout the AssertionError is replaced by one naming the current
                // fragment and the mydata requests the server saw, showing where the flow stopped.
                try {
                    idleUntil(() -> storedNames().contains(spot.getSpot().getName()));
                } catch (AssertionError e) {
                    throw new AssertionError("not stored; on " + root.getCurrentFragment() + ", merges " + merges());
                }
                return spot.getSpot().getName();
            }
        }
        throw new AssertionError("no spot found for " + word);
    }

    /**
     * Keeps only the recorded server requests containing "mydata"; it is used only in the failure
     * message above.
     */
    private static List<String> merges() {
        List<String> merges = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.contains("mydata")) {
                merges.add(request);
            }
        }
        return merges;
    }

    /** The names in the app's local history table, newest first. */
    private static List<String> storedNames() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        // The database file does not exist before anything has been stored, and opening it
        // read-only would then fail. In that case an empty list is returned, so a check made
        // before the first pick yields [].
        if (!app.getDatabasePath("MyDataDatabase.db").exists()) {
            return names;
        }
        // Try-with-resources closes the cursor and then the database even when a read throws. The
        // newest-first order comes from sorting on update_time.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("MyDataDatabase.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT name FROM SPOT_HISTORY_DATA_T ORDER BY update_time DESC", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    /** Settings, its data entry, then the spot history row: the delete screen, once it has ended its loading. */
    private DeleteHistoryFragment openDeleteScreen() throws InterruptedException {
        // The idle runs the tab switch so that the current fragment's view is the settings top
        // screen when its binding is cast.
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingTopBindingImpl) DataBindingUtil.getBinding(root.getCurrentFragment().getView())).getDataManageButton()
                .performClick();
        // Runs the navigation to the data management screen before its binding is read for the
        // title row.
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingDataBinding3) DataBindingUtil.getBinding(root.getCurrentFragment().getView())).titleId.performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof DeleteHistoryFragment);
        DeleteHistoryBinding screen = DataBindingUtil.getBinding(root.getCurrentFragment().getView());
        // The screen syncs the member's data when it opens. Leaving Loading only means the load
        // ended, so the caller still asserts Success.
        idleUntil(() -> screen.getViewModel().getSearchStatus().get() != SearchStatus.Loading);
        return (DeleteHistoryFragment) root.getCurrentFragment();
    }

    /** The names the screen's list shows. */
    private static List<String> listed(RecyclerView list) {
        // Reads only the RecyclerView's attached child views, so rows that are not laid out are
        // not counted. Each row's CheckBoxBinding holds the shown name in its text field.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((CheckBoxBinding) DataBindingUtil.getBinding(list.getChildAt(i))).text);
        }
        return names;
    }

    @Test
    public void theSpotsPickedFromKeywordSearchesAreStoredAndACheckedOneIsDeletedOnTheHistoryScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Login waits until Start.settled reports that the start sequence has finished.
        idleUntil(() -> Start.settled(root));
        // Fetches MemberRepository from the activity's Kodein container. blockingGet holds the
        // test thread until the login completes, so every search runs as a logged-in member.
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();

        String first = searchAndPick("道の駅");
        String second = searchAndPick("箱根");
        // containsAll checks that both picks are present in any order; other older rows may also
        // be in the table.
        assertTrue(storedNames().containsAll(Arrays.asList(first, second)));

        // The screen syncs the member's data and lists the history; the first row checked, then delete and OK.
        DeleteHistoryBinding screen = DataBindingUtil.getBinding(openDeleteScreen().getView());
        assertEquals(SearchStatus.Success, screen.getViewModel().getSearchStatus().get());
        // Rows are laid out after the data arrives, so the list is polled until it has children.
        idleUntil(() -> screen.recyclerView.getChildCount() > 0);
        List<String> shown = listed(screen.recyclerView);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(first, second)));
        // The name of child 0 is recorded because clicking that child is what checks it.
        String checked = shown.get(0);
        screen.recyclerView.getChildAt(0).performClick();
        // The delete button opens a MaterialDialog; the idle lets it show, so getLatestDialog
        // returns it for the OK tap.
        screen.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for both the row leaving the table and the screen's reload ending, so the list
        // read next reflects the deletion.
        idleUntil(() -> !storedNames().contains(checked) && screen.getViewModel().getSearchStatus().get() != SearchStatus.Loading);

        shadowOf(Looper.getMainLooper()).idle();
        List<String> left = listed(screen.recyclerView);
        assertFalse(left.contains(checked));
        // Exactly one fewer row, so only the checked row went. For example, 3 shown leaves 2.
        assertEquals(shown.size() - 1, left.size());
        // The stand-in forgot it too: the next sync brings the same list back.
        root.onBackPressed();
        openDeleteScreen();
        assertFalse(storedNames().contains(checked));
        assertEquals(left.size(), storedNames().size());
    }

    @Test
    public void theDeleteScreenDeletesOnlyTheCheckedRowsAndSelectAllChecksEveryRow() {
        // Built with null and never attached to a view; only its selection bookkeeping is
        // exercised.
        DeleteHistoryAdapter adapter = new DeleteHistoryAdapter(null);
        // The three histories differ only in name and in one other string field; every other
        // argument is null.
        SpotHistory a = new SpotHistory(null, "A", null, null, null, null, null, null, null, null, "k1", null, null, null, null);
        SpotHistory b = new SpotHistory(null, "B", null, null, null, null, null, null, null, null, "k2", null, null, null, null);
        SpotHistory c = new SpotHistory(null, "C", null, null, null, null, null, null, null, null, "k3", null, null, null, null);
        adapter.setItemList(Arrays.asList(a, b, c));
        // Nothing is checked at first, so a delete tap would send nothing.
        assertTrue(adapter.selectedItemList().isEmpty());

        adapter.selectAll(true);
        // selectedItemList returns the checked items in list order, and getSelectedItemCount
        // tracks the same number.
        assertEquals(Arrays.asList(a, b, c), adapter.selectedItemList());
        assertEquals(3, adapter.getSelectedItemCount().get());

        adapter.selectAll(false);
        assertTrue(adapter.selectedItemList().isEmpty());

        // A reload (after a deletion) starts unchecked again.
        adapter.selectAll(true);
        // After selectAll(true) the list is replaced by one holding only b. b was checked before,
        // yet selection and count both start again at empty and 0.
        adapter.setItemList(Arrays.asList(b));
        assertTrue(adapter.selectedItemList().isEmpty());
        assertEquals(0, adapter.getSelectedItemCount().get());
    }
}
