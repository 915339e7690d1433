/*
 * Robolectric tests that start the app against the ApiServer, tap the map's menu button and drive
 * the menu's rows by calling the listeners their list items hold. They then check the "config"
 * shared preferences and which fragment is current. The main looper is paused, so every action is
 * followed by idle() before anything is asserted. openMenu starts the app, and for a member logs
 * in and starts it again, then calls tapMenuButton, which finds the floating button by its data
 * binding and returns the menu fragment's view model. Later taps in the same test reuse root. The
 * search helpers walk the view tree depth first, and the Compose semantics tree where present, to
 * find buttons, lists and rows by class or by text.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.MapMenuFragmentBinding;
import app.map.control.MapController;
import app.util8.LocationKt;
import app.navi.binding.FabBinding;
import apiserver.ApiServer;
import app.map.control.MapController;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.setting.MapMode;
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;
import com.sysazo.local.bike.presentation.category.top.CategoryTopFragment;
import com.sysazo.local.bike.presentation.category.top.CategoryTopFragmentArgs;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs;
import com.sysazo.local.bike.presentation.map.mapmenu.compose.CheckElnoRixTop;
import com.sysazo.local.bike.presentation.map.mapmenu.compose.ElnoRixIconType;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuMapModeItem;
import com.sysazo.local.bike.presentation.map.mapmenu.data.WeatherMapType;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTrafficInfoItem;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuWeatherMapItem;
import com.sysazo.naviparts.NaviPartsFragment;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.data.setting.MapCustomPalette4th;
import com.sysazo.local.bike.data.setting.MapPaletteMode;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem;
import com.sysazo.naviparts.presentation.snowdepth.SnowDepthMapFragment;
import com.sysazo.local.bike.R;
import com.sysazo.naviparts.presentation.rainfall.RainfallMapFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;
import app.navrail.NavigationTab;
import com.sysazo.local.bike.data.category.CategoryTopType;
import com.sysazo.local.bike.presentation.category.result.CategoryResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Field;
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

/** The map menu, opened from the map's menu button as a rider taps it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MapMenuTest {

    /**
     * The activity from the latest start. openMenu and the tests replace it, and tapMenuButton,
     * memberPage and the parts helpers read it, so those helpers work only after a start.
     */
    private RootActivity root;

    /**
     * The server is started once for the whole class and stopped after all its tests, so every
     * test, and each restart within a test, uses the same server.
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
     * With the looper paused, posted main-thread work runs only here. Each click or pick is
     * followed by this before its effects are asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Mode 0 is MODE_PRIVATE. The tests read keys such as map_mode, map_traffic_info_type and
     * map_palette_mode from this file after a pick.
     */
    private static SharedPreferences config() {
        return app().getSharedPreferences("config", 0);
    }

    /**
     * A depth-first search for the first view whose data binding is a FabBinding. It returns null
     * when there is none, and tapMenuButton would then throw a NullPointerException on
     * performClick.
     */
    private static View menuButton(View v) {
        if (DataBindingUtil.getBinding(v) instanceof FabBinding) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = menuButton(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the program (as a member if asked) and taps the map's menu button. */
    private MapMenuViewModel openMenu(boolean member) throws Exception {
        // Terms are agreed before each start. tapMenuButton later requires the current fragment to
        // be ShowMapFragment.
        Start.agreeToTerms(app());
        root = (RootActivity) Start.run(app());
        idle();
        if (member) {
            // The start's member status check answers first: a later answer would undo or react to the log-in's course.
            for (int i = 0; i < 1200 && !(Start.settled(root)); i++) {
                // The wait is bounded to 1200 rounds of 25 ms, about 30 seconds. If settled never
                // turns true, the log-in goes ahead anyway.
                Thread.sleep(25);
                idle();
            }
            // Fetches the MemberRepository from the activity's Kodein container and logs in,
            // blocking until the result arrives so the member state exists before the restart.
            KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                    .login("rider1@example.org", "ride-safe-1").blockingGet();
            // The app starts again after the log-in, so this new activity's map and menu are built
            // for a member. root now points to this second activity.
            root = (RootActivity) Start.run(app());
            idle();
        }
        return tapMenuButton();
    }

    private MapMenuViewModel tapMenuButton() {
        // The menu can only be opened from the map screen, so any earlier menu must already be
        // closed, by a pick or a back press.
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
        menuButton(root.getWindow().getDecorView()).performClick();
        idle();
        Fragment menu = root.getCurrentFragment();
        assertEquals(MapMenuFragment.class, menu.getClass());
        // The view model comes from the data binding of the menu fragment's root view.
        return ((MapMenuFragmentBinding) DataBindingUtil.getBinding(menu.getView())).getViewModel();
    }

    /** The row of the given class in the menu's list, and the listener its selector calls. */
    private static Object rowListener(MapMenuViewModel menu, Class<?> row) throws Exception {
        // Takes the first adapter item of the given class and reads its private "listener" field
        // by reflection. A missing row fails with an AssertionError naming the class.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (row.isInstance(item)) {
                // getDeclaredField sees only fields declared in row itself, not in its
                // superclasses, so the field must be declared in the exact class passed.
                Field listener = row.getDeclaredField("listener");
                listener.setAccessible(true);
                return listener.get(item);
            }
        }
        throw new AssertionError("no " + row.getSimpleName());
    }

    /**
     * Calls the map mode row's listener as its selector would, then idles so any dialog or
     * navigation the pick starts is in place.
     */
    private static void pickMapMode(MapMenuViewModel menu, MapMode mode) throws Exception {
        ((MapMenuMapModeItem.ButtonClickLister) rowListener(menu, MapMenuMapModeItem.class)).onClickMapModeSelect(mode);
        idle();
    }

    private static void pickTraffic(MapMenuViewModel menu, TrafficRoadTypeFilter filter) throws Exception {
        ((MapMenuTrafficInfoItem.ButtonClickLister) rowListener(menu, MapMenuTrafficInfoItem.class)).onClickTrafficRoadTypeFilter(filter);
        idle();
    }

    /**
     * Requires the member course introduction page to be current and returns its navigation
     * arguments, which carry the course type and the induction type.
     */
    private MemberCourseIntroductionWebViewFragmentArgs memberPage() {
        Fragment page = root.getCurrentFragment();
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        return MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments());
    }

    @Test
    public void theMenuButtonOpensTheMenuWhereTheSatelliteMapIsChosenAfterItsNote() throws Exception {
        MapMenuViewModel menu = openMenu(false);
        // The stored mode before the pick, or 0 if none, is kept to show that the pick alone
        // stores nothing.
        int before = config().getInt("map_mode", 0);
        pickMapMode(menu, MapMode.SATELLITE);

        // The satellite map's note is shown first; the mode is stored only once it is confirmed.
        MaterialDialog note = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(note);
        assertEquals(before, config().getInt("map_mode", 0));
        // Confirming with the positive button stores the satellite mode and leaves the menu for
        // the map.
        note.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(MapMode.SATELLITE.getId(), config().getInt("map_mode", 0));
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());

        // Back to the normal map: no note, stored at once.
        menu = tapMenuButton();
        pickMapMode(menu, MapMode.NORMAL);
        assertEquals(MapMode.NORMAL.getId(), config().getInt("map_mode", -1));
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
    }

    @Test
    public void aNonMemberIsSentToTheMemberPagesForTrafficLinesAndTheDataSaver() throws Exception {
        MapMenuViewModel menu = openMenu(false);
        // As a non-member, the express filter opens the member page with the VICS induction and
        // stores no traffic filter.
        pickTraffic(menu, TrafficRoadTypeFilter.EXPRESS);
        assertEquals(MemberPageInductionType.VICS, memberPage().getInductionType());
        assertFalse(config().contains("map_traffic_info_type"));

        // The app is started afresh rather than reopened from the member page, since tapMenuButton
        // needs the map to be current.
        menu = openMenu(false);
        pickMapMode(menu, MapMode.SAVE_DATA);
        assertEquals(MemberCoursePageType.PLUS, memberPage().getCourseType());
        assertEquals(MemberPageInductionType.OFFLINE, memberPage().getInductionType());
        // The data saver pick leads to the member page with the PLUS course and OFFLINE induction,
        // and map_mode is not set to it.
        assertTrue(config().getInt("map_mode", 0) != MapMode.SAVE_DATA.getId());
    }

    @Test
    public void aMembersTrafficFilterAndSpotIconsAreStoredAndShownAgain() throws Exception {
        MapMenuViewModel menu = openMenu(true);
        pickTraffic(menu, TrafficRoadTypeFilter.EXPRESS);
        // The filter is stored as its string value, here "express".
        assertEquals("express", config().getString("map_traffic_info_type", null));
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());

        // A spot icon row turned off is still off when the menu opens again.
        menu = tapMenuButton();
        // Takes the first icon row that is enabled, checked and not the All entry, so the toggle
        // acts on a single entry.
        CheckElnoRixTop row = null;
        for (CheckElnoRixTop each : menu.getElnoRixUiState().getValue()) {
            if (each.isEnabled() && each.isChecked() && !(each.getElnoRixTop() instanceof ElnoRixIconType.All)) {
                row = each;
                break;
            }
        }
        assertNotNull(row);
        // Clicking the checked row turns it off. The back press closes the menu, so the next tap
        // opens a fresh menu whose rows must show the off state.
        menu.onClickElnoRix(row);
        root.onBackPressed();
        idle();
        menu = tapMenuButton();
        for (CheckElnoRixTop each : menu.getElnoRixUiState().getValue()) {
            // Rows are matched by the equality of their icon type value, not by object identity.
            if (each.getElnoRixTop().equals(row.getElnoRixTop())) {
                assertFalse(each.isChecked());
                return;
            }
        }
        throw new AssertionError("row gone");
    }

    /** A member's traffic "hidden" hides the traffic information; the map goes on following the rider. */
    @Test
    public void aMembersTrafficHiddenHidesTheTrafficAndTheMapKeepsFollowing() throws Exception {
        MapMenuViewModel menu = openMenu(true);
        // The MapController is taken from the same Kodein container as the menu's activity.
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // The map follows the rider before the pick. The same check after the pick shows that
        // hiding traffic leaves following on.
        assertTrue(map.isLocationLocked());
        pickTraffic(menu, TrafficRoadTypeFilter.NONE);
        assertEquals("none", config().getString("map_traffic_info_type", null));
        assertFalse(map.isTrafficShown());
        assertTrue(map.isLocationLocked());
    }

    /** Taps the weather row of the given type, as its row's click does. */
    private static void pickWeather(MapMenuViewModel menu, WeatherMapType type) throws Exception {
        // All weather rows share one class, so the private "type" field tells them apart. It is
        // compared by identity with the wanted type.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof MapMenuWeatherMapItem) {
                Field kind = MapMenuWeatherMapItem.class.getDeclaredField("type");
                kind.setAccessible(true);
                if (kind.get(item) == type) {
                    ((MapMenuWeatherMapItem.ListClickLister) rowListener(item)).onClickList();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Unlike the other rowListener, this one reads the field from the item's own runtime class.
     */
    private static Object rowListener(Object item) throws Exception {
        Field listener = item.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        return listener.get(item);
    }

    /**
     * Returns the class of the first child fragment of the last NaviPartsFragment in the
     * activity's fragment manager. The weather test compares it before and after to see which
     * parts panel is shown.
     */
    private Class<?> navigationParts() {
        NaviPartsFragment parts = null;
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviPartsFragment) {
                parts = (NaviPartsFragment) f;
            }
        }
        assertNotNull(parts);
        return parts.getChildFragmentManager().getFragments().get(0).getClass();
    }

    /**
     * Returns the first NaviPartsFragment found and fails with an AssertionError when there is
     * none.
     */
    private NaviPartsFragment parts() {
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NaviPartsFragment) {
                return (NaviPartsFragment) f;
            }
        }
        throw new AssertionError("no navigation parts");
    }

    /**
     * A depth-first search for the first IconButtonMainHighFilledView. The weather maps' back
     * arrow is expected to be the first such button in their view.
     */
    private static IconButtonMainHighFilledView arrow(View v) {
        if (v instanceof IconButtonMainHighFilledView) {
            return (IconButtonMainHighFilledView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                IconButtonMainHighFilledView found = arrow(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The snow depth map shows and its arrow brings back the parts shown before; the rainfall map closes the same way. */
    @Test
    public void theSnowDepthRowShowsTheSnowDepthMapAndItsArrowGoesBack() throws Exception {
        MapMenuViewModel menu = openMenu(false);
        // The parts shown at the start are recorded, so both weather maps must restore exactly
        // these.
        Class<?> before = navigationParts();
        pickWeather(menu, WeatherMapType.SNOW_DEPTH);
        // Picking the weather row returns from the menu to the map, while the parts area switches
        // to the snow depth map.
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
        assertEquals(SnowDepthMapFragment.class, navigationParts());

        // Invokes the arrow's click function directly, rather than clicking its view.
        arrow(parts().getChildFragmentManager().getFragments().get(0).getView()).getOnClickButton().invoke();
        idle();
        assertEquals(before, navigationParts());

        // The menu is opened again from the map to pick the rainfall map, which must close back to
        // the same parts.
        pickWeather(tapMenuButton(), WeatherMapType.RAINFALL);
        assertEquals(RainfallMapFragment.class, navigationParts());
        arrow(parts().getChildFragmentManager().getFragments().get(0).getView()).getOnClickButton().invoke();
        idle();
        assertEquals(before, navigationParts());
    }

    /** The menu's colours: a custom palette sets the normal map with that palette; the colour mode row stores the mode picked. */
    @Test
    public void aCustomPaletteAndTheColourModeAreStored() throws Exception {
        MapMenuViewModel menu = openMenu(false);
        ((MapMenuMapModeItem.ButtonClickLister) rowListener(menu, MapMenuMapModeItem.class))
                .onClickCustomPaletteSelect(MapCustomPalette4th.LIGHT_GRAY);
        idle();
        assertEquals(MapCustomPalette4th.LIGHT_GRAY.getPaletteName(), config().getString("PREF_KEY_CUSTOM_PALETTE", null));
        assertEquals(MapMode.NORMAL.getId(), config().getInt("map_mode", -1));
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());

        menu = tapMenuButton();
        // The colour mode row's click opens a choice dialog. Selecting NIGHT's ordinal relies on
        // the dialog listing the modes in MapPaletteMode's declaration order.
        colourModeRow(menu).onClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(MapPaletteMode.NIGHT.ordinal());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // The picked mode is stored under its key in map_palette_mode.
        assertEquals(MapPaletteMode.NIGHT.getKey(), config().getString("map_palette_mode", null));
    }

    private static MapMenuTextStateItem.ListClickLister colourModeRow(MapMenuViewModel menu) throws Exception {
        // Text state rows are told apart by their private titleRes field. The resource id is boxed
        // so that equals compares it with the field's boxed value.
        Field title = MapMenuTextStateItem.class.getDeclaredField("titleRes");
        title.setAccessible(true);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            if (item instanceof MapMenuTextStateItem
                    && Integer.valueOf(R.string.map_menu_title_color_mode).equals(title.get(item))) {
                return ((MapMenuTextStateItem) item).getListener();
            }
        }
        throw new AssertionError("no colour mode row");
    }

    @Test
    public void theScrolledMenusAroundSearchOpensTheCategorySearchAroundTheMapsPoint() throws Exception {
        // No menu is opened here. The app starts on the map and the spot info panel's around
        // search button in the navigation parts is clicked.
        Start.agreeToTerms(app());
        root = (RootActivity) Start.run(app());
        idle();
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // The listener is given null as the clicked view.
        parts().spotInfoViewModel.getAroundSearchButton().getClickListener().onClick(null);
        idle();
        assertEquals(CategoryTopFragment.class, root.getCurrentFragment().getClass());
        // The expected search parameter is built from the controller's category search location,
        // converted to a coordinate, with false and an empty string as its other two values.
        assertEquals(new CategorySearchParam.Around(LocationKt.toCoord(map.getCategorySearchLocation()), false, ""),
                CategoryTopFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getCategorySearchParam());
    }

    /** The list under v (the first RecyclerView found), once laid out. */
    private static RecyclerView list(View v) {
        // A depth-first search that returns null when no RecyclerView is found.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (a child view of the list) that shows the text, in its views or in its Compose content. */
    private static View row(RecyclerView list, String text) {
        // Only the list's attached child views are searched, so a row scrolled out of view is not
        // found. The error reports how many children were checked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Start.texts(row).contains(text) || composeRow(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row showing " + text + " among " + list.getChildCount());
    }

    /** The clickable Compose node under v whose texts hold the text. */
    private static SemanticsNode composeRow(View v, String text) {
        // Inside a Compose host, the semantics nodes are walked breadth first by appending each
        // node's children to the list while it is read by index.
        if (v instanceof ViewRootForTest) {
            List<SemanticsNode> nodes = new ArrayList<>();
            nodes.add(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode());
            for (int i = 0; i < nodes.size(); i++) {
                SemanticsNode node = nodes.get(i);
                nodes.addAll(node.getChildren());
                Object texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                // A node matches only if it has an onClick action and the string form of its Text
                // property contains the text.
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                        && texts != null && String.valueOf(texts).contains(text)) {
                    return node;
                }
            }
        }
        // Child views are searched as well, whether or not this view is a Compose host.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode found = composeRow(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The lists draw their rows: the route search top's (its goal row, tapped, opens the keyword search),
     * the map menu's and the category top's (the gas stations' row, tapped, opens their search result).
     */
    @Test
    public void theRouteSearchTopTheMenuAndTheCategoryTopShowTheirRowsAsViews() throws Exception {
        Start.agreeToTerms(app());
        root = (RootActivity) Start.run(app());
        // Switches to the route tab through the activity's view model instead of a tap on the
        // rail.
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        idle();
        assertEquals(RouteSearchTopFragment.class, root.getCurrentFragment().getClass());
        RecyclerView spots = list(root.getCurrentFragment().getView());
        // Waits up to 1200 rounds of 25 ms for at least three rows to be laid out, then requires
        // exactly three.
        for (int i = 0; i < 1200 && spots.getChildCount() < 3; i++) {
            Thread.sleep(25);
            idle();
        }
        String goal = app().getString(R.string.route_search_top_search_goal);
        assertEquals(3, spots.getChildCount());
        assertTrue(row(spots, goal).isEnabled());
        // Invokes the click action of the goal row's Compose node, which leads to
        // FenmeTiaTopFragment.
        composeRow(row(spots, goal), goal).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
        assertEquals(FenmeTiaTopFragment.class, root.getCurrentFragment().getClass());

        // Going back to the map tab puts ShowMapFragment in front, which tapMenuButton requires.
        root.viewModel.onTabSelected(NavigationTab.MAP);
        idle();
        tapMenuButton();
        // Saves a picture of the opened menu under target for viewing.
        Start.screenshot(root, new File("target/map-menu.png"));
        RecyclerView menu = list(root.getCurrentFragment().getView());
        // row throws when no row shows the text, so these calls are the checks.
        row(menu, app().getString(R.string.map_menu_large_section_map_display));
        row(menu, app().getString(R.string.map_menu_title_traffic));

        // Selecting the map tab again closes the menu before the around search is clicked.
        root.viewModel.onTabSelected(NavigationTab.MAP);
        idle();
        parts().spotInfoViewModel.getAroundSearchButton().getClickListener().onClick(null);
        idle();
        assertEquals(CategoryTopFragment.class, root.getCurrentFragment().getClass());
        Start.screenshot(root, new File("target/category-top.png"));
        // The gas stations' row is found by its title string and must be enabled before it is
        // clicked.
        View gas = row(list(root.getCurrentFragment().getView()), app().getString(CategoryTopType.GAS.getTitleId()));
        assertTrue(gas.isEnabled());
        gas.performClick();
        idle();
        assertEquals(CategoryResultFragment.class, root.getCurrentFragment().getClass());
    }
}
