package com.sysazo.local.bike.activity.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import app.databinding.RouteSearchTopBindingBase;
import app.databinding.RouteSpotBinding;
import app.navi.binding.FabBinding;
import app.navi.binding.ZoomControllerBinding2;
import app.map.control.MapController;
import app.map.overlay.EventTrafficFigureListener;
import app.map.overlay.FeatureRoadLayer;
import app.navi.binding.FabDataBinding;
import app.map.view2.MapRenderView;
import app.navrail.NavigationTab;
import apiserver.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.DateFormat;
import com.sysazo.local.bike.compose.driveuicomponent.NoInputFenmeTiaBoxView;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotInserter;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia;
import com.sysazo.local.bike.presentation.courseintroduction.MemberCourseIntroductionWebViewFragment;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.member.MemberFragment;
import com.sysazo.local.bike.presentation.other.OtherTopFragment;
import com.sysazo.local.bike.presentation.premium.PremiumTopWebViewFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.setting.top.SettingTopFragment;
import com.sysazo.map.MapFragment;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import map.traffic.TrackingMode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** The main screen's tabs, tapped from the start as a rider without an account would. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RootActivityTabsTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static Class<?> open(NavigationTab tab) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return root.getCurrentFragment().getClass();
    }

    @Test
    public void eachTabOpensItsScreen() throws Exception {
        assertEquals(RouteSearchTopFragment.class, open(NavigationTab.ROUTE));
        assertEquals(PremiumTopWebViewFragment.class, open(NavigationTab.PREMIUM));
        assertEquals(OtherTopFragment.class, open(NavigationTab.OTHER));
        assertEquals(SettingTopFragment.class, open(NavigationTab.SETTING));
    }

    @Test
    public void theBiographyOfARiderWithoutAnAccountAsksForTheMemberPage() throws Exception {
        assertEquals(MemberFragment.class, open(NavigationTab.BIOGRAPHY));
    }

    @Test
    public void theTrafficMapTabSendsANonMemberToTheMemberCoursePage() throws Exception {
        assertEquals(MemberCourseIntroductionWebViewFragment.class, open(NavigationTab.TRAFFIC_MAP));
    }

    /** Plugging the phone in (the battery broadcast, charging) leaves the map's zoom as it was. */
    @Test
    public void chargingKeepsTheMapsZoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        float zoom = root.getMapController().getMapZoom();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // The camera moves on the map's frames: a second of them.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(zoom, root.getMapController().getMapZoom(), 0.01f);
    }

    private static TrackingMode trackingMode(RootActivity root) {
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        return map.getMapContext().getMapModule().getTrackingMode();
    }

    /** The Map tab after another tab: the map screen again, and the map follows the rider. */
    @Test
    public void theMapTabAfterAnotherTabReturnsToTheMapFollowingTheRider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        root.viewModel.onTabSelected(NavigationTab.MAP);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
        assertEquals(TrackingMode.FOLLOW_NORTHING, trackingMode(root));
    }

    /** North-up 2D (the default, above) follows northing; any other map direction follows the heading. */
    @Test
    public void theMapTabFollowsTheHeadingForAHeadingUpRider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("map_direction", "HEADDING").commit();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.MAP);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TrackingMode.FOLLOW_HEADINGUP, trackingMode(root));
    }

    private static boolean at(NTGeoLocation location, double lat, double lon) {
        return Math.abs(location.getLatitude() - lat) < 1e-4 && Math.abs(location.getLongitude() - lon) < 1e-4;
    }

    /**
     * A GPS fix at Hakone (the app's point in its datum, Tokyo, as the GPS gives it: WGS); the map, once its centre
     * has moved there or the wait has run out.
     */
    private static MapController fixAtHakone(RootActivity root) throws InterruptedException {
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        NTGeoLocation hakone = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.2331, 139.1036));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(hakone.getLatitude());
        fix.setLongitude(hakone.getLongitude());
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) root.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        for (int i = 0; i < 1200 && !at(map.getMapCenterLocation(), 35.2331, 139.1036); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return map;
    }

    /**
     * A fix at Hakone on the map tab: the map, following the rider, moves its centre there (the camera moves on the
     * map's frames, after the start's own camera animation), and an around search looks around the rider.
     */
    @Test
    public void fixesOnTheMapTabMoveTheMapToTheRider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.MAP);
        shadowOf(Looper.getMainLooper()).idle();
        MapController map = fixAtHakone(root);
        assertEquals(TrackingMode.FOLLOW_NORTHING, trackingMode(root));
        NTGeoLocation centre = map.getMapCenterLocation();
        assertTrue(centre.getLatitude() + "," + centre.getLongitude(), at(centre, 35.2331, 139.1036));
        NTGeoLocation around = map.getCategorySearchLocation();
        assertTrue(around.getLatitude() + "," + around.getLongitude(), at(around, 35.2331, 139.1036));
    }

    /** The start, without a tap: the first fix (a GPS's WGS of a point at Hakone) moves the map, following north-up, there. */
    @Test
    public void theFirstFixAfterTheStartMovesTheMapToTheRider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        MapController map = fixAtHakone(root);
        assertEquals(TrackingMode.FOLLOW_NORTHING, trackingMode(root));
        NTGeoLocation centre = map.getMapCenterLocation();
        assertTrue(centre.getLatitude() + "," + centre.getLongitude(), at(centre, 35.2331, 139.1036));
        // Following, the parts show no scrolled menu.
        assertFalse(root.findViewById(R.id.widget_scoll_menu_view_content).isShown());
    }

    /**
     * An event area around the rider at Hakone on one of its dates: the map's figure callback, asked for the area's
     * polygon as the map's GeoJSON figures ask it, draws it.
     */
    @Test
    public void anEventAreaAroundTheRiderIsDrawnOnItsDate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        fixAtHakone(root);
        FeatureRoadLayer layer = ((MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment)).getFeatureRoadLayer();
        layer.setEventTrafficCondition(new NTGeoJsonFigureCondition(false, NTDatum.TOKYO));
        JsonObject event = JsonParser.parseString("{\"event_date\":\"" + DateFormat.DATE.current()
            + "\",\"lat\":\"35.2331\",\"lon\":\"139.1036\",\"centroid_lat\":\"35.2331\",\"centroid_lon\":\"139.1036\"}").getAsJsonObject();
        List<NTGeoLocation> area = List.of(new NTGeoLocation(35.2, 139.0), new NTGeoLocation(35.3, 139.0),
            new NTGeoLocation(35.3, 139.2), new NTGeoLocation(35.2, 139.2));
        assertNotNull(new EventTrafficFigureListener(layer).createPolygon(layer.getEventTrafficCondition(), area, event));
    }

    /** The first view under v that is of the kind. */
    private static View find(View v, Predicate<View> kind) {
        if (kind.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The map's frames for a while, or until the condition holds. */
    private static void frames(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * A drag takes the map off the rider at Hakone: the map's current-position button turns active, and its tap brings
     * the map back to the rider, following north-up again.
     */
    @Test
    public void theCurrentPositionButtonBringsADraggedMapBackToTheRider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        MapController map = fixAtHakone(root);
        View button = find(root.findViewById(R.id.naviparts_fragment), v -> DataBindingUtil.getBinding(v) instanceof FabDataBinding);
        assertFalse(button.isEnabled());

        View surface = find(root.findViewById(R.id.map_fragment), v -> v instanceof MapRenderView);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 400, 0));
        for (int i = 1; i <= 5; i++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 200 + 60 * i, 400, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 500, 400, 0));
        frames(() -> false);
        assertEquals(TrackingMode.NONE, trackingMode(root));
        NTGeoLocation moved = map.getMapCenterLocation();
        assertFalse(moved.getLatitude() + "," + moved.getLongitude(), at(moved, 35.2331, 139.1036));
        assertTrue(button.isEnabled());

        button.performClick();
        // The button's state follows the tracking on a later frame than the one that brings the centre back.
        frames(() -> at(map.getMapCenterLocation(), 35.2331, 139.1036) && !button.isEnabled());
        assertEquals(TrackingMode.FOLLOW_NORTHING, trackingMode(root));
        NTGeoLocation centre = map.getMapCenterLocation();
        assertTrue(centre.getLatitude() + "," + centre.getLongitude(), at(centre, 35.2331, 139.1036));
        assertFalse(button.isEnabled());
    }

    /** A finger's tap through the window at the view's centre: the view that takes it there. */
    private static void tapThroughWindow(RootActivity root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = root.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fingers through the window: at the map's menu button the menu opens; on the Route tab, at the add-stop row
     * (above the tab bar, its whole height in the list) a stop is added.
     */
    @Test
    public void aFingerReachesTheMapsMenuButtonAndTheRouteTopsAddStopRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        tapThroughWindow(root, find(root.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof FabBinding));
        assertEquals(MapMenuFragment.class, root.getCurrentFragment().getClass());

        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        View[] row = new View[1];
        for (int i = 0; i < 1200 && (row[0] = find(root.getWindow().getDecorView(), v -> v.isShown()
                && DataBindingUtil.getBinding(v) instanceof RouteSpotBinding
                && ((RouteSpotBinding) DataBindingUtil.getBinding(v)).viewModel != null
                && ((RouteSpotBinding) DataBindingUtil.getBinding(v)).viewModel.getType() instanceof RouteSpotInserter)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("no add-stop row shown", row[0] != null);
        RouteSearchTopFragment top = (RouteSearchTopFragment) root.getCurrentFragment();
        tapThroughWindow(root, row[0]);
        Predicate<View> stopRow = v -> DataBindingUtil.getBinding(v) instanceof RouteSearchTopBindingBase
                && ((RouteSearchTopBindingBase) DataBindingUtil.getBinding(v)).viewModel != null
                && ((RouteSearchTopBindingBase) DataBindingUtil.getBinding(v)).viewModel.getType() instanceof RouteSpotVia;
        frames(() -> find(top.requireView(), stopRow) != null);
        assertEquals(RouteSearchTopFragment.class, root.getCurrentFragment().getClass());
        assertTrue("no stop row after the tap at the add-stop row", find(top.requireView(), stopRow) != null);
    }

    /** On the idle map, the zoom column's button drawn as zoom in (its art and its word) raises the camera's zoom. */
    @Test
    public void theZoomInArtsButtonRaisesTheMapsZoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        View column = find(root.findViewById(R.id.naviparts_fragment), v -> DataBindingUtil.getBinding(v) instanceof ZoomControllerBinding2);
        View zoomIn = find(column, v -> v instanceof ImageButton
                && shadowOf(((ImageButton) v).getDrawable()).getCreatedFromResId() == R.drawable.ic_zoomin);
        assertEquals(root.getString(R.string.description_zoom_in), zoomIn.getContentDescription().toString());
        MapController map = root.getMapController();
        float zoom = map.getMapZoom();
        zoomIn.performClick();
        frames(() -> map.getMapZoom() > zoom + 0.5f);
        assertTrue(zoom + " -> " + map.getMapZoom(), map.getMapZoom() > zoom + 0.5f);
    }

    /** On a phone's screen, a finger at the centre of the map's search box opens the keyword search. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFingerAtTheSearchBoxsCentreOpensTheKeywordSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        tapThroughWindow(root, find(root.findViewById(R.id.naviparts_fragment), v -> v instanceof NoInputFenmeTiaBoxView));
        assertEquals(FenmeTiaTopFragment.class, root.getCurrentFragment().getClass());
    }
}
