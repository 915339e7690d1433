/*
 * Drives the app's road traffic text screens end to end under Robolectric with a paused main
 * looper, against ApiServer started once for the class. Each test first goes through
 * openTrafficText: it grants location, agrees to the terms, logs in, simulates a GPS fix, opens
 * the Traffic map tab and taps its text menu item. It then polls with await until a view model's
 * search status or the current fragment of RootActivity changes. The rows, tap and collect helpers
 * walk a fragment's view tree to read and click RecyclerView rows by their text. Tests run in name
 * order, so the z-prefixed server-down case, which stops the server, comes last.
 */
package com.sysazo.local.bike.presentation.traffictext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.settings.LastLocationPrefs;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo;
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapFragment;
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel;
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel;
import com.sysazo.local.bike.presentation.traffictext.highway.TrafficTextHighwayFragment;
import com.sysazo.local.bike.presentation.traffictext.highway.TrafficTextHighwayViewModel;
import com.sysazo.local.bike.presentation.traffictext.map.TrafficTextMapFragment;
import com.sysazo.local.bike.presentation.traffictext.map.TrafficTextMapViewModel;
import com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadFragment;
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopFragment;
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopHighwayAreaViewModel;
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopOrdinaryAreaViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/**
 * The road traffic text screens, reached by a member from the Traffic map tab's menu item: the areas of the highway
 * and ordinary road pages from the stand-in. The server-down case runs last (it stops the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TrafficTextScreensTest {

    /**
     * Started once before any test, so every test reaches the same server through the app's
     * requests.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Runs after the z test, which has already called stop itself inside its beforeTap hook.
     */
    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Polls up to 300 times, 100 ms apart, so a wait gives up after roughly 30 s plus idle time.
     * The what text only names the wait in the timeout failure.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // With LooperMode PAUSED, nothing queued on the main thread runs unless the test idles
            // it, so each pass drains the looper before reading the condition. The sleep gives
            // work on other threads time to post its results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** A member (rider1) in Tokyo opens the Traffic map tab; runs the given step, then taps its road traffic item. */
    private static TrafficTextTopFragment openTrafficText(Runnable beforeTap) throws Exception {
        // Granted before the app starts so the simulated fix below can reach the app; the wait on
        // LastLocationPrefs depends on it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app());
        // This first RootActivity only serves to reach the DI container for MemberRepository. The
        // login blocks until it completes, and the second Start.run gives the activity the rest of
        // the test drives.
        RootActivity first = (RootActivity) Start.run(app());
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.68, 139.76));
        fix.setLatitude(wgs.getLatitude());
        fix.setLongitude(wgs.getLongitude());
        fix.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        // Waits until the app has stored the simulated fix, so the map tab opens with a known last
        // location.
        await("the last location", () -> new LastLocationPrefs(app()).getLastLocation() != null);
        // Switching tabs through the root view model and then idling makes the Traffic map
        // fragment current at once; the assert guards the casts below.
        root.viewModel.onTabSelected(NavigationTab.TRAFFIC_MAP);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getCurrentFragment() instanceof TrafficMapFragment);
        TrafficMapViewModel map = new ViewModelProvider((TrafficMapFragment) root.getCurrentFragment())
                .get(TrafficMapViewModel.class);
        // The menu item is tapped only after the traffic map has a drawn shape, that is, after its
        // data has loaded.
        await("the traffic map", () -> map.getTrafficDrawShape().get() != null);
        // The server-down test uses this hook to stop the server after the map has loaded but
        // before the text screen asks for its areas; the other tests pass a no-op.
        beforeTap.run();
        ((TrafficMapFragment) root.getCurrentFragment()).selectedMenuItem(R.id.menu_action_traffic_text);
        // The tap's fragment change runs through the main looper, so it is awaited rather than
        // checked at once.
        await("the road traffic screen", () -> root.getCurrentFragment() instanceof TrafficTextTopFragment);
        return (TrafficTextTopFragment) root.getCurrentFragment();
    }

    /** The texts of the rows each area list shows, one list per page. */
    private static List<List<String>> rows(Fragment fragment) {
        // Gives one inner list per RecyclerView, in depth-first view order. On the top screen,
        // index 0 is therefore the highway page and index 1 the ordinary page, which is what the
        // asserts rely on.
        List<RecyclerView> lists = new ArrayList<>();
        collect(fragment.requireView(), RecyclerView.class, lists);
        List<List<String>> out = new ArrayList<>();
        for (RecyclerView list : lists) {
            List<TextView> texts = new ArrayList<>();
            // Only rows bound as child views are read, not the adapter's whole data. Every
            // TextView in a row counts, so a road row adds its name and then its count, for
            // example 中央自動車道 then 1.
            collect(list, TextView.class, texts);
            List<String> page = new ArrayList<>();
            for (TextView text : texts) {
                page.add(text.getText().toString());
            }
            out.add(page);
        }
        return out;
    }

    /** Taps the list row that shows the given text. */
    private static void tap(Fragment fragment, String text) {
        // Searches only the rows the RecyclerViews have laid out as children; a row that is not
        // bound is not found, and the failure lists the visible texts.
        List<RecyclerView> lists = new ArrayList<>();
        collect(fragment.requireView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                List<TextView> texts = new ArrayList<>();
                collect(list.getChildAt(i), TextView.class, texts);
                for (TextView t : texts) {
                    if (t.getText().toString().equals(text)) {
                        // The click goes to the row's root view, not to the matched TextView, so
                        // the row's own click handling fires.
                        list.getChildAt(i).performClick();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(fragment));
    }

    /**
     * Pre-order depth-first walk: a matching ViewGroup is added before its children, and matches
     * are appended in the order they are reached.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Checks both top-screen lists and the requests that fed them, then follows one area to its
     * roads and one road to its events.
     */
    @Test
    public void aMemberSeesTheHighwayAndOrdinaryRoadAreas() throws Exception {
        TrafficTextTopFragment top = openTrafficText(() -> { });
        TrafficTextTopHighwayAreaViewModel highway = new ViewModelProvider(top).get(TrafficTextTopHighwayAreaViewModel.class);
        TrafficTextTopOrdinaryAreaViewModel ordinary = new ViewModelProvider(top).get(TrafficTextTopOrdinaryAreaViewModel.class);
        // Both view models must report Success before any rows are read. Success alone does not
        // mean the RecyclerViews have bound rows, hence the second wait.
        await("both area lists", () -> highway.getSearchStatus().get() == SearchStatus.Success
                && ordinary.getSearchStatus().get() == SearchStatus.Success);
        // On timeout the failure is rethrown with the visible rows, both adapters' item counts and
        // the view size. This tells an empty adapter apart from a list that was never laid out.
        try {
            await("the rows", () -> rows(top).size() == 2 && !rows(top).get(1).isEmpty());
        } catch (AssertionError e) {
            throw new AssertionError("rows " + rows(top) + " counts " + highway.getAdapter().getItemCount() + "/"
                    + ordinary.getAdapter().getItemCount() + " view " + top.requireView().getWidth() + "x" + top.requireView().getHeight());
        }

        // City highways under one title, then the nationwide area's regions; prefectures from the region tree.
        assertEquals(List.of(
                List.of("都市高速", "首都高速", "全国", "関東", "関西"),
                List.of("東京都", "神奈川県")), rows(top));
        // The two request strings show that the highway list is asked for at area level and the
        // ordinary list at prefectural level.
        assertTrue(ApiServer.requests().contains("GET api/mocha/traffic/area/tree?road-type=highway&level=area"));
        assertTrue(ApiServer.requests().contains("GET api/mocha/traffic/area/tree?road-type=local&level=prefectural"));

        // The nationwide Kanto area: its highways with their events (a congestion under 1 km is not counted).
        tap(top, "関東");
        // The tap replaces the current fragment within the same RootActivity, so the activity is
        // taken from the top fragment and polled for the next screen.
        RootActivity root = (RootActivity) top.requireActivity();
        await("the road list", () -> root.getCurrentFragment() instanceof TrafficTextRoadFragment
                && !rows(root.getCurrentFragment()).get(0).isEmpty());
        Fragment roads = root.getCurrentFragment();
        // One inner list only, because the road screen has a single RecyclerView; each road
        // contributes its name followed by its count.
        assertEquals(List.of(List.of("中央自動車道", "1", "東名高速道路", "2")), rows(roads));
        // min-jam=1000 in the request matches the rule that a congestion under 1 km is not
        // counted, and area=h-kanto is the area the tapped row stands for.
        assertTrue(ApiServer.requests().contains(
                "GET api/mocha/traffic/count/road?sort=road_name&road-type=highway&min-jam=1000&area=h-kanto"));

        // One road: its events by direction, longest first; the empty up page gives way to the down page.
        tap(roads, "東名高速道路");
        await("the road's events", () -> root.getCurrentFragment() instanceof TrafficTextHighwayFragment);
        Fragment events = root.getCurrentFragment();
        // The pager's detail view models are taken once the events fragment is current. Only the
        // down page, index 1, is awaited, because the other pages are expected to be empty.
        TrafficTextHighwayViewModel highwayRoad = new ViewModelProvider(events).get(TrafficTextHighwayViewModel.class);
        List<TrafficTextDetailViewModel> pages = highwayRoad.getPagerAdapter().getViewModelList();
        await("the down page", () -> pages.get(1).getSearchStatus().get() == SearchStatus.Success);
        List<List<String>> byPage = new ArrayList<>();
        for (TrafficTextDetailViewModel page : pages) {
            List<String> infos = new ArrayList<>();
            // Each event prints its from and to names, its distance, and the congestion name, or
            // the regulation name when there is no congestion. For example, the closure has
            // distance 0 and no congestion, so 通行止 comes from its regulation.
            for (TrafficTextRoadInfo info : page.getAdapter().getList()) {
                infos.add(info.getFrom().getName() + "-" + info.getTo().getName() + " " + info.getDistance() + " "
                        + (info.getCongestion() != null ? info.getCongestion() : info.getRegulation()).getName());
            }
            byPage.add(infos);
        }
        // Three pages, and only the middle (down) page has events, ordered longest first: 8000
        // before 0.
        assertEquals(List.of(List.of(), List.of("横浜町田IC-海老名SA 8000 渋滞", "大井松田IC-御殿場IC 0 通行止"), List.of()),
                byPage);
        List<ViewPager> pagers = new ArrayList<>();
        collect(events.requireView(), ViewPager.class, pagers);
        // The pager opened on index 1, the down page, because page 0 has no events.
        assertEquals(1, pagers.get(0).getCurrentItem());
    }

    /** A road whose events have all cleared (the server counts none) shows that there is none on each page. */
    @Test
    public void aRoadWithoutEventsShowsNoneOnEachPage() throws Exception {
        TrafficTextTopFragment top = openTrafficText(() -> { });
        TrafficTextTopHighwayAreaViewModel highway = new ViewModelProvider(top).get(TrafficTextTopHighwayAreaViewModel.class);
        // Only the highway list is awaited, because this test goes through a highway area and
        // never reads the ordinary list.
        await("the areas", () -> highway.getSearchStatus().get() == SearchStatus.Success && !rows(top).get(0).isEmpty());
        tap(top, "関西");
        RootActivity root = (RootActivity) top.requireActivity();
        // A non-empty road list means the road fragment has loaded before its
        // showTrafficTextRoadList is called directly.
        await("the road list", () -> root.getCurrentFragment() instanceof TrafficTextRoadFragment
                && !rows(root.getCurrentFragment()).get(0).isEmpty());
        // 関西 has no events of 東名高速道路.
        ((TrafficTextRoadFragment) root.getCurrentFragment()).showTrafficTextRoadList(false, "h-kansai", "関西", "東名高速道路");
        await("the road's events", () -> root.getCurrentFragment() instanceof TrafficTextHighwayFragment);
        List<TrafficTextDetailViewModel> pages = new ViewModelProvider(root.getCurrentFragment())
                .get(TrafficTextHighwayViewModel.class).getPagerAdapter().getViewModelList();
        // Every page the pager holds must end in NoData rather than Failed or Success; the number
        // of pages is not checked here.
        await("no events on each page", () -> pages.stream().allMatch(page -> page.getSearchStatus().get() == SearchStatus.NoData));
    }

    @Test
    public void anEventOpensTheRoadsMapAtThatEventAndTheMapClosesBackToTheRoad() throws Exception {
        // Takes the same path as the first test to the down page, then opens the map from an event
        // and closes it again.
        TrafficTextTopFragment top = openTrafficText(() -> { });
        TrafficTextTopHighwayAreaViewModel highway = new ViewModelProvider(top).get(TrafficTextTopHighwayAreaViewModel.class);
        await("the areas", () -> highway.getSearchStatus().get() == SearchStatus.Success && !rows(top).get(0).isEmpty());
        tap(top, "関東");
        RootActivity root = (RootActivity) top.requireActivity();
        await("the road list", () -> root.getCurrentFragment() instanceof TrafficTextRoadFragment
                && !rows(root.getCurrentFragment()).get(0).isEmpty());
        tap(root.getCurrentFragment(), "東名高速道路");
        await("the road's events", () -> root.getCurrentFragment() instanceof TrafficTextHighwayFragment);
        Fragment events = root.getCurrentFragment();
        TrafficTextDetailViewModel down = new ViewModelProvider(events).get(TrafficTextHighwayViewModel.class)
                .getPagerAdapter().getViewModelList().get(1);
        await("the down page", () -> down.getSearchStatus().get() == SearchStatus.Success);

        // The rider taps the down page's second event (the closure).
        List<RecyclerView> lists = new ArrayList<>();
        collect(events.requireView(), RecyclerView.class, lists);
        // The list is picked by adapter identity, since the fragment holds one RecyclerView per
        // page and only the down page's adapter was awaited.
        RecyclerView list = lists.stream().filter(l -> l.getAdapter() == down.getAdapter()).findFirst().get();
        // The list is measured and laid out by hand at 1080x2000 so that its rows are bound;
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Position 1 is the closure, the second of the two down-page events.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("the event's map", () -> root.getCurrentFragment() instanceof TrafficTextMapFragment);
        TrafficTextMapViewModel map = new ViewModelProvider(root.getCurrentFragment()).get(TrafficTextMapViewModel.class);
        // The map receives the road name and the whole down-page list, compared by equals and not
        // just the tapped event. It also gets the tapped index as its selection.
        assertEquals("東名高速道路", map.getAdapter().getRoadName());
        assertEquals(down.getAdapter().getList(), map.getAdapter().getSpotList());
        assertEquals(1, map.getSelectedPosition());

        // Closing the map is expected to return to the events fragment, not to the road list or
        // the top screen.
        map.onClickClose();
        await("back on the road's events", () -> root.getCurrentFragment() instanceof TrafficTextHighwayFragment);
    }

    /** The down page's first event (the congestion) opens the map, whose card shows the event's place whole on the screen. */
    @Test
    public void anEventsMapCardShowsItsPlaceWhole() throws Exception {
        TrafficTextTopFragment top = openTrafficText(() -> { });
        TrafficTextTopHighwayAreaViewModel highway = new ViewModelProvider(top).get(TrafficTextTopHighwayAreaViewModel.class);
        await("the areas", () -> highway.getSearchStatus().get() == SearchStatus.Success && !rows(top).get(0).isEmpty());
        tap(top, "関東");
        RootActivity root = (RootActivity) top.requireActivity();
        await("the road list", () -> root.getCurrentFragment() instanceof TrafficTextRoadFragment
                && !rows(root.getCurrentFragment()).get(0).isEmpty());
        tap(root.getCurrentFragment(), "東名高速道路");
        await("the road's events", () -> root.getCurrentFragment() instanceof TrafficTextHighwayFragment);
        Fragment events = root.getCurrentFragment();
        TrafficTextDetailViewModel down = new ViewModelProvider(events).get(TrafficTextHighwayViewModel.class)
                .getPagerAdapter().getViewModelList().get(1);
        await("the down page", () -> down.getSearchStatus().get() == SearchStatus.Success);
        List<RecyclerView> lists = new ArrayList<>();
        collect(events.requireView(), RecyclerView.class, lists);
        RecyclerView list = lists.stream().filter(l -> l.getAdapter() == down.getAdapter()).findFirst().get();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Position 0 is the congestion whose from place is 横浜町田IC, the text searched for below.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await("the event's map", () -> root.getCurrentFragment() instanceof TrafficTextMapFragment);

        List<TextView> place = new ArrayList<>();
        // The card's text may appear after the fragment becomes current, so the search repeats on
        // each poll. The list is cleared first so matches from earlier passes do not pile up.
        await("the card's place", () -> {
            place.clear();
            collect(root.getCurrentFragment().requireView(), TextView.class, place);
            place.removeIf(text -> !text.getText().toString().contains("横浜町田IC"));
            return !place.isEmpty();
        });
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible. A visible height
        // equal to the view's own height means the text is not clipped, and the last check stops a
        // zero-height view from passing the equality.
        assertTrue(place.get(0).getGlobalVisibleRect(shown));
        assertEquals(place.get(0).getHeight(), shown.height());
        assertTrue(shown.height() > 0);
    }

    @Test
    public void zWithTheServerDownBothPagesFailWithoutRows() throws Exception {
        // The string start returns is kept so the beforeTap hook can set ApiServer.PROPERTY back
        // to it after stop.
        String stopped = ApiServer.start();
        try {
            // The server stops answering: its address stays the app's, but nothing listens there.
            TrafficTextTopFragment top = openTrafficText(() -> {
                // Stopping inside beforeTap lets the login and the traffic map load from the live
                // server; only the text screen's own requests meet the stopped one.
                ApiServer.stop();
                System.setProperty(ApiServer.PROPERTY, stopped);
            });
            TrafficTextTopHighwayAreaViewModel highway = new ViewModelProvider(top).get(TrafficTextTopHighwayAreaViewModel.class);
            TrafficTextTopOrdinaryAreaViewModel ordinary = new ViewModelProvider(top).get(TrafficTextTopOrdinaryAreaViewModel.class);
            // Both lists must end in Failed rather than NoData, and together the adapters hold no
            // rows: 0 + 0 = 0.
            await("both failures", () -> highway.getSearchStatus().get() == SearchStatus.Failed
                    && ordinary.getSearchStatus().get() == SearchStatus.Failed);
            assertEquals(0, highway.getAdapter().getItemCount() + ordinary.getAdapter().getItemCount());
        } finally {
            // Cleared in finally even when a wait fails, so the stopped address does not stay set
            // after this test.
            System.clearProperty(ApiServer.PROPERTY);
        }
    }
}
