/*
 * Exercises the traffic map tab for a logged-in member under Robolectric, with ApiServer started
 * once for the class and stopped after it. openTrafficMap logs in, starts the app again, feeds a
 * GPS position and selects the tab; the tests then wait on TrafficMapViewModel fields for the
 * area's service areas and traffic shapes. From there they drive the area button and its choice
 * dialog, the calendar menu, the date and time picker, and taps on service areas that open a sheet
 * of detail pages. View helpers walk the view tree depth first, measuring and laying out lists by
 * hand so that their rows exist. The last test stops the server to check the sheet's failure
 * state.
 */
package com.sysazo.local.bike.presentation.trafficmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DateTimePickerDialogBinding2;
import app.databinding.TrafficMapPartsBinding;
import app.settings.LastLocationPrefs;
import com.afollestad.materialdialogs.MaterialDialog;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.customwidget.trafficmap.TrafficMapTileView;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMapLowFilledView;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.trafficmap.TrafficMapSelectedInfoType;
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa;
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapSapaFacility;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;
import com.sysazo.local.bike.presentation.trafficmap.sapa.page.TrafficSapaInfoDetailFragment;
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsView;
import java.text.SimpleDateFormat;
import com.sysazo.local.bike.presentation.webview.WebViewFragment;
import java.util.ArrayList;
import java.util.Calendar;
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

/** The Traffic map tab of a member: the map of the area around the rider with its service areas, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrafficMapTest {

    /**
     * Runs once for the class, so all tests share one server.
     */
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
     * Drains the paused main looper, tests the condition and sleeps 100 ms after a miss, for up to
     * 300 rounds. After about 30 seconds it fails with the given what.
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

    /** A member (the stand-in's rider1) last seen at the given position taps the Traffic map tab. */
    private static RootActivity openTrafficMap(double lat, double lon) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app());
        // The first run only gives access to the DI graph. Once Start reports it settled, the
        // MemberRepository is taken from that activity's Kodein graph, and blockingGet waits for
        // the login to finish before the second run.
        RootActivity first = (RootActivity) Start.run(app());
        await("the start", () -> Start.settled(first));
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        // A second Start.run gives the RootActivity the tests use, started after the login.
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is selected only once LastLocationPrefs holds this position, so the traffic map
        // starts with a known place.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        fix.setLatitude(wgs.getLatitude());
        fix.setLongitude(wgs.getLongitude());
        fix.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        await("the last location", () -> new LastLocationPrefs(app()).getLastLocation() != null);
        root.viewModel.onTabSelected(NavigationTab.TRAFFIC_MAP);
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    @Test
    public void aMemberSeesTheServiceAreasOfTheAreaAroundThem() throws Exception {
        // At this position the map opens on the area coded kanto. Each service area is listed as
        // its path code and sapa info, in the order the view model holds them.
        RootActivity root = openTrafficMap(35.68, 139.76);
        assertTrue(root.getCurrentFragment() instanceof TrafficMapFragment);
        TrafficMapViewModel map = new ViewModelProvider((TrafficMapFragment) root.getCurrentFragment())
                .get(TrafficMapViewModel.class);
        await("the service areas", () -> map.getMapIcSapaList().get() != null);

        assertEquals("kanto", map.getParameter().get().getAreaConfig().getAreaCode());
        List<String> sapas = new ArrayList<>();
        for (TrafficMapIcSapa sapa : map.getMapIcSapaList().get()) {
            sapas.add(sapa.getPathCode() + " " + sapa.getSapaInfo());
        }
        assertEquals(List.of("100101 1001/上り", "100102 1002/下り", "100201 1003/上り"), sapas);
        // Traffic shapes arrive apart from the service areas, so they get their own wait; a target
        // date must be set by then.
        await("the traffic states", () -> map.getTrafficDrawShape().get() != null);
        assertNotNull(map.getTargetTrafficDate().get());
    }

    @Test
    public void aPositionOutsideEveryAreaLeavesTheTrafficMap() throws Exception {
        // With a position in no area, the traffic fragment gives way to the map; the test only
        // waits for ShowMapFragment.
        RootActivity root = openTrafficMap(43.06, 141.35);
        await("the map screen again", () -> root.getCurrentFragment() instanceof ShowMapFragment);
    }

    @Test
    public void theAreaButtonGoesToTheWholeAreaWhoseChoiceShowsTheChosenAreaAndTheCalendarOpensItsPage() throws Exception {
        RootActivity root = openTrafficMap(35.68, 139.76);
        TrafficMapFragment fragment = (TrafficMapFragment) root.getCurrentFragment();
        TrafficMapViewModel map = new ViewModelProvider(fragment).get(TrafficMapViewModel.class);
        await("the service areas", () -> map.getMapIcSapaList().get() != null);
        // The first TextButtonMapLowFilledView in layout order is the area button; inside an area
        // its label is the whole-area string.
        TextButtonMapLowFilledView area = views(fragment.requireView(), TextButtonMapLowFilledView.class,
                new ArrayList<>()).get(0);
        assertEquals(app().getString(com.sysazo.local.bike.R.string.traffic_map_whole_area), area.getButtonText());

        // In an area the button goes to the whole area, where it opens the area choice; the rider picks 関西.
        area.getOnClickButton().invoke();
        // frame() comes first in the condition, so the bindings' pending changes run on each poll
        // before the label is read. The label switching to the area string marks the whole-area
        // view.
        await("the whole area", () -> frame() && app().getString(com.sysazo.local.bike.R.string.traffic_map_area)
                .equals(area.getButtonText()));
        // A second press opens the area choice as a MaterialDialog, the latest dialog Robolectric
        // recorded.
        area.getOnClickButton().invoke();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's list is the support-library RecyclerView, not the androidx one imported
        // above. It creates no rows until it is measured and laid out, so it is given 1080 by 1000
        // pixels by hand.
        android.support.v7.widget.RecyclerView rows = dialog.getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row's name is all of its non-empty texts, joined with no separator.
            names.add(String.join("", texts(rows.getChildAt(i))));
        }
        assertEquals(List.of("関東", "関西", "全国"), names);
        // Adapter position 1 is 関西, as the names above show. The wait then needs exactly one
        // service area with path code 200101, so the old kanto list cannot satisfy it.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        await("関西's service areas", () -> frame() && map.getMapIcSapaList().get() != null
                && map.getMapIcSapaList().get().size() == 1 && "200101".equals(map.getMapIcSapaList().get().get(0).getPathCode()));
        assertEquals("kansai", map.getParameter().get().getAreaConfig().getAreaCode());
        assertEquals(app().getString(com.sysazo.local.bike.R.string.traffic_map_whole_area), area.getButtonText());

        // The calendar menu item opens a WebViewFragment. Any WebView under it whose last loaded
        // URL, read through its shadow, ends with the calendar path ends the wait.
        fragment.selectedMenuItem(com.sysazo.local.bike.R.id.menu_action_traffic_calendar);
        await("the calendar page", () -> root.getCurrentFragment() instanceof WebViewFragment);
        await("its address", () -> {
            for (WebView web : views(root.getCurrentFragment().requireView(), WebView.class, new ArrayList<>())) {
                String url = shadowOf(web).getLastLoadedUrl();
                if (url != null && url.endsWith("api/webview/traffic/calendar")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Lets the next frame run (the bindings' pending changes); always true. */
    private static boolean frame() {
        // idleFor moves the paused looper's clock 50 ms ahead and runs what falls due, so posted
        // work with short delays also runs. Returning true lets it lead an && chain without
        // changing the result.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return true;
    }

    /** Views of the given type under a view, in layout order. */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /**
     * Texts of every TextView under the view, the view included, in the order views gives, with
     * empty texts dropped.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView text : views(view, TextView.class, new ArrayList<>())) {
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** The drawables the page's facility row shows (a facility icon is an image view with no id of the layout). */
    private static List<Integer> facilityIcons(RecyclerView page) {
        // An image counts only if it has a drawable and its parent is a ConstraintLayout that also
        // holds the facilities flow view. The shadow gives the resource id the drawable was
        // created from, which is compared with TrafficMapSapaFacility ids.
        List<Integer> out = new ArrayList<>();
        for (ImageView image : views(page, ImageView.class, new ArrayList<>())) {
            if (image.getDrawable() != null && image.getParent() instanceof androidx.constraintlayout.widget.ConstraintLayout
                    && ((View) image.getParent()).findViewById(com.sysazo.local.bike.R.id.traffic_sapa_facilities_flow) != null) {
                out.add(shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
        return out;
    }

    /** The rider taps the service area with the given id on the map; answers its detail page's list once it is shown. */
    private static RecyclerView tapServiceArea(RootActivity root, String sapaId) throws Exception {
        TrafficMapFragment fragment = (TrafficMapFragment) root.getCurrentFragment();
        TrafficMapViewModel map = new ViewModelProvider(fragment).get(TrafficMapViewModel.class);
        await("the service areas", () -> map.getMapIcSapaList().get() != null);
        await("the traffic states", () -> map.getTrafficDrawShape().get() != null);
        TrafficMapIcSapa tapped = null;
        // Sapa info reads as the id, a slash, then the direction, so the id plus a slash picks the
        // match. The last match wins, and with no match tapped stays null.
        for (TrafficMapIcSapa sapa : map.getMapIcSapaList().get()) {
            if (sapa.getSapaInfo().startsWith(sapaId + "/")) {
                tapped = sapa;
            }
        }
        // The tap is simulated by passing the selection straight to the first TrafficMapTileView,
        // with no touch event.
        TrafficMapTileView tile = views(fragment.requireView(), TrafficMapTileView.class, new ArrayList<>()).get(0);
        tile.onSelectedInfo(new TrafficMapSelectedInfoType.Sapa(tapped));
        // The sheet's view model is scoped to the same fragment, so this is the instance the tap
        // fills.
        TrafficMapSapaInfoViewModel sheet = new ViewModelProvider(fragment).get(TrafficMapSapaInfoViewModel.class);
        await("the service area's pages", () -> !sheet.getSapaInfoList().isEmpty());
        List<RecyclerView> page = new ArrayList<>();
        // Each poll rebuilds the candidates from the child fragments that have a view, then
        // measures and lays out the first page at 1080 by 2000 pixels. The page counts as shown
        // once its RecyclerView has created rows.
        await("its detail page", () -> {
            page.clear();
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof TrafficSapaInfoDetailFragment && f.getView() != null) {
                    page.add((RecyclerView) f.getView());
                }
            }
            if (page.isEmpty()) {
                return false;
            }
            page.get(0).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            page.get(0).layout(0, 0, 1080, 2000);
            return page.get(0).getChildCount() > 0;
        });
        return page.get(0);
    }

    @Test
    public void aTappedServiceAreaShowsItsNameFacilitiesAndSpotDetails() throws Exception {
        RootActivity root = openTrafficMap(35.68, 139.76);
        RecyclerView page = tapServiceArea(root, "1001");

        // The name shows in the fragment's view, outside the page. The page must show exactly
        // these three facility icons, in this order.
        assertTrue(texts(root.getCurrentFragment().requireView()).contains("海老名SA"));
        assertEquals(List.of(TrafficMapSapaFacility.RESTAURANT.getDrawableResId(),
                TrafficMapSapaFacility.SHOPPING.getDrawableResId(),
                TrafficMapSapaFacility.GAS_STATION.getDrawableResId()), facilityIcons(page));
        List<String> texts = texts(page);
        // Only the texts from 路線 to the end are compared, so whatever comes before that label is
        // ignored.
        assertEquals(List.of("路線", "東名高速道路", "方向", "上り", "営業時間", "24時間営業"),
                texts.subList(texts.indexOf("路線"), texts.size()));
        assertTrue(!texts.contains("名称"));
    }

    /** The map's date, tapped, opens the date and time picker on the day the map shows. */
    @Test
    public void theMapsDateOpensThePickerOnTheDayShown() throws Exception {
        RootActivity root = openTrafficMap(35.68, 139.76);
        TrafficMapFragment fragment = (TrafficMapFragment) root.getCurrentFragment();
        TrafficMapViewModel map = new ViewModelProvider(fragment).get(TrafficMapViewModel.class);
        await("the traffic states", () -> map.getTrafficDrawShape().get() != null);
        TrafficMapPartsView parts = views(fragment.requireView(), TrafficMapPartsView.class, new ArrayList<>()).get(0);
        TextView date = ((TrafficMapPartsBinding) DataBindingUtil.getBinding(parts)).titleView;
        assertTrue(date.isEnabled());
        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a DialogFragment held by the traffic fragment's parent manager under the
        // tag DateTimePickerDialog.
        DialogFragment picker = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("DateTimePickerDialog");
        View pager = picker.requireDialog().findViewById(com.sysazo.local.bike.R.id.date_pager);
        // The day is formatted as yyyy/MM/dd in the default time zone; the wait passes once any
        // text in the date pager contains it.
        String day = new SimpleDateFormat("yyyy/MM/dd").format(map.getTargetTrafficDate().get());
        await("the picker's days", () -> texts(pager).stream().anyMatch(text -> text.contains(day)));
    }

    /** At the tests' size (320x470 dp) the picker shows its Cancel and Set; the next day, set through Set, is the map's day. */
    @Test
    public void thePickersShownSetSetsTheNextDay() throws Exception {
        RootActivity root = openTrafficMap(35.68, 139.76);
        TrafficMapFragment fragment = (TrafficMapFragment) root.getCurrentFragment();
        TrafficMapViewModel map = new ViewModelProvider(fragment).get(TrafficMapViewModel.class);
        await("the traffic states", () -> map.getTrafficDrawShape().get() != null);
        TrafficMapPartsView parts = views(fragment.requireView(), TrafficMapPartsView.class, new ArrayList<>()).get(0);
        TrafficMapPartsBinding partsBinding = DataBindingUtil.getBinding(parts);
        // The expected day is computed before the picker opens: one day after the map's target
        // date. Calendar carries over month ends, so the 31st of a 31-day month becomes the 1st of
        // the next.
        Calendar next = Calendar.getInstance();
        next.setTime(map.getTargetTrafficDate().get());
        next.add(Calendar.DAY_OF_MONTH, 1);
        partsBinding.titleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("DateTimePickerDialog");
        View content = picker.requireDialog().findViewById(com.sysazo.local.bike.R.id.dialog_date_time_picker_content);
        View shown = content;
        // Climbs from the content view to the nearest ancestor with a data binding, the picker's
        // root binding; this relies on such an ancestor existing.
        while (DataBindingUtil.getBinding(shown) == null) {
            shown = (View) shown.getParent();
        }
        DateTimePickerDialogBinding2 dialog = DataBindingUtil.getBinding(shown);
        // getGlobalVisibleRect returns true only when part of the view is on screen, so both
        // labels must be visible at this size.
        assertTrue(dialog.dateLabelView.getGlobalVisibleRect(new Rect()));
        assertTrue(dialog.timeLabelView.getGlobalVisibleRect(new Rect()));
        // The test expects these two clicks, prevButton and then the time label, to leave the map
        // on the next day; frame() between them lets the first click's changes run.
        dialog.prevButton.performClick();
        frame();
        dialog.timeLabelView.performClick();
        String day = new SimpleDateFormat("yyyy/MM/dd").format(next.getTime());
        // The map's value view must start with the next day's date.
        await("the next day on the map", () -> frame() && partsBinding.valueView.getText().toString().startsWith(day));
    }

    @Test
    public void aServiceAreaSheetKeepsTheSmartIcOutOfTheFacilitiesAndListsTheRoadsRegulation() throws Exception {
        RootActivity root = openTrafficMap(35.68, 139.76);
        // The sheet is read after tapServiceArea has already waited for a page, so its texts are
        // filled.
        RecyclerView page = tapServiceArea(root, "1002");
        TrafficMapSapaInfoViewModel sheet = new ViewModelProvider(root.getCurrentFragment())
                .get(TrafficMapSapaInfoViewModel.class);

        // The ruby's service-area word is cut; a regulation on the area's path code shows with its direction and cause.
        assertEquals("あしがら", sheet.getRubyText().get());
        assertEquals("【下り】通行止工事", sheet.getRegulationsText().get());
        // The smart IC is not a facility icon (it shows in the parking row instead).
        assertEquals(List.of(TrafficMapSapaFacility.RESTAURANT.getDrawableResId(),
                TrafficMapSapaFacility.SHOPPING.getDrawableResId(),
                TrafficMapSapaFacility.BATH.getDrawableResId()), facilityIcons(page));
        // A member gets the parking status the data has (no large-car status here).
        assertNotNull(sheet.getSapaInfoList().get(0).getParkingStatus());
        assertEquals(null, sheet.getSapaInfoList().get(0).getLargeCarParkingStatus());
    }

    @Test
    public void zWithTheServerDownATappedServiceAreaFailsWithoutPages() throws Exception {
        RootActivity root = openTrafficMap(35.68, 139.76);
        TrafficMapFragment fragment = (TrafficMapFragment) root.getCurrentFragment();
        TrafficMapViewModel map = new ViewModelProvider(fragment).get(TrafficMapViewModel.class);
        await("the service areas", () -> map.getMapIcSapaList().get() != null);
        await("the traffic states", () -> map.getTrafficDrawShape().get() != null);
        // The address returned by start() is kept so that the property can point at it once the
        // server is stopped.
        String running = ApiServer.start();
        try {
            // The server stops answering: its address stays the app's, but nothing listens there.
            ApiServer.stop();
            // With the property pointing at the stopped address, the tap's request gets no answer.
            // The sheet's search state must reach Failed with no pages and an empty name.
            System.setProperty(ApiServer.PROPERTY, running);
            TrafficMapIcSapa tapped = map.getMapIcSapaList().get().get(0);
            views(fragment.requireView(), TrafficMapTileView.class, new ArrayList<>()).get(0)
                    .onSelectedInfo(new TrafficMapSelectedInfoType.Sapa(tapped));
            TrafficMapSapaInfoViewModel sheet = new ViewModelProvider(fragment).get(TrafficMapSapaInfoViewModel.class);
            await("the failure", () -> sheet.getSearchState().get() == com.sysazo.local.bike.data.SearchStatus.Failed);
            assertTrue(sheet.getSapaInfoList().isEmpty());
            assertEquals("", sheet.getSapaName().get());
        } finally {
            System.clearProperty(ApiServer.PROPERTY);
            ApiServer.start();
        }
    }
}
