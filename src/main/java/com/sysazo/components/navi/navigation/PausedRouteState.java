/*
 * Route state that pauses guidance, accepts a ready route, and runs the per-fix guidance cycle and
 * in-place route updates. onPositioningUpdate holds the route lock while it resolves the guidance
 * match, builds a RouteMatchState for display, stores cursor and match state on the controller,
 * and lets the guidance state build phrases. After releasing the lock it calls the on-route,
 * near-route or off-route handler of the guidance state. The Outcome returned then picks a pause,
 * a stop with session clear, or an end of guidance. onRouteUpdate swaps the route data under the
 * matching lock and reloads guide data.
 */
package com.sysazo.components.navi.navigation;

import app.carlocation.ClearRouteAction;
import carlocation.EventDispatcher;
import app.carlocation.NavigationSession;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.navi.navigation.NavigationTypes.NavigationStatus;
import com.sysazo.components.navi.navigation.NavigationTypes.PauseReason;
import com.sysazo.components.positioning.location.NTNvRs6RouteMatchFacade;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTNvCarRoadCategory;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.components.routesearch.search.NativeResultHolder;
import app.navi.guidance2.GuideStatus;
import app.navi.guidance2.RouteMatchState;
import guidedata.GuideDataOption;

public final class PausedRouteState extends RouteState {

    public PausedRouteState(NavigationController owner, RouteMode mode) {
        super(owner, mode);
    }

    @Override
    public final boolean requestPause() {
        // The floor index is carried over only when the previous state was also a
        // PausedRouteState; otherwise the session is paused with -1.
        final RouteState previous = controller.previousState;
        final int endOfOutdoorFloor = (previous instanceof PausedRouteState) ? controller.pausedIndex : -1;
        controller.setRouteMode(RouteMode.PAUSE);

        final NavigationSession session = controller.uiState;
        if (session != null) {
            session.pause(endOfOutdoorFloor, PauseReason.PAUSE_REASON_USERCONTROL);
        }
        // Always reports success, with or without a session.
        return true;
    }

    @Override
    public final boolean onRouteReady(RouteResultStore route, NTRoutePosition position) {
        // The route is matched with false and true as the flag arguments. On failure the session
        // status is left untouched.
        if (!matchRoute(route, position, false, true)) {
            return false;
        }
        final NavigationSession session = controller.uiState;
        if (session != null) {
            session.setNavigationStatus(NavigationStatus.NAVIGATION_STATUS_PREPARE);
        }
        return true;
    }

    @Override
    public final void onPositioningUpdate(NTPositioningData location) {
        final NavigationController owner = controller;
        // ガイダンス用のマッチング結果を取得（ロックは案内処理の後で解放）
        NavigationController.lockRoute();
        NTGuidanceRouteMatchResult guidanceMatch = null;
        if (owner.currentMatch != null && NavigationController.isRouteValid(owner.routeResultStore)) {
            final NTRouteMatchResult routeMatchResult = location.getRouteMatchResult();
            // The fix is used only when its route-match result comes from the same search as the
            // stored route; otherwise nothing is updated for this fix.
            if (routeMatchResult != null && routeMatchResult.isSameRouteMatchSearchResult(owner.routeResultStore)) {
                owner.guidanceManager.setCurrentPosition(location.toString(), routeMatchResult.toString(), owner.currentMatch);
                guidanceMatch = owner.currentMatch;
            }
        }
        if (guidanceMatch == null) {
            NavigationController.unlockRoute();
            return;
        }
        final NTGuidanceRouteMatchResult match = owner.currentMatch;

        final NTGeoLocation displayLocation;
        final int displayAngle;
        NTCarRoadCategory carRoadCategory = NTCarRoadCategory.NONE;
        boolean onLink = location.isOnLink();

        // マッチング処理
        final NTGuidanceRouteMatchResult.ONROUTE_STATE onRouteState;
        if (match != null) {
            onRouteState = match.getOnRouteState();
        } else {
            onRouteState = NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_ERROR;
        }
        // Along the route the display uses the matched coordinate, direction and road attribute.
        // Otherwise it uses the raw fix, and the road category stays NONE unless the fix lies on a
        // link.
        switch (onRouteState) {
            case ONROUTE_STATUS_MMVALID_ONROUTE:
            case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
            case ONROUTE_STATUS_MMINVALID_ONROUTE:
            case ONROUTE_STATUS_MMINVALID_TEMPONROUTE: {
                // ルート上ならマッチング座標を利用
                displayLocation = match.createLocation();
                displayAngle = match.getDirection();
                carRoadCategory = NTCarRoadCategory.getName(match.getRoadAttribute());
                break;
            }
            default: {
                // ルート外ならロケーションを利用
                displayLocation = location.createLocation();
                displayAngle = location.getDirection();
                if (location.isOnLink()) {
                    carRoadCategory = NTCarRoadCategory.getName(NTNvCarRoadCategory.ndkGetCarRoadCategory(location.getRoadAttribute(),
                            location.getLinkTollType(), location.isIsLinkCarOnly()));
                }
                break;
            }
        }

        final RouteMatchState displayState = new RouteMatchState(displayLocation, displayAngle, carRoadCategory, onLink,
                location, onRouteState);
        final int currentSubIndex;
        final int currentLinkIndex;
        final int currentCoordIndex;
        if (match != null) {
            currentSubIndex = match.getSubRouteIndex();
            currentLinkIndex = match.getLinkArrayIndex();
            currentCoordIndex = match.getCoordIndex();
            // A -1 in any of the three indices means there is no usable route position, so the
            // cursor keeps its last valid value.
            if (-1 != currentSubIndex && -1 != currentLinkIndex && -1 != currentCoordIndex) {
                // 位置情報インデックスを保持
                owner.positionCursor.set(currentSubIndex, currentLinkIndex, currentCoordIndex);
            }
        }

        // 最新情報を保持
        owner.updateMatchState(displayState);

        final GuidanceState guidanceState = owner.guidanceState;
        if (guidanceState == null) {
            NavigationController.unlockRoute();
            return;
        }
        // onGuidanceMatch must run before the status handlers below, because they read the phrases
        // and route-check fields it sets.
        guidanceState.onGuidanceMatch(guidanceMatch, location.toString());
        NavigationController.unlockRoute();
        final GuidanceState.Outcome outcome;
        switch (guidanceMatch.getOnRouteState()) {
            case ONROUTE_STATUS_MMVALID_ONROUTE:
            case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
            case ONROUTE_STATUS_MMINVALID_ONROUTE:
            case ONROUTE_STATUS_MMINVALID_TEMPONROUTE: {
                outcome = guidanceState.onOnRoute(guidanceMatch, displayState);
                break;
            }
            // Near-route fixes never end guidance; their outcome is always CONTINUE.
            case ONROUTE_STATUS_MMVALID_NEARROUTE:
            case ONROUTE_STATUS_MMINVALID_NEARROUTE: {
                guidanceState.onNearRoute(guidanceMatch, displayState);
                outcome = GuidanceState.Outcome.CONTINUE;
                break;
            }
            default: {
                outcome = guidanceState.onOffRoute(displayState);
                break;
            }
        }
        // CONTINUE matches no case and leaves the mode unchanged.
        switch (outcome) {
            // Indoor arrival pauses rather than stops. The floor index follows the same
            // previous-state rule as requestPause, and onEndOfOutdoorFloor pauses the session
            // before the arrival notification.
            case ARRIVAL_INDOOR:
                final RouteState previous = owner.previousState;
                final int endOfOutdoorFloor = (previous instanceof PausedRouteState) ? owner.pausedIndex : -1;
                owner.setRouteMode(RouteMode.PAUSE);
                guidanceState.onEndOfOutdoorFloor(endOfOutdoorFloor);
                owner.notifyGuide(displayState, GuideStatus.GUIDE_STATUS_ARRIVAL);
                break;
            case ARRIVAL:
                // The mode is set to IDLE before the guidance state tears down the session and the
                // controller clears it, and the arrival notification is sent last.
                owner.setRouteMode(RouteMode.IDLE);
                guidanceState.onStop();
                owner.clearSession();
                owner.notifyGuide(displayState, GuideStatus.GUIDE_STATUS_ARRIVAL);
                break;
            case REROUTE:
                endGuide();
                owner.notifyGuide(displayState, GuideStatus.GUIDE_STATUS_NONE);
                break;
        }
    }

    @Override
    public final boolean checkGuideEnd() {
        return endGuide();
    }

    @Override
    public final boolean onRouteUpdate(NativeResultHolder nativeResultHolder) {
        final NavigationController owner = controller;
        // The matching lock, not the route lock, guards the swap. The finally block releases it on
        // every early false return too.
        NTNvRs6RouteMatchFacade.lockMatching();
        try {
            if (!NavigationController.isRouteValid(owner.routeResultStore)) {
                return false;
            }
            // The store is updated in place; on failure the guide data and guideIndex are left as
            // they were.
            if (!owner.routeResultStore.updateRoute(nativeResultHolder)) {
                return false;
            }
            final NTNvGuidanceManager guidanceManager = owner.guidanceManager;
            final RouteResultStore store = owner.routeResultStore;
            final NTDatum datum = store.datum;
            // 測地系の種別（WGS84:2、それ以外:1）
            final int datumType;
            switch (datum) {
                case WGS84:
                    datumType = 2;
                    break;
                default:
                    datumType = 1;
                    break;
            }
            if (!guidanceManager.updateGuideData(datumType, store.guidanceResult.guideData, GuideDataOption.defaultOption)) {
                return false;
            }
            // Guide data was reloaded, so the guide index is reset to -1 and the UI is told to
            // clear its route display.
            owner.guideIndex = -1;
            final NavigationSession session = owner.uiState;
            if (session != null) {
                EventDispatcher.dispatch(session.handle.dispatcher, new ClearRouteAction());
            }
        } finally {
            NTNvRs6RouteMatchFacade.unlockMatching();
        }
        return true;
    }
}
