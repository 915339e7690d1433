/*
 * Drives the app from its start under Robolectric, with the main looper paused, through the
 * address search and the category search's area condition, against the local ApiServer. Screens
 * are reached by calling view models, adapter callbacks and click handlers directly, and their
 * lists are checked against the server's answers and the requests it recorded. Every helper uses
 * the root field, so openAddressSearch or openSpotDetail must run first in each test. idleUntil is
 * the one waiting primitive; lower and resultNames first wait for a new fragment, then for its
 * search to leave Loading. The field and viewModelOf helpers use reflection to reach private
 * adapter lists, callbacks and getViewModel accessors.
 */
package com.sysazo.local.bike.presentation.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AddressLowerBinding;
import app.databinding.AddressSearchBinding;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.areasearch.AreaSearchCondition;
import com.sysazo.local.bike.data.areasearch.PrefectureSearchCondition;
import com.sysazo.local.bike.data.category.Category;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.presentation.category.result.CategoryResultFragment;
import com.sysazo.local.bike.presentation.category.sub.SubCategoryAdapter;
import com.sysazo.local.bike.presentation.category.sub.SubCategoryFragment;
import com.sysazo.local.bike.presentation.category.sub.SubCategoryViewModel;
import com.sysazo.local.bike.presentation.category.top.CategoryTopAdapter;
import com.sysazo.local.bike.presentation.category.top.CategoryTopFragment;
import com.sysazo.local.bike.presentation.category.top.CategoryTopViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.spotsearchcondition.city.CitySearchAdapter;
import com.sysazo.local.bike.presentation.spotsearchcondition.city.CitySearchFragment;
import com.sysazo.local.bike.presentation.spotsearchcondition.city.CitySearchViewModel;
import com.sysazo.local.bike.presentation.spotsearchcondition.prefecture.PrefectureSearchAdapter;
import com.sysazo.local.bike.presentation.spotsearchcondition.prefecture.PrefectureSearchFragment;
import com.sysazo.local.bike.presentation.spotsearchcondition.prefecture.PrefectureSearchViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.address.Address;
import com.sysazo.local.bike.data.address.CityDisplayData;
import com.sysazo.local.bike.data.address.PrefectureDisplayData;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerFragment;
import com.sysazo.local.bike.presentation.address.lower.AddressLowerViewModel;
import com.sysazo.local.bike.presentation.address.searchtop.AddressSearchTopFragment;
import com.sysazo.local.bike.presentation.address.searchtop.AddressSearchTopViewModel;
import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel;
import com.sysazo.local.bike.data.autocomplete.AutocompleteAddressItem;
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;
import com.sysazo.local.bike.presentation.fenmetia.top.compose.FenmeTiaTopGridView;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;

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
 * The area conditions of a category result (the prefectures of the app's list, then the cities where the spot
 * stand-in has spots of the category) narrow it to the spots of the city picked.
 * The address search from the start: the Route tab, the goal row, the search top's address item; the prefectures of
 * the app's list, then the cities and districts the address stand-in lists under the one tapped, down to an address
 * with nothing under it, whose spot detail opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddressSearchTest {

    /**
     * A single server answers every test in the class and records its requests, which the requests
     * helper reads back.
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
     * Set by the two entry helpers; tap uses it as the context for row parents, and every screen
     * lookup goes through its current fragment.
     */
    private RootActivity root;

    /**
     * Each round runs the main looper's pending work and then checks the condition, so results
     * posted from worker threads are seen as soon as they arrive; 1200 rounds of 25 ms give about
     * 30 s before the AssertionError.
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

    /**
     * Requests are recorded as text of the form method, space, path and query, so a prefix such as
     * "GET api/mocha/address/list?" picks one endpoint whatever its parameters.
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

    /** The address search top's view model, reached from the start through the search top's address item. */
    private AddressSearchTopViewModel openAddressSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The terms are marked as agreed before the run, so it opens RootActivity, which the cast
        // below needs, and not the first-run terms page.
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        // Switching tabs goes through the looper, so the route search top appears only after
        // idling.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel route = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // The route rows arrive asynchronously; waiting for a RouteSpotGoal row means there is a
        // goal row to tap.
        idleUntil(() -> route.getRouteSpotViewModels().getValue() != null
                && route.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        // Taps every goal row, which opens the keyword search top for the destination.
        for (RouteSpotViewModel row : route.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        // One idle is enough for the navigation to commit; the cast then fails at once if another
        // screen came up.
        shadowOf(Looper.getMainLooper()).idle();
        FenmeTiaTopFragment top = (FenmeTiaTopFragment) root.getCurrentFragment();
        FenmeTiaTopAdapter adapter = new ViewModelProvider(top).get(FenmeTiaTopViewModel.class).getAdapter();
        // The top's adapter fills asynchronously; item 0 is the grid that holds the address item.
        idleUntil(() -> adapter.getItemCount() > 0);
        // Builds and binds row 0 as RecyclerView would, with a FrameLayout as parent, so the grid
        // view gets its callback and the address item can be triggered through it.
        FenmeTiaTopAdapter.FenmeTiaTopViewHolder row =
                adapter.createViewHolder(new FrameLayout(top.requireContext()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ((FenmeTiaTopGridView) row.itemView).getCallback().onClickPeltaRia(FenmeTiaTopViewModel.FenmeTiaPeltaRiaType.ADDRESS);
        idleUntil(() -> root.getCurrentFragment() instanceof AddressSearchTopFragment);
        // The view model is taken from the current fragment's own store, the same one the fragment
        // uses.
        return new ViewModelProvider(root.getCurrentFragment()).get(AddressSearchTopViewModel.class);
    }

    /** Makes and binds the list's row at the position, as the list does, and taps it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void tap(RecyclerView.Adapter adapter, int position) {
        // performClick runs the listener that binding set on the row. A position of -1, from a
        // missing name, fails inside binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(root), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /**
     * Only name rows are tapped, never index rows; if no name matches, nothing is tapped and the
     * next wait times out.
     */
    private void tapPrefecture(AddressSearchTopViewModel top, String name) {
        List<PrefectureDisplayData> list = top.getIndexedList().get();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof PrefectureDisplayData.PrefectureName && list.get(i).getDisplayName().equals(name)) {
                tap(top.getListAdapter(), i);
            }
        }
    }

    /** The lower screen now shown, once its list has come. */
    private AddressLowerViewModel lower(Fragment before) throws InterruptedException {
        // A null before accepts any lower screen; passing the current one makes the wait skip it,
        // since moving to the next level shows another AddressLowerFragment.
        idleUntil(() -> root.getCurrentFragment() instanceof AddressLowerFragment && root.getCurrentFragment() != before);
        AddressLowerViewModel lower = new ViewModelProvider(root.getCurrentFragment()).get(AddressLowerViewModel.class);
        // Status may end as Success or Failed; callers assert which one.
        idleUntil(() -> lower.getSearchStatus().get() != SearchStatus.Loading);
        return lower;
    }

    /** The rows of a lower screen: a city's name, an index's row, or "this address" for the select-this-address row. */
    private static List<String> rows(AddressLowerViewModel lower) {
        List<String> rows = new ArrayList<>();
        // Rows are turned into strings so that whole lists can be compared in one assertion, with
        // index rows in brackets.
        for (CityDisplayData data : lower.getIndexedList().get()) {
            if (data instanceof CityDisplayData.SelectThisAddress) {
                rows.add("this address " + ((CityDisplayData.SelectThisAddress) data).getData().getName());
            } else if (data instanceof CityDisplayData.Index) {
                rows.add("[" + data.getDisplayName() + "]");
            } else {
                rows.add(data.getDisplayName());
            }
        }
        return rows;
    }

    private void tapRow(AddressLowerViewModel lower, String row) {
        // indexOf gives -1 when the row is absent, so a wrong name fails inside tap.
        tap(lower.getListAdapter(), rows(lower).indexOf(row));
    }

    /**
     * The names of the selected-address trail, from the nationwide tag down to the current level.
     */
    private static List<String> tags(AddressLowerViewModel lower) {
        List<String> tags = new ArrayList<>();
        for (Address address : lower.getSelectedAddressList().get()) {
            tags.add(address.getName());
        }
        return tags;
    }

    @Test
    public void aPrefectureListsItsCitiesAndAnAddressWithNothingUnderItOpensItsSpot() throws Exception {
        AddressSearchTopViewModel top = openAddressSearch();
        // The app's prefecture list, in kana order under its row's index.
        List<String> prefectures = new ArrayList<>();
        for (PrefectureDisplayData data : top.getIndexedList().get()) {
            prefectures.add(data instanceof PrefectureDisplayData.Index ? "[" + data.getDisplayName() + "]" : data.getDisplayName());
        }
        // 47 + 9 = 56 rows in all, name rows and index rows together.
        assertEquals(47 + 9, prefectures.size());
        // The first index row comes before the first prefecture names.
        assertEquals(Arrays.asList("[あ]", "愛知県", "青森県", "秋田県"), prefectures.subList(0, 4));

        // The prefecture tap leads to its cities, with the trail now "全国" then the prefecture.
        tapPrefecture(top, "神奈川県");
        AddressLowerViewModel cities = lower(null);
        assertEquals(SearchStatus.Success, cities.getSearchStatus().get());
        assertEquals(Arrays.asList("[あ]", "足柄下郡箱根町", "足柄下郡湯河原町", "[は]", "藤沢市", "[や]", "横浜市鶴見区",
                "横浜市西区"), rows(cities));
        assertEquals(Arrays.asList("全国", "神奈川県"), tags(cities));
        // The tap must also have reached the server as a list request for the tapped prefecture's
        // code.
        assertTrue(requests("GET api/mocha/address/list?").stream().anyMatch(r -> r.contains("address=14&")));

        // Kept so that the wait below skips this cities screen and waits for the districts screen
        // that follows it.
        Fragment citiesScreen = root.getCurrentFragment();
        tapRow(cities, "足柄下郡箱根町");
        AddressLowerViewModel districts = lower(citiesScreen);
        // The districts screen starts with a select-this-address row carrying the city's full
        // name, followed by its districts under index rows.
        assertEquals(Arrays.asList("this address 神奈川県足柄下郡箱根町", "[さ]", "仙石原", "[は]", "箱根", "[ま]", "元箱根",
                "[や]", "湯本"), rows(districts));
        assertEquals(Arrays.asList("全国", "神奈川県", "足柄下郡箱根町"), tags(districts));

        // Nothing stands under 湯本: its spot detail opens, at the position of the stand-in's spots there.
        tapRow(districts, "湯本");
        // With nothing listed under 湯本, the detail opens in place of a further list.
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        Spot spot = ((SpotDetailFragment) root.getCurrentFragment()).viewModel.getSpot().get();
        assertEquals("神奈川県足柄下郡箱根町湯本", spot.getName());
        // The position is the midpoint of the two spots times 3600000, rounded: the latitude
        // (35.2326 + 35.2331) / 2 = 35.23285 gives 126838260, and the longitude 139.10415 gives
        // 500774940.
        assertEquals(Math.round((35.2326 + 35.2331) / 2 * 3600000), spot.getCoord().getLat());
        assertEquals(Math.round((139.1047 + 139.1036) / 2 * 3600000), spot.getCoord().getLon());

        // The detail took the place of 湯本's empty list: back shows the districts again.
        ((SpotDetailFragment) root.getCurrentFragment()).viewModel.onClickBack();
        idleUntil(() -> root.getCurrentFragment() instanceof AddressLowerFragment);
        // The lower screen found after going back must hold the same districts view model as
        // before.
        assertEquals(districts, new ViewModelProvider(root.getCurrentFragment()).get(AddressLowerViewModel.class));
    }

    @Test
    public void aWordOpensTheAddressItNamesAndBackGoesUpTheAddresses() throws Exception {
        AddressSearchTopViewModel top = openAddressSearch();

        // A typed word: the suggestions are the stand-in's addresses whose name holds it.
        AddressAutocompleteViewModel suggestions = new ViewModelProvider(root.getCurrentFragment()).get(AddressAutocompleteViewModel.class);
        ((AddressSearchTopFragment) root.getCurrentFragment()).inputWord("仙石原");
        // The suggestion list turns visible once the autocomplete answer has arrived.
        idleUntil(() -> suggestions.getListVisible().get());
        // The adapter keeps its items in a private field, read here through reflection.
        List<AutocompleteItem> suggested = field(suggestions.getAdapter(), "autocompleteItemList");
        assertEquals("神奈川県足柄下郡箱根町仙石原", ((AutocompleteAddressItem) suggested.get(0)).getName());
        assertEquals(1, suggested.size());
        RecyclerView shown = DataBindingUtil.<AddressSearchBinding>getBinding(root.getCurrentFragment().requireView()).searchBox.resultList;
        // Rows are laid out only as the looper runs, so the test waits for exactly one child
        // before reading its text.
        idleUntil(() -> shown.getChildCount() == 1);
        assertEquals("神奈川県足柄下郡箱根町仙石原", ((TextView) ((ViewGroup) shown.getChildAt(0)).getChildAt(0)).getText().toString());

        // A word that no address holds: the screen stays.
        top.searchAddressByWord("大阪");
        // A word with no match leaves nothing to wait for: after its request is seen, 20 more
        // rounds of about 25 ms give any navigation time to happen before the assertion.
        idleUntil(() -> requests("GET api/mocha/address/list?").stream().anyMatch(r -> r.contains("word=")));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(root.getCurrentFragment() instanceof AddressSearchTopFragment);

        // A city's name: its districts.
        top.searchAddressByWord("箱根町");
        // Searching a city's name opens its districts directly, starting with that city's
        // select-this-address row.
        AddressLowerViewModel districts = lower(null);
        assertEquals("this address 神奈川県足柄下郡箱根町", rows(districts).get(0));

        // Back: the prefecture's cities; back again: the nationwide tag, the search top.
        Fragment districtsScreen = root.getCurrentFragment();
        // Going back from the districts rebuilds the cities level, so the trail loses its last
        // tag.
        districts.onClickBack();
        AddressLowerViewModel cities = lower(districtsScreen);
        assertEquals(Arrays.asList("全国", "神奈川県"), tags(cities));
        assertTrue(rows(cities).contains("藤沢市"));
        cities.onClickBack();
        idleUntil(() -> root.getCurrentFragment() instanceof AddressSearchTopFragment);

        // A prefecture whose cities the stand-in does not list shows no row.
        AddressSearchTopViewModel again = new ViewModelProvider(root.getCurrentFragment()).get(AddressSearchTopViewModel.class);
        tapPrefecture(again, "北海道");
        idleUntil(() -> root.getCurrentFragment() instanceof AddressLowerFragment);
        // The view model is taken without lower, which would wait for an end to Loading; this test
        // waits for the request itself instead.
        AddressLowerViewModel empty = new ViewModelProvider(root.getCurrentFragment()).get(AddressLowerViewModel.class);
        idleUntil(() -> requests("GET api/mocha/address/list?").stream().anyMatch(r -> r.contains("address=01&")));
        // The same extra rounds as above, so that an empty answer has been applied before the list
        // is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(new ArrayList<String>(), rows(empty));
    }

    /** A word sent from a prefecture's cities that no address holds shows the search's error there; its retry lists the cities again, once each. */
    @Test
    public void aWordNoAddressHoldsShowsTheErrorOnTheCitiesAndItsRetryListsThemAgain() throws Exception {
        AddressSearchTopViewModel top = openAddressSearch();
        // Starts from a prefecture's cities so that the failed word search is shown on that
        // screen.
        tapPrefecture(top, "神奈川県");
        AddressLowerViewModel cities = lower(null);
        List<String> listed = rows(cities);
        assertEquals(SearchStatus.Success, cities.getSearchStatus().get());

        AddressLowerFragment screen = (AddressLowerFragment) root.getCurrentFragment();
        // Searching a word from the cities screen that no address holds; the second argument is
        // null.
        screen.searchFenmeTia("大阪", null);
        // The search ends as Failed on this same view model and does not leave the screen.
        idleUntil(() -> cities.getSearchStatus().get() == SearchStatus.Failed);
        assertEquals(SearchErrorType.COMMON_ERROR, cities.getErrorType().get());
        AddressLowerBinding binding = DataBindingUtil.getBinding(screen.requireView());
        shadowOf(Looper.getMainLooper()).idle();
        // The error view's title must show the text of COMMON_ERROR's title resource and be
        // visible.
        assertEquals(screen.getString(SearchErrorType.COMMON_ERROR.getTitle()), binding.mboundView5.title.getText().toString());
        assertTrue(binding.mboundView5.title.isShown());
        assertTrue(root.getCurrentFragment() == screen);

        // The error view's retry button: the cities again, each once.
        cities.onClickLoadingErrorButton();
        // The retry ends in Success with the same rows as first listed; a duplicated or missing
        // city would make the lists differ.
        idleUntil(() -> cities.getSearchStatus().get() == SearchStatus.Success);
        assertEquals(listed, rows(cities));
    }

    /** Start, Route tab, goal row, a keyword search, the spot named so tapped: its detail. */
    private SpotDetailFragment openSpotDetail(String word, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        // Same start as openAddressSearch: the terms are agreed first so that RootActivity opens.
        root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel route = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> route.getRouteSpotViewModels().getValue() != null
                && route.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        for (RouteSpotViewModel row : route.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The word is put into the box before the search is called, so the box shows the same word
        // that is searched for.
        FenmeTiaBoxViewModel box = new ViewModelProvider((FenmeTiaTopFragment) root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        // A one-element array lets the lambda below record the page it finds.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        // The result holds its pages as child fragments; the wait ends once the spot page exists
        // and its search has left Loading.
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
        // Only DefaultSpot items carry a spot; if more than one has the name, the last one is
        // tapped.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot
                    && name.equals(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName())) {
                tapped = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
            }
        }
        assertNotNull(name + " listed", tapped);
        // The tap goes through the adapter's callback, as a row click would.
        spots.getAdapter().getCallback().onClick(tapped);
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        // The detail loads on its own, so the test waits for isSearching to turn false before
        // returning.
        idleUntil(() -> !detail.viewModel.isSearching().get());
        return detail;
    }

    /**
     * getDeclaredField looks only at the runtime class, not its superclasses, so a field declared
     * in a parent throws NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /**
     * Waits for the screen, then calls its own declared getViewModel through reflection; the
     * returned type is unchecked.
     */
    @SuppressWarnings("unchecked")
    private <T> T viewModelOf(Class<? extends Fragment> screen) throws Exception {
        idleUntil(() -> screen.isInstance(root.getCurrentFragment()));
        Method getViewModel = screen.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        return (T) getViewModel.invoke(root.getCurrentFragment());
    }

    /** The result screen once its search has ended: the names it lists. */
    private List<String> resultNames(Fragment before) throws Exception {
        // The current fragment must differ from before, so a second result screen, reached from
        // the area condition, is not confused with the first.
        idleUntil(() -> root.getCurrentFragment() instanceof CategoryResultFragment && root.getCurrentFragment() != before);
        CategoryResultFragment result = (CategoryResultFragment) root.getCurrentFragment();
        idleUntil(() -> result.viewModel.getSearchStatus().get() != SearchStatus.Loading);
        List<String> names = new ArrayList<>();
        // Only DefaultSpot items are counted; any other item type in the list is skipped.
        for (Object item : result.viewModel.getListAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                names.add(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName());
            }
        }
        return names;
    }

    @Test
    public void aCityOfTheAreaConditionNarrowsACategoryResultToItsSpots() throws Exception {
        // Road stations around a spot (the category search's own path).
        SpotDetailFragment detail = openSpotDetail("箱根峠", "道の駅 箱根峠");
        // Searching around the detail's spot opens the category top; TRAFFIC then opens its
        // sub-categories.
        detail.viewModel.onClickSearchAround();
        CategoryTopViewModel categoryTop = viewModelOf(CategoryTopFragment.class);
        CategoryTopAdapter.CategoryTopAdapterCallback topCallback = field(categoryTop.getAdapter(), "callback");
        topCallback.onSelected(CategoryTopType.TRAFFIC);
        SubCategoryViewModel sub = viewModelOf(SubCategoryFragment.class);
        idleUntil(() -> !sub.getAdapter().getItems().isEmpty());
        // The first sub-category item is skipped; only the one named 道路施設 is clicked.
        for (Category c : sub.getAdapter().getItems().subList(1, sub.getAdapter().getItems().size())) {
            if (c.getName().equals("道路施設")) {
                sub.getAdapter().onClick(c);
            }
        }
        // Six spots are listed around the spot before any area condition.
        assertEquals(6, resultNames(null).size());
        CategoryResultFragment around = (CategoryResultFragment) root.getCurrentFragment();

        // The area condition: the prefectures of the app's list after the area rows; a prefecture's cities with
        // road stations, the whole prefecture first with their sum.
        around.viewModel.getOthersFilterViewModel().onClickAreaFilter();
        PrefectureSearchViewModel prefectures = viewModelOf(PrefectureSearchFragment.class);
        List<AreaSearchCondition> rows = field(prefectures.getAdapter(), "prefectureList");
        PrefectureSearchCondition yamanashi = null;
        int listed = 0;
        for (AreaSearchCondition row : rows) {
            if (row instanceof PrefectureSearchCondition) {
                listed++;
                if ("山梨県".equals(((PrefectureSearchCondition) row).getPrefecture().getName())) {
                    yamanashi = (PrefectureSearchCondition) row;
                }
            }
        }
        // Exactly 47 rows are PrefectureSearchCondition; 山梨県 among them is kept for the tap.
        assertEquals(47, listed);
        PrefectureSearchAdapter.PrefectureSearchAdapterCallBack prefectureCallback = field(prefectures.getAdapter(), "callback");
        prefectureCallback.onClickList(yamanashi);

        CitySearchViewModel cities = viewModelOf(CitySearchFragment.class);
        // The cities are counted by the server; the status must end as Success.
        idleUntil(() -> cities.getSearchStatus().get() != SearchStatus.Loading);
        assertEquals(SearchStatus.Success, cities.getSearchStatus().get());
        List<CitySearchAdapter.CityListItem> cityRows = field(cities.getAdapter(), "cityList");
        List<String> shown = new ArrayList<>();
        Address narusawa = null;
        for (CitySearchAdapter.CityListItem row : cityRows) {
            // The whole-prefecture row comes first with the sum of its cities, here 1 + 1 = 2,
            // followed by one row per city with a spot of the category.
            if (row instanceof CitySearchAdapter.CityListItem.CityAllItem) {
                shown.add(((CitySearchAdapter.CityListItem.CityAllItem) row).getPrefecture().getName() + " "
                        + ((CitySearchAdapter.CityListItem.CityAllItem) row).getCount());
            } else if (row instanceof CitySearchAdapter.CityListItem.CitySelectItem) {
                Address city = ((CitySearchAdapter.CityListItem.CitySelectItem) row).getSpotCount().getAddress();
                shown.add(city.getName() + " " + ((CitySearchAdapter.CityListItem.CitySelectItem) row).getSpotCount().getCount());
                if (city.getName().equals("南都留郡鳴沢村")) {
                    narusawa = city;
                }
            }
        }
        assertEquals(Arrays.asList("山梨県 2", "富士吉田市 1", "南都留郡鳴沢村 1"), shown);
        List<String> counts = requests("GET api/mocha/spot/count/address?");
        // The latest count request must name the tapped prefecture's address code.
        assertTrue(counts.toString(), counts.get(counts.size() - 1).contains("address=19&"));

        // A city: the result again, now the category's spots in that city only.
        CitySearchAdapter.CitySearchAdapterCallBack cityCallback = field(cities.getAdapter(), "callback");
        // Picking a city returns to a new result screen, which resultNames tells apart from the
        // earlier one through the around argument.
        cityCallback.onClickCity(narusawa);
        assertEquals(Arrays.asList("道の駅 なるさわ"), resultNames(around));
        List<String> lists = requests("GET api/mocha/spot/list?");
        // The latest spot-list request carries the picked city's address code.
        assertTrue(lists.get(lists.size() - 1), lists.get(lists.size() - 1).contains("address=19429"));
    }
}
