package com.sysazo.local.bike.presentation.routesearch.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CarTypeItemBinding;
import app.databinding.RadioRowBinding;
import app.databinding.RouteFareSummaryBinding2;
import app.databinding.RouteResultBindingBase;
import app.databinding.RouteResultBottomSheetBinding2;
import app.databinding.RouteSearchDateTimePickerBinding;
import app.databinding.RouteSummaryBinding;
import app.databinding.SettingRegulationDivisionBinding2;
import app.kodein2.MapStateType;
import app.map.control.MapController;
import app.label.TrafficRegulationLabel;
import app.map.overlay.MarkerManager;
import app.map.overlay.RegulationListenerAdapter;
import app.navrail.NavigationTab;
import app.util8.CoordKt;
import apiserver.ApiServer;
import calendar.RegulationDateSpan;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.DateFormat;
import com.sysazo.local.bike.data.detourroutead.DetourPoint;
import com.sysazo.local.bike.data.detourroutead.DetourRouteAd;
import com.sysazo.local.bike.data.detourroutead.TargetRoad;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.mapicon.MapIconItem;
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType;
import com.sysazo.local.bike.data.route.RoutePriority;
import com.sysazo.local.bike.data.route.RouteSummary;
import com.sysazo.local.bike.data.route.RouteTimeBasis;
import com.sysazo.local.bike.data.soldavo.SoldaVoData;
import com.sysazo.local.bike.data.soldavo.SoldaVoDataList;
import com.sysazo.local.bike.data.soldavo.SoldaVoType;
import com.sysazo.local.bike.presentation.routesearch.result.detail.HighwayFareData;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteDetailContentsAdapter;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteFareSummaryViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.EtcDiscountFareListAdapter.EtcDiscountFareListTypeItem;
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.EtcDiscountFareListFragment;
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.EtcDiscountFareListViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotGoal;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotInserter;
import com.sysazo.local.bike.infra.database.route.data.RouteSpotVia;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotFragment;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopFragment;
import com.sysazo.local.bike.presentation.map.definedregulation.MapDefinedRegulationDialog;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapFragment;
import com.sysazo.local.bike.presentation.map.trafficregulation.MapTrafficRegulationDialog;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragmentDirections;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopMapStateHolder;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionFragment;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionViewModel;
import com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision.SettingRegulationDivisionFragment;
import com.sysazo.local.bike.presentation.soldavo.SoldaVoDialog;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;
import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import com.sysazo.local.bike.usecase.DetourRouteAdUseCase;
import com.sysazo.local.bike.usecase.RouteSettingUseCase;
import com.sysazo.map.manager.marker.MarkerType;
import com.sysazo.map.MapFragment;
import com.sysazo.map.manager.marker.BaseMarker;
import com.sysazo.map.manager.marker.SoldaVoMarker;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import map.traffic.MovementDirection;
import map.traffic.RoadRestrictionType;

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
import org.robolectric.shadows.ShadowDialog;
import start.Start;

/**
 * Route search from the start: the Route tab, a goal picked from the goal row's keyword search, a point pressed on the
 * map (the new goal, the first becoming the stop), the search button;
 * the result screen opens on the spots searched; a stop added through the add-stop row and picked from its keyword
 * search is searched too. A route on the expressway shows its toll, opens its ETC discount
 * fare list and shows the construction note of its road. An arrival time picked in the top's time dialog and a
 * section priority chosen on the goal's row go into the search. Then the search's rules: no goal, no search; a route
 * condition changed on its screen is stored and taken into the next search (ETC off: the fare summary offers no ETC
 * discount fare list). The start's information brings the detour route ads that the result's use case reads. A route
 * over a strong-wind bridge shows the wind observed there on the bridge's marker; calm wind there shows none. A Plus
 * member's route under a height limit shows the limit on the map, and its tap shows its value; a regulation tapped on
 * the result's map opens its dialog for members only. The route search top in map mode, opened again from a spot
 * tapped on its map, puts back the camera the rider moved there. On a phone's screen the result's sheet takes a rider's
 * taps through the window: its handle expands it, a route's tab selects that route, the list's start row starts the guidance.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RouteSearchTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private RootActivity root;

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

    /** The route search top from the start's Route tab, once its rows are loaded. */
    private RouteSearchTopViewModel routeTop() throws InterruptedException {
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        RouteSearchTopViewModel top = new ViewModelProvider(root.getCurrentFragment()).get(RouteSearchTopViewModel.class);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal));
        return top;
    }

    private RouteSearchTopViewModel start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.agreeToTerms(app);
        root = (RootActivity) Start.run(app);
        root.viewModel.onTabSelected(NavigationTab.ROUTE);
        shadowOf(Looper.getMainLooper()).idle();
        return routeTop();
    }

    /** Taps the goal row, searches the word and sets the first spot found as the goal; returns that spot. */
    private Spot pickGoal(RouteSearchTopViewModel top, String word) throws InterruptedException {
        return pick(top, RouteSpotGoal.class, word);
    }

    /** Taps the row of the type, searches the word and sets the first spot found as its spot; returns that spot. */
    private Spot pick(RouteSearchTopViewModel top, Class<?> rowType, String word) throws InterruptedException {
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (rowType.isInstance(row.getType())) {
                row.onClick();
                break;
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
                return spot;
            }
        }
        throw new AssertionError("no spot found for " + word);
    }

    /** Taps search on the route search top; returns the result screen it opens. */
    private RouteResultFragment search() throws InterruptedException {
        RouteSearchTopViewModel top = routeTop();
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onClickRouteSearch();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteResultFragment);
        return (RouteResultFragment) root.getCurrentFragment();
    }

    /** The fare summary of the result's first route, once the screen has ended its loading. */
    private static RouteFareSummaryViewModel fareSummary(RouteResultViewModel routes) throws InterruptedException {
        idleUntil(() -> !routes.getRouteTabViewModels().isEmpty() && !routes.isLoading().get());
        RouteDetailContentsAdapter detail = routes.getRouteDetailAdapter();
        for (int i = 0; i < detail.getItemCount(); i++) {
            if (detail.getItem(i) instanceof RouteDetailContentsAdapter.RouteFareFuelItem) {
                return ((RouteDetailContentsAdapter.RouteFareFuelItem) detail.getItem(i)).getViewModel();
            }
        }
        throw new AssertionError("no fare summary");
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
    public void aGoalPickedFromAKeywordSearchAndAPointPressedOnTheMapAreSearchedFromTheStart() throws Exception {
        RouteSearchTopViewModel top = start();
        Spot picked = pickGoal(top, "道の駅");
        // A long press on the map adds its point as the new goal; the goal picked before becomes the stop.
        Coord pressed = new Coord(126675000, 500531040, Double.MAX_VALUE);
        RouteSearchTopViewModel back = routeTop();
        back.onLongPressMap(pressed);
        idleUntil(() -> back.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotVia));

        RouteResultFragment result = search();

        RouteSearchTop param = (RouteSearchTop) RouteResultFragmentArgs.fromBundle(result.getArguments()).getParam();
        assertEquals(PeltaRiaType.CURRENT, param.getOrigin().getType());
        assertEquals(1, param.getViaList().size());
        assertEquals(picked.getName(), param.getViaList().get(0).getName());
        assertEquals(picked.getCoord().getLat(), param.getViaList().get(0).getLatMillSec());
        assertEquals(picked.getCoord().getLon(), param.getViaList().get(0).getLonMillSec());
        assertEquals(pressed.getLat(), param.getGoal().getLatMillSec());
        assertEquals(pressed.getLon(), param.getGoal().getLonMillSec());
        // The pressed point is named after the address the stand-in finds nearest to it.
        assertEquals("神奈川県足柄下郡箱根町箱根381-22", param.getGoal().getName());
        // The navigation library the start began sends the search to the route stand-in, which answers one route per
        // priority the search asks (the route variation's recommended, ordinary-road, highway and second recommended
        // routes, and the scenic route); the screen lists each with its distance and time, the recommended first and
        // the scenic next.
        RouteResultViewModel routes = new ViewModelProvider(result).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.getRouteTabViewModels().isEmpty());
        assertTrue(ApiServer.requests().contains("POST api/mocha/mapdealer"));
        assertEquals(5, routes.getRouteTabViewModels().size());
        RouteSummary recommended = ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary();
        RouteSummary scenic = ((RouteTabViewModel) routes.getRouteTabViewModels().get(1)).getSummary();
        assertEquals(RoutePriority.RECOMMEND, recommended.getPriority());
        assertEquals(RoutePriority.SCENIC, scenic.getPriority());
        assertTrue(recommended.getDistance() > 0);
        assertEquals(recommended.getDistance(), scenic.getDistance());
        // The selected route, the recommended, shows its time in whole minutes: its length at that priority's 40 km/h.
        com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel selected =
                routes.getSelectedSummaryViewModel().get();
        assertEquals(RoutePriority.RECOMMEND, selected.getPriority().get());
        assertTrue(selected.getNecessaryTime().get() + " min for " + recommended.getDistance() + " m",
                Math.abs(selected.getNecessaryTime().get() - Math.round(recommended.getDistance() * 60 / 40000.0)) <= 1);
        // The route's guide points (the stand-in's guidance: start, the stop, the goal) make the detail list, and the
        // screen ends its loading: the stop and the goal by name, each road between with its distance, which add up
        // to the route's.
        idleUntil(() -> !routes.isLoading().get());
        RouteDetailContentsAdapter detail = routes.getRouteDetailAdapter();
        for (int i = 0; i < detail.getItemCount(); i++) {
            if (detail.getItem(i) instanceof RouteDetailContentsAdapter.RouteDetailHeader) {
                RouteDetailContentsAdapter.RouteDetailHeader header =
                        (RouteDetailContentsAdapter.RouteDetailHeader) detail.getItem(i);
                header.getCallback().setExpandedState(true);
                header.getCallback().onClick(true);
            }
        }
        List<Object> shown = new ArrayList<>();
        int meters = 0;
        for (int i = 0; i < detail.getItemCount(); i++) {
            Object item = detail.getItem(i);
            if (item instanceof RouteDetailContentsAdapter.GuidePointVia) {
                shown.add(((RouteDetailContentsAdapter.GuidePointVia) item).getViewModel().getName());
            } else if (item instanceof RouteDetailContentsAdapter.GuidePointGoal) {
                shown.add(((RouteDetailContentsAdapter.GuidePointGoal) item).getViewModel().getName());
            } else if (item instanceof RouteDetailContentsAdapter.GuidePointLink) {
                meters += ((RouteDetailContentsAdapter.GuidePointLink) item).getViewModel().getDistance();
            }
        }
        assertEquals(List.of(picked.getName(), param.getGoal().getName()), shown);
        assertTrue(Math.abs(recommended.getDistance() - meters) <= 2);
    }

    /** The add-stop row adds an empty stop before the goal; its spot is picked as a stop row's is and is searched. */
    @Test
    public void aStopAddedThroughTheAddStopRowGoesIntoTheSearch() throws Exception {
        Spot goal = pickGoal(start(), "箱根");
        RouteSearchTopViewModel top = routeTop();
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.getRouteSpotViewModels().getValue().stream()
                .filter(row -> row.getType() instanceof RouteSpotInserter).findFirst().get().onClick();
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().map(RouteSpotViewModel::getType)
                .map(type -> type.getClass().getSimpleName()).collect(Collectors.toList())
                .equals(List.of("RouteSpotStart", "RouteSpotVia", "RouteSpotGoal", "RouteSpotInserter")));

        Spot stop = pick(top, RouteSpotVia.class, "道の駅");
        RouteSearchTopViewModel back = routeTop();
        idleUntil(() -> back.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotVia && stop.getName().equals(row.getName().get())));
        RouteSearchTop param = (RouteSearchTop) RouteResultFragmentArgs.fromBundle(search().getArguments()).getParam();

        assertEquals(1, param.getViaList().size());
        assertEquals(stop.getName(), param.getViaList().get(0).getName());
        assertEquals(stop.getCoord().getLat(), param.getViaList().get(0).getLatMillSec());
        assertEquals(goal.getName(), param.getGoal().getName());
    }

    @Test
    public void anArrivalTimeFromTheTimeDialogAndTheGoalsSectionPriorityGoIntoTheSearch() throws Exception {
        pickGoal(start(), "箱根");
        RouteSearchTopViewModel top = routeTop();
        // The time button's dialog: the arrival tab, the next day, 08:30 on the clock, then confirm.
        top.onClickSearchTime();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) root.getCurrentFragment().getParentFragmentManager()
                .findFragmentByTag("RouteSearchDateTimePickerDialog");
        RouteSearchDateTimePickerBinding picker = DataBindingUtil.getBinding(
                ((ViewGroup) dialog.requireDialog().findViewById(android.R.id.content)).getChildAt(0));
        picker.tabLayout.getTabAt(RouteTimeBasis.GOAL.ordinal()).select();
        picker.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.timePicker.setHour(8);
        picker.timePicker.setMinute(30);
        shadowOf(Looper.getMainLooper()).idle();
        picker.subtitleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        // Per-section priority turned on, the highway chosen on the goal's row; the rows are read back with it.
        top.onClickSectionRouteTypeSpecify();
        RouteSpotViewModel goal = top.getRouteSpotViewModels().getValue().stream()
                .filter(row -> row.getType() instanceof RouteSpotGoal).findFirst().get();
        goal.getRoutePriority().set(RoutePriority.HIGHWAY);
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream().anyMatch(row -> row != goal
                && row.getType() instanceof RouteSpotGoal && row.getRoutePriority().get() == RoutePriority.HIGHWAY));

        RouteSearchTop param = (RouteSearchTop) RouteResultFragmentArgs.fromBundle(search().getArguments()).getParam();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE), 8, 30, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        assertEquals(RouteTimeBasis.GOAL, param.getTimeBasis());
        assertEquals(tomorrow.getTime(), param.getDate());
        assertTrue(param.isSectionRouteTypeSpecified());
        assertEquals(RoutePriority.HIGHWAY, param.getGoal().getSectionPriority());
    }

    @Test
    public void withoutAGoalTheSearchShowsTheErrorAndStays() throws Exception {
        RouteSearchTopViewModel top = start();
        for (RouteSpotViewModel row : top.getRouteSpotViewModels().getValue()) {
            if (row.getType() instanceof RouteSpotGoal) {
                assertEquals("", row.getName().get());
            }
        }

        top.onClickRouteSearch();
        String error = root.getString(R.string.route_search_error);
        idleUntil(() -> shows(root.getWindow().getDecorView(), error));

        assertTrue(root.getCurrentFragment() instanceof RouteSearchTopFragment);
    }

    @Test
    public void aRouteConditionChangedOnItsScreenIsStoredAndTakenIntoTheNextSearch() throws Exception {
        RouteSearchTopViewModel top = start();
        RouteSettingUseCase settings = KodeinAwareKt.getDirect(root)
                .Instance(TypesKt.TT(RouteSettingUseCase.class), null);
        boolean etcBefore = settings.isUseEtc();
        boolean appliedBefore = settings.isEffectiveUseEtc();

        top.onClickOtherSearchCondition();
        idleUntil(() -> root.getCurrentFragment() instanceof SettingRouteConditionFragment);
        SettingRouteConditionViewModel condition =
                new ViewModelProvider(root.getCurrentFragment()).get(SettingRouteConditionViewModel.class);
        condition.onClickCheckBoxSetting("ETC");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(etcBefore, settings.isUseEtc());
        assertNotEquals(appliedBefore, settings.isEffectiveUseEtc());

        root.onBackPressed();
        pickGoal(routeTop(), "箱根");
        RouteResultFragment result = search();

        RouteResultViewModel routes = new ViewModelProvider(result).get(RouteResultViewModel.class);
        assertEquals(!appliedBefore, routes.isEtc().get());
        // The fare summary offers the ETC discount fare list only while ETC is applied.
        assertEquals(!appliedBefore, fareSummary(routes).isVisibleEtcDiscountFare().get());
    }

    @Test
    public void aRouteOnTheExpresswayShowsItsFareAndItsEtcDiscountFareList() throws Exception {
        // From the 御殿場 interchange to the point pressed at the expressway's 大井松田 end: that leg runs on 東名高速道路.
        pickGoal(start(), "御殿場インター");
        RouteSearchTopViewModel back = routeTop();
        back.onLongPressMap(new Coord(127184400, 500947200, Double.MAX_VALUE));
        idleUntil(() -> back.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotVia));
        RouteResultViewModel routes = new ViewModelProvider(search()).get(RouteResultViewModel.class);

        // The route stand-in charges the expressway's toll; the route's tab and its fare summary show it.
        RouteFareSummaryViewModel fare = fareSummary(routes);
        int toll = fare.getHighwayTotalFare().get();
        assertTrue(toll > 0);
        assertEquals(toll, ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary().getCost());
        assertEquals(List.of(new HighwayFareData("東名高速道路", toll)), fare.getHighwayFares().get());
        assertTrue(fare.isVisibleEtcDiscountFare().get());
        // The result asks the road-linked notes for that expressway and shows its construction note.
        idleUntil(() -> "御殿場IC-大井松田IC 下り 夜間 21:00-6:00 車線規制（舗装工事）".equals(
                routes.getSelectedSummaryViewModel().get().getConstructionText1().get()));

        // Its ETC discount fare list: the road, then each fare type of the stand-in's fare table with the road's fare.
        fare.onClickEtcDiscountFareList();
        idleUntil(() -> root.getCurrentFragment() instanceof EtcDiscountFareListFragment);
        EtcDiscountFareListViewModel list = ((EtcDiscountFareListFragment) root.getCurrentFragment()).getViewModel();
        idleUntil(() -> list.getSearchStatus().get() != SearchStatus.Loading);
        assertTrue(ApiServer.requests().contains("GET api/mocha/route/fare-table"));
        // The screen's binding shows the list in place of its progress.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = root.getCurrentFragment().requireView()
                .findViewById(R.id.etc_discount_fare_list_fragment_content);
        assertTrue(content.getChildAt(0).isShown());
        assertEquals(list.getAdapter(), ((RecyclerView) content.getChildAt(0)).getAdapter());
        assertFalse(content.getChildAt(1).isShown());
        List<String> shown = new ArrayList<>();
        for (EtcDiscountFareListTypeItem item : list.getAdapter().getItemList()) {
            shown.add(item instanceof EtcDiscountFareListTypeItem.HeaderItem
                    ? ((EtcDiscountFareListTypeItem.HeaderItem) item).getTitle()
                    : ((EtcDiscountFareListTypeItem.FareItem) item).getFareType() + " "
                    + ((EtcDiscountFareListTypeItem.FareItem) item).getDiscountPeriod() + " "
                    + ((EtcDiscountFareListTypeItem.FareItem) item).getFare());
        }
        assertEquals(List.of("東名高速道路",
                "通常 0:00-24:00  " + String.format("%,d", toll),
                "休日割引 0:00-24:00 30%引き " + String.format("%,d", Math.round(toll * 0.7)),
                "深夜割引 0:00-4:00 30%引き " + String.format("%,d", Math.round(toll * 0.7))), shown);
    }

    @Test
    public void theDetourRouteAdsOfTheStartsInformationAreHeldWithTheirPointAndPage() throws Exception {
        start();
        DetourRouteAdUseCase ads = root.viewModel.getDetourRouteAdUseCase();
        idleUntil(ads::hasDetourRouteAd);

        // The stand-in's running case: its detour point on the Tomei expressway between Gotemba and Oi-Matsuda.
        DetourRouteAd ad = ads.getDetourRouteAd().get(0);
        assertEquals("C001", ad.getCaseId());
        assertEquals(1, ads.getDetourRouteMexaId());
        DetourPoint point = ad.getDetourPoints().get(0);
        assertEquals(new Coord(127169640, 500502600, Double.MAX_VALUE), point.getDetourCoord());
        assertEquals(TargetRoad.EXPRESS, point.getTargetRoadType());
        // Its hours are the whole day and its end is to come: it runs now.
        assertTrue(ads.enableDetourRouteAdPeriod(DateFormat.TIME.toDate(DateFormat.TIME.current()),
                DateFormat.DATETIME_UNIT_MINUTE.toDate(DateFormat.DATETIME_UNIT_MINUTE.current())));
        // The ad page of a detour point names the case that holds it.
        String url = ads.getDetourPointAdUrl("D001", "route_search_result");
        assertTrue(url, url.contains("webview/advertise/detourroute?caseId=C001&detourId=D001"));
    }

    @Test
    public void aRouteOverAStrongWindBridgeShowsTheWindObservedOnItOnItsMarker() throws Exception {
        // From the 海ほたる parking area to the point pressed at the other end of アクアブリッジ, a strong-wind bridge of
        // the start-up information: that leg runs along the bridge, where the route stand-in's data observed 18 m/s. The
        // rider's GPS puts the rider at 川崎浮島, across the bay from 海ほたる.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RouteSearchTopViewModel top = start();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The place (Tokyo datum, as the app's data) as a GPS gives it: WGS.
        NTGeoLocation wgs = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.5220, 139.7870));
        here.setLatitude(wgs.getLatitude());
        here.setLongitude(wgs.getLongitude());
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        pickGoal(top, "海ほたる");
        RouteSearchTopViewModel back = routeTop();
        back.onLongPressMap(new Coord(127584360, 503656920, Double.MAX_VALUE));
        idleUntil(() -> back.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotVia));
        RouteResultViewModel routes = new ViewModelProvider(search()).get(RouteResultViewModel.class);

        // The result puts one wind marker on the bridge; tapped, it shows the bridge's name and wind.
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        idleUntil(() -> !map.getMarkersByType(MarkerType.WIND_DISASTER).isEmpty());
        assertEquals(1, map.getMarkersByType(MarkerType.WIND_DISASTER).size());
        map.getMarkersByType(MarkerType.WIND_DISASTER).get(0).onMarkerClick();
        shadowOf(Looper.getMainLooper()).idle();
        WindDisasterDetailState.Shown shown = (WindDisasterDetailState.Shown) routes.getWindDisasterDetailState().getValue();
        assertEquals(18, shown.getWindSpeedMps());
        assertEquals("アクアブリッジ", shown.getRoadName());
        // It is passed at the route's departure (the search's time) plus the time to ride to it: the way to 海ほたる at
        // the recommended route's 40 km/h.
        float[] way = new float[1];
        Location.distanceBetween(35.5220, 139.7870, 35.4636, 139.8753, way);
        int toBridge = (int) way[0];
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.SECOND, (int) (toBridge / (40000 / 3600.0)));
        String[] start = shown.getPassingTime().getStartText().split(":");
        int late = (Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1])
                - expected.get(Calendar.HOUR_OF_DAY) * 60 - expected.get(Calendar.MINUTE) + 1440) % 1440;
        assertTrue(shown.getPassingTime() + " for " + toBridge + " m", late <= 1 || late == 1439);
    }

    @Test
    public void aRouteThroughTheAquaTunnelOffersItsAvoidanceWhichSearchesARouteAroundIt() throws Exception {
        // From 海ほたる to the point pressed at the far end of 東京湾アクアトンネル: that leg runs through the tunnel (9,610 m),
        // and the start-up information's avoid list holds its road from 9,610 m on.
        pickGoal(start(), "海ほたる");
        RouteSearchTopViewModel back = routeTop();
        back.onLongPressMap(new Coord(127936080, 503213040, Double.MAX_VALUE));
        idleUntil(() -> back.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotVia));
        RouteResultViewModel routes = new ViewModelProvider(search()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        assertEquals(new TunnelAvoidanceState.Detected("東京湾アクアライン（東京湾アクアトンネル）"),
                routes.getTunnelAvoidanceState().getValue());
        int through = ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary().getDistance();

        // Its avoidance searches again: the route goes around the tunnel, a longer way.
        routes.startRouteSearchWithTunnelAvoidance();
        idleUntil(() -> !routes.isLoading().get() && !routes.getRouteTabViewModels().isEmpty());
        assertEquals(new TunnelAvoidanceState.Avoiding("東京湾アクアライン（東京湾アクアトンネル）"),
                routes.getTunnelAvoidanceState().getValue());
        assertTrue(((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary().getDistance() > through);
    }

    @Test
    public void aRouteOverACautionRoadShowsItsMarkerAndItsAvoidedRouteInTheCautionTab() throws Exception {
        // Two points pressed just beyond the ends of 暗峠, a caution road of the route stand-in's data: the leg between
        // runs on it.
        RouteSearchTopViewModel top = start();
        top.onLongPressMap(new Coord(124835688, 488366676, Double.MAX_VALUE));
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onLongPressMap(new Coord(124845192, 488482884, Double.MAX_VALUE));
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotVia));
        RouteResultViewModel routes = new ViewModelProvider(search()).get(RouteResultViewModel.class);

        // The road's start marker; tapped, it shows the road and offers its avoidance.
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        idleUntil(() -> !routes.isLoading().get() && !map.getMarkersByType(MarkerType.CAUTION_ROAD_START).isEmpty());
        assertEquals(1, map.getMarkersByType(MarkerType.CAUTION_ROAD_START).size());
        map.getMarkersByType(MarkerType.CAUTION_ROAD_START).get(0).onMarkerClick();
        shadowOf(Looper.getMainLooper()).idle();
        AvoidanceDetailState.Shown shown = (AvoidanceDetailState.Shown) routes.getAvoidanceDetailState().getValue();
        assertEquals("国道308号", shown.getRoadName());
        assertTrue(shown.isAvoidEnabled());
        int over = ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary().getDistance();

        // Avoided: the caution tab shows the route searched without the road, a longer way, and no caution marker.
        routes.onClickAvoidanceDetailAvoid();
        idleUntil(() -> !routes.isLoading().get() && routes.isCautionTabShown().get());
        assertTrue(map.getMarkersByType(MarkerType.CAUTION_ROAD_START).isEmpty());
        // The tabs: the route before its avoidance, then the avoided one (the caution tab).
        assertEquals(2, routes.getRouteTabViewModels().size());
        assertEquals(over, ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary().getDistance());
        assertTrue(((RouteTabViewModel) routes.getRouteTabViewModels().get(1)).getSummary().getDistance() > over);
    }

    @Test
    public void aStrongWindBridgeWithCalmWindGetsNoMarker() throws Exception {
        // Along 明石海峡大橋, a strong-wind bridge too, where the data observed 9 m/s: under the strong-wind level's 15.
        RouteSearchTopViewModel top = start();
        top.onLongPressMap(new Coord(124659000, 486075960, Double.MAX_VALUE));
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotGoal && !row.getName().get().isEmpty()));
        top.onLongPressMap(new Coord(124561800, 486055440, Double.MAX_VALUE));
        idleUntil(() -> top.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotVia));
        RouteResultViewModel routes = new ViewModelProvider(search()).get(RouteResultViewModel.class);

        idleUntil(() -> !routes.getRouteTabViewModels().isEmpty() && !routes.isLoading().get());
        shadowOf(Looper.getMainLooper()).idle();
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        assertTrue(map.getMarkersByType(MarkerType.WIND_DISASTER).isEmpty());
    }

    /**
     * The member course the member API stores: Plus (BIKE_PRO_PLUS), a member without Plus (BIKE_PRO) or none; stored
     * once the start's member status check has been answered (its answer stores the course it names).
     */
    private void course(String course) throws InterruptedException {
        idleUntil(() -> Start.settled(root));
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_key_auth", Context.MODE_PRIVATE).edit()
                .putString("x-ntj-user-course-type", course)
                .putString("x-ntj-use-plus-course", String.valueOf(course.equals("BIKE_PRO_PLUS"))).commit();
    }

    private MapFragment map() {
        return (MapFragment) root.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
    }

    private Fragment dialog(Class<?> kind) {
        shadowOf(Looper.getMainLooper()).idle();
        return root.getCurrentFragment().getParentFragmentManager().findFragmentByTag(kind.getSimpleName());
    }

    @Test
    public void aPlusMembersRouteUnderAHeightLimitShowsTheLimitOnTheMap() throws Exception {
        RouteSearchTopViewModel top = start();
        course("BIKE_PRO_PLUS");
        // From the 川場 road station to the point pressed near 沼田: that leg passes under the stand-in's 2.8 m limit.
        pickGoal(top, "川場");
        RouteSearchTopViewModel back = routeTop();
        back.onLongPressMap(new Coord(131918760, 500571000, Double.MAX_VALUE));
        idleUntil(() -> back.getRouteSpotViewModels().getValue().stream()
                .anyMatch(row -> row.getType() instanceof RouteSpotVia));
        RouteResultViewModel routes = new ViewModelProvider(search()).get(RouteResultViewModel.class);
        idleUntil(() -> !routes.getRouteTabViewModels().isEmpty() && !routes.isLoading().get());
        // The rider picks the second route's tab: the limit's start and end are marked on the map; a tap on one shows
        // the limit's value.
        routes.onTabSelected(1);
        MarkerManager markers = map().getMapContext().getTrafficModule();
        idleUntil(() -> markers.getMarkers().stream().anyMatch(marker -> marker instanceof SoldaVoMarker));
        List<BaseMarker> limits = markers.getMarkers().stream()
                .filter(marker -> marker instanceof SoldaVoMarker).collect(Collectors.toList());
        assertEquals(2, limits.size());
        limits.get(0).onMarkerClick();
        SoldaVoDialog dialog = (SoldaVoDialog) dialog(SoldaVoDialog.class);
        SoldaVoDataList shown = dialog.requireArguments().getParcelable("BUNDLE_KEY_ROAD_REGULATION_DATA");
        SoldaVoData limit = shown.getRegulations().get(0);
        assertEquals(SoldaVoType.CAR_HEIGHT, limit.getType());
        assertEquals("2.8", limit.getHeight());
        assertTrue(shows(dialog.getDialog().getWindow().getDecorView(), root.getString(R.string.road_regulation_car_size_format, "2.", "8")));
    }

    /** A winter closure and a road closure tapped on the result's map: their dialogs open for members only. */
    @Test
    public void aRegulationTappedOnTheResultsMapOpensItsDialogForMembersOnly() throws Exception {
        RouteSearchTopViewModel top = start();
        course("NO_MEMBER");
        pickGoal(top, "箱根");
        search();
        NTDefinedRegulationData closure = NTDefinedRegulationData.builder().regulationCategoryName("冬期閉鎖")
                .dateSpan(new RegulationDateSpan(RegulationDateSpan.Type.DATE_TIME, "2026-12-01", null, "2027-04-20", null, null, null))
                .build();
        TrafficRegulationLabel label = new TrafficRegulationLabel(root, NTTrafficRegulationData.builder()
                .location(new NTGeoLocation(35.48, 138.79)).regulationType(RoadRestrictionType.ROAD_CLOSED)
                .regulation("通行止").roadName("国道139号").direction(MovementDirection.UNKNOWN).length("800").build());
        Runnable tapBoth = () -> {
            new RegulationListenerAdapter(map().getRegulationLayer()).onRegulationLoaded(closure);
            map().getMapContext().getNTMap().getMapCore().getMapEngine().glContext.getTrafficInfoManager()
                    .onRegulationLabelClick(label);
        };

        tapBoth.run();
        assertNull(dialog(MapDefinedRegulationDialog.class));
        assertNull(dialog(MapTrafficRegulationDialog.class));

        course("BIKE_PRO");
        tapBoth.run();
        assertTrue(root.getCurrentFragment() instanceof RouteResultFragment);
        assertNotNull(dialog(MapDefinedRegulationDialog.class));
        assertNotNull(dialog(MapTrafficRegulationDialog.class));
    }

    /** The spot detail opened from the route search top opens the top again (its go button for a row being set). */
    private RouteSearchTopFragment topAgainFromTheSpotDetail(MapController map, NTGeoLocation spot) throws InterruptedException {
        // The rider goes back once the detail has moved the map to its spot (a slow machine is still moving it).
        idleUntil(() -> root.getCurrentFragment() instanceof SpotDetailFragment
                && Math.abs(map.getMapCenterLocation().getLatitude() - spot.getLatitude()) < 1e-4
                && Math.abs(map.getMapCenterLocation().getLongitude() - spot.getLongitude()) < 1e-4
                && !map().getMapContext().getNTMap().getMapCore().getMapChanged());
        shadowOf(Looper.getMainLooper()).idle();
        ((SpotDetailFragment) root.getCurrentFragment()).showRouteSearchTop();
        idleUntil(() -> root.getCurrentFragment() instanceof RouteSearchTopFragment);
        return (RouteSearchTopFragment) root.getCurrentFragment();
    }

    /**
     * The route search top in map mode: the map moved to Hakone there, a spot tapped on the map opens its detail, and
     * the top opened again from it (in map mode) puts the camera back at Hakone.
     */
    @Test
    public void theRouteSearchTopOpenedAgainInMapModePutsTheCameraBack() throws Exception {
        start();
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        Coord lakeCoord = new Coord(126675000, 500531040, Double.MAX_VALUE);
        MapIconItem icon = new MapIconItem(lakeCoord, null, "芦ノ湖", null, null, null, null, null);
        // Map mode comes from a spot detail opened from the top (as its map's icon tap opens it).
        NavHostFragment.findNavController(root.getCurrentFragment()).navigate(
                RouteSearchTopFragmentDirections.toSpotDetail(icon.convert()).setFrom(SpotDetailFromType.ROUTE_SEARCH_TOP));
        NTGeoLocation lake = CoordKt.toGeoLocation(lakeCoord);
        RouteSearchTopFragment top = topAgainFromTheSpotDetail(map, lake);
        // The rider moves the map to Hakone; the map's next frame hands the screen its position.
        map.setCenterLocation(new NTGeoLocation(35.2331, 139.1036), false);
        RouteSearchTopMapStateHolder held = new ViewModelProvider(root).get(RouteSearchTopMapStateHolder.class);
        idleUntil(() -> Math.abs(map.getMapCenterLocation().getLatitude() - 35.2331) < 1e-4
                && !map().getMapContext().getNTMap().getMapCore().getMapChanged()
                && held.getMapPosition() != null && Math.abs(held.getMapPosition().location.getLatitude() - 35.2331) < 1e-4);
        shadowOf(Looper.getMainLooper()).idle();
        top.onSingleTapMapIcon(List.of(icon));
        topAgainFromTheSpotDetail(map, lake);
        // The camera goes back once the map has answered the screen, which comes after the screen shows.
        idleUntil(() -> Math.abs(map.getMapCenterLocation().getLatitude() - 35.2331) < 1e-4
                && Math.abs(map.getMapCenterLocation().getLongitude() - 139.1036) < 1e-4);
        NTGeoLocation centre = map.getMapCenterLocation();
        assertTrue(centre.getLatitude() + "," + centre.getLongitude(),
                Math.abs(centre.getLatitude() - 35.2331) < 1e-4 && Math.abs(centre.getLongitude() - 139.1036) < 1e-4);
    }

    /** A rider's tap: ACTION_DOWN and ACTION_UP sent through the activity's window at the view's centre on the screen. */
    private void tap(View view) {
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
     * A member's result to the first 箱根 spot: the rider's taps through the window on the half-expanded sheet's handle
     * expand the sheet, on the second route's tab select that route, and on the route list's start row start the
     * guidance; the summary's distance and save toggle stand with a size between.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void onAPhonesScreenTheResultsSheetTakesTheRidersTapsOnItsHandleATabAndStart() throws Exception {
        RouteSearchTopViewModel top = start();
        course("BIKE_PRO");
        pickGoal(top, "箱根");
        RouteResultFragment result = search();
        RouteResultViewModel routes = new ViewModelProvider(result).get(RouteResultViewModel.class);
        RouteResultBottomSheetBinding2 sheet =
                (RouteResultBottomSheetBinding2) ((RouteResultBindingBase) DataBindingUtil.getBinding(result.requireView())).routeSummary;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet.getRoot());
        idleUntil(() -> !routes.isLoading().get() && sheet.tabLayout.getTabCount() > 1 && sheet.routeDetailList.getChildCount() > 0
                && behavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED);

        tap(sheet.bottomSheetHandleBinding.getRoot());
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return behavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
        });

        TabLayout.Tab second = sheet.tabLayout.getTabAt(1);
        RouteSummary secondRoute = ((RouteTabViewModel) routes.getRouteTabViewModels().get(1)).getSummary();
        tap(second.view);
        idleUntil(() -> second.isSelected() && routes.getSelectedSummaryViewModel().get().getPriority().get() == secondRoute.getPriority());

        RouteSummaryBinding summary = sheet.detailSummary;
        idleUntil(() -> summary.timeText.isShown() && summary.detailLayout.isShown());
        assertTrue(summary.timeText.getText() + " " + summary.timeText.getHeight() + " px", summary.timeText.getHeight() > 0 && summary.timeText.getText().length() > 0);
        assertTrue(summary.detailLayout.getHeight() + " px", summary.detailLayout.getHeight() > 0);

        View start = sheet.routeDetailList.getChildAt(0);
        assertEquals(root.getString(R.string.start_navigation), ((TextView) start).getText().toString());
        tap(start);
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof MaterialDialog && dialog.isShowing()) {
                ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            }
            return root.getCurrentFragment() instanceof ShowMapFragment;
        });
        MapController map = KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(MapController.class), null);
        idleUntil(() -> map.getCurrentStateType() == MapStateType.DURING_NAVIGATION_MAP);
    }

    /**
     * On a phone's screen the result opens with its sheet half expanded: the routes' tabs stand on the screen, wholly,
     * above the tab bar.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void onAPhonesScreenTheHalfOpenSheetShowsTheRoutesTabsAboveTheTabBar() throws Exception {
        pickGoal(start(), "十国峠");
        RouteResultFragment result = search();
        RouteResultViewModel routes = new ViewModelProvider(result).get(RouteResultViewModel.class);
        RouteResultBottomSheetBinding2 sheet =
                (RouteResultBottomSheetBinding2) ((RouteResultBindingBase) DataBindingUtil.getBinding(result.requireView())).routeSummary;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet.getRoot());
        idleUntil(() -> !routes.isLoading().get() && sheet.tabLayout.getTabCount() > 1
                && behavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Rect tabs = new Rect();
        Rect tabBar = new Rect();
        assertTrue(root.findViewById(R.id.navigation_bar_view).getGlobalVisibleRect(tabBar));
        assertTrue(tabs.toShortString() + " over " + tabBar.toShortString(), sheet.tabLayout.getGlobalVisibleRect(tabs)
                && tabs.height() == sheet.tabLayout.getHeight() && tabs.bottom <= tabBar.top);
    }

    /**
     * A rider who picks the 250 cc class on the route condition's regulation screen gets a result whose fare summary
     * shows the class's fuel economy, the fuel its distance takes at that economy and the CO2 of that fuel.
     */
    @Test
    public void aRouteForThe250ccClassShowsTheFuelItsDistanceTakesAndItsCo2() throws Exception {
        start().onClickOtherSearchCondition();
        idleUntil(() -> root.getCurrentFragment() instanceof SettingRouteConditionFragment);
        new ViewModelProvider(root.getCurrentFragment()).get(SettingRouteConditionViewModel.class).onClickCarType();
        idleUntil(() -> root.getCurrentFragment() instanceof SettingRegulationDivisionFragment);
        SettingRegulationDivisionBinding2 division = DataBindingUtil.getBinding(root.getCurrentFragment().requireView());
        // The row that shows the 250 cc class.
        assertEquals(root.getString(R.string.setting_route_condition_car_type_bike_250),
                ((RadioRowBinding) division.getDebug()).titleText.getText().toString());
        division.getDebug().getRoot().performClick();
        division.submitButton.performClick();
        idleUntil(() -> root.getCurrentFragment() instanceof SettingRouteConditionFragment);
        root.onBackPressed();
        pickGoal(routeTop(), "伊東温泉");
        RouteResultFragment result = search();
        RouteResultViewModel routes = new ViewModelProvider(result).get(RouteResultViewModel.class);
        fareSummary(routes);
        RecyclerView list = ((RouteResultBottomSheetBinding2) ((RouteResultBindingBase) DataBindingUtil.getBinding(result.requireView()))
                .routeSummary).routeDetailList;
        RouteFareSummaryBinding2[] fare = new RouteFareSummaryBinding2[1];
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof RouteFareSummaryBinding2) {
                    fare[0] = DataBindingUtil.getBinding(list.getChildAt(i));
                }
            }
            return fare[0] != null;
        });

        int distance = ((RouteTabViewModel) routes.getRouteTabViewModels().get(0)).getSummary().getDistance();
        double economy = Double.parseDouble(fare[0].getFuelText().getText().toString().replace(root.getString(R.string.fuel, ""), ""));
        String consumption = fare[0].getConsumptionText().getText().toString();
        String co2 = fare[0].getCo2Text().getText().toString();
        assertTrue(fare[0].getFuelText().getText().toString(), economy > 0);
        double litres = distance / 1000.0 / economy;
        assertEquals(root.getString(R.string.consumption, litres), consumption);
        assertEquals(root.getString(R.string.co2, (int) (litres * 2320)), co2);
    }

    /** The displacement button of the results' bar: with ETC applied it shows the ETC icon, and it is not shown selected while the bar is not expanded. */
    @Test
    public void theResultsDisplacementButtonShowsTheEtcIconWithoutTurningSelected() throws Exception {
        RouteSearchTopViewModel top = start();
        if (!KodeinAwareKt.getDirect(root).Instance(TypesKt.TT(RouteSettingUseCase.class), null).isEffectiveUseEtc()) {
            top.onClickOtherSearchCondition();
            idleUntil(() -> root.getCurrentFragment() instanceof SettingRouteConditionFragment);
            new ViewModelProvider(root.getCurrentFragment()).get(SettingRouteConditionViewModel.class).onClickCheckBoxSetting("ETC");
            shadowOf(Looper.getMainLooper()).idle();
            root.onBackPressed();
        }
        pickGoal(routeTop(), "箱根");
        RouteResultFragment result = search();
        RouteResultViewModel routes = new ViewModelProvider(result).get(RouteResultViewModel.class);
        fareSummary(routes);
        assertTrue(routes.isEtc().get());
        CarTypeItemBinding button = displacementButton(result.requireView());
        assertNotNull(button);
        assertFalse(button.rootLayout.isSelected());
        assertEquals(R.drawable.vector_with_etc, shadowOf(button.thirdIconView.getDrawable()).getCreatedFromResId());
    }

    private static CarTypeItemBinding displacementButton(View view) {
        if (DataBindingUtil.getBinding(view) instanceof CarTypeItemBinding) {
            return DataBindingUtil.getBinding(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CarTypeItemBinding found = displacementButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
