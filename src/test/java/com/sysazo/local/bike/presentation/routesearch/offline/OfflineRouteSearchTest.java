package com.sysazo.local.bike.presentation.routesearch.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.navrail.NavigationTab;
import app.routesearch.ResultStatus;
import app.routesearch.RouteSearchSession;
import app.routesearch.SectionRouteSearchTask;
import apiserver.ApiServer;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.Start;

/**
 * The offline route search: a route search that fails for the network (timeout, no connection) is searched again
 * offline; without offline data that search fails too and the result screen goes back with the error.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OfflineRouteSearchTest {

    private RootActivity root;

    @After
    public void stopServer() {
        ApiServer.stop();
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

    /** The Route tab from the start, with the goal set to the first spot the keyword search finds. */
    private RouteSearchTopViewModel routeTo(String word) throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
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
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel back = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> back.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        return back;
    }

    /** The network fails: the stand-in stops listening while the app's server setting still names its address. */
    private static void cutNetwork() {
        String url = ApiServer.start();
        ApiServer.stop();
        System.setProperty(ApiServer.PROPERTY, url);
    }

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
    public void withoutOfflineDataASearchTheNetworkFailsGoesBackWithTheError() throws Exception {
        RouteSearchTopViewModel top = routeTo("箱根");
        cutNetwork();

        top.onClickRouteSearch();
        boolean[] resultShown = new boolean[1];
        idleUntil(() -> {
            resultShown[0] |= root.getCurrentFragment() instanceof RouteResultFragment;
            return resultShown[0] && root.getCurrentFragment() instanceof RouteSearchTopFragment;
        });
        String error = root.getString(R.string.route_search_error);
        idleUntil(() -> shows(root.getWindow().getDecorView(), error));
    }

    @Test
    public void aTimeoutOrNoConnectionIsANetworkErrorThatTheOfflineSearchTakesOver() {
        int[] code = new int[1];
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
        assertEquals(1013, code[0]);
        assertTrue(OfflineRouteSearchHelper.INSTANCE.isNetworkError(code[0]));
        task.deliverError(ResultStatus.TIMEOUT);
        assertTrue(OfflineRouteSearchHelper.INSTANCE.isNetworkError(code[0]));
        // Any other failure is no network error: the result screen shows the error at once.
        for (ResultStatus other : new ResultStatus[]{ResultStatus.SEARCH_ERROR, ResultStatus.CANCEL, ResultStatus.TERMINATE}) {
            task.deliverError(other);
            assertFalse(OfflineRouteSearchHelper.INSTANCE.isNetworkError(code[0]));
        }
    }
}
