/*
 * Robolectric tests drive the app from its start through the Settings tab. Each check taps
 * entries, toggles rows or picks dialog choices, then reads the stored preferences, the activity,
 * the map and the screens that follow. Nearly every path begins with openHub, which agrees to the
 * terms, runs a new start, selects the Settings tab and returns the hub's binding, so each
 * reopening works on a fresh activity. The main looper is paused, so every action must be followed
 * by idle() or settle() before anything is asserted. Bindings are read back from fragment views
 * with DataBindingUtil. The tests read the stored values straight from their SharedPreferences
 * files.
 */
package com.sysazo.local.bike.presentation.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GarageBindingBase;
import app.databinding.SettingAndroidAutoBinding2;
import app.databinding.SettingRegulationDivisionBinding2;
import app.databinding.SettingApplicationBinding;
import app.databinding.SettingGarageBinding;
import app.databinding.SettingMapFragmentBinding;
import app.databinding.CheckBoxItemBinding3;
import app.databinding.SettingMapIconBinding;
import app.databinding.SettingMapIconBinding2;
import app.databinding.SettingMapIconDetailBindingBase;
import app.databinding.SettingMapMyLocationBinding2;
import app.databinding.SettingNavigationBinding;
import app.databinding.SettingRouteConditionBinding;
import app.databinding.SettingApplicationBinding2;
import app.databinding.SettingTopBindingImpl;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.MapDirection;
import com.sysazo.local.bike.data.setting.CarType;
import com.sysazo.local.bike.data.setting.ElnoRixGroup;
import com.sysazo.local.bike.data.setting.ElnoRixTop;
import com.sysazo.local.bike.data.setting.MapGarage;
import com.sysazo.local.bike.data.setting.MapPaletteMode;
import com.sysazo.local.bike.data.setting.MyLocationAnimation;
import com.sysazo.local.bike.data.setting.ScreenOrientation;
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType;
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragmentArgs;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment;
import com.sysazo.local.bike.presentation.setting.auto.SettingAndroidAutoFragment;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;
import com.sysazo.local.bike.presentation.setting.garage.SettingGarageFragment;
import com.sysazo.local.bike.presentation.setting.map.mylocation.SettingMapMyLocationFragment;
import com.sysazo.local.bike.presentation.setting.mapicon.SettingMapIconFragment;
import com.sysazo.local.bike.presentation.setting.mapicon.SettingMapIconViewModel;
import com.sysazo.local.bike.presentation.setting.map.SettingMapFragment;
import com.sysazo.local.bike.presentation.setting.navigation.SettingNavigationFragment;
import com.sysazo.local.bike.presentation.setting.guidance.SettingGuidanceFragment;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionFragment;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionViewModel;
import com.sysazo.local.bike.presentation.setting.routecondition.alongside.SettingAlongsideOptionFragment;
import com.sysazo.local.bike.presentation.setting.routecondition.chargedivision.SettingChargeDivisionFragment;
import com.sysazo.local.bike.presentation.setting.routecondition.priority.SettingRoutePriorityFragment;
import com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision.SettingRegulationDivisionFragment;
import app.map.view.MapContext2;
import com.sysazo.map.MapFragment;
import map.traffic.DayNightMode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import start.Start;

import java.util.ArrayList;
import java.util.List;

/** The Settings tab: the hub's entries and the app settings, tapped from the start as a rider would. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    /**
     * The application every preferences file and start is taken from; within one test, values
     * stored through it survive the restarts that openHub and Start.run make.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by every openHub and every restart, so current(), mainMap() and mapEngine() always
     * read from the newest activity rather than one that has been left behind.
     */
    private RootActivity root;

    @BeforeClass
    public static void startServer() {
        // Started once before any test in the class and stopped once after the last, so all tests
        // and all restarts within them share one server.
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static void idle() {
        // With the looper in PAUSED mode, posted work such as fragment transactions and binding
        // updates runs only when the test idles the main looper, so a check made without this
        // would still see the old screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        // The fragment the newest root activity reports as current; it changes only once a tap's
        // navigation has been run by idle().
        return root.getCurrentFragment();
    }

    /** Starts the app, taps the Settings tab and returns the hub's binding. */
    private SettingTopBindingImpl openHub() throws Exception {
        // The terms are agreed before the run every time the hub is opened, so each new start gets
        // past them.
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        // The tab is selected through the view model, not by a click on a view, and the idle that
        // follows commits the switch so current() is the hub.
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        idle();
        // The hub's binding is cast to its generated implementation class, whose getters name each
        // entry the tests tap.
        return (SettingTopBindingImpl) DataBindingUtil.getBinding(current().getView());
    }

    /** The start has settled: its member status check is answered and the my-data sync that the answer starts has ended. */
    private void waitForTheStart() throws InterruptedException {
        // Capped at 1200 passes of 25 ms, about 30 seconds: each pass runs the main looper's due
        // tasks, so callbacks posted from other threads are delivered, then sleeps to give those
        // threads time; the assertion after the loop reports a start that never settled.
        for (int i = 0; i < 1200 && !(Start.settled(root)); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue("the start settles", Start.settled(root));
    }

    private Fragment tap(View entry) {
        // The click is followed by an idle so any navigation it posts is committed; if the click
        // navigates nowhere, the returned fragment is the same screen.
        entry.performClick();
        idle();
        return current();
    }

    private SettingApplicationBinding openAppSettings() throws Exception {
        // Goes through openHub, so every call makes a new start and returns the app settings of
        // that new activity.
        tap(openHub().getApplicationButton());
        return DataBindingUtil.getBinding(current().getView());
    }

    private SharedPreferences appPrefs() {
        // The "CONFIG_APP" file, where the app settings screen stores back light, eco,
        // notification and orientation values.
        return app.getSharedPreferences("CONFIG_APP", Context.MODE_PRIVATE);
    }

    private void pickOrientation(SettingApplicationBinding screen, ScreenOrientation choice) {
        ((SettingApplicationBinding2) screen).screenOrientationRow.performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(choice.ordinal());
        // The positive button confirms the index set above; the idle then runs the store and the
        // orientation change before the caller checks them.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    private SharedPreferences configPrefs() {
        // The "config" file, which holds the map, my-location, icon and palette settings read by
        // the map checks.
        return app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private <T> T binding(Fragment screen) {
        // An unchecked cast whose type comes from the caller's assignment; a mismatch shows up as
        // a ClassCastException where the value is used, not here.
        return (T) DataBindingUtil.getBinding(screen.getView());
    }

    /** Picks the given entry of the choice dialog the last tap opened and confirms it. */
    private void choose(int index) {
        // Works on whichever dialog was shown last, so it must come straight after the tap that
        // opened it; the index is the position among the dialog's items.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    private View garageRow(SettingGarageBinding screen, int position) {
        // Returns the item view of the garage list at an adapter position, laid out first by
        // row().
        return row(screen.garageList, position);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only once it has been measured and laid out; the
        // exact 1080 by 4000 spec gives room for the first rows, and
        // findViewHolderForAdapterPosition returns null for a position not laid out, which here
        // would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachHubEntryOpensItsScreen() throws Exception {
        // Each line opens the hub anew, so every entry is tapped from the hub of a fresh start and
        // not from the screen the previous tap opened.
        assertEquals(SettingApplicationFragment.class, tap(openHub().getApplicationButton()).getClass());
        assertEquals(SettingRouteConditionFragment.class, tap(openHub().getRouteButton()).getClass());
        assertEquals(SettingMapFragment.class, tap(openHub().getMapButton()).getClass());
        assertEquals(SettingNavigationFragment.class, tap(openHub().getNavigationButton()).getClass());
        assertEquals(SettingDataFragment.class, tap(openHub().getDataManageButton()).getClass());
        assertEquals(SettingAndroidAutoFragment.class, tap(openHub().getAndroidAutoButton()).getClass());
    }

    private SettingRouteConditionViewModel routeSettings() throws Exception {
        // Every call opens the hub and the route settings again, so after a detail screen has been
        // opened the next call starts once more from the hub.
        return ((SettingRouteConditionBinding) binding(tap(openHub().getRouteButton()))).getViewModel();
    }

    /** The route settings page shows its toolbar, texts and toggles; the ferry toggle switched is stored. */
    @Test
    public void theRouteSettingsShowTheirConditionsAndASwitchedToggleIsStored() throws Exception {
        SettingRouteConditionBinding screen = binding(tap(openHub().getRouteButton()));
        assertEquals(app.getString(R.string.setting_route_condition_title), screen.toolbarBinding.toolbar.getTitle().toString());
        assertEquals(app.getString(R.string.setting_route_condition_ferry), screen.avoidTollToggle.getTitle());
        // The arrival row shows 60 formatted with the km/h string resource.
        assertEquals(app.getString(R.string.velocity_km_h, 60), screen.arrivalView.getText().toString());
        assertFalse(screen.summaryView.getText().toString().isEmpty());
        // The toggle's value is recorded first so the check holds whatever the default is; the row
        // must also be enabled for the switch to count.
        boolean before = screen.avoidTollToggle.isChecked();
        assertTrue(screen.avoidTollToggle.isRowEnabled());
        // The toggle's callback is invoked directly, the same path a tap on the row takes, and the
        // idle lets the stored value reach the view.
        screen.avoidTollToggle.getOnToggle().invoke();
        idle();
        assertEquals(!before, screen.avoidTollToggle.isChecked());
        // Opened again, the page reads the stored value.
        SettingRouteConditionBinding again = binding(tap(openHub().getRouteButton()));
        assertEquals(!before, again.avoidTollToggle.isChecked());
    }

    @Test
    public void theRouteAndGuidanceSettingsOpenTheirDetailScreens() throws Exception {
        // Each detail screen is opened from a freshly opened route settings page, then checked
        // before the next one is opened.
        routeSettings().onClickSearchAlongsideOption();
        idle();
        assertEquals(SettingAlongsideOptionFragment.class, current().getClass());
        routeSettings().onClickChargeDivision();
        idle();
        assertEquals(SettingChargeDivisionFragment.class, current().getClass());
        routeSettings().onClickRoutePriority();
        idle();
        assertEquals(SettingRoutePriorityFragment.class, current().getClass());
        ((SettingNavigationBinding) binding(tap(openHub().getNavigationButton()))).viewModel.onClickGuidanceDetail();
        idle();
        assertEquals(SettingGuidanceFragment.class, current().getClass());
    }

    @Test
    public void theCarTypePickedOnTheRegulationScreenIsStoredAndShownByTheRouteSettings() throws Exception {
        routeSettings().onClickCarType();
        idle();
        assertEquals(SettingRegulationDivisionFragment.class, current().getClass());
        SettingRegulationDivisionBinding2 screen = binding(current());
        // On a fresh install the regulation screen starts with BIKE_400 selected.
        assertEquals(CarType.BIKE_400, screen.viewModel.getSelectedItem().get());
        // Selecting LARGE_BIKE_549 is checked through two binding flags: the normal option is
        // enabled and the under-50 option is disabled.
        screen.viewModel.onSelect(CarType.LARGE_BIKE_549);
        idle();
        assertEquals(Boolean.TRUE, screen.getNormal().enabled);
        assertEquals(Boolean.FALSE, screen.getLessThan50().enabled);
        // Set stores the type, refreshes the map's positioning through the navigation service and closes the screen.
        screen.submitButton.performClick();
        idle();
        // It is only asserted that the screen has been left, not which screen follows.
        assertNotEquals(SettingRegulationDivisionFragment.class, current().getClass());
        // A route settings page opened anew reads the stored car type, which shows that Set stored
        // the selection.
        assertEquals(CarType.LARGE_BIKE_549, routeSettings().getCarType().get());

        // Opened again, the regulation screen starts from the stored type.
        routeSettings().onClickCarType();
        idle();
        assertEquals(CarType.LARGE_BIKE_549, ((SettingRegulationDivisionBinding2) binding(current())).viewModel.getSelectedItem().get());
    }

    @Test
    public void appSettingsAreStoredAndApplied() throws Exception {
        SettingApplicationBinding screen = openAppSettings();

        screen.backLightRow.getOnToggle().invoke();
        idle();
        // The default passed to getBoolean is false, so true proves the toggle stored its value.
        assertTrue(appPrefs().getBoolean("BACK_LIGHT", false));
        // The window flags are a bit mask; a non-zero AND with FLAG_KEEP_SCREEN_ON shows the
        // activity's window keeps the screen on.
        assertTrue((root.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        pickOrientation(screen, ScreenOrientation.LANDSCAPE);
        // What is stored is the option's key, 3 for landscape, not the dialog index; -1 as the
        // default makes a missing value fail.
        assertEquals(3, appPrefs().getInt("pref_key_screen_orientation_key", -1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, root.getRequestedOrientation());
        // The row's text is the display string of the picked option, updated on the same screen
        // without reopening it.
        assertEquals(app.getString(ScreenOrientation.LANDSCAPE.getDisplayResId()), screen.screenOrientationValue.getText().toString());

        screen.ecoModeRow.getOnToggle().invoke();
        idle();
        assertTrue(appPrefs().getBoolean("ECO", false));
        assertTrue(root.getMapController().isEcoMode());
    }

    @Test
    public void aFreshInstallShowsTheDefaultsAndAStoredOrientationIsAppliedAtTheNextStart() throws Exception {
        SettingApplicationBinding screen = openAppSettings();
        // The defaults are: news notifications on, back light, eco mode and data saver off, and
        // the orientation set to follow the device, which leaves the activity's requested
        // orientation unspecified.
        assertTrue(screen.newsNotificationRow.isChecked());
        assertFalse(screen.backLightRow.isChecked());
        assertFalse(screen.ecoModeRow.isChecked());
        assertFalse(screen.saveDataModeRow.isChecked());
        assertEquals(app.getString(ScreenOrientation.AUTO_DEVICE_SCREEN.getDisplayResId()), screen.screenOrientationValue.getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, root.getRequestedOrientation());

        // commit writes synchronously, so the key is stored before the next start reads it; the
        // terms were already agreed by the openHub above.
        appPrefs().edit().putInt("pref_key_screen_orientation_key", ScreenOrientation.PORTRAIT.getKey()).commit();
        root = (RootActivity) Start.run(app);
        // The new start applies the stored portrait key to the new activity before any screen is
        // opened.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, root.getRequestedOrientation());

        // findByKey gives AUTO_DEVICE_SCREEN for key 9 and for a null key; key 1 maps to the
        // sensor orientation and key 2 to portrait.
        assertEquals(ScreenOrientation.AUTO_DEVICE_SCREEN, ScreenOrientation.Companion.findByKey(9));
        assertEquals(ScreenOrientation.AUTO_DEVICE_SCREEN, ScreenOrientation.Companion.findByKey(null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, ScreenOrientation.Companion.findByKey(1).getOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ScreenOrientation.Companion.findByKey(2).getOrientation());
    }

    @Test
    public void notificationsTurnOffAtOnceButBackOnOnlyWithThePermission() throws Exception {
        SettingApplicationBinding screen = openAppSettings();
        // Turning the row off stores false at once, with no prompt; a default of true in the read
        // proves the write.
        screen.newsNotificationRow.getOnToggle().invoke();
        idle();
        assertFalse(appPrefs().getBoolean("NOTIFICATION_INFO", true));

        // The system's permission prompt gets no answer here: the setting stays off.
        screen.newsNotificationRow.getOnToggle().invoke();
        idle();
        assertFalse(appPrefs().getBoolean("NOTIFICATION_INFO", true));
        assertFalse(screen.newsNotificationRow.isChecked());

        // Robolectric's shadow application grants POST_NOTIFICATIONS, so the third toggle finds
        // the permission and stores true.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screen.newsNotificationRow.getOnToggle().invoke();
        idle();
        assertTrue(appPrefs().getBoolean("NOTIFICATION_INFO", false));
        assertTrue(screen.newsNotificationRow.isChecked());
    }

    @Test
    public void plusFeaturesSendOthersToThePlusCoursePageAndTheDataSaverNeedsOfflineData() throws Exception {
        // For a start with no Plus course stored, this hub entry leads to the member course page
        // with the PLUS course type.
        Fragment page = tap(openHub().getShoeiHudButton());
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        assertEquals(MemberCoursePageType.PLUS, MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments()).getCourseType());

        SettingApplicationBinding screen = openAppSettings();
        // The same kind of start turning the data saver on is sent to the member page with the
        // OFFLINE induction type instead.
        screen.saveDataModeRow.getOnToggle().invoke();
        idle();
        page = current();
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        assertEquals(MemberPageInductionType.OFFLINE, MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments()).getInductionType());

        // A Plus member (the course the member API would have stored) without downloaded offline data
        // is sent to the data settings, and the map stays in its normal mode.
        screen = openAppSettings();
        // The start's member status check stores the course its answer gives (on the answer's own thread): it comes first.
        waitForTheStart();
        // The course is written to the "pref_key_auth" file with commit, so the toggle that
        // follows reads it.
        app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                .putString("x-ntj-user-course-type", "BIKE_PRO_PLUS").putString("x-ntj-use-plus-course", "true").commit();
        screen.saveDataModeRow.getOnToggle().invoke();
        idle();
        assertEquals(SettingDataFragment.class, current().getClass());
        // The toggle does not switch the row on when it leads to the data settings.
        assertFalse(screen.saveDataModeRow.isChecked());
    }

    @Test
    public void mapMyLocationGarageAndIconSettingsAreStoredAndApplied() throws Exception {
        SettingMapFragmentBinding map = binding(tap(openHub().getMapButton()));
        // The building toggle's value is read first, and that value is passed as the default when
        // reading back, so an unstored or unchanged value fails the check.
        boolean building = map.firstToggle.isChecked();
        map.firstToggle.getOnToggle().invoke();
        idle();
        assertEquals(!building, configPrefs().getBoolean("map_building_visible", building));
        assertEquals(!building, map.firstToggle.isChecked());

        Fragment myLocation = tap(map.myLocationIconRow);
        assertEquals(SettingMapMyLocationFragment.class, myLocation.getClass());
        SettingMapMyLocationBinding2 location = binding(myLocation);
        location.animationTypeLayout.performClick();
        idle();
        // The animation row opens a choice dialog whose items follow MyLocationAnimation's order;
        // OFF is stored under its name, "OFF", and applied to the map controller.
        choose(MyLocationAnimation.OFF.ordinal());
        assertEquals("OFF", configPrefs().getString("map_my_location_animation", null));
        assertEquals(MyLocationAnimation.OFF, root.getMapController().getMyLocationAnimationSetting());
        assertEquals(app.getString(MyLocationAnimation.OFF.getDisplayResId()), location.animationTypeText.getText().toString());

        Fragment garage = tap(location.iconTypeLayout);
        assertEquals(SettingGarageFragment.class, garage.getClass());
        // Adapter position 1 of the garage list is the scooter, as the stored icon id checked
        // below shows.
        View scooter = garageRow(binding(garage), 1);
        scooter.performClick();
        idle();
        assertEquals(MapGarage.SCOOTER.getId(), configPrefs().getInt("map_my_location_icon_types", -1));
        // The binding of the tapped row shows the selection on its image frame.
        assertTrue(((GarageBindingBase) DataBindingUtil.getBinding(scooter)).carImageFrame.isSelected());

        map = binding(tap(openHub().getMapButton()));
        Fragment icons = tap(map.spotIconTypeRow);
        assertEquals(SettingMapIconFragment.class, icons.getClass());
        SettingMapIconBinding2 iconScreen = binding(icons);
        SettingMapIconViewModel iconModel = iconScreen.mapIconViewModel;
        // The preference key for a spot icon group is its tags joined with dots; the current value
        // comes from the view model's checked map.
        String eventKey = String.join(".", ElnoRixTop.EVENT.getTags());
        boolean event = iconModel.getCheckedMap().get(ElnoRixTop.EVENT);
        // The event row's check box names its spot icons; the row's tap turns them over.
        assertEquals(app.getString(ElnoRixTop.EVENT.getNameId()), iconScreen.mboundView34.getText().toString());
        assertTrue(iconScreen.mboundView33.isEnabled());
        iconScreen.mboundView33.performClick();
        idle();
        // The old value is passed as the default, so only a stored, changed value passes.
        assertEquals(!event, configPrefs().getBoolean(eventKey, event));
        assertEquals(!event, iconScreen.mboundView34.isChecked());

        // The restaurants' row turns their group on; its fifth detail row, enabled now, opens their spots, all on.
        // The row holds its box, which leaves the tap to the row.
        assertTrue(iconScreen.mboundView22.isEnabled() && iconScreen.mboundView22.getHeight() > 0);
        assertFalse(iconScreen.mboundView24.isClickable());
        iconScreen.mboundView22.performClick();
        idle();
        assertTrue(iconScreen.mboundView24.isChecked());
        assertTrue(iconScreen.mboundView23.isEnabled());
        iconScreen.mboundView23.performClick();
        // settle() rather than idle(), so a detail screen that keeps rebinding fails here instead
        // of hanging the test.
        settle();
        // The detail list's row at adapter position 1 carries the label of the diner group's first
        // detail and is checked.
        CheckBoxItemBinding3 spot = DataBindingUtil.getBinding(row(((SettingMapIconDetailBindingBase) binding(current())).list, 1));
        assertEquals(app.getString(ElnoRixGroup.DINER.getDetails().get(0).getNameId()), spot.label.getText().toString());
        assertTrue(spot.checkBox.isChecked());
    }

    /** The texts the window shows under the view: a text counts while it and each of its parents are shown. */
    private static List<String> shownTexts(View v) {
        // Walks the tree depth first; isShown is false when the view or any parent is not visible,
        // so rows on hidden branches are left out.
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void theMyLocationSettingsShowTheirRowsTitlesAndTheBlinkRowTurnsTheBlinkOver() throws Exception {
        SettingMapFragmentBinding map = binding(tap(openHub().getMapButton()));
        SettingMapMyLocationBinding2 location = binding(tap(map.myLocationIconRow));
        // All texts shown on the my-location screen are gathered once, then each of the four
        // titles is looked up in them.
        List<String> shown = shownTexts(current().requireView());
        for (int title : new int[] {R.string.setting_map_my_location_icon_title, R.string.setting_map_my_location_icon_size_title,
                R.string.setting_map_my_location_animation_title, R.string.setting_map_my_location_blink_title}) {
            // The failure message lists every shown text, so a missing title can be told from a
            // renamed one.
            assertTrue(app.getString(title) + " in " + shown, shown.contains(app.getString(title)));
        }

        // The blink row holds its box, which leaves the tap to the row: the row's tap stores the blink and the box shows it.
        boolean blink = configPrefs().getBoolean("PREF_KEY_BLINK_MY_LOCATION", false);
        // A row shown with a height above zero has been laid out and can take the tap.
        assertTrue(location.iconBlinkLayout.isShown() && location.iconBlinkLayout.getHeight() > 0);
        assertFalse(location.iconBlinkCheckBox.isClickable());
        location.iconBlinkLayout.performClick();
        idle();
        assertEquals(!blink, configPrefs().getBoolean("PREF_KEY_BLINK_MY_LOCATION", blink));
        assertEquals(!blink, location.iconBlinkCheckBox.isChecked());
    }

    /** Runs the main looper's due tasks as idle() does, but fails where they never run out (a binding that rebinds without end). */
    private static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // One task per pass, at most 1000 passes; a screen still posting work after that leaves
        // the looper busy and fails the assertion below.
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("the screen never settles", looper.isIdle());
    }

    private MapFragment mainMap() {
        // Read through the current root, so after a restart it is the new activity's map.
        return root.getMapController().getMapFragment();
    }

    private MapContext2 mapEngine() {
        // Followed from the map fragment down to the map engine, whose building layer and renderer
        // colours the map checks read.
        return mainMap().getMapContext().getNTMap().getMapCore().getMapEngine();
    }

    @Test
    public void mapSettingsAndEcoModeHoldAcrossARestartAndTheColourDialogsOkKeepsTheChoice() throws Exception {
        // A fresh start shows the buildings and the parking icons, as the settings' defaults say.
        SettingMapFragmentBinding map = binding(tap(openHub().getMapButton()));
        // On a fresh start the building layer is on and the icon layer's selected tags include all
        // the parking tags.
        assertTrue(mapEngine().buildingLayer.enabled);
        assertTrue(mainMap().getElnoRixLayer().getSelectedTags().containsAll(ElnoRixTop.PARKING.getTags()));

        // Buildings off, night colours (OK keeps the choice; cancel keeps the colour), drive-through icons on, eco mode on.
        map.firstToggle.getOnToggle().invoke();
        idle();
        assertFalse(mapEngine().buildingLayer.enabled);
        map.mapColorRow.performClick();
        idle();
        choose(MapPaletteMode.NIGHT.ordinal());
        assertEquals("night", configPrefs().getString("map_palette_mode", null));
        // The night choice is stored as "night" and reaches the renderer as DayNightMode.NIGHT.
        assertEquals(DayNightMode.NIGHT, mapEngine().glContext.getMapRenderer().dayNightMode);
        map.mapColorRow.performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(MapPaletteMode.DAY.ordinal());
        // The negative button leaves the dialog's day selection unconfirmed, so "night" stays
        // stored.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertEquals("night", configPrefs().getString("map_palette_mode", null));
        ((SettingMapIconBinding) binding(tap(map.spotIconTypeRow))).mapIconViewModel.onClickCheckedTextView(ElnoRixTop.DRIVE_THROUGH);
        // Eco mode is turned on from the app settings of yet another start.
        openAppSettings().ecoModeRow.getOnToggle().invoke();
        idle();

        // Started again, the map and the guidance take them from the stored settings.
        root = (RootActivity) Start.run(app);
        assertFalse(mapEngine().buildingLayer.enabled);
        assertTrue(root.getMapController().isEcoMode());
        assertTrue(mainMap().getElnoRixLayer().getSelectedTags().containsAll(ElnoRixTop.DRIVE_THROUGH.getTags()));
        assertEquals(DayNightMode.NIGHT, mapEngine().glContext.getMapRenderer().dayNightMode);
    }

    private MemberPageInductionType memberPageInduction() {
        // Asserts the current screen is the member course page, then returns the induction type
        // from its navigation arguments.
        Fragment page = current();
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        return MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments()).getInductionType();
    }

    @Test
    public void membersOnlyMapSettingsSendOthersToTheMemberPageAndAGroupRowOpensItsOwnGarage() throws Exception {
        SettingMapFragmentBinding map = binding(tap(openHub().getMapButton()));
        // The sixth toggle, tapped without membership, opens the member page with VICS_FINE, and
        // no "map_traffic_fine" key is written.
        map.sixthToggle.getOnToggle().invoke();
        idle();
        assertEquals(MemberPageInductionType.VICS_FINE, memberPageInduction());
        assertFalse(configPrefs().contains("map_traffic_fine"));

        map = binding(tap(openHub().getMapButton()));
        // The traffic road type row leads to the member page with DISPLAY_TRAFFIC_INFO.
        map.trafficRoadTypeRow.performClick();
        idle();
        assertEquals(MemberPageInductionType.DISPLAY_TRAFFIC_INFO, memberPageInduction());

        map = binding(tap(openHub().getMapButton()));
        SettingMapIconViewModel icons = ((SettingMapIconBinding) binding(tap(map.spotIconTypeRow))).mapIconViewModel;
        // The my-home row leads to the member page with MYHOME, and the view model's my-area flag
        // stays false.
        icons.onClickCheckedMyHomeTextView();
        idle();
        assertEquals(MemberPageInductionType.MYHOME, memberPageInduction());
        assertFalse(icons.isMyArea().get());

        // A group row (the racers) opens a garage screen of its own with the group's colours; nothing is chosen yet.
        map = binding(tap(openHub().getMapButton()));
        SettingMapMyLocationBinding2 location = binding(tap(map.myLocationIconRow));
        // Position 4 of the first garage list is a group row; its tap opens a second garage screen
        // whose list holds 6 entries.
        garageRow(binding(tap(location.iconTypeLayout)), 4).performClick();
        idle();
        assertEquals(SettingGarageFragment.class, current().getClass());
        assertEquals(6, ((SettingGarageBinding) binding(current())).garageList.getAdapter().getItemCount());
        // Opening the group's screen stores no icon type.
        assertFalse(configPrefs().contains("map_my_location_icon_types"));
    }

    @Test
    public void androidAutoSettingsAreStoredAndThePlusBannerLeadsToTheCoursePage() throws Exception {
        // The Android Auto settings live in the "CONFIG_APP_INFO" file.
        SharedPreferences auto = app.getSharedPreferences("CONFIG_APP_INFO", Context.MODE_PRIVATE);
        SettingAndroidAutoBinding2 screen = binding(tap(openHub().getAndroidAutoButton()));
        // The guide list toggle starts on; both toggles are switched before a single idle, which
        // runs both stores.
        assertTrue(screen.androidAutoToggle.isChecked());
        screen.androidAutoToggle.getOnToggle().invoke();
        screen.autoLaunchToggle.getOnToggle().invoke();
        idle();
        // The defaults passed are the opposite of the expected values, so each check proves a
        // write.
        assertFalse(auto.getBoolean("ANDROID_AUTO_SHOW_GUIDE_LIST", true));
        assertTrue(auto.getBoolean("PREF_KEY_SYNC_VOLUME_WITH_MUSIC", false));

        // This view opens the map direction dialog; index 2 picks NorthUp2D, whose key is stored
        // as a string.
        screen.mboundView4.performClick();
        idle();
        choose(2);
        assertEquals(MapDirection.NorthUp2D.getKey(), auto.getString("PREF_KEY_MAP_DIRECTION", null));

        // Opened again, the screen reads back what was stored.
        SettingAndroidAutoBinding2 again = binding(tap(openHub().getAndroidAutoButton()));
        assertFalse(again.androidAutoToggle.isChecked());
        assertTrue(again.autoLaunchToggle.isChecked());
        assertEquals(MapDirection.NorthUp2D, again.getViewModel().getMapDirection().get());
        // The later tap goes to the screen of the newest start, not the one left behind by the
        // reopening.
        screen = again;

        // The banner leads to the member course page with the PLUS course type and the
        // SETTING_ANDROID_AUTO induction type.
        screen.mboundView3.performClick();
        idle();
        Fragment page = current();
        assertEquals(MemberCourseIntroductionWebViewFragment.class, page.getClass());
        assertEquals(MemberCoursePageType.PLUS, MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments()).getCourseType());
        assertEquals(MemberPageInductionType.SETTING_ANDROID_AUTO, MemberCourseIntroductionWebViewFragmentArgs.fromBundle(page.requireArguments()).getInductionType());
    }
}
