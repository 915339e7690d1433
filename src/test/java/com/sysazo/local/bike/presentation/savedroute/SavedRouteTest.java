package com.sysazo.local.bike.presentation.savedroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotStart;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia;
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditFragment;
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditViewModel;
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import org.robolectric.shadows.ShadowDialog;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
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

/** Saved routes (My Routes) from the Other menu: run one, share it, delete it, and edit it on the my-route edit screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SavedRouteTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts the program, logs the member in and taps Saved routes in the Other menu; waits for the list. */
    private static RootActivity openSavedRoutes(String loginId, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login(loginId, password).blockingGet();
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        Method getViewModel = OtherTopFragment.class.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        ((OtherTopViewModel) getViewModel.invoke(root.getCurrentFragment())).onClickMenu(OtherTopItem.SavedRoute.INSTANCE);
        idleUntil("the saved route screen", () -> root.getCurrentFragment() instanceof SavedRouteFragment);
        idleUntil("the saved routes", () -> !titles(root).isEmpty());
        return root;
    }

    /** The fragment's own view model, through its getter (named by the method's start: Kotlin adds a suffix to internal names). */
    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Fragment fragment, String getter) {
        try {
            for (Method m : fragment.getClass().getDeclaredMethods()) {
                if (m.getName().startsWith(getter) && m.getParameterCount() == 0) {
                    m.setAccessible(true);
                    return (T) m.invoke(fragment);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no " + getter);
    }

    private static MyRouteViewModel myRoutes(RootActivity root) {
        return viewModel(root.getCurrentFragment(), "getMyRouteViewModel");
    }

    private static List<String> titles(RootActivity root) {
        List<String> titles = new ArrayList<>();
        if (!(root.getCurrentFragment() instanceof SavedRouteFragment)) {
            return titles;
        }
        List<MyRoute> routes = myRoutes(root).getMyRouteItemList().getValue();
        if (routes != null) {
            for (MyRoute route : routes) {
                titles.add(route.getTitle());
            }
        }
        return titles;
    }

    private static MyRoute route(RootActivity root, String title) {
        for (MyRoute route : myRoutes(root).getMyRouteItemList().getValue()) {
            if (route.getTitle().equals(title)) {
                return route;
            }
        }
        throw new AssertionError("no route " + title);
    }

    private static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String r : ApiServer.requests()) {
            if (r.startsWith(prefix)) {
                found.add(r);
            }
        }
        return found;
    }

    private static List<String> names(List<RouteResultLocation> locations) {
        List<String> names = new ArrayList<>();
        for (RouteResultLocation l : locations) {
            names.add(l.getName());
        }
        return names;
    }

    @Test
    public void aSavedRouteRunsInTheRouteSearchWithItsPoints() throws Exception {
        RootActivity root = openSavedRoutes("rider1@example.org", "ride-safe-1");
        assertEquals(List.of("朝の湘南海岸", "奥多摩周遊"), titles(root));

        // The route's edit in the route search: the route search top holds its start, via and goal.
        myRoutes(root).onClickRouteEdit(route(root, "朝の湘南海岸"));
        idleUntil("the route search top", () -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil("the route rows", () -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && row.getType().getSpot() != null));
        List<String> rows = new ArrayList<>();
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotStart || row.getType() instanceof RouteSpotVia || row.getType() instanceof RouteSpotGoal) {
                rows.add(row.getType().getSpot() == null ? null : row.getType().getSpot().getName());
            }
        }
        // The route search starts at the current location; the route's points follow (the mapper leaves
        // isFirstSpotStart unset, so the saved start is the first stop).
        assertEquals(List.of("江の島", "茅ヶ崎海岸", "大磯港"), rows.subList(1, rows.size()));
        assertTrue(top.getRouteSpotViewModels().getValue().get(0).getType() instanceof RouteSpotStart);

        // A tap on the route itself: the route result with the same points.
        root.onBackPressed();
        idleUntil("the saved routes again", () -> titles(root).size() == 2);
        myRoutes(root).onClickMyRouteItem(route(root, "奥多摩周遊"));
        idleUntil("the route result", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        MyRouteResult param = (MyRouteResult) RouteResultFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getParam();
        assertEquals("青梅駅", param.getOrigin().getName());
        assertTrue(param.getViaList() == null || param.getViaList().isEmpty());
        assertEquals("奥多摩湖", param.getGoal().getName());
        assertEquals("MR002", param.getMyRoute().getPublicRouteId());
    }

    @Test
    public void aPublicRouteIsSharedThroughTheShareIntent() throws Exception {
        RootActivity root = openSavedRoutes("rider1@example.org", "ride-safe-1");
        MyRouteViewModel routes = myRoutes(root);

        routes.onShareClick(route(root, "朝の湘南海岸"));
        String url = routes.getShareDialog().getValue().getUrl();
        assertTrue(url, url.contains("MR001"));
        routes.onShareLinkClick();
        Intent[] shared = new Intent[1];
        idleUntil("the share intent", () -> (shared[0] = shadowOf(root).getNextStartedActivity()) != null
                && Intent.ACTION_SEND.equals(shared[0].getAction()));
        String text = shared[0].getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("朝の湘南海岸"));
        assertTrue(text, text.contains(url));
    }

    @Test
    public void aDeletedRouteIsSentAndLeavesTheList() throws Exception {
        RootActivity root = openSavedRoutes("rider5@example.org", "ride-safe-5");
        MyRoute doshi = route(root, "道志みち");

        // The delete button asks first; its confirmation sends the delete.
        myRoutes(root).deleteMyRoute(doshi);
        idleUntil("the list without the route", () -> titles(root).equals(List.of("房総フラワーライン")));
        assertEquals(List.of("GET api/riders/myroutes/delete?id=MR004"), requests("GET api/riders/myroutes/delete"));

        // The server no longer lists it; deleting it again fails (404) and the list stays as it is.
        myRoutes(root).refreshMyRoute();
        idleUntil("the list again", () -> requests("GET api/riders/myroutes/get").size() >= 2);
        myRoutes(root).deleteMyRoute(doshi);
        idleUntil("the second delete", () -> requests("GET api/riders/myroutes/delete").size() == 2);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(25);
        }
        assertEquals(List.of("房総フラワーライン"), titles(root));
    }

    @Test
    public void anEditedRouteIsStoredWithItsNewTitle() throws Exception {
        RootActivity root = openSavedRoutes("rider6@example.org", "ride-safe-6");
        // The card's edit button (SavedRouteScreen's onRouteEditClick, which the fragment passes in) opens the
        // my-route edit screen with the route.
        NavHostFragment.findNavController(root.getCurrentFragment())
                .navigate(SavedRouteFragmentDirections.toMyRouteEdit(route(root, "ビーナスライン")));
        idleUntil("the edit screen", () -> root.getCurrentFragment() instanceof MyRouteEditFragment);
        MyRouteEditViewModel edit = viewModel(root.getCurrentFragment(), "getViewModel");
        assertEquals("ビーナスライン", edit.getUiState().getValue().getTitle());

        // A blank title is refused: nothing is sent.
        edit.updateTitle("  ");
        edit.onClickSave();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.getUiState().getValue().getShouldShowTitleError());
        assertEquals(0, requests("POST api/riders/myroutes/update").size());

        // Overwriting sends the new title and memo; the list, back again, shows what the server stored.
        edit.updateTitle("ビーナスライン北行き");
        edit.updateMemo("美ヶ原高原美術館まで");
        edit.onClickSave();
        idleUntil("the saved routes again", () -> root.getCurrentFragment() instanceof SavedRouteFragment);
        assertEquals(1, requests("POST api/riders/myroutes/update").size());
        // Read again (the screen's onRouteEditClick also marks the list to be read again on its return).
        myRoutes(root).refreshMyRoute();
        idleUntil("the saved routes with the new title",
                () -> titles(root).equals(List.of("ビーナスライン北行き")));
        assertEquals("美ヶ原高原美術館まで", route(root, "ビーナスライン北行き").getMemo());
    }

    /** The route search top's start, stops and goal after the route's route-edit button (the first row is the current location). */
    private static List<String> pointsInRouteSearch(RootActivity root, MyRoute route) throws Exception {
        myRoutes(root).onClickRouteEdit(route);
        idleUntil("the route search top", () -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil("the route rows", () -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && row.getType().getSpot() != null));
        List<String> rows = new ArrayList<>();
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotStart || row.getType() instanceof RouteSpotVia || row.getType() instanceof RouteSpotGoal) {
                rows.add(row.getType().getSpot() == null ? null : row.getType().getSpot().getName());
            }
        }
        return rows.subList(1, rows.size());
    }

    /** A tap on the saved route: its route result; once searched, its my-route button (registered: edit) opens the edit screen. */
    private static MyRouteEditViewModel editFromRouteResult(RootActivity root, String title) throws Exception {
        myRoutes(root).onClickMyRouteItem(route(root, title));
        idleUntil("the route result", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel result = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil("the route's detail", () -> result.getMyRouteViewModel().get() != null);
        assertTrue(result.getMyRouteViewModel().get().isMyRouteRegistered().get());
        result.getMyRouteViewModel().get().onClick();
        idleUntil("the edit screen", () -> root.getCurrentFragment() instanceof MyRouteEditFragment);
        return viewModel(root.getCurrentFragment(), "getViewModel");
    }

    @Test
    public void aSavedRouteEditedFromItsRouteResultIsSavedAsANewRouteWithItsPoints() throws Exception {
        RootActivity root = openSavedRoutes("rider7@example.org", "ride-safe-7");
        assertEquals(List.of("伊豆スカイライン"), titles(root));
        MyRouteEditViewModel edit = editFromRouteResult(root, "伊豆スカイライン");
        assertEquals("伊豆スカイライン", edit.getUiState().getValue().getTitle());
        assertTrue(edit.getUiState().getValue().getShowOverwriteRow());

        // Overwrite off, a new title, save: the route is registered as a new one (its points read from its detail)
        // and the screen goes back to the route result; the original stays as it was.
        int updates = requests("POST api/riders/myroutes/update").size();
        edit.updateOverwrite(false);
        edit.updateTitle("伊豆スカイライン 南行き");
        edit.onClickSave();
        idleUntil("the route result again", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        assertEquals(1, requests("POST api/riders/myroutes/register").size());
        assertEquals(updates, requests("POST api/riders/myroutes/update").size());
        root.onBackPressed();
        idleUntil("the saved routes again", () -> root.getCurrentFragment() instanceof SavedRouteFragment);
        myRoutes(root).refreshMyRoute();
        idleUntil("both routes", () -> titles(root).size() == 2);
        assertEquals(List.of("伊豆スカイライン", "伊豆スカイライン 南行き"), titles(root));
        assertEquals(List.of("熱海峠", "亀石峠", "天城高原"), pointsInRouteSearch(root, route(root, "伊豆スカイライン 南行き")));
    }

    @Test
    public void anEditLeftByBackIsConfirmedFirstAndSendsNothing() throws Exception {
        RootActivity root = openSavedRoutes("rider7@example.org", "ride-safe-7");
        MyRouteEditViewModel edit = editFromRouteResult(root, "伊豆スカイライン");
        int updates = requests("POST api/riders/myroutes/update").size();
        int registers = requests("POST api/riders/myroutes/register").size();

        // Back (the screen's back arrow and its back handler both call onBackRequested; the activity's back key
        // does not reach the screen's handler, see the README). Untouched: it leaves at once.
        assertFalse(edit.isEdited());
        ((MyRouteEditFragment) root.getCurrentFragment()).onBackPressed();
        idleUntil("the route result", () -> root.getCurrentFragment() instanceof RouteResultFragment);

        // Edited: back asks first; cancel stays on the screen, OK leaves it; nothing is sent.
        RouteResultViewModel result = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        result.getMyRouteViewModel().get().onClick();
        idleUntil("the edit screen", () -> root.getCurrentFragment() instanceof MyRouteEditFragment);
        MyRouteEditViewModel again = viewModel(root.getCurrentFragment(), "getViewModel");
        again.updateMemo("雨の日は避ける");
        assertTrue(again.isEdited());
        ((MyRouteEditFragment) root.getCurrentFragment()).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof MyRouteEditFragment);
        ((MyRouteEditFragment) root.getCurrentFragment()).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil("the route result again", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        assertEquals(updates, requests("POST api/riders/myroutes/update").size());
        assertEquals(registers, requests("POST api/riders/myroutes/register").size());
    }
}
