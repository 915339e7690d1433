/*
 * Checks the route search's offline fallback through the app under Robolectric, with a local API
 * server and a paused main looper. downloadOfflineData runs the whole Settings download flow,
 * including the download service, against that server. routeTo sets the rider's place and a goal
 * found by a keyword search, and cutNetwork then makes further requests fail to connect. The tests
 * read the outcome from the result screen's view model, from its private route session, or with
 * shows on the view tree. The last test checks the classification of a failed search directly on a
 * SectionRouteSearchTask. After each test the server is stopped and its property cleared, so a cut
 * network does not carry into the next test.
 */
package com.sysazo.local.bike.presentation.routesearch.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.SettingDataBinding;
import app.databinding.SettingDataBinding3;
import app.databinding.SettingTopBindingImpl;
import app.navrail.NavigationTab;
import app.routesearch.ResultStatus;
import app.routesearch.RouteSearchSession;
import app.routesearch.SectionRouteSearchTask;
import apiserver.ApiServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.route.RoutePriority;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;
import com.sysazo.local.bike.presentation.setting.data.SettingDataViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.offlinedata2.DownloadOfflineDataService;

import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import start.Start;

/**
 * The offline route search: a route search that fails for the network (timeout, no connection) is searched again
 * offline: with the offline data a Plus member downloaded, the result shows the routes the offline car searcher
 * computed; without offline data that search fails too and the result screen goes back with the error.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OfflineRouteSearchTest {

    /**
     * Set by each flow that starts the app; the tests read the current fragment and the window
     * from it.
     */
    private RootActivity root;

    @After
    public void stopServer() {
        ApiServer.stop();
        // Clearing the property undoes cutNetwork's setting for the next test.
        System.clearProperty(ApiServer.PROPERTY);
    }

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

    /**
     * A Plus member (the course the member API stores) downloads the offline data from the stand-in: Settings, the data
     * entry, offline data, any network; the download service the app starts runs as the system would.
     */
    private void downloadOfflineData() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The archive whose size is written into the meta twice, for the request and for its
        // single file.
        Path served = ApiServer.data().dir.resolve("offline/20261201/archive.zip");
        Properties keys = new Properties();
        // The auth key for the meta is read from the server's data, and try-with-resources closes
        // the reader.
        try (Reader reader = Files.newBufferedReader(ApiServer.data().dir.resolve("offline-data.properties"))) {
            keys.load(reader);
        }
        String meta = "{\"type\":\"bike\",\"request_info\":[{\"data_version\":\"20261201\",\"data_size\":" + Files.size(served)
                + ",\"server_base_url\":\"" + ApiServer.start() + ApiServer.OFFLINE_DATA + "20261201\""
                + ",\"server_auth_key\":\"" + keys.getProperty("auth_key") + "\""
                + ",\"files\":[{\"type\":\"archive\",\"data_size\":" + Files.size(served) + ",\"file_name\":\"archive.zip\"}]}]}";
        // Space queries on the app's files directory report 100 000 blocks total, free and
        // available.
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        // The start's member status check stores the course its answer names: the Plus course goes in after that answer.
        idleUntil(() -> Start.settled(root));
        app.getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                .putString("x-ntj-user-course-type", "BIKE_PRO_PLUS").putString("x-ntj-use-plus-course", "true").commit();
        // The meta reaches the app as a Remote Config default for the offline_data_meta key.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("offline_data_meta", meta));
        root.viewModel.onTabSelected(NavigationTab.SETTING);
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingTopBindingImpl) DataBindingUtil.getBinding(root.getCurrentFragment().getView())).getDataManageButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingDataBinding3 screen = DataBindingUtil.getBinding(root.getCurrentFragment().getView());
        SettingDataViewModel model = new ViewModelProvider(root.getCurrentFragment()).get(SettingDataViewModel.class);
        // A download size above zero shows the screen has read the meta.
        idleUntil(() -> model.getDownloadSize().get() > 0);
        ((SettingDataBinding) screen.offlineDataLayout).getMboundView0().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for the app to start the download service. Robolectric only records the intent, so
        // the service is built from it below.
        idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        ServiceController<DownloadOfflineDataService> service = Robolectric
                .buildService(DownloadOfflineDataService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The download is complete once the service stops itself; destroy then ends its lifecycle.
        idleUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** The Route tab from the start, the rider at 35.2/139.0, with the goal set to the first spot the keyword search finds. */
    private RouteSearchTopViewModel routeTo(String word) throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        // Lets the start settle before the location is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.2, 139.0));
        location.setLatitude(wgs.getLatitude());
        location.setLongitude(wgs.getLongitude());
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        // Unlike the arrange test, this opens the Route tab without waiting for the start to
        // settle and without a log-in.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                row.onClick();
            }
        }
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaTopFragment);
        FenmeTiaBoxViewModel box = new ViewModelProvider(root.getCurrentFragment()).get(FenmeTiaBoxViewModel.class);
        box.getFenmetia().setValue(word);
        box.search(word);
        idleUntil(() -> root.getCurrentFragment() instanceof FenmeTiaResultFragment);
        FenmeTiaResultFragment result = (FenmeTiaResultFragment) root.getCurrentFragment();
        FenmeTiaResultSpotFragment[] page = new FenmeTiaResultSpotFragment[1];
        idleUntil(() -> {
            for (Fragment f : result.getChildFragmentManager().getFragments()) {
                if (f instanceof FenmeTiaResultSpotFragment) {
                    page[0] = (FenmeTiaResultSpotFragment) f;
                }
            }
            return page[0] != null && page[0].spotViewModel.getSearchStatus().get() != SearchStatus.Loading;
        });
        FenmeTiaResultSpotViewModel spots = page[0].spotViewModel;
        for (PeltaRiaResultAdapter.SpotItem item : spots.getAdapter().getItems()) {
            if (item instanceof PeltaRiaResultAdapter.SpotItem.DefaultSpot) {
                Spot spot = ((PeltaRiaResultAdapter.SpotItem.DefaultSpot) item).getSpot();
                spots.getAdapter().getCallback().onClickSpotSetting(spot);
                break;
            }
        }
        // Choosing the spot brings the route search top back, and its view model is fetched again
        // from the new fragment.
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel back = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> back.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        return back;
    }

    /** The network fails: the stand-in stops listening while the app's server setting still names its address. */
    private static void cutNetwork() {
        // Keeps the base address start() returns before stopping the server, so the app's requests
        // fail on connection rather than finding no address.
        String url = ApiServer.start();
        ApiServer.stop();
        System.setProperty(ApiServer.PROPERTY, url);
    }

    /**
     * Walks the tree depth first. It is true only for a TextView whose text equals the given
     * string and isShown, so every ancestor must be visible too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void withOfflineDataASearchTheNetworkFailsShowsTheRoutesComputedOffline() throws Exception {
        // The download runs first; routeTo then starts the app again.
        downloadOfflineData();
        // The app started again (as the download's note asks) searches with the offline data as well.
        RouteSearchTopViewModel top = routeTo("箱根");
        // The network is cut only after the goal is set, so the keyword search still works online.
        cutNetwork();

        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        RouteResultViewModel routes = new ViewModelProvider(root.getCurrentFragment()).get(RouteResultViewModel.class);
        // Only the tabs are awaited; the offline search fills them after the online one fails.
        idleUntil(() -> !routes.getRouteTabViewModels().isEmpty());
        // The offline car searcher's priorities (recommended, highway, ordinary roads), each with its distance and time.
        List<RoutePriority> shown = new ArrayList<>();
        for (Object tab : routes.getRouteTabViewModels()) {
            shown.add(((RouteTabViewModel) tab).getSummary().getPriority());
            assertTrue(((RouteTabViewModel) tab).getSummary().getDistance() > 0);
            assertTrue(((RouteTabViewModel) tab).getSummary().getMinute() > 0);
        }
        // Exactly three tabs, in this order.
        assertEquals(List.of(RoutePriority.RECOMMEND, RoutePriority.HIGHWAY, RoutePriority.FREE), shown);
        // The code's offline marking: the routes' summaries were made by the offline searcher.
        Field route = RouteResultViewModel.class.getDeclaredField("guidanceRoute");
        route.setAccessible(true);
        List<NTRouteSummary> summaries = ((RouteSearchSession) route.get(routes)).summaries;
        assertFalse(summaries.isEmpty());
        for (NTRouteSummary summary : summaries) {
            assertEquals(NTRouteSummary.CreateFrom.OFFLINE, summary.getCreaterType());
        }
        // The result screen stays open instead of going back.
        assertTrue(root.getCurrentFragment() instanceof RouteResultFragment);
    }

    @Test
    public void withoutOfflineDataASearchTheNetworkFailsGoesBackWithTheError() throws Exception {
        RouteSearchTopViewModel top = routeTo("箱根");
        cutNetwork();

        top.onClickRouteSearch();
        // A latch: the result screen must have shown at least once. Checking only for the top
        // screen would pass before the search even left it.
        boolean[] resultShown = new boolean[1];
        idleUntil(() -> {
            resultShown[0] |= root.getCurrentFragment() instanceof RouteResultFragment;
            return resultShown[0] && root.getCurrentFragment() instanceof RouteSearchTopFragment;
        });
        String error = root.getString(R.string.route_search_error);
        // The error text must be visible somewhere in the window's view tree.
        idleUntil(() -> shows(root.getWindow().getDecorView(), error));
    }

    @Test
    public void aTimeoutOrNoConnectionIsANetworkErrorThatTheOfflineSearchTakesOver() {
        int[] code = new int[1];
        // The anonymous task only records the code its failure callback gets; the other callbacks
        // do nothing.
        SectionRouteSearchTask task = new SectionRouteSearchTask(new NTCarSection()) {
            @Override
            public void onStartedRouteSearch(NTRouteSection section) {
            }

            @Override
            public void onCompletedRouteSearch(RouteSearchSession session) {
            }

            @Override
            public void onFailedRouteSearch(NTRouteSection section, int errorCode) {
                code[0] = errorCode;
            }
        };
        task.deliverError(ResultStatus.CONNECTION_ERROR);
        // For CONNECTION_ERROR, deliverError passes 1013 to onFailedRouteSearch.
        assertEquals(1013, code[0]);
        assertTrue(OfflineRouteSearchHelper.INSTANCE.isNetworkError(code[0]));
        // The same code slot is overwritten by each deliverError call, so each check reads the
        // latest failure.
        task.deliverError(ResultStatus.TIMEOUT);
        assertTrue(OfflineRouteSearchHelper.INSTANCE.isNetworkError(code[0]));
        // Any other failure is no network error: the result screen shows the error at once.
        for (ResultStatus other : new ResultStatus[]{ResultStatus.SEARCH_ERROR, ResultStatus.CANCEL, ResultStatus.TERMINATE}) {
            task.deliverError(other);
            assertFalse(OfflineRouteSearchHelper.INSTANCE.isNetworkError(code[0]));
        }
    }
}
