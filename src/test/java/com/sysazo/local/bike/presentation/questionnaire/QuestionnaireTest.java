/*
 * Tests the questionnaire dialogs under Robolectric with a paused main looper and the ApiServer
 * that runs for the class. rideAGuidanceToItsGoal logs a member in and feeds GPS locations through
 * the shadow LocationManager. It sets the goal from a keyword search and starts the guidance,
 * accepting each dialog, then rides two positions to the goal and waits for the finish event; the
 * first two tests then move the clock 7 s and find the dialog by its tag. show opens a dialog of a
 * given type directly on the root activity. page and binding reach the resumed page and its data
 * binding, while hasLog and ApiServer.data().opinions check what was sent.
 */
package com.sysazo.local.bike.presentation.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.QuestionnaireCheeringBinding;
import app.databinding.QuestionnaireOpinionBinding;
import app.databinding.QuestionnaireReviewBinding;
import apiserver.ApiServer;
import app.kodein2.MapStateType;
import app.map.control.MapController;
import app.navrail.NavigationTab;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.MemberRepository;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.questionnaire.page.completed.QuestionnaireCompletedFragment;
import com.sysazo.local.bike.presentation.questionnaire.page.opinion.QuestionnaireOpinionFragment;
import com.sysazo.local.bike.presentation.questionnaire.page.review.QuestionnaireReviewFragment;
import com.sysazo.local.bike.presentation.questionnaire.page.review.QuestionnaireReviewViewModel;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.Start;

/**
 * The after-ride questionnaire on the main screen: a member whose GPS gives positions (Robolectric's
 * ShadowLocationManager) starts a guidance from the Route tab and rides to its goal; 7 s after the guidance ends the
 * main screen opens the questionnaire (app/root/callbacks/NaviFinishedQuestionnaireLauncher). The other types (the
 * common one, which nothing in the build opens, and the cheering review, which the step opens while the remote
 * setting asks for the in-app review after a guidance) are shown on RootActivity by the test.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuestionnaireTest {

    /**
     * Shared by the helpers for permissions, shared preferences and string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Runs the main looper's tasks that are due now without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike await, this moves the looper clock 50 ms each round, so delayed posts, such as page
     * changes after a send, come due. It returns at once if the condition already holds, and fails
     * after 30 s of wall time.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** Runs the main thread's due work until done, without moving its clock (the guidance runs on the GPS fixes). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, for at most 1200 rounds of 25 ms; the last
        // assert reports a timeout.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The start point in degrees; the first position is given here at speed 0.
     */
    private static final double START_LAT = 35.2;
    private static final double START_LON = 139.0;

    /** A GPS fix at the point, a second after the one before, as the GPS gives them. */
    private void fix(double lat, double lon, float speed) {
        // Moving the clock first makes setTime below one second later than the previous position's
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(lat, lon));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        // Speed in m/s: 0 at the start and at the goal, 12 on the way.
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow hands the location to the registered listeners; idle then runs the work they
        // post.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /**
     * Waits until the root's current fragment is of the given type, then returns it already cast.
     */
    private static <T extends Fragment> T shown(RootActivity root, Class<T> type) throws InterruptedException {
        await(() -> type.isInstance(root.getCurrentFragment()));
        return type.cast(root.getCurrentFragment());
    }

    /**
     * From the start, a member at the start point sets the word's first spot as the goal on the Route tab, searches,
     * starts the guidance from the result (accepting each dialog before it) and rides to the goal, where it ends.
     */
    private RootActivity rideAGuidanceToItsGoal(String word) throws Exception {
        // Location permissions are granted before the app starts so that the simulated positions
        // are used.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(app);
        // The first run's activity is used only to reach the MemberRepository from its Kodein
        // container; blockingGet waits until the login ends.
        KodeinAwareKt.getDirect((RootActivity) Start.run(app)).Instance(TypesKt.TT(MemberRepository.class), null)
                .login("rider1@example.org", "ride-safe-1").blockingGet();
        // The activity from this second run is the one the rest of the ride and the returned value
        // use.
        RootActivity root = (RootActivity) Start.run(app);
        // Taken from the same container, it reports the selected spot, the map state and the
        // finish events.
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        idle();
        fix(START_LAT, START_LON, 0f);
        // The fix reaches the app on the positioning library's thread: the route starts from it.
        await(() -> map.getSelectedSpotInfo() != null);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        RouteSearchTopViewModel top = new ViewModelProvider(shown(root, RouteSearchTopFragment.class)).get(RouteSearchTopViewModel.class);
        await(() -> top.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        top.getRouteSpotViewModels().getValue().stream().filter(row -> row.getType() instanceof RouteSpotGoal)
                .forEach(RouteSpotViewModel::onClick);
        FenmeTiaBoxViewModel box = new ViewModelProvider(shown(root, FenmeTiaTopFragment.class)).get(FenmeTiaBoxViewModel.class);
        // The word is both put in the box and searched, so the result screen opens for it.
        box.getFenmetia().setValue(word);
        box.search(word);
        FenmeTiaResultFragment result = shown(root, FenmeTiaResultFragment.class);
        // A one-element array lets the lambda below record the spot page's view model it finds.
        FenmeTiaResultSpotViewModel[] spots = new FenmeTiaResultSpotViewModel[1];
        // Waits for a spot result page whose search has left Loading; spots[0] keeps the last page
        // view model checked.
        await(() -> result.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FenmeTiaResultSpotFragment).map(f -> (spots[0] = ((FenmeTiaResultSpotFragment) f).spotViewModel))
                .anyMatch(page -> page.getSearchStatus().get() != SearchStatus.Loading));
        // The first DefaultSpot item becomes the goal; get() throws if the word finds no spot.
        Spot goal = spots[0].getAdapter().getItems().stream().filter(item -> item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot)
                .map(item -> ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot()).findFirst().get();
        // Setting the spot goes back to the route top, where the goal row must then show a
        // non-empty name.
        spots[0].getAdapter().getCallback().onClickSpotSetting(goal);
        RouteSearchTopViewModel withGoal = new ViewModelProvider(shown(root, RouteSearchTopFragment.class)).get(RouteSearchTopViewModel.class);
        await(() -> withGoal.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        withGoal.onClickRouteSearch();
        RouteResultViewModel routes = new ViewModelProvider(shown(root, RouteResultFragment.class)).get(RouteResultViewModel.class);
        // Starts only once loading is over and at least one route tab exists.
        await(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        routes.startNavigation();
        // Each round presses the positive button of a showing MaterialDialog, so every dialog in
        // turn is accepted until the map screen is current.
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        await(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
        // The arrival's tracking map and the guidance's end (which starts the questionnaire's 7 s) come in two posts.
        boolean[] finished = {false};
        // Subscribing before the two positions means the finish event cannot be missed.
        map.getStateHolder().getFinishEvents().subscribe(unit -> finished[0] = true);
        // Goal coordinates divided by 3,600,000 give degrees. A goal latitude of 126000000 is
        // 35.0, and its midpoint with 35.2 is 35.1. The rider is sent there at 12 m/s.
        fix((START_LAT + goal.getCoord().getLat() / 3600000.0) / 2, (START_LON + goal.getCoord().getLon() / 3600000.0) / 2, 12f);
        // The last position is on the goal at speed 0; the guidance ends there.
        fix(goal.getCoord().getLat() / 3600000.0, goal.getCoord().getLon() / 3600000.0, 0f);
        // Both the tracking map and the finish event must be seen, because they come in separate
        // posts.
        await(() -> map.getCurrentStateType() == MapStateType.TRACKING_MAP && finished[0]);
        return root;
    }

    /**
     * Looks up the tag "QuestionnaireDialog"; dialogs opened by show use "questionnaire" and are
     * not found here.
     */
    private static QuestionnaireDialog questionnaire(RootActivity root) {
        return (QuestionnaireDialog) root.getSupportFragmentManager().findFragmentByTag("QuestionnaireDialog");
    }

    /**
     * Starts the app and opens the dialog of the given type directly, passing null as the second
     * argument.
     */
    private QuestionnaireDialog show(QuestionnaireType type) throws Exception {
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        QuestionnaireDialog dialog = QuestionnaireDialog.Companion.newInstance(type, null);
        dialog.show(root.getSupportFragmentManager(), "questionnaire");
        idle();
        return dialog;
    }

    /**
     * The pager may keep several pages, so this returns the first page of the type that is
     * resumed, that is, the one on screen. Otherwise it fails and lists the fragments present.
     */
    private static <T extends Fragment> T page(QuestionnaireDialog dialog, Class<T> type) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + dialog.getChildFragmentManager().getFragments());
    }

    /**
     * An unchecked cast to the caller's binding type; a wrong type fails with ClassCastException
     * where the result is assigned.
     */
    private static <T> T binding(Fragment page) {
        return (T) DataBindingUtil.getBinding(page.requireView());
    }

    /**
     * Each log entry maps keys to value lists, so a match needs exactly [tag] under "tag" and
     * exactly [value] under the key. The log is copied before it is read, so this pass sees a
     * fixed set of entries.
     */
    private static boolean hasLog(String tag, String key, String value) {
        for (Map<String, List<String>> log : List.copyOf(ApiServer.data().trackingLog)) {
            if (List.of(tag).equals(log.get("tag")) && List.of(value).equals(log.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aGuidanceEndedAtItsGoalOpensTheQuestionnaireWhoseAnswersAreSent() throws Exception {
        RootActivity root = rideAGuidanceToItsGoal("箱根");
        // The questionnaire waits 7 s after the guidance's end, then shows once: the setting is turned off.
        assertNull(questionnaire(root));
        // The questionnaire is posted 7 s after the end; moving the clock by exactly that much
        // makes it come due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        QuestionnaireDialog dialog = questionnaire(root);
        assertNotNull(dialog);
        // The default is true, so the check fails unless the flag was written as false.
        assertFalse(app.getSharedPreferences("app_info_v7", Context.MODE_PRIVATE)
                .getBoolean("pref_key_showed_navi_finish_questionnaire", true));

        QuestionnaireReviewBinding review = binding(page(dialog, QuestionnaireReviewFragment.class));
        // Its cancel and send buttons carry their words; the rider gives four stars and sends.
        assertEquals(app.getString(R.string.cancel), review.cancelButton.getText().toString());
        assertEquals(app.getString(R.string.send), review.sendButton.getText().toString());
        // Picking four stars is what turns the send button on.
        review.rate4Image.performClick();
        idle();
        assertTrue(review.sendButton.isEnabled() && review.sendButton.isClickable());
        review.sendButton.performClick();
        // The send is asynchronous, so this waits until the server logs star 4 before checking the
        // type.
        idleUntil(() -> hasLog("questionnaire", "star", "4"));
        assertTrue(hasLog("questionnaire", "type", "finished_navigation"));
        idleUntil(() -> dialog.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuestionnaireOpinionFragment && f.isResumed()));

        QuestionnaireOpinionBinding opinion = binding(page(dialog, QuestionnaireOpinionFragment.class));
        // The send button stays off while the opinion is empty and turns on once text is set.
        assertFalse(opinion.viewModel.getEnableSendButton().get());
        opinion.viewModel.getOpinionMessage().set("案内の声が聞き取りやすかった");
        assertTrue(opinion.viewModel.getEnableSendButton().get());
        // Entries are appended, so the one at index before is the opinion this send produces.
        int before = ApiServer.data().opinions.size();
        opinion.viewModel.onClickSend();
        idleUntil(() -> ApiServer.data().opinions.size() > before);
        Map<String, List<String>> sent = ApiServer.data().opinions.get(before);
        assertEquals(List.of("案内の声が聞き取りやすかった"), sent.get("opinion"));
        // The title is the end-of-navigation opinion title from the app's strings.
        assertEquals(List.of(app.getString(R.string.opinion_send_title_end_navigation)), sent.get("title"));
        idleUntil(() -> dialog.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuestionnaireCompletedFragment && f.isResumed()));
    }

    @Test
    public void aRiderRatesTheQuestionnaireByTappingAShownStarAndSendsIt() throws Exception {
        RootActivity root = rideAGuidanceToItsGoal("箱根");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        QuestionnaireDialog dialog = questionnaire(root);
        QuestionnaireReviewBinding review = binding(page(dialog, QuestionnaireReviewFragment.class));
        // The second star, found by its word, shows its art on the screen with a height; Send waits for a star.
        ArrayList<View> stars = new ArrayList<>();
        // The star is found by its content description, so exactly one view must carry the second
        // star's text.
        review.getRoot().findViewsWithText(stars, app.getString(R.string.questionnaire_review_star_2), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, stars.size());
        ImageView star = (ImageView) stars.get(0);
        Rect onScreen = new Rect();
        // The star must be on screen with a height above zero and hold a drawable; the rectangle
        // is the failure message.
        assertTrue(onScreen.toShortString(), star.getGlobalVisibleRect(onScreen) && onScreen.height() > 0 && star.getDrawable() != null);
        assertFalse(review.sendButton.isEnabled());
        // The drawable's current frame is kept so that the click can be seen as a change of
        // object.
        Drawable unchosen = star.getDrawable().getCurrent();
        star.performClick();
        idle();
        // The chosen star looks otherwise than before; Send is enabled and sends the two stars.
        assertNotSame(unchosen, star.getDrawable().getCurrent());
        assertTrue(review.sendButton.isEnabled() && review.sendButton.isClickable());
        review.sendButton.performClick();
        idleUntil(() -> hasLog("questionnaire", "star", "2"));
        assertTrue(hasLog("questionnaire", "type", "finished_navigation"));
    }

    @Test
    public void aRiderWhoLeavesPartWayIsToldAndTheCheeringReviewHasOnePage() throws Exception {
        // An unrated review is sent as star 0, and leaving on the opinion page shows the dismissed note.
        QuestionnaireDialog dialog = show(QuestionnaireType.COMMON);
        QuestionnaireReviewBinding review = binding(page(dialog, QuestionnaireReviewFragment.class));
        // NONE with no star chosen is logged as star 0 under the type "common".
        review.viewModel.onClickRate(QuestionnaireReviewViewModel.FeedbackRate.NONE);
        review.viewModel.onClickSend();
        idleUntil(() -> hasLog("questionnaire", "type", "common"));
        assertTrue(hasLog("questionnaire", "star", "0"));
        idleUntil(() -> dialog.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuestionnaireOpinionFragment && f.isResumed()));
        // Leaving while the opinion page is resumed shows the dismissed toast checked next.
        dialog.dismiss();
        idle();
        assertEquals(app.getString(R.string.questionnaire_dialog_opinion_dismissed_toast_message), ShadowToast.getTextOfLatestToast());

        // The cheering review: a "yes" is logged and asks Play for the in-app review; the dialog closes.
        QuestionnaireDialog cheering = show(QuestionnaireType.CHEERING_REVIEW);
        // The cheering review's pager holds a single page.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) cheering.requireView().findViewById(R.id.questionnaire_pager)).getAdapter().getItemCount());
        // That single page is the dialog's first child fragment.
        QuestionnaireCheeringBinding page = binding(cheering.getChildFragmentManager().getFragments().get(0));
        page.viewModel.onClickButton(true);
        idleUntil(() -> hasLog("cheering", "cheering", "true"));
        idle();
        // After the "yes" the dialog is no longer attached to its activity.
        assertFalse(cheering.isAdded());
    }
}
