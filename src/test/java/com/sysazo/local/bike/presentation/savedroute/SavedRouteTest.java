/*
 * Drives the My Routes screens under Robolectric, with a paused main looper, against the local
 * ApiServer. The tests cover listing saved and favourite routes, opening one in the route search
 * or its result, sharing, deleting, editing title and memo, saving searched routes as new or
 * overwriting them, and keeping an arrival time. openSavedRoutes reaches SavedRouteFragment
 * through the Other tab after a login. startWithAFix adds a simulated GPS position, so route
 * searches start from it. Request counts from ApiServer are taken before and after an action to
 * check what was sent, and storedPoints reads back what the server stored for a route.
 * Fragment-internal view models and flows are reached by reflection.
 */
package com.sysazo.local.bike.presentation.savedroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import apiserver.DataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.route.RouteTimeBasis;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.Date;
import java.nio.charset.StandardCharsets;
import kotlinx.coroutines.flow.MutableSharedFlow;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import app.databinding.RouteSearchDateTimePickerBinding;
import java.util.Calendar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.my.FavoriteRoute;
import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotStart;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia;
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditFragment;
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditViewModel;
import com.sysazo.local.bike.presentation.myroute.FavoriteRouteViewModel;
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.MyRouteResult;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchTop;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter;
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
import java.util.stream.IntStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.map.control.MapController;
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

    /**
     * One ApiServer serves every test in the class. The test that changes its account data puts
     * that data back before it ends.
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
     * Each round advances the paused main looper's clock by 16 ms, so delayed tasks become due. It
     * then checks the condition and sleeps 25 ms of real time for background threads. 1200 rounds
     * give about 19 s of looper time and 30 s of sleep; the failure message names what was
     * awaited.
     */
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
        // Logs in through this launch's MemberRepository and blocks until the login completes. The
        // same activity then goes on to the list, unlike startWithAFix, which launches again.
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login(loginId, password).blockingGet();
        return openSavedRoutes(root);
    }

    /** From the started program: taps Saved routes in the Other menu; waits for the list. */
    private static RootActivity openSavedRoutes(RootActivity root) throws Exception {
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        // OtherTopFragment's getViewModel is reached by reflection and invoked on the current
        // fragment, which must be the Other tab's top at this point.
        Method getViewModel = OtherTopFragment.class.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        ((OtherTopViewModel) getViewModel.invoke(root.getCurrentFragment())).onClickMenu(OtherTopItem.SavedRoute.INSTANCE);
        // The screen being shown is not enough; the route list must also be non-empty. A member
        // with no saved routes would make this wait time out.
        idleUntil("the saved route screen", () -> root.getCurrentFragment() instanceof SavedRouteFragment);
        idleUntil("the saved routes", () -> !titles(root).isEmpty());
        return root;
    }

    /** The fragment's own view model, through its getter (named by the method's start: Kotlin adds a suffix to internal names). */
    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Fragment fragment, String getter) {
        // Takes the first declared no-argument method whose name starts with the given text.
        // getDeclaredMethods has no fixed order, so the prefix must match only one method, and
        // inherited methods are not searched.
        try {
            for (Method m : fragment.getClass().getDeclaredMethods()) {
                if (m.getName().startsWith(getter) && m.getParameterCount() == 0) {
                    m.setAccessible(true);
                    return (T) m.invoke(fragment);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A getter that cannot be invoked becomes a test failure that carries its cause.
            throw new AssertionError(e);
        }
        throw new AssertionError("no " + getter);
    }

    private static MyRouteViewModel myRoutes(RootActivity root) {
        return viewModel(root.getCurrentFragment(), "getMyRouteViewModel");
    }

    /**
     * Returns an empty list while another screen is shown or the list is still null. This lets it
     * be polled during navigation without throwing.
     */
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

    /**
     * Returns the first route in the loaded list with exactly this title, and fails if there is
     * none. The list must already be loaded, as after openSavedRoutes.
     */
    private static MyRoute route(RootActivity root, String title) {
        for (MyRoute route : myRoutes(root).getMyRouteItemList().getValue()) {
            if (route.getTitle().equals(title)) {
                return route;
            }
        }
        throw new AssertionError("no route " + title);
    }

    /**
     * Lists the ApiServer requests starting with the prefix, in recorded order. Tests compare
     * counts taken before and after an action, so requests already in the log do not count.
     */
    private static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String r : ApiServer.requests()) {
            if (r.startsWith(prefix)) {
                found.add(r);
            }
        }
        return found;
    }

    /**
     * The locations' names, in list order.
     */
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
        // rider1's saved routes, in the order the list view model holds them.
        assertEquals(List.of("朝の湘南海岸", "奥多摩周遊"), titles(root));

        // The favourites tab: the published routes the account holds as favourites.
        FavoriteRouteViewModel favorites = viewModel(root.getCurrentFragment(), "getFavoriteRouteViewModel");
        // The favourites list loads on its own. Null means not loaded yet, while an empty list
        // would already end the wait.
        idleUntil("the favourite routes", () -> favorites.getFavoriteRouteItemList().getValue() != null);
        List<String> favored = new ArrayList<>();
        for (FavoriteRoute route : favorites.getFavoriteRouteItemList().getValue()) {
            favored.add(route.getTitle());
        }
        assertEquals(List.of("箱根ターンパイク周遊", "湾岸ナイトクルーズ"), favored);

        // The route's edit in the route search: the route search top holds its start, via and goal.
        myRoutes(root).onClickRouteEdit(route(root, "朝の湘南海岸"));
        idleUntil("the route search top", () -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // The goal row's spot is filled in after the rows appear, so the wait is for a goal row
        // that has a spot.
        idleUntil("the route rows", () -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && row.getType().getSpot() != null));
        List<String> rows = new ArrayList<>();
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            // Only start, via and goal rows are collected. A row without a spot is kept as null,
            // so the positions stay aligned.
            if (row.getType() instanceof RouteSpotStart || row.getType() instanceof RouteSpotVia || row.getType() instanceof RouteSpotGoal) {
                rows.add(row.getType().getSpot() == null ? null : row.getType().getSpot().getName());
            }
        }
        // The route search starts at the current location; the route's points follow (the mapper leaves
        // isFirstSpotStart unset, so the saved start is the first stop).
        assertEquals(List.of("江の島", "茅ヶ崎海岸", "大磯港"), rows.subList(1, rows.size()));
        // The first row stays a start row, which the sublist above leaves out.
        assertTrue(top.getRouteSpotViewModels().getValue().get(0).getType() instanceof RouteSpotStart);

        // A tap on the route itself: the route result with the same points.
        root.onBackPressed();
        // Back returns to the saved routes; both titles listed again means the list can take the
        // next tap.
        idleUntil("the saved routes again", () -> titles(root).size() == 2);
        myRoutes(root).onClickMyRouteItem(route(root, "奥多摩周遊"));
        idleUntil("the route result", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        // The result screen's navigation argument is read back to check what the tap passed: a
        // MyRouteResult carrying origin, goal and the route itself.
        MyRouteResult param = (MyRouteResult) RouteResultFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getParam();
        assertEquals("青梅駅", param.getOrigin().getName());
        // 奥多摩周遊 has no stops; both null and an empty list are accepted.
        assertTrue(param.getViaList() == null || param.getViaList().isEmpty());
        assertEquals("奥多摩湖", param.getGoal().getName());
        assertEquals("MR002", param.getMyRoute().getPublicRouteId());
    }

    @Test
    public void aPublicRouteIsSharedThroughTheShareIntent() throws Exception {
        RootActivity root = openSavedRoutes("rider1@example.org", "ride-safe-1");
        MyRouteViewModel routes = myRoutes(root);

        routes.onShareClick(route(root, "朝の湘南海岸"));
        // The share dialog's URL has to contain the route's public id, MR001.
        String url = routes.getShareDialog().getValue().getUrl();
        assertTrue(url, url.contains("MR001"));
        routes.onShareLinkClick();
        Intent[] shared = new Intent[1];
        // Polls the activities the app started until one is an ACTION_SEND intent. Each poll takes
        // one started intent off the shadow's queue, so earlier ones are skipped.
        idleUntil("the share intent", () -> (shared[0] = shadowOf(root).getNextStartedActivity()) != null
                && Intent.ACTION_SEND.equals(shared[0].getAction()));
        // The shared text must hold both the route's title and the exact URL the dialog showed.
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
        // The list drops the route once the delete request has been answered. The only recorded
        // delete names MR004, the route's public id.
        idleUntil("the list without the route", () -> titles(root).equals(List.of("房総フラワーライン")));
        assertEquals(List.of("GET api/riders/myroutes/delete?id=MR004"), requests("GET api/riders/myroutes/delete"));

        // The server no longer lists it; deleting it again fails (404) and the list stays as it is.
        myRoutes(root).refreshMyRoute();
        // A second list request, after the one made when the screen opened, shows that the refresh
        // reached the server.
        idleUntil("the list again", () -> requests("GET api/riders/myroutes/get").size() >= 2);
        myRoutes(root).deleteMyRoute(doshi);
        idleUntil("the second delete", () -> requests("GET api/riders/myroutes/delete").size() == 2);
        // After a failing delete there is no state change to wait for. The looper and background
        // threads get 20 rounds, 320 ms of looper time and about 500 ms of sleep, before the list
        // is checked to be unchanged.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(25);
        }
        assertEquals(List.of("房総フラワーライン"), titles(root));
    }

    /** The texts the compose views under view show, laid out first (Robolectric draws no frame, which would lay them out). */
    private static List<String> composeTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            // Breadth-first walk of the semantics tree: children are appended to the list being
            // walked, so the loop ends after every node has been visited. Each node's Text
            // property, where set, is kept in visit order.
            List<SemanticsNode> nodes = new ArrayList<>(List.of(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode()));
            for (int i = 0; i < nodes.size(); i++) {
                nodes.addAll(nodes.get(i).getChildren());
                Object text = SemanticsConfigurationKt.getOrNull(nodes.get(i).getConfig(), SemanticsProperties.INSTANCE.getText());
                if (text != null) {
                    texts.add(String.valueOf(text));
                }
            }
        } else if (view instanceof ViewGroup) {
            // Plain view groups are searched child by child for compose roots; other views add
            // nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(composeTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** rider10 deletes the only saved route: the list shows the no-route message, not an empty list. */
    @Test
    public void deletingTheLastRouteShowsTheNoRouteMessage() throws Exception {
        RootActivity root = openSavedRoutes("rider10@example.org", "ride-safe-10");
        // Counts the deletes sent so far; the wait then needs exactly one more.
        int deletes = requests("GET api/riders/myroutes/delete").size();
        myRoutes(root).deleteMyRoute(route(root, "箱根スタンプラリー"));
        idleUntil("the empty list", () -> titles(root).isEmpty()
                && requests("GET api/riders/myroutes/delete").size() == deletes + 1);
        // The message is read from the app's resources, so the check does not depend on its
        // wording.
        String message = RuntimeEnvironment.getApplication().getString(R.string.loading_error_my_route_no_data_message);
        // All compose texts are joined into one string and searched, so the message may sit in any
        // text node.
        idleUntil("the no-route message", () -> composeTexts(root.getCurrentFragment().requireView()).toString().contains(message));
    }

    @Test
    public void anEditedRouteIsStoredWithItsNewTitle() throws Exception {
        RootActivity root = openSavedRoutes("rider6@example.org", "ride-safe-6");
        // The card's edit button (SavedRouteScreen's onRouteEditClick, which the fragment passes in) opens the
        // my-route edit screen with the route.
        NavHostFragment.findNavController(root.getCurrentFragment())
                .navigate(SavedRouteFragmentDirections.toMyRouteEdit(route(root, "ビーナスライン")));
        idleUntil("the edit screen", () -> root.getCurrentFragment() instanceof MyRouteEditFragment);
        // MyRouteEditFragment's view model, found by a getter name starting with getViewModel.
        MyRouteEditViewModel edit = viewModel(root.getCurrentFragment(), "getViewModel");
        assertEquals("ビーナスライン", edit.getUiState().getValue().getTitle());

        // A blank title is refused: nothing is sent.
        edit.updateTitle("  ");
        // Saving a title of spaces only sets the title error in the UI state and sends no update.
        edit.onClickSave();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.getUiState().getValue().getShouldShowTitleError());
        assertEquals(0, requests("POST api/riders/myroutes/update").size());

        // Overwriting sends the new title and memo; the list, back again, shows what the server stored.
        edit.updateTitle("ビーナスライン北行き");
        edit.updateMemo("美ヶ原高原美術館まで");
        edit.onClickSave();
        // After a successful overwrite, the app navigates back to SavedRouteFragment.
        idleUntil("the saved routes again", () -> root.getCurrentFragment() instanceof SavedRouteFragment);
        // Exactly one update has been sent; the attempt with the blank title sent none.
        assertEquals(1, requests("POST api/riders/myroutes/update").size());
        // Read again (the screen's onRouteEditClick also marks the list to be read again on its return).
        myRoutes(root).refreshMyRoute();
        idleUntil("the saved routes with the new title",
                () -> titles(root).equals(List.of("ビーナスライン北行き")));
        // The memo also comes back from the server, on the route with the new title.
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
        // Drops the first row, the current position; the rest are the route's stops and goal, by
        // name.
        return rows.subList(1, rows.size());
    }

    /** A tap on the saved route: its route result; once searched, its my-route button (registered: edit) opens the edit screen. */
    private static MyRouteEditViewModel editFromRouteResult(RootActivity root, String title) throws Exception {
        myRoutes(root).onClickMyRouteItem(route(root, title));
        idleUntil("the route result", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel result = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // The my-route button's view model only exists once the route has been searched.
        idleUntil("the route's detail", () -> result.getMyRouteViewModel().get() != null);
        // A route opened from the saved list counts as registered, so its button opens the edit
        // screen with the overwrite row.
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

        // Overwrite off, a new title, save: the route is registered as a new one (with the searched route's points)
        // and the screen goes back to the route result; the original stays as it was.
        int updates = requests("POST api/riders/myroutes/update").size();
        int registers = requests("POST api/riders/myroutes/register").size();
        // With overwrite off, saving registers a new route instead of updating the open one.
        edit.updateOverwrite(false);
        edit.updateTitle("伊豆スカイライン 南行き");
        edit.onClickSave();
        idleUntil("the route result again", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        // One more register and no update: the original route is left as it was.
        assertEquals(registers + 1, requests("POST api/riders/myroutes/register").size());
        assertEquals(updates, requests("POST api/riders/myroutes/update").size());
        // Back from the route result brings up a MaterialDialog, whose positive button is clicked
        // to leave for the saved routes.
        root.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil("the saved routes again", () -> root.getCurrentFragment() instanceof SavedRouteFragment);
        // The list is refreshed by hand so the new route is read from the server.
        myRoutes(root).refreshMyRoute();
        idleUntil("both routes", () -> titles(root).size() == 2);
        // Both titles, the original first.
        assertEquals(List.of("伊豆スカイライン", "伊豆スカイライン 南行き"), titles(root));
        // The new route keeps the three points of the searched route, the first row excluded.
        assertEquals(List.of("熱海峠", "亀石峠", "天城高原"), pointsInRouteSearch(root, route(root, "伊豆スカイライン 南行き")));
    }

    @Test
    public void anEditLeftByBackIsConfirmedFirstAndSendsNothing() throws Exception {
        RootActivity root = openSavedRoutes("rider7@example.org", "ride-safe-7");
        MyRouteEditViewModel edit = editFromRouteResult(root, "伊豆スカイライン");
        // Both counts are compared at the end to show that leaving the screen sent nothing.
        int updates = requests("POST api/riders/myroutes/update").size();
        int registers = requests("POST api/riders/myroutes/register").size();

        // The back key (the activity asks the screen's back handler, which its back arrow's onBackRequested also is).
        // Untouched: it leaves at once.
        assertFalse(edit.isEdited());
        // Untouched, a single back press leaves the edit screen without a dialog.
        root.getOnBackPressedDispatcher().onBackPressed();
        idleUntil("the route result", () -> root.getCurrentFragment() instanceof RouteResultFragment);

        // Edited: back asks first; cancel stays on the screen, OK leaves it; nothing is sent.
        RouteResultViewModel result = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // The route result's button opens a fresh edit screen, so its view model is read again.
        result.getMyRouteViewModel().get().onClick();
        idleUntil("the edit screen", () -> root.getCurrentFragment() instanceof MyRouteEditFragment);
        MyRouteEditViewModel again = viewModel(root.getCurrentFragment(), "getViewModel");
        again.updateMemo("雨の日は避ける");
        // One memo change is enough to make the screen count as edited, after which back shows a
        // dialog.
        assertTrue(again.isEdited());
        root.getOnBackPressedDispatcher().onBackPressed();
        // The dialog is shown through the main looper, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button keeps the edit screen shown.
        assertTrue(root.getCurrentFragment() instanceof MyRouteEditFragment);
        root.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idleUntil("the route result again", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        assertEquals(updates, requests("POST api/riders/myroutes/update").size());
        assertEquals(registers, requests("POST api/riders/myroutes/register").size());
    }

    /**
     * Given in the app's Tokyo datum; stored coordinates are compared with them within 0.005
     * degrees.
     */
    private static final double FIX_LAT = 35.2;
    private static final double FIX_LON = 139.0;

    /** Starts the program for a member whose GPS gives a fix at FIX_LAT, FIX_LON (the route search starts there). */
    private static RootActivity startWithAFix(String loginId, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before any launch, so the location can be used.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(app);
        // The first launch only logs the member in; the second launch, the one returned, starts
        // logged in.
        RootActivity first = (RootActivity) Start.run(app);
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login(loginId, password).blockingGet();
        RootActivity root = (RootActivity) Start.run(app);
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(FIX_LAT, FIX_LON));
        fix.setLatitude(wgs.getLatitude());
        fix.setLongitude(wgs.getLongitude());
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The fix reaches the app on the positioning library's thread: the route search starts from it.
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // The map controller's selected spot appears once the position has reached the app.
        idleUntil("the fix", () -> map.getSelectedSpotInfo() != null);
        return root;
    }

    /** The route search top once its rows are loaded. */
    private static RouteSearchTopViewModel routeSearchTop(RootActivity root) throws Exception {
        idleUntil("the route search top", () -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // Returns once a goal row exists, with or without a spot.
        idleUntil("the route rows", () -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    /** The search button on the top; waits for the route result's routes and its my-route button. */
    private static RouteResultViewModel searchRoute(RootActivity root, RouteSearchTopViewModel top) throws Exception {
        top.onClickRouteSearch();
        idleUntil("the route result", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel result = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // Ready only when loading has ended, at least one route tab exists and the my-route
        // button's view model is built; callers use that button at once.
        idleUntil("the routes", () -> !result.isLoading().get() && !result.getRouteTabViewModels().isEmpty()
                && result.getMyRouteViewModel().get() != null);
        return result;
    }

    /** Route tab, goal row, keyword search: the first spot found for the word becomes the goal; returns it. */
    private static Spot goalFromTheRouteTab(RootActivity root, String word) throws Exception {
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks each goal row; the click opens the keyword search awaited next.
        for (RouteSpotViewModel row : routeSearchTop(root).getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil("the keyword search", () -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil("the keyword result", () -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment found = (FenmeTiaResultFragment) root.getCurrentFragment();
        // A one-element holder that the polling lambda writes the page into.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil("the spots found", () -> {
            for (Fragment f : found.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            // Waits for the spot page and for its search to end, whatever the result.
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                Spot spot = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
                // Sets the spot as the goal through the adapter's callback. The app then returns
                // to the route search top, awaited until the goal row shows a name.
                spots.getAdapter().getCallback().onClickSpotSetting(spot);
                RouteSearchTopViewModel top = routeSearchTop(root);
                idleUntil("the goal's name", () -> top.getRouteSpotViewModels().getValue().stream()
                        .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
                return spot;
            }
        }
        // Reached when the search ended without any DefaultSpot item.
        throw new AssertionError("no spot found for " + word);
    }

    /** The route result's my-route button; waits for the edit screen, composed and collecting its events. */
    private static MyRouteEditViewModel myRouteButton(RootActivity root, RouteResultViewModel result) throws Exception {
        result.getMyRouteViewModel().get().onClick();
        return editScreen(root);
    }

    /** The edit screen once it is shown, composed and collecting its events. */
    private static MyRouteEditViewModel editScreen(RootActivity root) throws Exception {
        idleUntil("the edit screen", () -> root.getCurrentFragment() instanceof MyRouteEditFragment);
        MyRouteEditViewModel edit = viewModel(root.getCurrentFragment(), "getViewModel");
        // The view model's private _event flow is read by reflection. Waiting for a subscriber
        // means the screen is collecting before a test saves, so events emitted on saving reach
        // it.
        Field events = MyRouteEditViewModel.class.getDeclaredField("_event");
        events.setAccessible(true);
        MutableSharedFlow<?> flow = (MutableSharedFlow<?>) events.get(edit);
        idleUntil("the edit screen collecting", () -> flow.getSubscriptionCount().getValue() > 0);
        return edit;
    }

    /** What the stand-in holds of the route: its points as "name" and its coordinates (degrees, in its datum). */
    private static JsonArray storedPoints(String publicRouteId) throws Exception {
        // Fetches the route's detail straight from ApiServer's storage over HTTP by public route
        // id, and returns its points array. The value returned by ApiServer.start() is used as the
        // base address.
        URL url = new URL(ApiServer.start() + ApiServer.STORAGE + "riders/myroutes/detail?id=" + publicRouteId);
        // try-with-resources closes the stream; the body is read whole and parsed as UTF-8 JSON.
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("points");
        }
    }

    /**
     * Returns each point's name field in stored order; a point without a name makes getAsString
     * fail.
     */
    private static List<String> pointNames(JsonArray points) {
        List<String> names = new ArrayList<>();
        for (JsonElement p : points) {
            names.add(p.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    /** Asserts the stored point lies within 0.005 degrees (about 500 m: the datum shift is 0.003) of the place. */
    private static void assertNear(JsonElement point, double lat, double lon) {
        // Latitude and longitude are checked separately, each within 0.005 degrees. The failure
        // message shows the point's JSON and the expected place.
        JsonObject c = point.getAsJsonObject().getAsJsonObject("coordinate");
        String at = point + " near " + lat + "," + lon;
        assertEquals(at, lat, c.get("lat").getAsDouble(), 0.005);
        assertEquals(at, lon, c.get("lon").getAsDouble(), 0.005);
    }

    @Test
    public void aRouteSearchedFromTheRouteTabIsSavedAsANewMyRoute() throws Exception {
        RootActivity root = startWithAFix("rider2@example.org", "ride-safe-2");
        // The goal is the first spot found for 箱根; its name and coordinates are compared later
        // with what was stored.
        Spot goal = goalFromTheRouteTab(root, "箱根");
        RouteResultViewModel result = searchRoute(root, routeSearchTop(root));
        // A freshly searched route is not registered as a my route yet.
        assertFalse(result.getMyRouteViewModel().get().isMyRouteRegistered().get());
        // The detail list names its start, the rider's position, 現在地 (as the route search top shows it).
        idleUntil("the detail list", () -> result.getRouteDetailAdapter().getItemCount() > 0);
        // Picks the first GuidePointStart among the detail adapter's items and checks its view
        // model's name.
        assertEquals("現在地", ((RouteDetailContentsAdapter.GuidePointStart) IntStream.range(0, result.getRouteDetailAdapter()
                .getItemCount()).mapToObj(result.getRouteDetailAdapter()::getItem)
                .filter(item -> item instanceof RouteDetailContentsAdapter.GuidePointStart).findFirst().get()).getViewModel().getName());

        // Not yet a my route: the button opens the save screen (no overwrite row), the goal filled in.
        MyRouteEditViewModel save = myRouteButton(root, result);
        // The save screen shows the save title resource and no overwrite row.
        assertEquals(R.string.my_route_save_title, save.getUiState().getValue().getTitleResId());
        assertFalse(save.getUiState().getValue().getShowOverwriteRow());
        assertEquals(goal.getName(), save.getUiState().getValue().getDestName());

        // A title, save: the route is registered with its start (the rider's position) and goal, the screen goes back
        // to the route result, whose button now edits the saved route.
        int registers = requests("POST api/riders/myroutes/register").size();
        save.updateTitle("箱根まで");
        save.onClickSave();
        idleUntil("the route result again", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        assertEquals(registers + 1, requests("POST api/riders/myroutes/register").size());
        RouteResultViewModel again = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // Polls a new view model of the returned result screen until its button reports the route
        // as registered.
        idleUntil("the button for a saved route", () -> again.getMyRouteViewModel().get() != null
                && again.getMyRouteViewModel().get().isMyRouteRegistered().get());

        // The saved routes list it; the stand-in holds its points.
        openSavedRoutes(root);
        // openSavedRoutes went on from the running activity, so this is rider2's list, holding
        // only the new route.
        assertEquals(List.of("箱根まで"), titles(root));
        MyRoute saved = route(root, "箱根まで");
        assertEquals(goal.getName(), saved.getDestName());
        // Its start, the rider's position (現在地), is named by the address the stand-in finds there.
        assertEquals("神奈川県足柄下郡箱根町元箱根61", saved.getOrgName());
        JsonArray points = storedPoints(saved.getPublicRouteId());
        // Two points: start and goal, with no stop between them.
        assertEquals(2, points.size());
        assertEquals(saved.getOrgName(), pointNames(points).get(0));
        // The start lies near the simulated position; the datum shift fits within the tolerance.
        assertNear(points.get(0), FIX_LAT, FIX_LON);
        assertEquals(goal.getName(), pointNames(points).get(1));
        // The spot's coordinates are milliseconds of arc, divided by 3,600,000 for degrees; for
        // example, 126866520 gives 35.2407.
        assertNear(points.get(1), goal.getCoord().getLat() / 3_600_000.0, goal.getCoord().getLon() / 3_600_000.0);
    }

    @Test
    public void aNewRouteWithABlankTitleOrRefusedByTheServerStaysUnsaved() throws Exception {
        RootActivity root = startWithAFix("rider2@example.org", "ride-safe-2");
        goalFromTheRouteTab(root, "箱根");
        MyRouteEditViewModel save = myRouteButton(root, searchRoute(root, routeSearchTop(root)));
        int registers = requests("POST api/riders/myroutes/register").size();

        // A blank title is refused on the screen: nothing is sent.
        save.updateTitle(" ");
        save.onClickSave();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save.getUiState().getValue().getShouldShowTitleError());
        assertEquals(registers, requests("POST api/riders/myroutes/register").size());

        // The server refuses (the rider's login there has ended): the screen stays, no longer loading.
        DataSet.Account account = ApiServer.data().accounts.get("rider2@example.org");
        // Every ApiServer device linked to this account is unlinked and remembered. The values are
        // copied with List.copyOf before the loop changes the devices.
        List<DataSet.Device> devices = new ArrayList<>();
        for (DataSet.Device d : List.copyOf(ApiServer.data().devices.values())) {
            if (d.account == account) {
                devices.add(d);
                d.account = null;
            }
        }
        // At least one device must have been linked, or the refusal would not be exercised.
        assertFalse(devices.isEmpty());
        save.updateTitle("箱根まで");
        save.onClickSave();
        // Waits for exactly one more register, the refused one, and for loading to end.
        idleUntil("the refused register", () -> requests("POST api/riders/myroutes/register").size() == registers + 1
                && !save.getUiState().getValue().isLoading());
        // Another 500 ms of looper time lets any late navigation run before the screen is checked
        // to still be the edit screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(root.getCurrentFragment() instanceof MyRouteEditFragment);
        // Relinks the devices, so later tests in the class find rider2's login as before.
        for (DataSet.Device d : devices) {
            d.account = account;
        }
    }

    @Test
    public void aStopRemovedFromASavedRouteIsStoredByItsEdit() throws Exception {
        // startWithAFix relaunches with a position and openSavedRoutes goes on from that activity,
        // so the later route search starts from FIX_LAT, FIX_LON.
        RootActivity root = openSavedRoutes(startWithAFix("rider9@example.org", "ride-safe-9"));
        // MR007's stored point names before the edit, in order.
        assertEquals(List.of("小田原城", "大観山", "元箱根港"), pointNames(storedPoints("MR007")));

        // The route's route edit: its points in the route search, where the rider removes a stop and searches.
        myRoutes(root).onClickRouteEdit(route(root, "箱根ターンパイク"));
        RouteSearchTopViewModel top = routeSearchTop(root);
        idleUntil("the route's points", () -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && row.getType().getSpot() != null));
        // Deletes each row whose spot is named 大観山, then waits until no such row is left.
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType().getSpot() != null && "大観山".equals(row.getType().getSpot().getName())) {
                row.onClickDeleteButton();
            }
        }
        idleUntil("the stop removed", () -> top.getRouteSpotViewModels().getValue().stream()
                .noneMatch(row -> row.getType().getSpot() != null && "大観山".equals(row.getType().getSpot().getName())));
        RouteResultViewModel result = searchRoute(root, top);

        // The result's button (a saved route: edit) opens the edit screen; saving overwrites the route with the
        // searched points: the start (the rider's position), the route's first point, now a stop, and the goal.
        assertTrue(result.getMyRouteViewModel().get().isMyRouteRegistered().get());
        MyRouteEditViewModel edit = myRouteButton(root, result);
        assertTrue(edit.getUiState().getValue().getShowOverwriteRow());
        int updates = requests("POST api/riders/myroutes/update").size();
        // Overwrite is left as the screen shows it, so saving updates MR007 itself.
        edit.onClickSave();
        idleUntil("the route result again", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        assertEquals(updates + 1, requests("POST api/riders/myroutes/update").size());
        JsonArray points = storedPoints("MR007");
        // Point 0 is the rider's position, checked by coordinates only. Points 1 and 2 must be the
        // former start and the goal.
        assertEquals(List.of("小田原城", "元箱根港"), pointNames(points).subList(1, 3));
        assertNear(points.get(0), FIX_LAT, FIX_LON);
        // The former first point, now a stop, stays near its place.
        assertNear(points.get(1), 35.2513, 139.1533);
        assertNear(points.get(2), 35.2000, 139.0250);
    }

    @Test
    public void aSavedRouteCopiedFromItsCardsEditKeepsItsSavedPoints() throws Exception {
        RootActivity root = openSavedRoutes("rider9@example.org", "ride-safe-9");
        // The stored names before the copy, compared with the copy's below.
        List<String> original = pointNames(storedPoints("MR007"));
        // The card's edit button (as in anEditedRouteIsStoredWithItsNewTitle): no searched route, so overwrite off copies
        // the route as a new one with the points read from its detail.
        NavHostFragment.findNavController(root.getCurrentFragment())
                .navigate(SavedRouteFragmentDirections.toMyRouteEdit(route(root, "箱根ターンパイク")));
        // editScreen also waits until the screen collects its events, before saving.
        MyRouteEditViewModel edit = editScreen(root);
        int registers = requests("POST api/riders/myroutes/register").size();
        edit.updateOverwrite(false);
        edit.updateTitle("箱根ターンパイク 復路");
        edit.onClickSave();
        // Saving from the card's edit returns to the saved routes.
        idleUntil("the saved routes again", () -> root.getCurrentFragment() instanceof SavedRouteFragment);
        assertEquals(registers + 1, requests("POST api/riders/myroutes/register").size());
        myRoutes(root).refreshMyRoute();
        idleUntil("the copy listed", () -> titles(root).contains("箱根ターンパイク 復路"));
        // The copy's stored points carry the same names in the same order as the original's.
        assertEquals(original, pointNames(storedPoints(route(root, "箱根ターンパイク 復路").getPublicRouteId())));
    }

    @Test
    public void aSavedRoutesArrivalTimeIsShownAndSearchedInItsEdit() throws Exception {
        RootActivity root = openSavedRoutes(startWithAFix("rider1@example.org", "ride-safe-1"));
        // 朝の湘南海岸 was saved to arrive at 9:00 on 1 January 2099 (its detail's parameters).
        Date nine = Date.from(OffsetDateTime.parse("2099-01-01T09:00:00+09:00").toInstant());
        myRoutes(root).onClickRouteEdit(route(root, "朝の湘南海岸"));
        RouteSearchTopViewModel top = routeSearchTop(root);
        // GOAL is the basis, an arrival time.
        assertEquals(RouteTimeBasis.GOAL, top.getBasis().get());
        // Formatted in the default time zone; with a +09:00 zone the expected text is 1/1 09:00.
        assertEquals(new SimpleDateFormat("M/d HH:mm").format(nine), top.getDateText().get());

        idleUntil("the route's points", () -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && row.getType().getSpot() != null));
        searchRoute(root, top);
        // The search passes the basis and the exact Date to the route result through its
        // navigation arguments.
        RouteSearchTop param = (RouteSearchTop) RouteResultFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getParam();
        assertEquals(RouteTimeBasis.GOAL, param.getTimeBasis());
        assertEquals(nine, param.getDate());
    }

    @Test
    public void aRouteSavedWithAnArrivalTimeKeepsItInItsEdit() throws Exception {
        RootActivity root = startWithAFix("rider2@example.org", "ride-safe-2");
        goalFromTheRouteTab(root, "箱根");
        RouteSearchTopViewModel top = routeSearchTop(root);
        // The time row's dialog: the arrival tab, the next day, 16:30, then confirm.
        top.onClickSearchTime();
        // The dialog fragment is added through the main looper, then found by its tag in the
        // parent fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) root.getCurrentFragment().getParentFragmentManager()
                .findFragmentByTag("RouteSearchDateTimePickerDialog");
        // The picker's data binding sits on the first child of the dialog's content view.
        RouteSearchDateTimePickerBinding picker = DataBindingUtil.getBinding(
                ((ViewGroup) dialog.requireDialog().findViewById(android.R.id.content)).getChildAt(0));
        // The tab at GOAL's ordinal is the one selected.
        picker.tabLayout.getTabAt(RouteTimeBasis.GOAL.ordinal()).select();
        // Judging by the expected text below, this click moves the date to the next day.
        picker.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.timePicker.setHour(16);
        picker.timePicker.setMinute(30);
        shadowOf(Looper.getMainLooper()).idle();
        picker.subtitleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tomorrow at 16:30 in the default zone, formatted like the row: for example, on 3/14 the
        // text is 3/15 16:30. Seconds are left as they are, because the pattern drops them.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 16);
        tomorrow.set(Calendar.MINUTE, 30);
        String arrival = new SimpleDateFormat("M/d HH:mm").format(tomorrow.getTime());
        assertEquals(RouteTimeBasis.GOAL, top.getBasis().get());
        assertEquals(arrival, top.getDateText().get());

        // Saved as a new route, then its edit from the saved routes: the route search top shows the same arrival.
        MyRouteEditViewModel save = myRouteButton(root, searchRoute(root, top));
        save.updateTitle("箱根 夕方着");
        save.onClickSave();
        idleUntil("the route result again", () -> root.getCurrentFragment() instanceof RouteResultFragment);
        // Goes back to the saved routes from the running activity, which is already logged in.
        openSavedRoutes(root);
        myRoutes(root).onClickRouteEdit(route(root, "箱根 夕方着"));
        RouteSearchTopViewModel edit = routeSearchTop(root);
        idleUntil("the route's points", () -> edit.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && row.getType().getSpot() != null));
        assertEquals(RouteTimeBasis.GOAL, edit.getBasis().get());
        assertEquals(arrival, edit.getDateText().get());
    }
}
