/*
 * Robolectric tests that boot the app on a paused main looper and feed the map's icon taps
 * straight into the app's handlers: size-regulation and label markers, winter-closure regulations,
 * congestion lines, regulation labels and police-trap icons. Each tap is followed by running the
 * main looper, so the posted fragment transaction that shows the dialog has run. The dialog is
 * then found by tag in the current fragment's parent fragment manager and dismissed at once. Its
 * argument bundle or its shown texts are then checked. startMap must run first in every test
 * because it sets the root field that the other helpers read.
 */
package com.sysazo.local.bike.presentation.soldavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import app.map.overlay.MarkerManager;
import apiserver.ApiServer;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.soldavo.SoldaVoData;
import com.sysazo.local.bike.data.soldavo.SoldaVoDataList;
import com.sysazo.local.bike.data.soldavo.SoldaVoType;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.map.MapFragment;
import com.sysazo.map.manager.marker.BaseMarker;
import app.map.overlay.RegulationListenerAdapter;
import calendar.RegulationDateSpan;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem;
import com.sysazo.local.bike.presentation.map.definedregulation.MapDefinedRegulationDialog;
import app.label.TrafficRegulationLabel;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoManager;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem;
import com.sysazo.local.bike.data.traffic.TrafficCongestionRoadType;
import com.sysazo.local.bike.data.traffic.TrafficCongestionType;
import com.sysazo.local.bike.presentation.map.trafficcongestion.MapTrafficCongestionDialog;
import com.sysazo.local.bike.presentation.map.trafficregulation.MapTrafficRegulationDialog;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixPoliceTrap;
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.map.policetrap.MapPoliceTrapDialog;
import android.widget.TextView;
import java.util.ArrayList;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.shadows.ShadowLooper;
import map.traffic.CongestionLevel;
import map.traffic.MovementDirection;
import map.traffic.RoadRestrictionType;
import map.traffic.RoadType;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/** The map icons' info dialogs, opened as the map hands a tap on an icon to the app. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MapIconDialogTest {

    /**
     * Set by startMap and read by every helper that finds the map fragment, the current fragment
     * or a string resource.
     */
    private RootActivity root;

    /**
     * One server runs for the whole class and is shared by every test in it.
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
     * In PAUSED mode posted tasks do not run on their own, and idle runs everything queued on the
     * main looper right now. Without it a tap's dialog would not yet be added.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main map's marker manager, from the start. */
    private MarkerManager startMap() throws Exception {
        // The returned marker manager belongs to the activity's map fragment, found by
        // R.id.map_fragment once the startup tasks have run.
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        idle();
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        return map.getMapContext().getTrafficModule();
    }

    /** Puts a size regulation on the map as the route's regulations are put there, and taps it. */
    private SoldaVoDialog tapRegulation(MarkerManager markers, SoldaVoType type, int value) {
        // The marker is taken as the last element of getMarkers, so this relies on the add
        // appending to the end of that list.
        markers.addCarSizeRegulationMarker(new Coord(127692000, 499608000, 0), null, type, value);
        List<BaseMarker> all = markers.getMarkers();
        // onMarkerClick is what a tap on the icon calls, so the dialog opens by the app's own
        // path.
        all.get(all.size() - 1).onMarkerClick();
        idle();
        Fragment map = root.getCurrentFragment();
        // This is null when no dialog opened; shown() then fails on assertNotNull instead of here.
        SoldaVoDialog dialog = (SoldaVoDialog) map.getParentFragmentManager().findFragmentByTag("SoldaVoDialog");
        if (dialog != null) {
            // dismissNow removes the dialog synchronously, so a second tapRegulation in the same
            // test finds its own new dialog under the same tag. The arguments stay readable after
            // dismissal.
            dialog.dismissNow();
        }
        return dialog;
    }

    /**
     * Reads the dialog's parcelable argument and requires exactly one regulation in it, which it
     * returns.
     */
    private static SoldaVoData shown(SoldaVoDialog dialog) {
        assertNotNull(dialog);
        SoldaVoDataList list = dialog.requireArguments().getParcelable("BUNDLE_KEY_ROAD_REGULATION_DATA");
        assertEquals(1, list.getRegulations().size());
        return list.getRegulations().get(0);
    }

    /**
     * Counts ComposeView instances in the whole subtree, the root included. Tests compare counts
     * taken before and after a tap.
     */
    private static int composeViews(View v) {
        int n = v instanceof ComposeView ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += composeViews(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }

    @Test
    public void aTapOnAHeightLimitShowsItsLimit() throws Exception {
        // A worked value: height 380 must arrive as the string "3.8", and the width field stays
        // null.
        SoldaVoData shown = shown(tapRegulation(startMap(), SoldaVoType.CAR_HEIGHT, 380));
        assertEquals(SoldaVoType.CAR_HEIGHT, shown.getType());
        assertEquals("3.8", shown.getHeight());
        assertNull(shown.getWidth());
    }

    /** The value goes to the field of the limit's kind; a kind without a size value carries none. */
    @Test
    public void eachKindOfLimitCarriesItsOwnValue() throws Exception {
        MarkerManager markers = startMap();
        // Width 250 must arrive as "2.5" with no height. CAR_CLOSED, given 0, must carry neither
        // field.
        SoldaVoData width = shown(tapRegulation(markers, SoldaVoType.CAR_WIDTH, 250));
        assertEquals("2.5", width.getWidth());
        assertNull(width.getHeight());
        SoldaVoData closed = shown(tapRegulation(markers, SoldaVoType.CAR_CLOSED, 0));
        assertEquals(SoldaVoType.CAR_CLOSED, closed.getType());
        assertNull(closed.getHeight());
        assertNull(closed.getWidth());
    }

    @Test
    public void aFloodedRoadsNameOpensItsDialog() throws Exception {
        MarkerManager markers = startMap();
        // A baseline is taken first because the map screen may already hold ComposeViews, so only
        // a strict increase shows that new content opened.
        int before = composeViews(root.getWindow().getDecorView());
        markers.addLabelMarker(new NTGeoLocation(35.47, 138.78), "与論空港トンネル", true, 0f, 20f);
        List<BaseMarker> all = markers.getMarkers();
        all.get(all.size() - 1).onMarkerClick();
        idle();
        // The current fragment is still the map screen: the tap opens content over it instead of
        // navigating away.
        assertEquals(ShowMapFragment.class, root.getCurrentFragment().getClass());
        assertTrue(composeViews(root.getWindow().getDecorView()) > before);
    }

    /** A winter closure as the map's regulation manager hands a tap on its label to the app: its dialog's item. */
    private DefinedRegulationItem tapClosure(RegulationDateSpan span) throws Exception {
        // The adapter wraps the map's regulation layer, and onRegulationLoaded is called directly
        // with a built closure, the way the map would hand it over.
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        new RegulationListenerAdapter(map.getRegulationLayer()).onRegulationLoaded(
                NTDefinedRegulationData.builder().regulationCategoryName("冬期閉鎖").dateSpan(span).build());
        idle();
        MapDefinedRegulationDialog dialog = (MapDefinedRegulationDialog) root.getCurrentFragment().getParentFragmentManager()
                .findFragmentByTag("MapDefinedRegulationDialog");
        assertNotNull(dialog);
        dialog.dismissNow();
        // The argument is read after dismissNow, which leaves the bundle in place.
        return dialog.requireArguments().getParcelable("BUNDLE_KEY_DEFINED_REGULATION_DATA");
    }

    /**
     * Every span is built as DATE_TIME. The last two constructor arguments are always null here.
     */
    private static RegulationDateSpan span(String startDate, String startTime, String endDate, String endTime) {
        return new RegulationDateSpan(RegulationDateSpan.Type.DATE_TIME, startDate, startTime, endDate, endTime, null, null);
    }

    /** The closure's period: date and time joined, a date alone, a time alone. */
    @Test
    public void aWinterClosureShowsItsNameAndPeriod() throws Exception {
        startMap();
        // Date and time are joined with one space: "2026-12-01" and "15:00" give "2026-12-01
        // 15:00".
        DefinedRegulationItem both = tapClosure(span("2026-12-01", "15:00", "2027-04-20", "09:00"));
        assertEquals("冬期閉鎖", both.getCategory());
        assertEquals("2026-12-01 15:00", both.getStartTerm());
        assertEquals("2027-04-20 09:00", both.getEndTerm());
        // With null times the term is the date alone, with no trailing space.
        DefinedRegulationItem dates = tapClosure(span("2026-12-01", null, "2027-04-20", null));
        assertEquals("2026-12-01", dates.getStartTerm());
        assertEquals("2027-04-20", dates.getEndTerm());
        // With null dates the term is the time alone.
        DefinedRegulationItem times = tapClosure(span(null, "17:00", null, "08:00"));
        assertEquals("17:00", times.getStartTerm());
        assertEquals("08:00", times.getEndTerm());
    }

    /** The map's traffic information manager, which hands taps on congestion lines and regulation labels to the app. */
    private NTTrafficInfoManager traffic() {
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // Reaches the traffic manager through the map's core and engine GL context. The assert
        // fails the test if the engine has none yet.
        NTTrafficInfoManager traffic = map.getMapContext().getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager();
        assertNotNull(traffic);
        return traffic;
    }

    /**
     * The tag looked up is the dialog class's simple name, which doubles as the assertion message
     * when nothing is found.
     */
    private <T extends androidx.fragment.app.DialogFragment> T shownDialog(Class<T> kind) {
        Fragment dialog = root.getCurrentFragment().getParentFragmentManager().findFragmentByTag(kind.getSimpleName());
        assertNotNull(kind.getSimpleName(), dialog);
        return kind.cast(dialog);
    }

    private TrafficCongestionItem tapCongestion(NTTrafficCongestionData data) {
        // Every congestion tap uses the same fixed location; only the data varies.
        traffic().onCongestionClick(data, new NTGeoLocation(35.5, 138.8));
        idle();
        MapTrafficCongestionDialog dialog = shownDialog(MapTrafficCongestionDialog.class);
        dialog.dismissNow();
        return dialog.requireArguments().getParcelable("BUNDLE_KEY_TRAFFIC_CONGESTION_DATA");
    }

    /** A congestion line tapped opens its dialog: super congestion shows as congestion, the section joins the names it has. */
    @Test
    public void aCongestionLineShowsItsKindAndSection() throws Exception {
        startMap();
        TrafficCongestionItem express = tapCongestion(NTTrafficCongestionData.builder().roadType(RoadType.EXPRESS)
                .roadName("中央自動車道").jamType(CongestionLevel.SUPER_CONGESTION).fromName("大月JCT").toName("河口湖")
                .length(3200).travelTime(15).build());
        // EXPRESS maps to HIGHWAY and SUPER_CONGESTION maps to CONGESTION. The section joins both
        // names with " ~ ", and the length passes through unchanged.
        assertEquals(TrafficCongestionRoadType.HIGHWAY, express.getRoadType());
        assertEquals(TrafficCongestionType.CONGESTION, express.getJamType());
        assertEquals("大月JCT ~ 河口湖", express.fromToName());
        assertEquals(Integer.valueOf(3200), express.getLength());

        // ORDINARY maps to LOCAL. The blank from-name " " is dropped, leaving "~ 富士吉田" with no
        // leading text.
        TrafficCongestionItem local = tapCongestion(NTTrafficCongestionData.builder().roadType(RoadType.ORDINARY)
                .roadName("国道139号").jamType(CongestionLevel.JAM).fromName(" ").toName("富士吉田").build());
        assertEquals(TrafficCongestionRoadType.LOCAL, local.getRoadType());
        assertEquals(TrafficCongestionType.JAM, local.getJamType());
        assertEquals("~ 富士吉田", local.fromToName());
    }

    /** A congestion line whose road type the map does not give opens its dialog with the kind and section it has. */
    @Test
    public void aCongestionLineWithoutARoadTypeShowsItsKindAndSection() throws Exception {
        startMap();
        // No roadType is set on the builder. This test checks the rendered texts rather than the
        // argument bundle.
        traffic().onCongestionClick(NTTrafficCongestionData.builder().roadName("国道139号").jamType(CongestionLevel.JAM)
                .fromName("河口湖").toName("富士吉田").length(1200).travelTime(8).build(), new NTGeoLocation(35.5, 138.8));
        idle();
        MapTrafficCongestionDialog dialog = shownDialog(MapTrafficCongestionDialog.class);
        // Texts are collected before dismissNow, because shownTexts only keeps views that are
        // shown and laid out.
        List<String> texts = shownTexts(dialog.getDialog().getWindow().getDecorView(), new ArrayList<>());
        dialog.dismissNow();
        assertTrue(texts.toString(), texts.contains(root.getString(TrafficCongestionType.JAM.getNameResId())));
        assertTrue(texts.toString(), texts.contains("河口湖 ~ 富士吉田"));
    }

    private MaterialDialog tapRegulationLabel(String regulation) {
        // A ROAD_CLOSED label with UNKNOWN direction; only the regulation text differs between
        // calls.
        NTTrafficRegulationData data = NTTrafficRegulationData.builder().location(new NTGeoLocation(35.48, 138.79))
                .regulationType(RoadRestrictionType.ROAD_CLOSED).regulation(regulation).roadName("国道139号")
                .direction(MovementDirection.UNKNOWN).length("800").build();
        traffic().onRegulationLabelClick(new TrafficRegulationLabel(root, data));
        idle();
        MapTrafficRegulationDialog dialog = shownDialog(MapTrafficRegulationDialog.class);
        // The MaterialDialog is kept before dismissal so that its title view can still be read
        // afterwards.
        MaterialDialog shown = (MaterialDialog) dialog.getDialog();
        dialog.dismissNow();
        return shown;
    }

    /** A regulation label tapped opens its dialog titled with the regulation, the general title without one. */
    @Test
    public void aRegulationLabelShowsItsRegulation() throws Exception {
        startMap();
        // A regulation string becomes the title. With null, the title falls back to
        // R.string.map_traffic_dialog_title.
        assertEquals("通行止", tapRegulationLabel("通行止").getTitleView().getText().toString());
        assertEquals(root.getString(R.string.map_traffic_dialog_title),
                tapRegulationLabel(null).getTitleView().getText().toString());
    }

    /** The texts of the shown text views under v. */
    private static List<String> shownTexts(View v, List<String> texts) {
        // Only TextViews that are shown and have a laid-out height above zero count. Results go
        // into the passed list, which is also returned for chaining.
        if (v instanceof TextView && v.isShown() && v.getHeight() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shownTexts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** A police trap icon tapped, as the map hands it to the app: its dialog shows the trap's road name and, to a member, its speed. */
    @Test
    public void aPoliceTrapShowsItsRoadNameAndSpeed() throws Exception {
        startMap();
        // Logs a member in through the activity's DI container. blockingGet waits for the RxJava
        // result, so the member is logged in before the tap.
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        root.getMapController().getMapEventListener().onClickPoliceTrapIcon(new PoliceTrapIconItem(new Coord(127692000, 499608000, 0),
                NTElnoRixPoliceTrap.builder().roadName("国道1号").roadType("一般道").direction("上り").maxSpeed(40).build()));
        // Runs tasks one at a time, at most 1000 of them, then asserts the looper is idle. A
        // looper that keeps reposting fails with a message instead of spinning.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("the main looper goes idle", looper.isIdle());
        MaterialDialog shown = (MaterialDialog) shownDialog(MapPoliceTrapDialog.class).getDialog();
        List<String> texts = shownTexts(shown.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("国道1号"));
        // The speed text is the velocity_km_h resource formatted with 40, the trap's maxSpeed.
        assertTrue(texts.toString(), texts.contains(root.getString(R.string.velocity_km_h, 40)));
    }

    /** A police trap whose direction the map does not give: the direction row keeps its title, only the value is left out. */
    @Test
    public void aPoliceTrapWithoutADirectionStillShowsThatRowsTitle() throws Exception {
        startMap();
        // No login and no direction here. The assertion looks for the direction row's title
        // resource among the shown texts.
        root.getMapController().getMapEventListener().onClickPoliceTrapIcon(new PoliceTrapIconItem(new Coord(127692000, 499608000, 0),
                NTElnoRixPoliceTrap.builder().roadName("国道1号").roadType("一般道").maxSpeed(40).build()));
        idle();
        MaterialDialog shown = (MaterialDialog) shownDialog(MapPoliceTrapDialog.class).getDialog();
        List<String> texts = shownTexts(shown.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("国道1号"));
        assertTrue(texts.toString(), texts.contains(root.getString(R.string.map_police_trap_dialog_direction)));
    }
}
