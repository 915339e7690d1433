/*
 * Drives the app under Robolectric through category search against ApiServer, checking screens,
 * map markers, the traffic layer and the requests the server recorded. Every test starts the app
 * through Start. Most then reach a spot detail through openSpotDetail, the sub-category list
 * through openSubCategories, and the result through resultNames. Because the main looper is
 * paused, a posted step only runs when idleUntil idles the looper, polling until the expected
 * fragment or search status appears. The root field holds the activity of the latest Start.run and
 * is read by the helpers, so it must be assigned before any of them runs. Private members are
 * reached by reflection through field and viewModel.
 */
package com.sysazo.local.bike.presentation.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryResultBinding;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.category.Category;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.data.setting.MapGasPrice;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.category.result.CategoryResultFragment;
import com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel;
import com.sysazo.local.bike.presentation.category.sub.SubCategoryAdapter;
import com.sysazo.local.bike.presentation.category.sub.SubCategoryFragment;
import com.sysazo.local.bike.presentation.category.sub.SubCategoryViewModel;
import com.sysazo.local.bike.presentation.category.top.CategoryTopAdapter;
import com.sysazo.local.bike.presentation.category.top.CategoryTopFragment;
import com.sysazo.local.bike.presentation.category.top.CategoryTopViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialog;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialogViewModel;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectType;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity;
import com.sysazo.local.bike.usecase.CategoryUseCase;

import com.sysazo.map.manager.marker.GasPriceMarker;
import com.sysazo.map.manager.marker.LanraZoMarker2;
import com.sysazo.map.manager.marker.LanraZoMarker3;
import com.squareup.moshi.Moshi;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * Category search from the start: the start brings the category tree from the stand-in into the app's database; a
 * spot detail's search-around opens the category top, a category its sub-categories (read from that tree), and a
 * sub-category the result: the stand-in's spots of that category around the spot.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CategorySearchTest {

    /**
     * Starts the server once for the whole class, before any test's Start.run.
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
     * Assigned by openSpotDetail or directly by a test, and read inside the helpers' wait
     * conditions; a later Start.run replaces it.
     */
    private RootActivity root;

    /**
     * Polls up to 1200 rounds. Each round idles the paused main looper, checks the condition, and
     * sleeps 25 ms if it is still false, so the wait fails after about 30 seconds of sleeping.
     * Checking right after each idle sees a posted result at once, and the sleep lets work off the
     * main thread make progress between idles.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        // Thrown as an AssertionError, so a screen that never appears fails the test rather than
        // hanging it.
        throw new AssertionError("timed out");
    }

    /**
     * Keeps ApiServer's recorded request strings that begin with the prefix, in their recorded
     * order. The prefix carries method and path, so "GET api/mocha/spot/list?" matches every list
     * query whatever its parameters.
     */
    private static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String request : ApiServer.requests()) {
            if (request.startsWith(prefix)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Start, Route tab, goal row, a keyword search, the spot named so tapped: its detail. */
    private SpotDetailFragment openSpotDetail(String word, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        // Assigned before the waits below so their lambdas read this run's activity.
        root = (RootActivity) Start.run(app);
        // Selecting the tab only posts the switch; the wait runs it until the route search top is
        // current.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel route = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // Waits until the rows have loaded and include a goal row; clicking before then would find
        // no row to click.
        idleUntil(() -> route.getRouteSpotViewModels().getValue() != null
                && route.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        // Clicks every goal row found, not just the first.
        for (RouteSpotViewModel row : route.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        // One idle runs the navigation the click posted; if the current fragment is then not a
        // FenmeTiaTopFragment, the cast below throws ClassCastException.
        shadowOf(Looper.getMainLooper()).idle();
        FenmeTiaBoxViewModel box = new ViewModelProvider((FenmeTiaTopFragment) root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        // The one-element array lets the lambda store the page it finds, since a lambda can only
        // capture effectively final locals.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        // The child fragments are rescanned on every poll because the page may be attached after
        // the result screen. The wait ends only once the page exists and its search has left
        // Loading, so the adapter holds the search's outcome.
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        Spot tapped = null;
        // Keeps the last DefaultSpot whose name matches; other item kinds are skipped.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot
                    && name.equals(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName())) {
                tapped = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
            }
        }
        // Fails here with the name in the message instead of passing null to the click callback.
        assertNotNull(name + " listed", tapped);
        // Invokes the adapter's click callback with the spot rather than performing a click on a
        // view.
        spots.getAdapter().getCallback().onClick(tapped);
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        // Returns only after the detail's own search has ended, so callers act on a loaded detail.
        idleUntil(() -> !detail.viewModel.isSearching().get());
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    @SuppressWarnings("unchecked")
    private static <T> T viewModel(Fragment fragment) throws Exception {
        Method getViewModel = fragment.getClass().getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        return (T) getViewModel.invoke(fragment);
    }

    /** The spot detail's search-around, then the category top's row of the type (what the row's click calls). */
    private SubCategoryAdapter openSubCategories(SpotDetailFragment detail, CategoryTopType type) throws Exception {
        // Search-around leads to the category top, whose view model is read next. Its adapter's
        // private callback is then invoked with the type, bypassing the row's view.
        detail.viewModel.onClickSearchAround();
        idleUntil(() -> root.getCurrentFragment() instanceof CategoryTopFragment);
        CategoryTopViewModel top = viewModel(root.getCurrentFragment());
        CategoryTopAdapter.CategoryTopAdapterCallback callback = field(top.getAdapter(), "callback");
        callback.onSelected(type);
        return subCategories();
    }

    private SubCategoryAdapter subCategories() throws Exception {
        idleUntil(() -> root.getCurrentFragment() instanceof SubCategoryFragment);
        SubCategoryViewModel sub = viewModel(root.getCurrentFragment());
        // Waits for at least one item, because the list fills after the fragment appears; a
        // category with no children would time out here instead of returning.
        idleUntil(() -> !sub.getAdapter().getItems().isEmpty());
        return sub.getAdapter();
    }

    /**
     * Joins each item's code and name with a space, in adapter order, so a whole list compares in
     * one assertEquals and prints readably in failure messages.
     */
    private static List<String> codes(SubCategoryAdapter adapter) {
        List<String> codes = new ArrayList<>();
        for (Category c : adapter.getItems()) {
            codes.add(c.getCode() + " " + c.getName());
        }
        return codes;
    }

    private static Category item(SubCategoryAdapter adapter, String name) {
        // Starts at index 1 to skip the select-all row; in the first test that row's code joins
        // its children's codes with dots. An empty adapter would make subList(1, 0) throw
        // IndexOutOfBoundsException, but subCategories already waits for a non-empty list.
        for (Category c : adapter.getItems().subList(1, adapter.getItems().size())) {
            if (c.getName().equals(name)) {
                return c;
            }
        }
        throw new AssertionError(name + " not listed: " + codes(adapter));
    }

    /** The result screen once its search has ended: the names it lists. */
    private List<String> resultNames() throws Exception {
        // Waits first for the screen and then for its search to leave Loading. Only DefaultSpot
        // items are named, in list order; other item kinds are dropped.
        idleUntil(() -> root.getCurrentFragment() instanceof CategoryResultFragment);
        CategoryResultFragment result = (CategoryResultFragment) root.getCurrentFragment();
        idleUntil(() -> result.viewModel.getSearchStatus().get() != SearchStatus.Loading);
        List<String> names = new ArrayList<>();
        for (Object item : result.viewModel.getListAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                names.add(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName());
            }
        }
        return names;
    }

    @Test
    public void aroundASpotACategoryListsItsSubCategoriesAndASubCategoryTheSpotsNearby() throws Exception {
        SpotDetailFragment detail = openSpotDetail("箱根峠", "道の駅 箱根峠");
        SubCategoryAdapter traffic = openSubCategories(detail, CategoryTopType.TRAFFIC);

        // The traffic category's children from the stand-in's tree, after the select-all row.
        assertEquals(Arrays.asList("0801.0804.0812 Category top type traffic", "0801 ガソリンスタンド",
                "0804 道路施設", "0812 駐車場"), codes(traffic));

        // Road facilities has one child with one child: the levels are skipped and the result searches the facilities.
        traffic.onClick(item(traffic, "道路施設"));
        // Compares the exact order of the names, not just which names appear.
        assertEquals(Arrays.asList("道の駅 富士吉田", "道の駅 なるさわ", "道の駅 箱根峠", "道の駅 伊豆月ヶ瀬",
                "道の駅 八王子滝山", "道の駅 保田小学校"), resultNames());
        // The last list request is the one the result's search sent. The trailing "&" makes the
        // category check fail for a longer code that merely starts with 0804.
        List<String> lists = requests("GET api/mocha/spot/list?");
        String query = lists.get(lists.size() - 1);
        assertTrue(query, query.contains("category=0804&") && query.contains("radius=100000"));
    }

    /** The result opens on its list, shown in the half-open sheet. */
    @Test
    public void aCategoryResultOpensOnItsList() throws Exception {
        SubCategoryAdapter traffic = openSubCategories(openSpotDetail("箱根峠", "道の駅 箱根峠"), CategoryTopType.TRAFFIC);
        traffic.onClick(item(traffic, "道路施設"));
        // Called only for its waits: afterwards the result screen is current and its search has
        // ended.
        resultNames();
        View screen = root.getCurrentFragment().requireView();
        // Reaches the list through the view's data binding. The wait then needs the list shown and
        // laid out with a nonzero height, and fails by timeout rather than by assertion.
        RecyclerView list = ((CategoryResultBinding) DataBindingUtil.getBinding(screen)).categoryResultList;
        idleUntil(() -> list.isShown() && list.getHeight() > 0);
    }

    /** Whether the main map shows one of the rider's spot markers. */
    private boolean spotMarkerShown() {
        // True when any spot marker or any folder marker is visible; each collection is copied
        // into a new list before it is streamed.
        app.map.overlay.SpotMarkerLayer layer = root.getMapController().getMapFragment().getSpotMarkerLayer();
        return new ArrayList<>(layer.getSpotMarkers()).stream().anyMatch(LanraZoMarker3::isVisible)
                || new ArrayList<>(layer.getFolderMarkers()).stream().anyMatch(LanraZoMarker2::isVisible);
    }

    /** rider1 registers the spot of a detail (its marker shows on the map); a category result around it hides it. */
    @Test
    public void aCategoryResultHidesTheRidersSpotMarkersOnTheMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity first = (RootActivity) Start.run(app);
        // The start's member status check answers first: a later answer would undo or react to the log-in's course.
        idleUntil(() -> Start.settled(first));
        // Logs in through the MemberRepository taken from the first activity's Kodein container
        // and blocks until the login ends. openSpotDetail then runs Start again and assigns root,
        // so first serves only the login.
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        SpotDetailFragment detail = openSpotDetail("箱根峠", "道の駅 箱根峠");
        // The folder dialog is found by its class's simple name used as the tag, on the detail's
        // parent fragment manager.
        detail.viewModel.onClickLanraZo();
        idleUntil(() -> detail.getParentFragmentManager().findFragmentByTag(MyFolderSelectDialog.class.getSimpleName()) != null);
        MyFolderSelectDialogViewModel folders = field(detail.getParentFragmentManager()
                .findFragmentByTag(MyFolderSelectDialog.class.getSimpleName()), "viewModel");
        // Waits for the folder list to load before choosing folder "0" and confirming with the
        // register-spot title.
        idleUntil(() -> !folders.getMyFolderSelectItemList().getValue().isEmpty());
        folders.onClickFolder("0");
        folders.onClickOk(MyFolderSelectType.REGISTER_SPOT.getTitleResId());
        // The marker must be visible before the category search; otherwise the final assertFalse
        // would pass without anything having been hidden.
        idleUntil(this::spotMarkerShown);

        SubCategoryAdapter traffic = openSubCategories(detail, CategoryTopType.TRAFFIC);
        traffic.onClick(item(traffic, "道路施設"));
        resultNames();
        assertFalse(spotMarkerShown());
    }

    /** A member's category result: its VICS button hides the traffic and its time, and a second tap shows them again. */
    @Test
    public void aCategoryResultsVicsButtonTogglesTheTrafficAndItsTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity first = (RootActivity) Start.run(app);
        // The start's member status check answers first: a later answer would undo or react to the log-in's course.
        idleUntil(() -> Start.settled(first));
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        SubCategoryAdapter traffic = openSubCategories(openSpotDetail("箱根峠", "道の駅 箱根峠"), CategoryTopType.TRAFFIC);
        traffic.onClick(item(traffic, "道路施設"));
        resultNames();
        // With a member logged in and the result loaded, the traffic layer starts out shown.
        CategoryResultViewModel result = ((CategoryResultFragment) root.getCurrentFragment()).viewModel;
        MapController map = root.getMapController();
        assertTrue(map.isTrafficShown());

        // Each tap needs a looper idle before the map reflects it. The two taps check that the
        // map's traffic layer and the button's enabled flag change together, in both directions.
        result.onClickVicsTime();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(map.isTrafficShown());
        assertFalse(result.getVicsTimeEnabled().get());
        result.onClickVicsTime();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.isTrafficShown());
        assertTrue(result.getVicsTimeEnabled().get());
    }

    /** With premium shown, a gas station's marker that has only a member high-octane price shows that price. */
    @Test
    public void aGasStationWithOnlyAMemberHighOctanePriceShowsItForPremium() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        // A marker needs the map context, which is only present once the map fragment is ready.
        idleUntil(() -> root.getMapController().getMapFragment().getMapContext() != null);
        // The spot's only fuel price is a member high-octane price of 184. With PREMIUM, the
        // marker must open a callout whose price text is exactly "184".
        Spot spot = new Moshi.Builder().build().adapter(Spot.class).fromJson("{\"name\": \"箱根湯本給油所\", \"details\": "
                + "[{\"fuel_price\": {\"member_high_octane\": 184, \"member_high_octance_update_time\": \"202612080900\"}}]}");
        GasPriceMarker marker = new GasPriceMarker(root.getMapController().getMapFragment().getMapContext(), spot,
                MapGasPrice.PREMIUM);
        assertTrue(marker.isShowCallout());
        assertEquals("184", ((TextView) marker.getCallout().findViewById(R.id.map_spot_gas_price_text)).getText().toString());
    }

    @Test
    public void theSelectAllRowSearchesEveryChildAndAnUnchangedTreeIsKept() throws Exception {
        // Takes the count first, so only this test's own tree requests are compared below.
        int before = requests("GET api/mocha/category/tree").size();
        SpotDetailFragment detail = openSpotDetail("箱根峠", "道の駅 箱根峠");
        SubCategoryAdapter traffic = openSubCategories(detail, CategoryTopType.TRAFFIC);

        // The start asked for the whole tree (no serial stored yet).
        List<String> trees = requests("GET api/mocha/category/tree");
        assertEquals(trees.toString(), before + 1, trees.size());
        assertTrue(trees.get(before), trees.get(before).endsWith("serial=0"));

        // The select-all row searches the three children together: fuel, road stations and parking around the spot.
        traffic.onClick(traffic.getItems().get(0));
        List<String> names = resultNames();
        assertTrue(names.toString(), names.contains("箱根湯本給油所") && names.contains("道の駅 箱根峠")
                && names.contains("大黒パーキングエリア"));
        // Checks absence as well as presence, so a result that lists more than the spots around
        // this one fails.
        assertTrue(names.toString(), !names.contains("沼田バイパス給油所") && !names.contains("道の駅 川場田園プラザ"));

        // A later check sends the stored serial; the stand-in's tree has not changed, so it answers no items and the
        // stored tree stays.
        CategoryUseCase useCase = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(CategoryUseCase.class), null);
        // test() subscribes at once; the check finishes off the test thread, so the wait is for
        // exactly one completion.
        TestObserver<Void> check = useCase.checkCategoryTree().test();
        idleUntil(() -> check.completions() == 1);
        trees = requests("GET api/mocha/category/tree");
        assertEquals(before + 2, trees.size());
        // The second request must carry a serial other than 0, which is the one stored after the
        // first download.
        assertTrue(trees.get(before + 1), !trees.get(before + 1).endsWith("serial=0"));
        // Runs 20 rounds of idling plus a 25 ms sleep, about half a second, with no condition to
        // wait for, so anything the check set off can finish before the tree is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The traffic codes listed in the first test, 0801, 0804 and 0812, all begin with "08".
        // Three children under it means the stored tree is still the one first downloaded.
        TestObserver<List<CategoryTreeEntity>> children = useCase.getSubCate("08").test();
        idleUntil(() -> children.valueCount() == 1);
        assertEquals(3, children.values().get(0).size());
    }
}
