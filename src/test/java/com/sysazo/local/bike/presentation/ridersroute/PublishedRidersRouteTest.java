/*
 * Exercises other riders' published routes end to end under Robolectric, against a local API
 * server started once for the class. openList starts the app, opens the list from the Other tab
 * and waits for its first page. list, titles and awaitList then read the list fragment's view
 * model, fetched from the current fragment on each call so it follows screen changes. Waits go
 * through await, which pumps the paused main looper; the screens' non-public methods are reached
 * by reflection.
 */
package com.sysazo.local.bike.presentation.ridersroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import com.sysazo.local.bike.presentation.ridersroute.compose.RouteCardUiState;
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterFragment;
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterViewModel;
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListFragment;
import com.sysazo.local.bike.presentation.ridersroute.list.PublishedRidersRouteListViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation;
import java.lang.reflect.Method;
import java.util.ArrayList;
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

/** Other riders' published routes from the Other menu: the list, the keyword search, the filter and a route taken to the route search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PublishedRidersRouteTest {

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

    /**
     * Makes up to 300 polls with 100 ms sleeps, about 30 s of sleeping, before failing with what
     * was awaited. Each poll idles the main looper first, so posted work lands before the check.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts the program, taps the Other tab's published routes entry and waits for the first page. */
    private static RootActivity openList() throws Exception {
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        // getViewModel is looked up on OtherTopFragment and made accessible, so the menu click
        // goes through the fragment's own view model instance.
        Method getViewModel = OtherTopFragment.class.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        ((OtherTopViewModel) getViewModel.invoke(root.getCurrentFragment())).onClickMenu(OtherTopItem.PublishedRidersRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // A single idle must be enough for the list fragment to be current; its first page is
        // awaited after.
        assertTrue(root.getCurrentFragment() instanceof PublishedRidersRouteListFragment);
        awaitList(root);
        return root;
    }

    private static PublishedRidersRouteListViewModel list(RootActivity root) {
        // A new provider on each call returns the view model of whichever fragment is current, so
        // callers must be on the list screen.
        return new ViewModelProvider(root.getCurrentFragment()).get(PublishedRidersRouteListViewModel.class);
    }

    private static PublishedRidersRouteListViewModel.ScreenState awaitList(RootActivity root) throws Exception {
        // Done when the list screen is current and its state has left Loading; the state returned,
        // such as Success or Empty, is read after the wait.
        await("the route list", () -> root.getCurrentFragment() instanceof PublishedRidersRouteListFragment
                && list(root).getUiState().getValue().getScreenState() != PublishedRidersRouteListViewModel.ScreenState.Loading);
        return list(root).getUiState().getValue().getScreenState();
    }

    private static List<String> titles(RootActivity root) {
        // Titles are kept in card order, so comparisons check the order as well as the content.
        List<String> titles = new ArrayList<>();
        for (RouteCardUiState card : list(root).getUiState().getValue().getRoutes()) {
            titles.add(card.getTitle());
        }
        return titles;
    }

    @Test
    public void theListShowsThePublishedRoutesAndTheKeywordSearchNarrowsThem() throws Exception {
        RootActivity root = openList();
        // The first page holds four routes in this order; the first card's start, goal and
        // displacement text are checked too.
        assertEquals(List.of("箱根ターンパイク周遊", "伊豆スカイライン縦走", "湾岸ナイトクルーズ", "奥多摩ワインディング"), titles(root));
        RouteCardUiState first = list(root).getUiState().getValue().getRoutes().get(0);
        assertEquals("小田原駅", first.getOrgName());
        assertEquals("芦ノ湖", first.getDestName());
        assertEquals("400cc", first.getDisplacementText());

        // The keyword narrows the list to the one route it matches; a keyword matching none ends
        // in the Empty state.
        list(root).onKeywordSearch("アクアライン");
        awaitList(root);
        assertEquals(List.of("湾岸ナイトクルーズ"), titles(root));

        list(root).onKeywordSearch("存在しない道");
        assertEquals(PublishedRidersRouteListViewModel.ScreenState.Empty, awaitList(root));
    }

    @Test
    public void theFilterScreenNarrowsTheListByDisplacementAndDistance() throws Exception {
        RootActivity root = openList();
        Fragment listFragment = root.getCurrentFragment();
        // navigateToFilter is invoked by reflection instead of a tap on the list screen.
        Method toFilter = PublishedRidersRouteListFragment.class.getDeclaredMethod("navigateToFilter");
        toFilter.setAccessible(true);
        toFilter.invoke(listFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof PublishedRidersRouteFilterFragment);
        PublishedRidersRouteFilterViewModel filter =
                new ViewModelProvider(root.getCurrentFragment()).get(PublishedRidersRouteFilterViewModel.class);

        // Displacement 400 with a distance range of 0 to 1 keeps two of the four routes.
        filter.onDisplacementSelected(400);
        filter.onDistanceRangeChanged(0, 1);
        filter.onApply();

        // The list fetches again when its screen comes back, then with the filter: the filtered page comes last.
        List<String> filtered = List.of("箱根ターンパイク周遊", "湾岸ナイトクルーズ");
        await("the filtered list", () -> root.getCurrentFragment() instanceof PublishedRidersRouteListFragment
                && filtered.equals(titles(root)));
        assertEquals(PublishedRidersRouteListViewModel.ScreenState.Success, awaitList(root));

        // A range pushed to equal ends at its bound is refused and nothing is applied.
        toFilter.invoke(root.getCurrentFragment());
        shadowOf(Looper.getMainLooper()).idle();
        // Coming back brings a new filter fragment, so its view model is fetched anew.
        filter = new ViewModelProvider(root.getCurrentFragment()).get(PublishedRidersRouteFilterViewModel.class);
        filter.onTimeRangeChanged(0, 5);
        filter.onTimeRangeChanged(24, 24);
        filter.onApply();
        shadowOf(Looper.getMainLooper()).idle();
        // The error flag set and the filter screen still current show that the apply was refused.
        assertTrue(filter.getUiState().getValue().getHasOverlapError());
        assertTrue(root.getCurrentFragment() instanceof PublishedRidersRouteFilterFragment);
    }

    @Test
    public void aTappedRouteOpensTheRouteSearchWithItsPoints() throws Exception {
        RootActivity root = openList();

        // This taps the first card, index 0, the route shown first in the list.
        list(root).onRouteClick(0);

        await("the route search", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        // The route search's arguments are read from the fragment's bundle. Its MyRouteResult
        // carries the origin, the vias, the goal and the route itself, all of which must match the
        // tapped card.
        MyRouteResult param = (MyRouteResult) RouteResultFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getParam();
        assertEquals("小田原駅", param.getOrigin().getName());
        List<String> vias = new ArrayList<>();
        for (RouteResultLocation via : param.getViaList()) {
            vias.add(via.getName());
        }
        assertEquals(List.of("箱根ターンパイク"), vias);
        assertEquals("芦ノ湖", param.getGoal().getName());
        assertEquals("箱根ターンパイク周遊", param.getMyRoute().getTitle());
    }
}
