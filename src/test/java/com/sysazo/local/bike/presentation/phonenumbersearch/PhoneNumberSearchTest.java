/*
 * Tests the phone number search end to end under Robolectric with a paused main looper, against
 * the ApiServer that runs for the whole class. openPhoneNumberSearch agrees to the terms and
 * starts the app, opens the Route tab, clicks the goal row, and picks the TEL type from the first
 * row of the search top's grid; the tests then press keys on the keypad view model and search. The
 * server's request log lasts across tests, so each test counts phone requests before and after its
 * own search. openPhoneNumberSearch must run first because it sets root, which result() and the
 * assertions read.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;
import com.sysazo.local.bike.presentation.fenmetia.top.compose.FenmeTiaTopGridView;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultFragment;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;
import com.sysazo.local.bike.presentation.phonenumbersearch.top.PhoneNumberTopFragment;
import com.sysazo.local.bike.presentation.phonenumbersearch.top.PhoneNumberTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/**
 * Phone number search from the start: the Route tab, the goal row, the search top's phone number item; the number typed
 * on the screen's keypad and sent; the result screen lists the spots of the API stand-in's data set with that number.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneNumberSearchTest {

    /**
     * Starts once before every test in the class, so all of them send to one server whose request
     * log keeps growing.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Stops the server once, after the last test of the class.
     */
    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Set by openPhoneNumberSearch; every later helper and assertion reads the current fragment
     * through it.
     */
    private RootActivity root;

    /**
     * Polls a condition by running the main looper's due tasks and then checking it, sleeping 25
     * ms between rounds so work on other threads can post back. That gives 1200 rounds, about 30 s
     * of sleeping, before it fails.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            // idle runs only the tasks that are due now and does not move the paused clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** The phone number screen's view model, reached from the start through the search top's phone number item. */
    private PhoneNumberTopViewModel openPhoneNumberSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        // The tab change is posted, so idle applies it before the current fragment is cast to the
        // route top.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        RouteSearchTopFragment routeTop = (RouteSearchTopFragment) root.getCurrentFragment();
        RouteSearchTopViewModel routeViewModel = new ViewModelProvider(routeTop).get(RouteSearchTopViewModel.class);
        // The route rows load asynchronously, so this waits until a RouteSpotGoal row is in the
        // list before the rows are clicked.
        idleUntil(() -> routeViewModel.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        // Clicks each row whose type is RouteSpotGoal; that click opens the search top read just
        // below.
        for (RouteSpotViewModel row : routeViewModel.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        FenmeTiaTopFragment top = (FenmeTiaTopFragment) root.getCurrentFragment();
        FenmeTiaTopAdapter adapter = new ViewModelProvider(top).get(FenmeTiaTopViewModel.class).getAdapter();
        // Row 0 is created and bound next, so the adapter must hold at least one item first.
        idleUntil(() -> adapter.getItemCount() > 0);
        // The list's first row, the search-type grid, as the list makes and binds it; its item click sends the type.
        FenmeTiaTopAdapter.FenmeTiaTopViewHolder row =
                adapter.createViewHolder(new FrameLayout(top.requireContext()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ((FenmeTiaTopGridView) row.itemView).getCallback().onClickPeltaRia(FenmeTiaTopViewModel.FenmeTiaPeltaRiaType.TEL);
        // The TEL click changes screens through posted work, so this waits for the phone number
        // top instead of reading it straight away.
        idleUntil(() -> root.getCurrentFragment() instanceof PhoneNumberTopFragment);
        // The provider is scoped to the current fragment, so this returns the view model that
        // screen uses.
        return new ViewModelProvider((PhoneNumberTopFragment) root.getCurrentFragment()).get(PhoneNumberTopViewModel.class);
    }

    /**
     * Sends each character as its own key press: "0465000955" becomes ten onClickNumber calls,
     * "0", "4", "6" and so on.
     */
    private static void type(PhoneNumberTopViewModel keypad, String digits) {
        for (char c : digits.toCharArray()) {
            keypad.onClickNumber(String.valueOf(c));
        }
    }

    /** The result screen's view model once its search has ended. */
    private PhoneNumberResultViewModel result() throws InterruptedException {
        // Waits first for the result screen, then for its status to leave Loading; the caller
        // checks whether that status is Success or NoData.
        idleUntil(() -> root.getCurrentFragment() instanceof PhoneNumberResultFragment);
        PhoneNumberResultViewModel result = new ViewModelProvider((PhoneNumberResultFragment) root.getCurrentFragment())
                .get(PhoneNumberResultViewModel.class);
        idleUntil(() -> result.getSearchStatus().get() != SearchStatus.Loading);
        return result;
    }

    /**
     * Keeps only DefaultSpot items, in adapter order, so a list equality checks both the names and
     * their order.
     */
    private static List<String> names(PhoneNumberResultViewModel result) {
        List<String> names = new ArrayList<>();
        for (PeltaRiaResultAdapter.SpotItem item : result.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                names.add(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName());
            }
        }
        return names;
    }

    /** The phone number requests the stand-in got. */
    private static List<String> phoneRequests() {
        List<String> requests = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            // Counts only spot-list GETs that carry a phone parameter; requests made while opening
            // the screen do not count.
            if (request.startsWith("GET api/mocha/spot/list?") && request.contains("phone=")) {
                requests.add(request);
            }
        }
        return requests;
    }

    @Test
    public void aPhoneNumberListsTheSpotsWithThatNumber() throws Exception {
        PhoneNumberTopViewModel keypad = openPhoneNumberSearch();
        // Recorded before typing because the log also holds earlier tests' requests.
        int before = phoneRequests().size();
        type(keypad, "0465000955");
        // The keypad holds its entry as the digits typed, in order.
        assertEquals("0465000955", keypad.getNumbers().get());
        keypad.onClickSearch();

        PhoneNumberResultViewModel result = result();
        assertEquals(SearchStatus.Success, result.getSearchStatus().get());
        assertEquals(Arrays.asList("カフェ 大観山", "大観山展望台"), names(result));
        List<String> requests = phoneRequests();
        // Exactly one new phone request: the search was sent once.
        assertEquals(before + 1, requests.size());
        String request = requests.get(requests.size() - 1);
        // The request is the failure message; the search asks for the first page, offset 0, with
        // 20 items.
        assertTrue(request, request.contains("phone=0465000955") && request.contains("offset=0")
                && request.contains("limit=20"));
    }

    @Test
    public void aShortNumberIsNotSentAndANumberWithNoSpotShowsTheNoResultState() throws Exception {
        PhoneNumberTopViewModel keypad = openPhoneNumberSearch();
        // Taken before the short number so that the final check covers the whole test.
        int before = phoneRequests().size();

        // Nine digits: the hint instead of a search.
        type(keypad, "046500095");
        // With nine digits the search stays on the top screen and sends nothing; the two checks
        // below prove both.
        keypad.onClickSearch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof PhoneNumberTopFragment);
        assertEquals(before, phoneRequests().size());

        // The delete key takes the last digit off; on an empty entry it does nothing.
        keypad.onClickDeleteBack();
        // One delete takes "046500095" down to the eight digits "04650009".
        assertEquals("04650009", keypad.getNumbers().get());
        // Nine presses on eight digits: the last press comes on an empty entry and must leave it
        // empty.
        for (int i = 0; i < 9; i++) {
            keypad.onClickDeleteBack();
        }
        assertEquals("", keypad.getNumbers().get());

        // Ten digits that no spot has: the request is made and the result screen shows no result.
        type(keypad, "0120000000");
        keypad.onClickSearch();
        PhoneNumberResultViewModel result = result();
        assertEquals(SearchStatus.NoData, result.getSearchStatus().get());
        assertEquals(SearchErrorType.NO_RESULT, result.getErrorType().get());
        assertEquals(new ArrayList<String>(), names(result));
        // One request in the whole test: the ten-digit search sent one and the nine-digit one sent
        // none.
        assertEquals(before + 1, phoneRequests().size());
    }
}
