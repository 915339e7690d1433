package navigation.view;

import android.graphics.PointF;

import androidx.databinding.ObservableBoolean;

import app.guidepoint.CurrentLocation;
import app.util4.MapPosition;
import app.routesearch.RouteDiff;
import app.routesearch.RouteSearchSession;

import navi.DisplayMode;
import navi.GoalViaArrivalTimeType;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.detourroutead.DetourPoint;
import com.sysazo.local.bike.data.detourroutead.DetourRouteOriginalRouteSummary;
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState;
import com.sysazo.local.bike.data.setting.MapGarage;
import com.sysazo.local.bike.data.setting.MapMode;
import com.sysazo.local.bike.data.dorveren.DorveRenState;
import com.sysazo.naviparts.NaviPartsType;
import com.sysazo.naviparts.UserState;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import map.traffic.TrackingMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public interface NavigationView {

    void setCompassVisible(boolean visible);

    void showDorveRenState(@NotNull DorveRenState dorveRenState, int number);

    void setEmergencyVisible(boolean visible);

    void setMapListener(@NotNull TrackingMode trackingMode);

    /**
     * A null start time is allowed, and setEndTime takes null the same way.
     */
    void setStartTime(@Nullable Date startTime);

    /**
     * Reports the flag given to setMapReady, so implementations should keep the two in step.
     */
    boolean isMapReady();

    void setRouteListener(@NotNull RouteResultStore listener);

    void hideInfoBottomSheet();

    void setMapMode(@NotNull MapMode mode);

    void showDetourRoute(@NotNull RouteSearchSession originalSession, @NotNull RouteSearchSession detourSession, @NotNull Coord detourCoord,
                         @NotNull DetourPoint detourPoint, @NotNull DetourRouteOriginalRouteSummary summary);

    void showError();

    void setMapReady(boolean ready);

    default void showLoading() {
        setLoading(true);
    }

    void start();

    void finishScreen();

    void resetCamera();

    void showRouteOption(@NotNull CurrentLocation positionData, boolean showMyLocation);

    void setRouteVisible(boolean visible);

    void showProgress();

    void setTabIndex(int index);

    void hideProgress();

    void setSoundEnabled(boolean enabled);

    void dismissAll();

    void showRouteSpots(@NotNull RouteSearchSession currentSession, @NotNull RouteSearchSession previousSession, @NotNull RouteDiff diff, @NotNull NTRoutePosition position);

    void setCallback(@NotNull DisplayMode callback);

    /**
     * Hands the route over the same way as setRouteListener.
     */
    default void setRouteCallback(@NotNull RouteResultStore callback) {
        setRouteListener(callback);
    }

    /**
     * The list may be empty but not null; a null center is allowed.
     */
    void showSpots(@NotNull List<Spot> locations, @Nullable Coord center);

    void showSpotDetail(@NotNull Spot spot);

    void setEndTime(@Nullable Date endTime);

    void setArrivalTimeType(@NotNull GoalViaArrivalTimeType type);

    void setSpotsVisible(boolean visible);

    void clearRoute();

    void updateState();

    /**
     * Takes a screen point plus an optional geographic location, which may be null.
     */
    void moveToLocation(@NotNull PointF point, @Nullable NTGeoLocation location);

    /**
     * A LinkedHashSet keeps insertion order, so callers can rely on the order in which the ids
     * were added.
     */
    void setSelectedIds(@NotNull LinkedHashSet spotIds);

    void refreshView();

    void clearSelection();

    void reset();

    void removeOverlay(@NotNull NaviPartsType type);

    void addOverlay(@NotNull NaviPartsType type);

    void clearMarkers();

    int getZoomLevel();

    int getSelectedIndex();

    int getSpotCount();

    void hideMenu();

    /**
     * Callers must handle a null result.
     */
    @Nullable
    DisplayMode getCurrentRoute();

    void setZoom(int zoomLevel);

    void setTrackingEnabled(boolean enabled);

    /**
     * Kotlin marks this as deprecated, so Kotlin callers get a warning; new behaviour belongs in
     * NavigationInfoBottomSheetView.
     */
    @kotlin.Deprecated(message = "Functionality moved to NavigationInfoBottomSheetView")
    void startNavigation();

    void stopTracking();

    void onBackPressed();

    void dismissDialog();

    void setEmergencyState(@NotNull EmergencyCallButtonState state);

    void setTrafficVisible(boolean visible);

    void handleMapRequest(@NotNull NTOnAccessRequestListener.NTMapRequestType request);

    void showDorveRen();

    /**
     * Never null; callers can observe loading changes through this object instead of polling.
     */
    @NotNull
    ObservableBoolean getLoadingObservable();

    void hideSpots();

    void setGarage(@NotNull MapGarage garage);

    void onMapRequest(@NotNull NTOnAccessRequestListener.NTMapRequestType request);

    void hideLoading();

    void showResult();

    /**
     * The parts type now shown, as getNavigationInfo reports it.
     */
    @NotNull
    default NaviPartsType getCurrentNaviParts() {
        return getNavigationInfo();
    }

    @NotNull
    NaviPartsType getNavigationInfo();

    /**
     * What the rider is doing on the map, as the parts now shown tell it: the guidance parts (and
     * their demos) mean a route navigation, the gas price parts the gas price map; null for the
     * others. The parts type alone does not tell a shown route or a walk navigation; a view that
     * knows them reports them.
     */
    @Nullable
    default UserState getState() {
        switch (getNavigationInfo()) {
            case NAVIGATION_ORDINARY_ROAD:
            case NAVIGATION_HIGHWAY_ROAD:
            case DEMO_NAVIGATION_ORDINARY_ROAD:
            case DEMO_NAVIGATION_HIGHWAY_ROAD:
                return UserState.ROUTE_NAVIGATION;
            case GAS_PRICE:
                return UserState.GAS_PRICE_MAP;
            default:
                return null;
        }
    }

    void showBottomSheet(@NotNull MapPosition mapPosition);

    void setBatteryWarningVisible(boolean visible);

    void onRouteChanged(@NotNull RouteResultStore result);

    void onRouteCleared();

    void moveToCoord(@NotNull Coord coord);

    void setLoading(boolean loading);

    void setMenuVisible(boolean visible);

    void resetRouteState();

    void showNavigationResult(@NotNull app.guidepoint.GuidanceInfo guidanceInfo, @NotNull CurrentLocation positionData, @NotNull app.navi.guidance2.GuideStatus status);

    // Calls the map states, the map menu and the settings make on the navi parts.

    /** The map's display conditions were restored (after a layer or palette change). */
    void onMapConditionRestored();

    /** Shows or hides the map controls (zoom, compass and the other parts). */
    void setControlsVisible(boolean visible);

    /** Whether the navi menu is open; while it is, {@link #getMenuWidth()} of the map is covered. */
    boolean isMenuOpen();

    /** Width in pixels the open navi menu covers. */
    int getMenuWidth();

    void onCloseEventTrafficSpot();

    /** The scroll cursor (the map's centre while scrolled) was tapped at the given coordinate. */
    void onClickScrollCursor(@NotNull Coord coord);

    void setNaviPartsType(@NotNull NaviPartsType type);

    void showRainfallPanel();

    void showSnowDepthPanel();

    void showTyphoonPanel();

    void startRainMode();

    void changeNaviMode(@NotNull DisplayMode naviMode);

    /** Refreshes the navi parts, as on every view creation of the map screen. */
    void refresh();

    void setEnabled(boolean enabled);

    void openNaviMenu();

    /** Sets the navi menu's state; route simulation sets 3 when it opens the menu and 4 after. */
    void setNaviMenuState(int state);

    void setVelocitySpeedLimit(boolean enabled);

    void setShowCurrentTime(boolean show);

    void setDisplayCurrentSpeed(boolean show);

    void setZoomControllerEnabled(boolean enabled);
}
