/*
 * Robolectric tests that start the app on a paused main looper and reach a spot's detail mostly by
 * calling view-model handlers rather than clicking views. They go from the Route tab's goal row to
 * a keyword search and the result's callback, or from a geo: intent delivered to the running
 * activity. Each step waits with idleUntil or settleUntil, polling the main looper while the
 * server's responses arrive. Assertions read the detail's view model, the screen's TextViews,
 * started intents, and the server's recorded requests and stored data (opinions, tenants). The
 * helpers share the root field, set by start, which every path calls first.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import app.databinding.SpotDetailBinding10;
import app.map.control.MapController;
import app.map.overlay.MarkerManager;
import app.navrail.NavigationTab;
import app.res3.StringIds;
import app.settings.LastLocationPrefs;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.openlocationcode.OpenLocationCode;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.soldavo.SoldaVoType;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.opinion.wrongspot.WrongSpotOpinionWebViewFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailFragment;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailViewModel;
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditFragment;
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditViewModel;
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopViewModel;
import com.sysazo.local.bike.presentation.other.OtherTopItem;
import com.sysazo.local.bike.presentation.other.OtherTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.tenantlist.TenantListFragment;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadows.ShadowLooper;
import com.sysazo.map.MapFragment;
import start.Start;

/**
 * Spot detail from the start: the Route tab, the goal row, a keyword search and a tap on a result open the detail,
 * which reads the spot from the API stand-in; its go button makes it the route's goal, its share button sends the
 * stand-in's short URL to Android's share intent. A geo: link opens the detail of a position.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SpotDetailTest {

    /**
     * Started once for the class and shared by every test. Tests count its recorded requests from
     * a baseline rather than from zero.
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
     * Set by start and read by every helper; a second start in a test replaces it.
     */
    private RootActivity root;

    /**
     * Each of up to 1200 rounds runs the main looper to idle, checks the condition, then sleeps 25
     * ms so work on other threads can post results. That gives 1200 × 25 ms, about 30 seconds,
     * before "timed out".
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

    private RootActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        return root;
    }

    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        // ViewModelProvider on the current fragment returns the same instance the fragment uses,
        // so its live rows can be watched.
        RouteSearchTopViewModel routeViewModel = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        // The route rows load asynchronously, so this waits until the list exists and holds a goal
        // row.
        idleUntil(() -> routeViewModel.getRouteSpotViewModels().getValue() != null
                && routeViewModel.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return routeViewModel;
    }

    private static RouteSpotViewModel goalRow(RouteSearchTopViewModel routeViewModel) {
        // Returns the first goal row. Callers use it only after routeTop has waited for one to
        // exist.
        for (RouteSpotViewModel row : routeViewModel.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                return row;
            }
        }
        throw new AssertionError("no goal row");
    }

    /** Route tab, goal row, the word searched, and a tap on the result row of the spot named so: the detail shown. */
    private SpotDetailFragment openFromKeywordResult(String word, String name) throws Exception {
        start();
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        // The goal row's click is expected to lead to the keyword top screen, which searchAndOpen
        // casts to FenmeTiaTopFragment.
        goalRow(routeTop()).onClick();
        return searchAndOpen(word, name);
    }

    /** From the keyword top: the word searched, and a tap on the result row of the spot named so: the detail shown. */
    private SpotDetailFragment searchAndOpen(String word, String name) throws Exception {
        // Runs pending transactions so the current fragment is the keyword top before it is cast.
        shadowOf(Looper.getMainLooper()).idle();
        FenmeTiaBoxViewModel box = new ViewModelProvider((FenmeTiaTopFragment) root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        // The box's text is set as typing would set it, then search runs on the same word.
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        // A one-element array, because the lambda can only capture effectively final locals. It
        // ends up holding the last matching child page.
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            // Waits until the page exists and its search status has left Loading.
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        Spot tapped = null;
        // Only DefaultSpot items are matched by name. With more than one match the last one wins,
        // and with none the assertion fails.
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot
                    && name.equals(((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot().getName())) {
                tapped = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
            }
        }
        assertNotNull(name + " listed", tapped);
        // what the result row's click calls
        spots.getAdapter().getCallback().onClick(tapped);
        // The second wait covers the detail's own spot request, which runs after the fragment is
        // shown.
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        idleUntil(() -> !detail.viewModel.isSearching().get());
        return detail;
    }

    /** As idleUntil, one task at a time: a main looper that never runs out of tasks (a binding that rebinds itself) fails. */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // The inner loop runs at most 5000 tasks per round. A looper that never empties trips the
        // assertion instead of idle() never returning.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1200; i++) {
            for (int task = 0; !looper.isIdle(); task++) {
                assertTrue("the main looper settles", task < 5000);
                looper.runOneTask();
            }
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** The row of a list on the page that shows the text. */
    private static View rowShowing(View view, String text) {
        // Depth-first search: a direct child of a RecyclerView is returned whole when its visible
        // texts include the text; anything else is searched further. Returns null when nothing
        // matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = view instanceof RecyclerView && texts(child).contains(text) ? child : rowShowing(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only each view's own visibility is checked, not its ancestors'. Texts come in tree
        // order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        // Keeps the server's recorded request lines that begin with the prefix, such as "GET
        // api/mocha/spot?".
        for (String request : ApiServer.requests()) {
            if (request.startsWith(prefix)) {
                found.add(request);
            }
        }
        return found;
    }

    @Test
    public void aTappedKeywordResultShowsItsDetailAndBecomesTheGoal() throws Exception {
        // Counted before opening, so exactly one more detail request must appear.
        int before = requests("GET api/mocha/spot?").size();
        SpotDetailFragment detail = openFromKeywordResult("箱根峠", "道の駅 箱根峠");

        List<String> details = requests("GET api/mocha/spot?");
        assertEquals(before + 1, details.size());
        // The newest detail request must carry the tapped spot's code S003.
        assertTrue(details.get(details.size() - 1), details.get(details.size() - 1).contains("code=S003"));
        Spot shown = detail.viewModel.getSpot().get();
        assertEquals("道の駅 箱根峠", shown.getName());
        assertEquals("神奈川県足柄下郡箱根町箱根381-22", shown.getAddressName());
        assertEquals("0460-00-0381", shown.getPhone());
        List<String> onScreen = texts(detail.requireView());
        assertTrue(String.valueOf(onScreen), onScreen.contains("道の駅 箱根峠"));

        detail.viewModel.onClickGo();
        // routeTop waits again for the route top screen, which onClickGo returns to, before the
        // goal row's name is polled.
        RouteSearchTopViewModel routeViewModel = routeTop();
        idleUntil(() -> "道の駅 箱根峠".equals(goalRow(routeViewModel).getName().get()));
    }

    @Test
    public void aWrongSpotReportPostsTheSpotToTheOpinionPage() throws Exception {
        SpotDetailFragment detail = openFromKeywordResult("箱根峠", "道の駅 箱根峠");
        // The count before the report is also the index the new post will take.
        int before = ApiServer.data().opinions.size();

        // The opinion button's dialog; its shop item opens the wrong-spot report with the spot's values.
        detail.viewModel.onClickSpotOpinion();
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the static handler directly, as the dialog's item would, after idle has shown that
        // dialog.
        SpotDetailViewModel.openSpotOpinion(detail.viewModel);
        // Both conditions must hold: the report screen is current and the server has stored the
        // post.
        idleUntil(() -> root.getCurrentFragment() instanceof WrongSpotOpinionWebViewFragment
                && ApiServer.data().opinions.size() > before);
        // The post maps each form field name to its list of values.
        Map<String, List<String>> post = ApiServer.data().opinions.get(before);
        assertEquals(List.of("道の駅 箱根峠"), post.get("name"));
        assertEquals(List.of("S003"), post.get("spotCode"));
        assertEquals(List.of("神奈川県足柄下郡箱根町箱根381-22"), post.get("address"));
        // Only the presence of lat is checked, not its value.
        assertNotNull(post.get("lat"));
    }

    @Test
    public void shareSendsTheStandInsShortUrlToTheShareIntent() throws Exception {
        SpotDetailFragment detail = openFromKeywordResult("箱根峠", "道の駅 箱根峠");

        detail.viewModel.onClickShare();
        // getNextStartedActivity consumes started intents in order, so the loop skips any until a
        // SEND intent comes up.
        Intent[] shared = new Intent[1];
        idleUntil(() -> (shared[0] = shadowOf(root).getNextStartedActivity()) != null
                && Intent.ACTION_SEND.equals(shared[0].getAction()));
        List<String> created = requests("GET api/url/shorturl/create?");
        // The short URL request must carry provId=S003, the spot's code.
        assertTrue(created.get(created.size() - 1).contains("provId=S003"));
        String text = shared[0].getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("道の駅 箱根峠"));
        // ApiServer.start() is used here for its return value; the shared text must contain that
        // value followed by "s/".
        assertTrue(text, text.contains(ApiServer.start() + "s/"));
    }

    @Test
    public void aGeoLinkOpensTheDetailOfThePositionWithItsAddress() throws Exception {
        // a geo: link: a position with a name and no code; the detail asks for the address there
        start();
        // A baseline of address requests, so the link's lookup shows up as an increase.
        int addresses = requests("GET api/mocha/address?").size();
        // the running main screen (singleTask) gets the link as Android gives it
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(root,
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=35.4697,138.7853(Fuji)")));
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        // The address arrives after the detail opens, so this waits for it before reading.
        idleUntil(() -> detail.viewModel.getSpot().get().getAddressName() != null);
        assertEquals("Fuji", detail.viewModel.getSpot().get().getName());
        assertEquals("山梨県富士吉田市新屋3-7-3", detail.viewModel.getSpot().get().getAddressName());
        assertTrue(requests("GET api/mocha/address?").size() > addresses);
    }

    /** A GPS fix (the GPS gives the app's point, in Tokyo datum, in WGS), once it has reached the app. */
    private void fix(double lat, double lon) throws InterruptedException {
        // A second after the fix before, as the GPS gives them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The given point is converted with changedLocationWGS, and the converted coordinates are
        // what the fix carries.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(wgs.getLatitude());
        fix.setLongitude(wgs.getLongitude());
        fix.setTime(System.currentTimeMillis());
        // Elapsed-realtime nanos are set from the shadowed clock alongside wall time.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) root.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Waits until the stored last location's second value is at least the fix's time, which
        // shows this fix, not an older one, reached the app.
        idleUntil(() -> new LastLocationPrefs(root).getLastLocation() != null
                && new LastLocationPrefs(root).getLastLocation().getSecond() >= fix.getTime());
    }

    /**
     * A fix at 箱根湯本 (the map follows the rider), then a geo link's detail (なるさわ): the map moves to the spot and
     * stops following, so the next fix leaves it on the spot.
     */
    @Test
    public void aGeoLinksDetailPutsTheMapOnTheSpotAndTheNextFixLeavesItThere() throws Exception {
        // Granted before start so the app may receive GPS fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        fix(35.2331, 139.1036);
        // The map centre must come within 1e-4 degrees of the fix's latitude, showing the map
        // follows the fix.
        idleUntil(() -> Math.abs(map.getMapCenterLocation().getLatitude() - 35.2331) < 1e-4);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(root,
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=35.5007,138.7977(なるさわ)")));
        // Waits for the detail and for its view model's flag that the map region was set after the
        // bottom sheet.
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment
                && ((SpotDetailFragment) root.getCurrentFragment()).viewModel.getCompletedSetMapRegionAfterBottomSheetSetUp());
        SpotDetailFragment detail = (SpotDetailFragment) root.getCurrentFragment();
        NTGeoLocation spot = new NTGeoLocation(detail.viewModel.getSpot().get().getCoord().getLat(),
                detail.viewModel.getSpot().get().getCoord().getLon());
        // The map centre must reach the spot's latitude within 1e-4 degrees.
        idleUntil(() -> Math.abs(map.getMapCenterLocation().getLatitude() - spot.getLatitude()) < 1e-4);
        // Once the map's offset has moved with the sheet (half a second of the map's frames, which a busy machine
        // draws late), the spot is drawn in the area the detail's padding leaves free: below the toolbar, above the
        // half-open sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] mapAt = new int[2];
        int[] sheetAt = new int[2];
        float toolbar = root.getResources().getDimension(R.dimen.toolbar_height);
        // worldToClient gives the spot's y in the map view's coordinates. Adding the map's window
        // top makes it comparable with the sheet's window top: with the map at 0 and the sheet at
        // 1200, y must fall between the toolbar height and 1200.
        idleUntil(() -> {
            map.getMapFragment().requireView().getLocationInWindow(mapAt);
            detail.requireView().findViewById(R.id.spot_detail_bottom_sheet).getLocationInWindow(sheetAt);
            float y = map.getMapFragment().getMapContext().getNTMap().getMapCore().getCamera().getTileCamera().worldToClient(spot).y;
            return y > toolbar && mapAt[1] + y < sheetAt[1];
        });
        PointF drawn = map.getMapFragment().getMapContext().getNTMap().getMapCore().getCamera().getTileCamera().worldToClient(spot);
        assertTrue(drawn.y + " under the toolbar", drawn.y > root.getResources().getDimension(R.dimen.toolbar_height));
        assertTrue(drawn.y + " under the sheet at " + (sheetAt[1] - mapAt[1]), mapAt[1] + drawn.y < sheetAt[1]);

        // The same fix again. The centre must stay on the spot and the location lock must be off.
        fix(35.2331, 139.1036);
        NTGeoLocation centre = map.getMapCenterLocation();
        assertEquals(spot.getLatitude(), centre.getLatitude(), 1e-4);
        assertEquals(spot.getLongitude(), centre.getLongitude(), 1e-4);
        assertFalse(map.isLocationLocked());
    }

    @Test
    public void aParkingAreasTenantRowListsItsShopsAndAShopOpensItsDetail() throws Exception {
        SpotDetailFragment detail = openFromKeywordResult("海ほたる", "海ほたるパーキングエリア");

        // what the detail's tenant row calls
        detail.viewModel.onClickShowTenantList();
        // settleUntil rather than idleUntil, so a list binding that keeps reposting work fails the
        // assertion instead of stalling.
        settleUntil(() -> root.getCurrentFragment() instanceof TenantListFragment
                && rowShowing(root.getCurrentFragment().requireView(), "海ほたる あさり茶屋") != null);
        View list = root.getCurrentFragment().requireView();
        assertNotNull(rowShowing(list, "海ほたる おみやげ館"));
        // the list's index: the shops' rows by their ruby's kana row (あさりちゃや, おみやげかん; ふーどこーと)
        assertTrue(String.valueOf(texts(list)), texts(list).containsAll(List.of("あ", "は")));

        // A real performClick on the row view found by its text.
        rowShowing(list, "海ほたる あさり茶屋").performClick();
        settleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment
                && !((SpotDetailFragment) root.getCurrentFragment()).viewModel.isSearching().get());
        Spot shop = ((SpotDetailFragment) root.getCurrentFragment()).viewModel.getSpot().get();
        assertEquals("海ほたる あさり茶屋", shop.getName());
        assertEquals("千葉県木更津市中島地先", shop.getAddressName());
    }

    /** A shop whose ruby begins with a Latin letter is listed once, under the index's "A". */
    @Test
    public void aShopWithALatinRubyIsListedOnceUnderA() throws Exception {
        String[] shop = {"S017", "T090", "海ほたる Sea Deck", "Sea Deck", "02", "5F"};
        // An extra tenant record is added to the shared server data for this test only. The
        // finally block removes it so later tests see the default list.
        ApiServer.data().tenants.add(shop);
        try {
            SpotDetailFragment detail = openFromKeywordResult("海ほたる", "海ほたるパーキングエリア");
            detail.viewModel.onClickShowTenantList();
            settleUntil(() -> root.getCurrentFragment() instanceof TenantListFragment
                    && rowShowing(root.getCurrentFragment().requireView(), "海ほたる Sea Deck") != null);
            View view = root.getCurrentFragment().requireView();
            // The index must show "A" for the record's Latin ruby.
            assertTrue(String.valueOf(texts(view)), texts(view).contains("A"));
            // every row of the list, bound as the list binds it when scrolled to
            RecyclerView list = (RecyclerView) rowShowing(view, "海ほたる Sea Deck").getParent();
            RecyclerView.Adapter adapter = list.getAdapter();
            List<String> rows = new ArrayList<>();
            // Every position is bound into a fresh holder, including rows never laid out on
            // screen. executePendingBindings applies the data-binding texts before they are read.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
                rows.addAll(texts(holder.itemView));
            }
            // The name must appear exactly once across all bound rows.
            assertEquals(String.valueOf(rows), 1, Collections.frequency(rows, "海ほたる Sea Deck"));
        } finally {
            ApiServer.data().tenants.remove(shop);
        }
    }

    /** A group drive's goal set from a spot's detail: the group's edit, its goal button, a keyword search and the go button. */
    @Test
    public void aGroupDrivesGoalIsSetFromASpotsDetail() throws Exception {
        start();
        // The login goes through the first run's DI container. The second start then replaces root
        // with a fresh run after the login has completed.
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        start();
        root.viewModel.onTabSelected(NavigationTab.OTHER);
        shadowOf(Looper.getMainLooper()).idle();
        new ViewModelProvider(root.getCurrentFragment()).get(OtherTopViewModel.class).onClickMenu(OtherTopItem.GroupDrive.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        new ViewModelProvider(root.getCurrentFragment()).get(GroupDriveTopViewModel.class).onClickGroupCreate();
        // Waits for the new group's detail screen and for its load to reach Success before the
        // edit menu item is selected.
        idleUntil(() -> root.getCurrentFragment() instanceof GroupDriveDetailFragment && new ViewModelProvider(root.getCurrentFragment())
                .get(GroupDriveDetailViewModel.class).getSearchStatus().get() == SearchStatus.Success);
        ((GroupDriveDetailFragment) root.getCurrentFragment()).selectedMenuItem(R.id.menu_action_edit);
        idleUntil(() -> root.getCurrentFragment() instanceof GroupDriveEditFragment);
        GroupDriveEditViewModel edit = new ViewModelProvider(root.getCurrentFragment()).get(GroupDriveEditViewModel.class);
        // The goal button opens the keyword top screen, which searchAndOpen expects to be current.
        edit.onClickGoalSetting();

        searchAndOpen("箱根峠", "道の駅 箱根峠").viewModel.onClickGo();
        // After go, the edit screen is current again and the same edit view model holds the chosen
        // goal.
        idleUntil(() -> root.getCurrentFragment() instanceof GroupDriveEditFragment);
        assertEquals("道の駅 箱根峠", edit.getGoalSpot().get().getName());
    }

    /** A spot on an expressway (the Tomei at Gotemba, from a geo: link): its go button asks which road before any route. */
    @Test
    public void aSpotOnAnExpresswayAsksItsRoadBeforeItsRoute() throws Exception {
        start();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(root,
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=35.2986,138.9428(御殿場インター)")));
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment);
        ((SpotDetailFragment) root.getCurrentFragment()).viewModel.onClickGo();
        // Waits until the latest dialog is a MaterialDialog that is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog asked = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(root.getString(R.string.select_road_category), asked.getContentView().getText().toString());
        // The choices must be express, then ordinary, in that order.
        assertEquals(List.of(root.getString(StringIds.road_category_express), root.getString(StringIds.road_category_ordinary)),
                asked.getItems());
        // The detail is still current, so no route screen opened before the choice.
        assertTrue(root.getCurrentFragment() instanceof SpotDetailFragment);
    }

    /** Street View and the plus code of a spot (its coordinate in the app's Tokyo datum) are at the spot's WGS 84 point. */
    @Test
    public void streetViewAndThePlusCodeAreAtTheSpotsWgsPoint() throws Exception {
        SpotDetailFragment detail = openFromKeywordResult("箱根峠", "道の駅 箱根峠");
        Coord coord = detail.viewModel.getSpot().get().getCoord();
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(coord.getLat(), coord.getLon()));
        // Millisecond-of-arc values divided by 3,600,000 give degrees: 35° is 126,000,000 ms.
        double lat = wgs.getLatitudeMillSec() / 3600000.0, lon = wgs.getLongitudeMillSec() / 3600000.0;

        detail.viewModel.onClickStreetView();
        Intent[] pano = new Intent[1];
        // Skips started intents until one whose data has map_action=pano.
        idleUntil(() -> (pano[0] = shadowOf(root).getNextStartedActivity()) != null && pano[0].getData() != null
                && "pano".equals(pano[0].getData().getQueryParameter("map_action")));
        // The viewpoint must be "lat,lon" with six decimals each, from the converted point.
        assertEquals(String.format("%.6f,%.6f", lat, lon), pano[0].getData().getQueryParameter("viewpoint"));
        // Decodes the shown plus code and checks that its area contains the converted point.
        assertTrue("the plus code's area holds the WGS point", new OpenLocationCode(detail.viewModel.getPlusCodeText().get()).contains(lat, lon));
    }

    /** The phone row of the detail's information section: the text a rider taps to call. */
    private static TextView phoneRow(View view) {
        // Depth-first search for the first view bound to SpotDetailBinding10; returns its
        // mboundView6, or null when no such binding exists.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof SpotDetailBinding10) {
            return ((SpotDetailBinding10) binding).mboundView6;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = phoneRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A spot without a phone (奥多摩湖展望台) shows no phone row; one with a phone (ライダーズカフェ 芦ノ湖) shows its number. */
    @Test
    public void thePhoneRowShowsOnlyForASpotWithAPhoneWithItsNumber() throws Exception {
        SpotDetailFragment noPhone = openFromKeywordResult("奥多摩湖", "奥多摩湖展望台");
        // Waits for the address text, so the detail is bound before the phone row's visibility is
        // read.
        idleUntil(() -> Start.texts(noPhone.requireView()).contains("東京都西多摩郡奥多摩町原5"));
        assertFalse("no phone row", phoneRow(noPhone.requireView()).isShown());

        SpotDetailFragment withPhone = openFromKeywordResult("芦ノ湖", "ライダーズカフェ 芦ノ湖");
        TextView row = phoneRow(withPhone.requireView());
        // Polls isShown on the row until the bound phone makes it visible.
        idleUntil(row::isShown);
        assertEquals("0460-00-0061", row.getText().toString());
    }

    /** A size limit's icon on the map, tapped while a spot's detail is open, opens its dialog as on the map screen. */
    @Test
    public void aMapIconTappedUnderTheDetailOpensItsDialog() throws Exception {
        SpotDetailFragment detail = openFromKeywordResult("箱根峠", "道の駅 箱根峠");
        // The marker manager comes from the activity's map fragment, which stays under the detail.
        MarkerManager markers = ((MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment))
                .getMapContext().getTrafficModule();
        markers.addCarSizeRegulationMarker(new Coord(127692000, 499608000, 0), null, SoldaVoType.CAR_HEIGHT, 380);
        markers.getMarkers().get(markers.getMarkers().size() - 1).onMarkerClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up in the detail's parent fragment manager, under the same tag used
        // on the map screen.
        assertNotNull("the size limit's dialog", detail.getParentFragmentManager().findFragmentByTag("SoldaVoDialog"));
    }
}
