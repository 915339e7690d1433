/*
 * Robolectric tests that drive the app's RootActivity against the ApiServer, which is started once
 * for the whole class: recording a travel log from the map button (start, pause, stop, send,
 * discard), adding, editing and deleting timeline entries, and a travel log's detail, sharing,
 * replay and play settings. Because the looper mode is PAUSED, each helper idles the main looper
 * after acting, and await polls a condition while worker threads run. Most tests begin with
 * startAsMember, and recordRide returns the appliId that openTravelLog, logEntry and the replay
 * helpers then look up. Every test shares one server, so counts of posted logs are always compared
 * with a size taken at the test's start.
 */
package com.sysazo.local.bike.presentation.biography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import apiserver.ApiServer;
import apiserver.TravelLogApi;
import app.dorveren.marker.DorveRenMarker;
import app.map.control.MapController;
import com.sysazo.components.common.location.NTGeoLocation;
import app.navrail.NavigationTab;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.biography.BiographyDorveRenDetail;
import com.sysazo.local.bike.data.biography.BiographyDorveRenPoint;
import com.sysazo.local.bike.data.biography.BiographyTimelineItem;
import com.sysazo.local.bike.data.dorveren.DorveRenState;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.presentation.biography.detail.BiographyDetailFragment;
import com.sysazo.local.bike.presentation.biography.detail.BiographyDetailFragmentDirections;
import com.sysazo.local.bike.presentation.biography.edit.BiographyEditFragment;
import com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenDetailFormatterKt;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenDetailFragment;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenDetailFragmentArgs;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenDetailFragmentDirections;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenPlayFragment;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenPlayFragmentDirections;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenPlaySettingFragment;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenPlaySettingViewModel;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenPlayViewModel;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenDetailViewModel;
import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenShareUtilsKt;
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs;
import com.sysazo.local.bike.infra.net.url.MemberPageUrls;
import com.sysazo.local.bike.service.DorveRenService;
import com.sysazo.local.bike.usecase.DorveRenUseCase;
import com.sysazo.local.bike.usecase.MapSettingUseCase;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import kotlin.Unit;
import start.Start;

/** The biography part: the rider's timeline (view, add, edit, delete) and the travel log recorded from the map's dialogs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BiographyTest {

    @BeforeClass
    public static void startServer() {
        // Started once per class, not per test, so travel logs posted by earlier tests stay on the
        // server for later ones.
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Runs after the last test of the class, once the server is no longer needed.
        ApiServer.stop();
    }

    private static Application app() {
        // Each shadowOf(app()) call gets the shadow of this one Robolectric application, so queued
        // service starts and granted permissions are seen across helpers.
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Polls up to 300 times with 100 ms real sleeps, about 30 s in all, and throws an
     * AssertionError naming what was awaited if the condition never holds.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // In PAUSED mode nothing posted to the main looper runs until it is idled, so results
            // handed back from worker threads would never arrive and the condition would stay
            // false.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // A real sleep, not a looper advance, because the awaited work runs on real threads
            // that the looper clock does not drive.
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The main screen of the stand-in's rider1, who may use the location. */
    private static RootActivity startAsMember() throws Exception {
        // The terms and both location permissions are set before the activity starts, so the start
        // already finds them in place.
        Start.agreeToTerms(app());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This first run exists only to reach the Kodein container for the login below; it must
        // settle before the login is made.
        RootActivity first = (RootActivity) Start.run(app());
        await("the start", () -> Start.settled(first));
        // blockingGet holds the test thread until the Rx login completes, so the next run starts
        // already logged in.
        KodeinAwareKt.getDirect(first).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        // A second run after the login, whose activity is the one returned, so the main screen is
        // built for a member.
        RootActivity root = (RootActivity) Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /** The map's travel log (REC) button, tapped. */
    private static void tapTravelLogButton(RootActivity root) {
        // The clickable button is the parent of the content view, which is why getParent is taken.
        View button = (View) root.findViewById(R.id.widget_map_travel_log_button_content).getParent();
        // performClick calls the listener even on a disabled view, so this assertion keeps the tap
        // to one a rider could make.
        assertTrue(button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host starts the service the app asked for, as Android would. */
    private static ServiceController<DorveRenService> runStartedService() {
        // Robolectric queues startService requests instead of running them; this takes the oldest
        // queued intent off the queue, so later calls see only later requests.
        Intent intent = shadowOf(app()).getNextStartedService();
        assertNotNull("the app asked for no service", intent);
        assertEquals(DorveRenService.class.getName(), intent.getComponent().getClassName());
        // Builds the service with the app's own intent, then creates it and delivers that intent
        // as start id 1, as the system would for a first start.
        ServiceController<DorveRenService> service = Robolectric.buildService(DorveRenService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** The host hands the service the app's later requests (pause, stop), then the service ends. */
    private static void endService(ServiceController<DorveRenService> service) {
        Intent intent;
        // Drains every request still queued (pause or stop) in order, delivering each to the
        // running service and idling so its effects land before the next one.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Destroyed only after all queued requests have been delivered, so none of them is lost.
        service.destroy();
    }

    /** The fix the travel log recorded last: the log records each fix on a worker thread (DorveRenUseCase). */
    private static Object lastRecorded(RootActivity root) {
        try {
            // The private field is read by reflection; rideRecorded compares the values by
            // reference, so it relies on each recorded fix being stored as a new object.
            Field field = DorveRenUseCase.class.getDeclaredField("lastSavedLocation");
            field.setAccessible(true);
            return field.get(root.getDorveRenUseCase());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The rider rides to the point; the wait lasts until the travel log has recorded that fix. */
    private static void rideRecorded(RootActivity root, double lat, double lon) throws InterruptedException {
        // Taken before the ride; the wait then ends only once a non-null value that is a different
        // object from this one has been stored.
        Object before = lastRecorded(root);
        ride(lat, lon);
        await("the fix recorded", () -> lastRecorded(root) != null && lastRecorded(root) != before);
    }

    private static void ride(double lat, double lon) {
        // A GPS fix with 8 m accuracy, stamped with the current wall time and elapsed realtime,
        // delivered through the LocationManager shadow to whatever listeners the app has
        // registered.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(8f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(location);
        // Idled so that main-looper listeners receive the fix before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRideRecordedFromTheMapIsSentWithItsPoints() throws Exception {
        RootActivity root = startAsMember();
        // Counted first because logs posted by other tests are already on the shared server.
        int before = TravelLogApi.received().size();
        tapTravelLogButton(root);
        ServiceController<DorveRenService> service = runStartedService();
        // The service must have reached LOGGING before any fix is sent, or the fix would not
        // belong to the log.
        await("logging", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.LOGGING);

        rideRecorded(root, 35.6812, 139.7671);
        // The map puts the rider at the app's own position for that fix.
        MapController map = (MapController) KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // Waits for the map to place the rider from that first fix; its position is what the first
        // posted point is compared with.
        await("the map's rider", () -> map.getSelectedSpotInfo() != null);
        NTGeoLocation rider = map.getSelectedSpotInfo().getLocation();
        // The second fix comes more than five seconds after the first on both clocks: 6 s of
        // looper time and 5.2 s of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(5200);
        rideRecorded(root, 35.6900, 139.7000);

        // A second tap while logging opens the dialog; its positive button ends the log, and
        // endService then delivers the stop request that tap queued.
        tapTravelLogButton(root);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        endService(service);
        // INIT is reached only after the log has been sent, so the server already holds it when
        // the assertions run.
        await("the log sent", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.INIT);

        List<Map<String, Object>> logs = TravelLogApi.received();
        // Exactly one new log, found at index before, carrying one point for each of the two
        // fixes.
        assertEquals(before + 1, logs.size());
        Map<String, Object> log = logs.get(before);
        List<?> points = (List<?>) log.get("points");
        assertEquals(2, points.size());
        Map<?, ?> first = (Map<?, ?>) points.get(0);
        // The rider's WGS84 fix, kept in the Tokyo datum in milliseconds of arc: where the map put the rider (within 3 m).
        assertEquals(rider.getLatitudeMillSec(), ((Number) first.get("lat")).doubleValue(), 100);
        assertEquals(rider.getLongitudeMillSec(), ((Number) first.get("lon")).doubleValue(), 100);
    }

    /** A log with no point is refused: the state waits to be sent again, and the map's dialog then discards it. */
    @Test
    public void aLogWithoutPointsIsNotSentAndCanBeDiscarded() throws Exception {
        RootActivity root = startAsMember();
        int before = TravelLogApi.received().size();
        tapTravelLogButton(root);
        ServiceController<DorveRenService> service = runStartedService();
        await("logging", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.LOGGING);
        // Tapped again with no fix ridden, so the log ended by the positive button holds no point.
        tapTravelLogButton(root);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        endService(service);
        try {
            // The wrapped rethrow adds the state actually reached to the failure message, which a
            // bare timeout would not show.
            await("the send failed", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.SEND_ERROR);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; state seen: " + root.getDorveRenUseCase().getCurrentState(), e);
        }
        // An unchanged count shows that the refused log never reached the server.
        assertEquals(before, TravelLogApi.received().size());

        // In SEND_ERROR the button opens a dialog again; its negative button discards the log and
        // returns the state to INIT.
        tapTravelLogButton(root);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        await("the log discarded", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.INIT);
    }

    /** A rider without an account who taps the button is shown the sign-up page; no log starts. */
    @Test
    public void aRiderWithoutAnAccountIsNotLogged() throws Exception {
        // No login and no location permission, unlike startAsMember.
        Start.agreeToTerms(app());
        RootActivity root = (RootActivity) Start.run(app());
        tapTravelLogButton(root);
        // Null means the tap queued no service start at all.
        assertNull(shadowOf(app()).getNextStartedService());
        assertEquals(DorveRenState.INIT, root.getDorveRenUseCase().getCurrentState());
        // The screen the tap opened is read through its navigation arguments as a web view; its
        // URL must contain the intro page's path.
        String url = WebViewFragmentArgs.fromBundle(root.getCurrentFragment().requireArguments()).getUrl();
        assertTrue(url, url.contains(MemberPageUrls.SYSAZO_ID_INTRO.getPath()));
    }

    /** The resume prompt a start shows for a paused log, or null. */
    private static MaterialDialog resumePrompt() {
        // ShadowDialog keeps every dialog shown during the test, so only those still showing and
        // titled with the resume prompt's string count; a dismissed prompt no longer matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof MaterialDialog && app().getString(R.string.travel_log_dialog_resume_confirm_title)
                    .equals(String.valueOf(((MaterialDialog) dialog).getTitleView().getText()))) {
                return (MaterialDialog) dialog;
            }
        }
        return null;
    }

    /** A paused log's resume prompt at the next start offers "don't ask again"; ticked, the start after asks no more. */
    @Test
    public void theResumePromptsDontAskAgainHolds() throws Exception {
        RootActivity root = startAsMember();
        tapTravelLogButton(root);
        runStartedService();
        await("logging", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.LOGGING);
        tapTravelLogButton(root);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEUTRAL).performClick();
        await("paused", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.PAUSE);

        // A fresh start while the log is PAUSE shows the resume prompt.
        Start.run(app());
        await("the resume prompt", () -> resumePrompt() != null);
        MaterialDialog prompt = resumePrompt();
        // The checkbox is ticked before the positive button, so the choice is saved along with the
        // answer.
        prompt.setPromptCheckBoxChecked(true);
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        // A third start; with the box ticked above, no showing dialog may carry the prompt's
        // title.
        Start.run(app());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(resumePrompt());
    }

    private static BiographyViewModel.UiState.Success timeline(BiographyViewModel model) throws InterruptedException {
        // Only Success ends the wait; while Loading, and also on any other state, the wait keeps
        // going until await's limit.
        await("the timeline", () -> model.getUiState().getValue() instanceof BiographyViewModel.UiState.Success);
        return (BiographyViewModel.UiState.Success) model.getUiState().getValue();
    }

    /** The maintenance and customisation entries listed (travel logs posted by the other tests aside). */
    private static List<String> titles(BiographyViewModel model) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (BiographyTimelineItem item : timeline(model).getTimelines()) {
            // Travel logs are skipped because other tests post them to the same server, so only
            // maintenance and customisation entries are compared, in timeline order, each as title
            // and memo joined by a slash.
            if (!BiographyViewModel.DATA_TYPE_TRAVEL_LOG.equals(item.getDataType())) {
                titles.add(item.getTitleName() + "/" + item.getTextMemo());
            }
        }
        return titles;
    }

    /**
     * Returns the first entry whose title equals the given one exactly, failing the test if there
     * is none.
     */
    private static BiographyTimelineItem item(BiographyViewModel model, String title) throws InterruptedException {
        for (BiographyTimelineItem item : timeline(model).getTimelines()) {
            if (title.equals(item.getTitleName())) {
                return item;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** The edit screen shown, after the rider's change has been saved (or deleted) and the screen closed. */
    private static BiographyViewModel saveOnEditScreen(RootActivity root, String title, String memo, boolean delete) throws Exception {
        Fragment edit = root.getCurrentFragment();
        // The caller must already have navigated to the edit screen.
        assertEquals(BiographyEditFragment.class, edit.getClass());
        // Scoped to the fragment, so this is the same ViewModel instance the screen uses.
        BiographyEditViewModel model = new ViewModelProvider(edit).get(BiographyEditViewModel.class);
        if (delete) {
            // Delete and save each take two calls, the button press and then the confirmation.
            model.onDeleteClick();
            model.confirmDelete();
        } else {
            // A null title leaves the entry's title as it was, so only the memo changes.
            if (title != null) {
                model.onTitleChanged(title);
            }
            model.onMemoChanged(memo);
            model.onSaveClick();
            model.confirmSave();
        }
        // Waits for the navigation back, then returns the ViewModel of the new biography fragment
        // instance, whose timeline is loaded afresh.
        await("back on the biography", () -> root.getCurrentFragment() instanceof BiographyFragment);
        return new ViewModelProvider(root.getCurrentFragment()).get(BiographyViewModel.class);
    }

    @Test
    public void theBiographyTabListsTheRidersEntriesWhichTheRiderAddsEditsAndDeletes() throws Exception {
        RootActivity root = startAsMember();
        // The tab is selected through the activity's ViewModel, and idling lets the navigation to
        // the biography screen run.
        root.viewModel.onTabSelected(NavigationTab.BIOGRAPHY);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BiographyFragment.class, root.getCurrentFragment().getClass());
        BiographyViewModel biography = new ViewModelProvider(root.getCurrentFragment()).get(BiographyViewModel.class);
        // The member's two entries listed first, in this order.
        assertEquals(List.of("スクリーン交換/ロングスクリーンに", "オイル交換/10W-40 を 3L"), titles(biography));

        // Registering maintenance opens the edit screen, where the new entry is then saved.
        biography.onRegisterMaintenanceClick();
        shadowOf(Looper.getMainLooper()).idle();
        biography = saveOnEditScreen(root, "チェーン調整", "張り 25mm", false);
        assertTrue(titles(biography).contains("チェーン調整/張り 25mm"));

        // A tap on the entry opens its detail, whose edit button opens the edit screen.
        NavHostFragment.findNavController(root.getCurrentFragment())
                .navigate(BiographyFragmentDirections.toBiographyDetail(item(biography, "オイル交換")));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = root.getCurrentFragment();
        assertEquals(BiographyDetailFragment.class, detail.getClass());
        // The detail's edit action is reached by navigating with the same entry, as its button
        // would.
        NavHostFragment.findNavController(detail).navigate(BiographyDetailFragmentDirections.toBiographyEdit(item(biography, "オイル交換")));
        shadowOf(Looper.getMainLooper()).idle();
        // Null title: only the memo of this entry is replaced.
        biography = saveOnEditScreen(root, null, "5W-30 に変更", false);
        assertTrue(titles(biography).contains("オイル交換/5W-30 に変更"));

        // The edit screen is opened directly from the timeline for the entry added above, which is
        // then deleted.
        NavHostFragment.findNavController(root.getCurrentFragment())
                .navigate(BiographyFragmentDirections.toBiographyEdit(item(biography, "チェーン調整")));
        shadowOf(Looper.getMainLooper()).idle();
        biography = saveOnEditScreen(root, null, null, true);
        // Back to the original two entries in their original order, with the second one's memo
        // edited.
        assertEquals(List.of("スクリーン交換/ロングスクリーンに", "オイル交換/5W-30 に変更"), titles(biography));
    }

    /** The nodes of the compose views under view, laid out first (Robolectric draws no frame, which would lay them out). */
    private static List<SemanticsNode> nodes(View view) {
        // A Compose root yields its whole semantics tree; other view groups are searched child by
        // child; any other view yields nothing.
        List<SemanticsNode> nodes = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            nodes.add(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode());
            // Breadth-first: each node's children are appended while the loop runs, and the loop
            // reads size afresh, so appended nodes are visited too.
            for (int i = 0; i < nodes.size(); i++) {
                nodes.addAll(nodes.get(i).getChildren());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes.addAll(nodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return nodes;
    }

    /** The node of the current screen that shows text (a tappable one if tappable), once the screen's animations have run. */
    private static SemanticsNode shown(RootActivity root, String text, boolean tappable) {
        // Up to 50 rounds of 100 ms of looper time, 5 s in all, without real sleeps, re-reading
        // the tree each round.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (SemanticsNode node : nodes(root.getCurrentFragment().requireView())) {
                // The text property is a list of strings; its String.valueOf form is searched for
                // the text as a substring, so partial matches count.
                Object texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                if (texts != null && String.valueOf(texts).contains(text)
                        && (!tappable || node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()))) {
                    return node;
                }
            }
        }
        throw new AssertionError("the screen shows no " + text);
    }

    private static void tap(SemanticsNode node) {
        // A disabled node must not be tapped.
        assertFalse(node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        // The click action is invoked directly because no input events reach the views; idling
        // then runs what the click posted.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's pages show the rider's entries as rows; an entry's row, tapped, opens its page, which names its bike. */
    @Test
    public void anEntrysRowOpensItsPageWhichNamesItsBike() throws Exception {
        RootActivity root = startAsMember();
        root.viewModel.onTabSelected(NavigationTab.BIOGRAPHY);
        shadowOf(Looper.getMainLooper()).idle();
        // The customisation tab's title opens that page of the timeline, where the entry's row is
        // then tapped.
        tap(shown(root, app().getString(R.string.biography_timeline_title_customize), true));
        tap(shown(root, "スクリーン交換", true));
        assertEquals(BiographyDetailFragment.class, root.getCurrentFragment().getClass());
        // The detail page must show the entry's bike name.
        shown(root, "ハヤテ", false);
    }

    /** A ride over [fixes] recorded from the map's travel log button and saved: the id the stand-in keeps it under. */
    private static String recordRide(RootActivity root, double[]... fixes) throws Exception {
        int before = TravelLogApi.received().size();
        tapTravelLogButton(root);
        ServiceController<DorveRenService> service = runStartedService();
        await("logging", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.LOGGING);
        // Each fix after the first waits 6 s of looper time and 5.2 s of real time, as in the
        // first test.
        for (int i = 0; i < fixes.length; i++) {
            if (i > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                Thread.sleep(5200);
            }
            rideRecorded(root, fixes[i][0], fixes[i][1]);
        }
        tapTravelLogButton(root);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        endService(service);
        await("the log sent", () -> root.getDorveRenUseCase().getCurrentState() == DorveRenState.INIT);
        // Exactly one log posted; its appliId is the id the timeline and detail list it under.
        assertEquals(before + 1, TravelLogApi.received().size());
        return (String) TravelLogApi.received().get(before).get("appliId");
    }

    /** The Biography tab's entry of the travel log [logId], tapped: its detail screen. */
    private static BiographyDorveRenDetailFragment openTravelLog(RootActivity root, String logId) throws Exception {
        root.viewModel.onTabSelected(NavigationTab.BIOGRAPHY);
        shadowOf(Looper.getMainLooper()).idle();
        BiographyViewModel biography = new ViewModelProvider(root.getCurrentFragment()).get(BiographyViewModel.class);
        // The loop keeps the last entry with that log id, not the first.
        BiographyTimelineItem log = null;
        for (BiographyTimelineItem item : timeline(biography).getTimelines()) {
            if (logId.equals(item.getLogId())) {
                log = item;
            }
        }
        assertNotNull("the timeline lists no log " + logId, log);
        // The entry must be a travel log, the only type that has this detail screen.
        assertEquals(BiographyViewModel.DATA_TYPE_TRAVEL_LOG, log.getDataType());
        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(BiographyFragmentDirections.toBiographyDorveRenDetail(log));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BiographyDorveRenDetailFragment.class, root.getCurrentFragment().getClass());
        return (BiographyDorveRenDetailFragment) root.getCurrentFragment();
    }

    private static BiographyDorveRenDetail detailShown(BiographyDorveRenDetailViewModel model) throws InterruptedException {
        // Waits only for Loading to end; the following assertion then fails with the state in its
        // message if that state is not Success.
        await("the log's detail", () -> !(model.getUiState().getValue() instanceof BiographyDorveRenDetailViewModel.UiState.Loading));
        Object state = model.getUiState().getValue();
        assertTrue("detail state " + state, state instanceof BiographyDorveRenDetailViewModel.UiState.Success);
        return ((BiographyDorveRenDetailViewModel.UiState.Success) state).getDetail();
    }

    /** A recorded log's entry opens its detail: the points, distance and time the stand-in keeps; its map image is shared through the FileProvider. */
    @Test
    public void aTravelLogOpensItsDetailAndSharesItsMapImage() throws Exception {
        RootActivity root = startAsMember();
        String logId = recordRide(root, new double[] {35.6812, 139.7671}, new double[] {35.6900, 139.7000}, new double[] {35.7000, 139.6500});
        // The log posted with this appliId, from which the per-point distances are summed.
        List<?> posted = (List<?>) TravelLogApi.received().stream().filter(l -> logId.equals(l.get("appliId"))).findFirst().get().get("points");
        int distance = 0;
        for (Object point : posted) {
            distance += ((Number) ((Map<?, ?>) point).get("distance")).intValue();
        }

        BiographyDorveRenDetailFragment detail = openTravelLog(root, logId);
        BiographyDorveRenDetailViewModel model = new ViewModelProvider(detail).get(BiographyDorveRenDetailViewModel.class);
        BiographyDorveRenDetail shown = detailShown(model);
        assertEquals(3, shown.getData().size());
        // Latitude in milliseconds of arc: 35.7000 × 3,600,000 = 128,520,000, within 40,000, that
        // is 40 seconds of arc.
        assertEquals(35.7000 * 3600000, shown.getData().get(2).getLat(), 40000);
        assertTrue("distance " + distance, distance > 0);
        // The header's distance equals the sum of the points' distances as posted.
        assertEquals(distance, shown.getHeader().getDistance());
        // Total time equals the third point's posted passtime.
        assertEquals(((Number) ((Map<?, ?>) posted.get(2)).get("passtime")).intValue(), shown.getHeader().getTotalTime());
        // One decimal in kilometres with Locale.JAPAN: 12,345 m formats as "12.3 km".
        assertEquals(String.format(java.util.Locale.JAPAN, "%.1f km", distance / 1000.0), BiographyDorveRenDetailFormatterKt.formatDorveRenDistance(shown.getHeader()));

        // The share sheet's map image: the map's snapshot with the totals, written to the cache and handed out by its content URI.
        BiographyTimelineItem item = BiographyDorveRenDetailFragmentArgs.fromBundle(detail.requireArguments()).getItem();
        // The callback gets the snapshot bitmap; a Kotlin lambda seen from Java must return
        // Unit.INSTANCE explicitly.
        model.captureMapSnapshot(bitmap -> {
            BiographyDorveRenShareUtilsKt.shareDorveRenImage(detail, bitmap, item, model.getShareHeader(), true);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing starts an ACTION_CHOOSER whose EXTRA_INTENT is the ACTION_SEND holding the PNG.
        Intent chooser = shadowOf(root).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The content URI's authority is the package name plus a fixed suffix, and the send
        // carries a read grant for it.
        assertEquals(app().getPackageName() + ".biography.share.fileprovider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The shared file lies in share_images under the cache directory, named by the URI's last
        // path segment, and must not be empty.
        assertTrue(new File(new File(app().getCacheDir(), "share_images"), uri.getLastPathSegment()).length() > 0);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "走行距離: " + BiographyDorveRenDetailFormatterKt.formatDorveRenDistance(shown.getHeader())));
    }

    /** The travel log's entry (or null) on the Biography tab shown. */
    private static BiographyTimelineItem logEntry(BiographyViewModel model, String logId) throws InterruptedException {
        // Returns the first entry with the log id, or null once the log has been deleted.
        for (BiographyTimelineItem item : timeline(model).getTimelines()) {
            if (logId.equals(item.getLogId())) {
                return item;
            }
        }
        return null;
    }

    /** A recorded log's detail renames it through the edit screen, and deletes it there: the timeline and the stand-in follow. */
    @Test
    public void aTravelLogIsRenamedAndDeletedFromItsDetail() throws Exception {
        RootActivity root = startAsMember();
        String logId = recordRide(root, new double[] {35.3000, 139.4800}, new double[] {35.3100, 139.4500});
        Map<String, Object> log = TravelLogApi.received().stream().filter(l -> logId.equals(l.get("appliId"))).findFirst().get();
        int metres = 0;
        for (Object point : (List<?>) log.get("points")) {
            metres += ((Number) ((Map<?, ?>) point).get("distance")).intValue();
        }
        assertTrue("distance " + metres, metres > 0);

        BiographyDorveRenDetailFragment detail = openTravelLog(root, logId);
        BiographyTimelineItem item = BiographyDorveRenDetailFragmentArgs.fromBundle(detail.requireArguments()).getItem();
        // The item's distance is in kilometres and may be rounded: 3,456 m shown as "3.5" is
        // within 0.05 of 3.456.
        assertEquals(metres / 1000.0, Double.parseDouble(item.getDistanceTraveled()), 0.05);
        NavHostFragment.findNavController(detail).navigate(BiographyDorveRenDetailFragmentDirections.toBiographyEdit(item));
        shadowOf(Looper.getMainLooper()).idle();
        // A new title and memo for the log, saved through the same edit screen as timeline entries
        // use.
        BiographyViewModel biography = saveOnEditScreen(root, "湘南R134 夕方ラン", "夕日", false);
        assertEquals("湘南R134 夕方ラン", logEntry(biography, logId).getTitleName());
        assertEquals("夕日", logEntry(biography, logId).getTextMemo());

        // The detail is opened again so its arguments carry the log as renamed.
        detail = openTravelLog(root, logId);
        NavHostFragment.findNavController(detail).navigate(BiographyDorveRenDetailFragmentDirections.toBiographyEdit(
                BiographyDorveRenDetailFragmentArgs.fromBundle(detail.requireArguments()).getItem()));
        shadowOf(Looper.getMainLooper()).idle();
        biography = saveOnEditScreen(root, null, null, true);
        assertNull(logEntry(biography, logId));
        // Deleting also removes the log from the server, not only from the timeline.
        assertTrue(TravelLogApi.received().stream().noneMatch(l -> logId.equals(l.get("appliId"))));
    }

    private static BiographyDorveRenPlayViewModel.UiState playState(BiographyDorveRenPlayViewModel model) {
        return model.getUiState().getValue();
    }

    /** The detail's play button opens the replay, which plays the log through its points to the end; the slider and pause move and hold it. */
    @Test
    public void aTravelLogIsReplayedThroughItsPoints() throws Exception {
        RootActivity root = startAsMember();
        String logId = recordRide(root, new double[] {35.6812, 139.7671}, new double[] {35.6900, 139.7000}, new double[] {35.7000, 139.6500});
        BiographyDorveRenDetailFragment detail = openTravelLog(root, logId);
        BiographyDorveRenDetail shown = detailShown(new ViewModelProvider(detail).get(BiographyDorveRenDetailViewModel.class));
        BiographyTimelineItem item = BiographyDorveRenDetailFragmentArgs.fromBundle(detail.requireArguments()).getItem();

        NavHostFragment.findNavController(detail).navigate(BiographyDorveRenDetailFragmentDirections.toBiographyDorveRenPlay(item));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BiographyDorveRenPlayFragment.class, root.getCurrentFragment().getClass());
        BiographyDorveRenPlayViewModel model = new ViewModelProvider(root.getCurrentFragment()).get(BiographyDorveRenPlayViewModel.class);
        // Loaded means not loading and a slider range that ends above 0.
        await("the log loaded", () -> !playState(model).isLoading() && playState(model).getSliderRange().getEndInclusive() > 0);
        List<BiographyDorveRenPoint> points = shown.getData();
        // Slider positions are seconds from the first point: end is the last point's offset and
        // second the middle one's.
        float end = points.get(2).getPassTime() - points.get(0).getPassTime();
        float second = points.get(1).getPassTime() - points.get(0).getPassTime();
        assertNull(playState(model).getErrorMessageResId());
        assertEquals(end, playState(model).getSliderRange().getEndInclusive(), 0.001);
        assertEquals(0, model.getCurrentIndex());
        MapController map = (MapController) KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);

        // Play runs to the end of the log, the map following the rider's marker from point to point.
        model.onPlayPauseClick();
        assertTrue(playState(model).isPlaying());
        // Advances at most 100 steps of 100 ms, 10 s of looper time, stopping as soon as play
        // ends.
        for (int i = 0; i < 100 && playState(model).isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(playState(model).isPlaying());
        // Play stops at the last index, with the slider at end and the map centred exactly on the
        // last point.
        assertEquals(2, model.getCurrentIndex());
        assertEquals(end, playState(model).getSliderValue(), 0.001);
        assertEquals(BiographyDorveRenDetailFormatterKt.formatDorveRenDistance(shown.getHeader()), playState(model).getDistance());
        assertEquals(points.get(2).getLat(), map.getMapCenterLocation().getLatitudeMillSec());
        assertEquals(points.get(2).getLon(), map.getMapCenterLocation().getLongitudeMillSec());

        // The slider puts the rider at the last point passed by then; play starts from there and pause holds it.
        model.onSliderChange((second + end) / 2);
        assertEquals(1, model.getCurrentIndex());
        assertEquals(points.get(1).getLat(), map.getMapCenterLocation().getLatitudeMillSec());
        // From the start, play is run for one 100 ms step and then paused.
        model.onSliderChange(0f);
        model.onPlayPauseClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        model.onPlayPauseClick();
        float held = playState(model).getSliderValue();
        // After that step the slider stands at 6 s, or at end when the log is shorter than that.
        assertEquals(Math.min(6f, end), held, 0.001);
        // A further second of looper time must not move the slider while paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(playState(model).isPlaying());
        assertEquals(held, playState(model).getSliderValue(), 0.001);

        // The settings button opens the play settings; the speed switched off there is gone from the replay on return.
        assertTrue(playState(model).isShowSpeed());
        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(BiographyDorveRenPlayFragmentDirections.toBiographyDorveRenPlaySetting());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BiographyDorveRenPlaySettingFragment.class, root.getCurrentFragment().getClass());
        new ViewModelProvider(root.getCurrentFragment()).get(BiographyDorveRenPlaySettingViewModel.class).onShowSpeedChanged(false);
        NavHostFragment.findNavController(root.getCurrentFragment()).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BiographyDorveRenPlayFragment.class, root.getCurrentFragment().getClass());
        // Back on the same replay ViewModel instance, the switched-off speed is no longer shown.
        assertFalse(playState(model).isShowSpeed());
        // The speed setting is switched back on once the check is done.
        KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapSettingUseCase.class), null).setDorveRenPlayShowSpeed(true);
    }

    /** A two-point ride recorded and its replay opened from the log's detail, loaded: [points] gets the log's points. */
    private static BiographyDorveRenPlayViewModel openReplay(RootActivity root, List<BiographyDorveRenPoint> points) throws Exception {
        // A two-point ride, so the replay's last index is 1.
        BiographyDorveRenDetailFragment detail = openTravelLog(root, recordRide(root, new double[] {35.6812, 139.7671}, new double[] {35.6900, 139.7000}));
        // The detail's points are copied into the caller's list, which serves as a second result.
        points.addAll(detailShown(new ViewModelProvider(detail).get(BiographyDorveRenDetailViewModel.class)).getData());
        NavHostFragment.findNavController(detail).navigate(BiographyDorveRenDetailFragmentDirections.toBiographyDorveRenPlay(
                BiographyDorveRenDetailFragmentArgs.fromBundle(detail.requireArguments()).getItem()));
        shadowOf(Looper.getMainLooper()).idle();
        BiographyDorveRenPlayViewModel model = new ViewModelProvider(root.getCurrentFragment()).get(BiographyDorveRenPlayViewModel.class);
        await("the log loaded", () -> !playState(model).isLoading() && playState(model).getSliderRange().getEndInclusive() > 0);
        return model;
    }

    /** The main map's rendering mode (the map engine's manager keeps it). */
    private static String mapMode(MapController map) throws Exception {
        // The mode is private to the map engine's manager and reached by reflection;
        // String.valueOf gives its name, such as SATELLITE or NORMAL.
        Object manager = map.getMapFragment().getMapContext().getMapModule().getMapView().getMapCore().getMapEngine().glContext.getMapManager();
        Field mode = manager.getClass().getDeclaredField("mapMode");
        mode.setAccessible(true);
        return String.valueOf(mode.get(manager));
    }

    /** The replay shows the map in its own mode (satellite, the play settings' default); back on the detail the rider's mode (normal) is back. */
    @Test
    public void theReplayShowsItsSatelliteMapAndLeavingItBringsTheRidersModeBack() throws Exception {
        RootActivity root = startAsMember();
        MapController map = (MapController) KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        openReplay(root, new ArrayList<>());
        // The replay shows the satellite map while it is open.
        assertEquals("SATELLITE", mapMode(map));

        // Back leaves the replay for the log's detail, which must show the normal map again.
        root.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BiographyDorveRenDetailFragment.class, root.getCurrentFragment().getClass());
        assertEquals("NORMAL", mapMode(map));
    }

    /** Back from the play settings, the rider's marker stands again at the point the replay was at. */
    @Test
    public void backFromThePlaySettingsTheMarkerStandsAtTheCurrentPoint() throws Exception {
        RootActivity root = startAsMember();
        List<BiographyDorveRenPoint> points = new ArrayList<>();
        BiographyDorveRenPlayViewModel model = openReplay(root, points);
        // The slider is set to the range's end, which for two points puts the replay at index 1.
        model.onSliderChange(playState(model).getSliderRange().getEndInclusive());
        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(BiographyDorveRenPlayFragmentDirections.toBiographyDorveRenPlaySetting());
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment.findNavController(root.getCurrentFragment()).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        MapController map = (MapController) KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        // The marker layer's private markers list is read by reflection.
        Field field = map.getMapFragment().getMarkerLayer().getClass().getDeclaredField("markers");
        field.setAccessible(true);
        List<?> markers = (List<?>) field.get(map.getMapFragment().getMarkerLayer());
        // Exactly one marker, the rider's, at the second point's latitude.
        assertEquals(1, markers.size());
        assertEquals(points.get(1).getLat(), ((DorveRenMarker) markers.get(0)).getMarkerLocation().getLatitudeMillSec());
    }

    /** A log the stand-in does not hold: the detail and the replay show the error instead of a route. */
    @Test
    public void aTravelLogTheServerDoesNotHoldShowsAnError() throws Exception {
        RootActivity root = startAsMember();
        root.viewModel.onTabSelected(NavigationTab.BIOGRAPHY);
        shadowOf(Looper.getMainLooper()).idle();
        // A travel log entry built by hand with id L999, which no recorded ride has posted.
        BiographyTimelineItem gone = new BiographyTimelineItem("L999", null, null, BiographyViewModel.DATA_TYPE_TRAVEL_LOG, "消えたログ",
                null, null, null, "L999", null, null, null, null, null, null, new ArrayList<>());
        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(BiographyFragmentDirections.toBiographyDorveRenDetail(gone));
        shadowOf(Looper.getMainLooper()).idle();
        BiographyDorveRenDetailViewModel detail = new ViewModelProvider(root.getCurrentFragment()).get(BiographyDorveRenDetailViewModel.class);
        await("the detail answered", () -> !(detail.getUiState().getValue() instanceof BiographyDorveRenDetailViewModel.UiState.Loading));
        // The detail ends in Error, and with no loaded log there is no share header.
        assertTrue(detail.getUiState().getValue() instanceof BiographyDorveRenDetailViewModel.UiState.Error);
        assertNull(detail.getShareHeader());

        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(BiographyDorveRenDetailFragmentDirections.toBiographyDorveRenPlay(gone));
        shadowOf(Looper.getMainLooper()).idle();
        BiographyDorveRenPlayViewModel play = new ViewModelProvider(root.getCurrentFragment()).get(BiographyDorveRenPlayViewModel.class);
        await("the replay answered", () -> !playState(play).isLoading());
        // The replay reports the loading_error string resource instead of a route.
        assertEquals(Integer.valueOf(R.string.loading_error), playState(play).getErrorMessageResId());
        // With nothing loaded, play does not start.
        play.onPlayPauseClick();
        assertFalse(playState(play).isPlaying());
    }
}
