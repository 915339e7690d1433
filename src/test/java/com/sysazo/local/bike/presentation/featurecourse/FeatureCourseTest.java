package com.sysazo.local.bike.presentation.featurecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelProvider;
import apiserver.DataSet;
import apiserver.ApiServer;
import app.guidepoint.CurrentLocation;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.route.RouteSummary;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType;
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.FeatureCourseDetailUiState;
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailViewModel.RouteSearchState;
import com.sysazo.local.bike.presentation.routesearch.result.FeatureCourse;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.flow.MutableSharedFlow;
import com.sysazo.map.MapFragment;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import com.sysazo.components.positioning.location.NTPositioningData;
import app.navi.guidance2.RouteMatchState;
import start.Start;

/**
 * A feature course from its link (app/function?function=touringcourse): the course's detail from the stand-in, and the
 * course turned into a route, whose search gets the course's points.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeatureCourseTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * The screen's spinners (the course loading, the route preview search) animate for as long as they show, and with
     * Robolectric's frames coming at once an idle() would run their frames for ever: frames here come only as the
     * clock moves, and the main thread is run in steps of one frame.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static final Duration FRAME = Duration.ofMillis(16);

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Starts the program with the rider at [at] (as the map's guidance keeps the last position; null: none yet) and opens the course link. */
    private static FeatureCourseDetailFragment open(String courseId, NTGeoLocation at) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        RootActivity root = (RootActivity) Start.run(app);
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        MapFragment map = (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        map.getGarageLayer().lastPositionData = at == null ? null
                : new CurrentLocation(new RouteMatchState(at, 0, new NTPositioningData()), null, null);
        // RootActivity is singleTask: the running main screen gets the link in onNewIntent
        Method onNewIntent = RootActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(root, new Intent(Intent.ACTION_VIEW,
                Uri.parse("launchexamplebike://app/function?function=touringcourse&id=" + courseId)));
        idleUntil(() -> root.getCurrentFragment() instanceof FeatureCourseDetailFragment);
        return (FeatureCourseDetailFragment) root.getCurrentFragment();
    }

    private static FeatureCourseDetailViewModel viewModel(FeatureCourseDetailFragment fragment) throws Exception {
        Method getViewModel = FeatureCourseDetailFragment.class.getDeclaredMethod("getViewModel");
        getViewModel.setAccessible(true);
        return (FeatureCourseDetailViewModel) getViewModel.invoke(fragment);
    }

    /** The detail loaded and its preview search ended, and the screen collecting its events, as a rider sees it before tapping. */
    private static FeatureCourseDetailUiState.Content loaded(FeatureCourseDetailViewModel viewModel) throws Exception {
        MutableSharedFlow<?> events = (MutableSharedFlow<?>) field(viewModel, "_uiEvent");
        idleUntil(() -> viewModel.getUiState().getValue() instanceof FeatureCourseDetailUiState.Content
                && ((FeatureCourseDetailUiState.Content) viewModel.getUiState().getValue()).getRouteSearchState()
                != RouteSearchState.Loading.INSTANCE
                && events.getSubscriptionCount().getValue() > 0);
        return (FeatureCourseDetailUiState.Content) viewModel.getUiState().getValue();
    }

    @Test
    public void aCourseLinkShowsTheCourseAndItsRouteSearchGetsTheCoursesPoints() throws Exception {
        FeatureCourseDetailFragment fragment = open("C100", new NTGeoLocation(35.6812, 139.7671));
        FeatureCourseDetailViewModel viewModel = viewModel(fragment);
        FeatureCourseDetailUiState.Content content = loaded(viewModel);
        assertEquals("伊豆半島一周", content.getDetail().getTitle());
        // the course's spots, of which those the course adds are checked (河津七滝 is not)
        assertEquals(Set.of(1, 2, 3, 4), content.getCheckableSpotIds());
        assertEquals(Set.of(1, 2, 4), content.getCheckedSpotIds());
        assertTrue(ApiServer.requests().stream().anyMatch(r -> r.startsWith("GET api/touring/course/get?courseId=C100")));

        viewModel.onRouteSearchClick();
        MutableState<Boolean> confirmDialog = (MutableState<Boolean>) field(fragment, "isRouteConfirmDialogVisible$delegate");
        idleUntil(() -> confirmDialog.getValue());
        // the dialog's confirm, in the course's direction with the checked spots
        viewModel.onRouteConfirm(false, content.getCheckedSpotIds());
        RootActivity root = (RootActivity) fragment.requireActivity();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);

        FeatureCourse param = (FeatureCourse) RouteResultFragmentArgs.fromBundle(root.getCurrentFragment().getArguments()).getParam();
        assertEquals(PeltaRiaType.CURRENT, param.getOrigin().getType());
        assertEquals(new NTGeoLocation(35.6812, 139.7671).getLatitudeMillSec(), param.getOrigin().getLatMillSec());
        assertEquals("下田港", param.getGoal().getName());
        assertEquals(Math.round(34.6795 * 3600000), param.getGoal().getLatMillSec());
        List<String> vias = new ArrayList<>();
        for (RouteResultLocation via : param.getViaList()) {
            vias.add(via.getName() + (via.isVirtualSpot() ? " (pass)" : ""));
        }
        // from the first checked spot to the last, without the unchecked 河津七滝; the point the course only passes is a
        // stop without guidance, named as a designated point
        assertEquals(List.of("熱海駅", "指定した地点 (pass)", "城ヶ崎海岸"), vias);
        // the route stand-in answers the length of the line through the points it got: the search got the course's points
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.getRouteTabViewModels().isEmpty());
        List<RouteResultLocation> points = new ArrayList<>();
        points.add(param.getOrigin());
        points.addAll(param.getViaList());
        points.add(param.getGoal());
        double meters = 0;
        for (int i = 1; i < points.size(); i++) {
            meters += DataSet.distance(points.get(i - 1).getLatMillSec() / 3600000.0, points.get(i - 1).getLonMillSec() / 3600000.0,
                    points.get(i).getLatMillSec() / 3600000.0, points.get(i).getLonMillSec() / 3600000.0);
        }
        RouteSummary route = ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary();
        assertEquals(Math.round(meters), route.getDistance());
    }

    /**
     * Without the rider's position the route is refused with its message and the screen stays; with no spot checked
     * there is no goal and the route is refused too; an unknown course shows the error state.
     */
    @Test
    public void theRouteNeedsThePositionAndACheckedSpotAndAnUnknownCourseFails() throws Exception {
        FeatureCourseDetailFragment fragment = open("C100", null);
        FeatureCourseDetailViewModel viewModel = viewModel(fragment);
        FeatureCourseDetailUiState.Content content = loaded(viewModel);
        viewModel.onRouteConfirm(false, content.getCheckedSpotIds());
        RootActivity root = (RootActivity) fragment.requireActivity();
        String noPosition = root.getString(R.string.route_search_failure_cause_my_location);
        idleUntil(() -> Start.texts(root.getWindow().getDecorView()).contains(noPosition));
        assertTrue(root.getCurrentFragment() instanceof FeatureCourseDetailFragment);

        FeatureCourseDetailFragment placed = open("C100", new NTGeoLocation(35.6812, 139.7671));
        FeatureCourseDetailViewModel second = viewModel(placed);
        loaded(second);
        second.onSpotCheckedChange(1, false);
        second.onSpotCheckedChange(2, false);
        second.onSpotCheckedChange(4, false);
        // each change searched the preview again, cancelling the one before; the last search ends
        loaded(second);
        second.onRouteConfirm(false, ((FeatureCourseDetailUiState.Content) second.getUiState().getValue()).getCheckedSpotIds());
        RootActivity rootB = (RootActivity) placed.requireActivity();
        String noSpot = rootB.getString(R.string.feature_course_caution_via_empty);
        idleUntil(() -> Start.texts(rootB.getWindow().getDecorView()).contains(noSpot));
        assertTrue(rootB.getCurrentFragment() instanceof FeatureCourseDetailFragment);
        assertTrue(((FeatureCourseDetailUiState.Content) second.getUiState().getValue()).getCheckedSpotIds().isEmpty());

        FeatureCourseDetailViewModel unknown = viewModel(open("C999", null));
        idleUntil(() -> unknown.getUiState().getValue() == FeatureCourseDetailUiState.Error.INSTANCE);
    }
}
