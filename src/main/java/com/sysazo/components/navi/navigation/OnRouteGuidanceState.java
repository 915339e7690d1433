/*
 * Guidance state used while a route is actively guided. For each positioning fix, onGuidanceMatch
 * runs first: it builds the guide phrases, tracks a pending target guide point, dispatches
 * departure and landmark-list actions, and records the route's creator type and route-check
 * setting. Then one of onOnRoute, onNearRoute or onOffRoute moves the status on from PREPARE,
 * applies those phrases and notifies the controller, and onOnRoute may also dispatch a route-check
 * request. The fields are written by onGuidanceMatch and read by the later handlers, so that call
 * order matters. onRouteStart, onStop and onUserStop start or end the session's running state.
 */
package com.sysazo.components.navi.navigation;

import carlocation.DepartureGuidanceAction;
import carlocation.EventDispatcher;
import carlocation.LandmarkListAction;
import app.carlocation.NavigationSession;
import carlocation.RouteCheckAction;
import carlocation.StartAction;
import carlocation.StopAction;
import com.sysazo.components.navi.navigation.NavigationTypes.NavigationStatus;
import com.sysazo.components.navi.navigation.NavigationTypes.PauseReason;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRouteSummary.CreateFrom;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.PreviousRouteInfo;
import com.sysazo.components.routesearch.search.TransportType;
import app.navi.guidance2.GuideFlag;
import app.navi.guidance2.GuideStatus;
import app.navi.guidance2.RouteMatchState;
import naviparam.NavigationParameter;

import java.util.ArrayList;

public final class OnRouteGuidanceState extends GuidanceState {

    /**
     * Phrases from the latest onGuidanceMatch call; on arrival they are replaced with the arrival
     * phrase. The status handlers and onStop apply them to the controller.
     */
    public Object[] mGuidePhrases;
    /**
     * Set when the first fix after PREPARE is off route. The next on-route or near-route fix then
     * still sends GUIDE_STATUS_START, even though the status is no longer PREPARE.
     */
    public boolean mOffRoute;
    /**
     * Creator type of the current route, refreshed on each non-arrival on-route match; it is
     * UNKNOWN when the route store is invalid. Only ONLINE routes send route-check requests.
     */
    public CreateFrom mRouteCreator;
    /**
     * Route-check setting from the guidance manager. A value of 0 disables the request, and 2 also
     * sets forceCheck on the request.
     */
    public int mRouteChecker;

    public OnRouteGuidanceState(NavigationController controller, Listener guideStatusListener) {
        super(controller, guideStatusListener);
    }

    @Override
    public final boolean isGuiding() {
        return true;
    }

    @Override
    public final void reset() {
        mOffRoute = false;
        status = NavigationStatus.NAVIGATION_STATUS_PREPARE;
    }

    @Override
    public final Outcome onOnRoute(NTGuidanceRouteMatchResult guidanceMatch, RouteMatchState routeMatch) {
        // The status is captured before it is changed below, so a first fix after PREPARE counts
        // as a new entry onto the route when deciding the RETURN_ROUTE flag.
        final NavigationStatus prevStatus = status;
        if (status == NavigationStatus.NAVIGATION_STATUS_PREPARE) {
            setStatus(NavigationStatus.NAVIGATION_STATUS_ON_ROUTE);
            controller.notifyGuide(routeMatch, GuideStatus.GUIDE_STATUS_START);
            mOffRoute = false;
        } else if (status == NavigationStatus.NAVIGATION_STATUS_OFF_ROUTE && mOffRoute) {
            controller.notifyGuide(routeMatch, GuideStatus.GUIDE_STATUS_START);
            mOffRoute = false;
        }
        // On arrival the method returns before phrases are applied or the controller is notified;
        // the caller sends the arrival notification itself.
        final GuideStatus guideStatus = GuidanceState.toGuideStatus(guidanceMatch);
        if (GuideStatus.GUIDE_STATUS_ARRIVAL == guideStatus) {
            if (guidanceMatch.getIsIndoor() == 1) {
                return Outcome.ARRIVAL_INDOOR;
            }
            return Outcome.ARRIVAL;
        }
        // The RETURN_ROUTE flag is set only on entering the route from PREPARE, OFF_ROUTE or
        // NEAR_ROUTE, and not on every fix while the vehicle stays on it.
        if (prevStatus != NavigationStatus.NAVIGATION_STATUS_ON_ROUTE) {
            controller.setGuideFlag(GuideFlag.RETURN_ROUTE, false);
        }
        setStatus(NavigationStatus.NAVIGATION_STATUS_ON_ROUTE);
        controller.applyPhrases(mGuidePhrases);
        final NavigationSession session = controller.uiState;
        if (session != null) {
            // ルートチェック問い合わせ
            if (CreateFrom.ONLINE == mRouteCreator && mRouteChecker != 0) {
                // The check parameter is built under the route lock, from the current match and
                // the check option. It stays null if the route is invalid or the route result
                // yields no parameter, and then no request is sent.
                PreviousRouteInfo option = null;
                NavigationController.lockRoute();
                try {
                    if (NavigationController.isRouteValid(controller.routeResultStore)) {
                        option = controller.routeResultStore.routeResult.createRouteCheckParameter(controller.currentMatch,
                                controller.routeCheckOption);
                        if (option != null && TransportType.CAR == option.routeSection.getTransportType()) {
                            // 高速区間IDを設定
                            ((NTCarSection) option.routeSection).setTollID(controller.tollId, controller.tollSubId);
                        }
                    }
                } finally {
                    NavigationController.unlockRoute();
                }
                if (option != null) {
                    // A value of 2 forces the check. Any other nonzero value sends a normal
                    // request.
                    if (2 == mRouteChecker) {
                        option.forceCheck = true;
                    }
                    // Even with a parameter ready, the request is dispatched only when the
                    // session's route-check config is enabled. It then uses the first declared
                    // CheckType constant.
                    if (session.routeCheckConfig.enabled) {
                        option.checkType = PreviousRouteInfo.CheckType.values()[0];
                        EventDispatcher.dispatch(session.handle.dispatcher, new RouteCheckAction(option));
                    }
                }
            } else if (CreateFrom.OFFLINE == mRouteCreator && 1 == mRouteChecker && controller.getGuidanceState() != null) {
                // オフラインルートでは問い合わせを送信しない
            }
        }
        // This is the regular per-fix notification, sent with the status derived from the guidance
        // match. It comes after any START notification sent above.
        controller.notifyGuide(routeMatch, guideStatus);
        return Outcome.CONTINUE;
    }

    @Override
    public final Outcome onOffRoute(RouteMatchState routeMatch) {
        controller.applyPhrases(mGuidePhrases);
        // The OFF_ROUTE flag is sent only on leaving PREPARE or ON_ROUTE, so it is not repeated
        // while the status stays OFF_ROUTE or moves here from NEAR_ROUTE.
        if (status == NavigationStatus.NAVIGATION_STATUS_PREPARE) {
            mOffRoute = true;
            controller.setGuideFlag(GuideFlag.OFF_ROUTE, false);
        } else if (status == NavigationStatus.NAVIGATION_STATUS_ON_ROUTE) {
            controller.setGuideFlag(GuideFlag.OFF_ROUTE, false);
        }
        setStatus(NavigationStatus.NAVIGATION_STATUS_OFF_ROUTE);
        controller.notifyGuide(routeMatch, GuideStatus.GUIDE_STATUS_NONE);
        return Outcome.CONTINUE;
    }

    @Override
    public final void onNearRoute(NTGuidanceRouteMatchResult guidanceMatch, RouteMatchState routeMatch) {
        controller.applyPhrases(mGuidePhrases);
        // Reaching the vicinity of the route straight from PREPARE counts as the guidance start.
        // After a PREPARE-time off-route fix, START is sent on this first near-route fix instead.
        if (status == NavigationStatus.NAVIGATION_STATUS_PREPARE) {
            controller.notifyGuide(routeMatch, GuideStatus.GUIDE_STATUS_START);
            controller.setGuideFlag(GuideFlag.OFF_ROUTE, false);
            mOffRoute = false;
        } else if (status == NavigationStatus.NAVIGATION_STATUS_ON_ROUTE) {
            controller.setGuideFlag(GuideFlag.OFF_ROUTE, false);
        } else if (status == NavigationStatus.NAVIGATION_STATUS_OFF_ROUTE && mOffRoute) {
            controller.notifyGuide(routeMatch, GuideStatus.GUIDE_STATUS_START);
            mOffRoute = false;
        }
        setStatus(NavigationStatus.NAVIGATION_STATUS_NEAR_ROUTE);
        controller.notifyGuide(routeMatch, GuideStatus.GUIDE_STATUS_NONE);
    }

    @Override
    public final void onEndOfOutdoorFloor(int endOfOutdoorFloor) {
        final NavigationSession session = controller.uiState;
        if (session != null) {
            // The session is paused with the floor index from the caller, which is -1 unless the
            // previous state was also a PausedRouteState.
            session.pause(endOfOutdoorFloor, PauseReason.PAUSE_REASON_ENDOFOUTDOORFLOOR);
        }
        controller.setGuideFlag(GuideFlag.END_OF_OUTDOOR_FLOOR, false);
    }

    /**
     * Ends the session without clearing mOffRoute or the status; onRouteStart resets the status
     * when guidance restarts.
     */
    @Override
    public final void onStop() {
        final NavigationSession session = controller.uiState;
        if (session != null) {
            // The session is marked as neither paused nor running and its run state is dropped
            // before the stop action is dispatched.
            session.paused = false;
            session.running = false;
            session.runState = null;
            EventDispatcher.dispatch(session.handle.dispatcher, new StopAction(1005));
            session.setNavigationStatus(NavigationStatus.NAVIGATION_STATUS_IDLE);
        }
        controller.applyPhrases(mGuidePhrases);
    }

    /**
     * Same session teardown as onStop, with a different stop code and without applying the guide
     * phrases.
     */
    @Override
    public final void onUserStop() {
        final NavigationSession session = controller.uiState;
        if (session != null) {
            session.paused = false;
            session.running = false;
            session.runState = null;
            EventDispatcher.dispatch(session.handle.dispatcher, new StopAction(1006));
            session.setNavigationStatus(NavigationStatus.NAVIGATION_STATUS_IDLE);
        }
    }

    @Override
    public final void onRouteStart() {
        // The status goes back to PREPARE even without a session, so the next fix takes the START
        // path in the on/near/off route handlers.
        status = NavigationStatus.NAVIGATION_STATUS_PREPARE;
        final NavigationSession session = controller.uiState;
        if (session != null) {
            session.paused = false;
            session.finished = false;
            session.running = true;
            final NavigationParameter parameter = session.parameter;
            // A fresh run state is built from the session's own parameter and run option before
            // StartAction is dispatched.
            session.runState = parameter.createRunState(parameter.runOption);
            EventDispatcher.dispatch(session.handle.dispatcher, new StartAction(session.parameter));
            session.setNavigationStatus(NavigationStatus.NAVIGATION_STATUS_PREPARE);
        }
        controller.setGuideFlag(GuideFlag.ROUTE_START, false);
    }

    @Override
    public final void onGuidanceMatch(NTGuidanceRouteMatchResult guidanceMatch, String nmea) {
        // Phrases are rebuilt from the fix string for every match, including off-route ones,
        // before the on-route filtering below.
        mGuidePhrases = controller.guidanceManager.createGuidePhrase(controller.guideConfig, nmea);

        // Only the four on-route states do any work here; near-route, off-route and error states
        // just keep the new phrases.
        switch (guidanceMatch.getOnRouteState()) {
            case ONROUTE_STATUS_MMVALID_ONROUTE:
            case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
            case ONROUTE_STATUS_MMINVALID_ONROUTE:
            case ONROUTE_STATUS_MMINVALID_TEMPONROUTE: {
                // On the first on-route fix after a start, the controller's match and next
                // guide-point index are seeded before the pending-target logic runs.
                if (status == NavigationStatus.NAVIGATION_STATUS_PREPARE) {
                    controller.refreshMatch(guidanceMatch);
                    controller.setNextGpIndex(guidanceMatch.getNextGpIndex());
                }

                // The previous target index is kept before the controller's copy is overwritten. A
                // negative previous value means no landmark list has been sent yet.
                int prevTargetIndex = controller.lastTargetGpIndex;
                int currentTargetIndex = guidanceMatch.getTargetGpIndex();
                controller.lastTargetGpIndex = currentTargetIndex;
                // A pendingGpIndex of -1 means no pending target is held. The first on-route fix
                // records the target index, its distance and the current time once.
                if (controller.pendingGpIndex == -1) {
                    controller.pendingGpIndex = guidanceMatch.getTargetGpIndex();
                    controller.pendingGpDistance = guidanceMatch.getTargetGpDistance();
                    controller.pendingStartMillis = System.currentTimeMillis();
                    controller.pendingArrive = false;
                }
                boolean prevPendingArrive = controller.pendingArrive;
                // The pending state lasts 10000 ms from its capture. For example, if it was
                // captured at t and this fix comes at t+10001 ms, currentPendingArrive turns false
                // and that change triggers the landmark lookup and departure check below.
                boolean currentPendingArrive = controller.pendingGpIndex >= 0
                        && System.currentTimeMillis() - controller.pendingStartMillis < 10000L;
                controller.pendingArrive = currentPendingArrive;
                final NavigationSession session = controller.uiState;
                if (session != null) {
                    ArrayList<NTGpInfo.NTLandmarkInfo> pendingLandmarks = null;
                    ArrayList locks = null;
                    boolean sharedLandmark = false;
                    boolean onDeparture = false;
                    NavigationController.lockRoute();
                    try {
                        if (NavigationController.isRouteValid(controller.routeResultStore)) {
                            // Landmarks are looked up only when the pending state flipped or no
                            // previous target exists; otherwise pendingLandmarks stays null.
                            pendingLandmarks = (prevPendingArrive == currentPendingArrive && prevTargetIndex >= 0)
                                    ? null
                                    : controller.findLandmarks(controller.pendingGpIndex, controller.pendingGpDistance);
                            sharedLandmark = pendingLandmarks != null && pendingLandmarks.size() > 0;

                            // Departure guidance is considered only on a flip of the pending
                            // state, and only when the guidance manager reports departure guidance
                            // for the pending point.
                            onDeparture = prevPendingArrive != currentPendingArrive
                                    && controller.guidanceManager.isDepatureGuidance(controller.pendingGpIndex,
                                            controller.pendingGpDistance);

                            final NTNvGuidanceResult guidance = controller.routeResultStore.guidanceResult;
                            if (prevTargetIndex >= 0) {
                                // The list is updated only when the target index or the pending
                                // state changed.
                                if (prevTargetIndex == currentTargetIndex && prevPendingArrive == currentPendingArrive) {
                                    // 変化なし
                                } else {
                                    // While pending, the current target is sent as index 0. When
                                    // pending has just ended, the previous target is sent as 0 and
                                    // a current 0 becomes -1. For example, prev=3, current=3 with
                                    // pending going from true to false gives
                                    // updateLandmarkList(..., 0, 3).
                                    if (currentPendingArrive) {
                                        currentTargetIndex = 0;
                                    } else if (prevPendingArrive) {
                                        prevTargetIndex = 0;
                                        if (currentTargetIndex == 0) {
                                            currentTargetIndex = -1;
                                        }
                                    }
                                    locks = NavigationController.updateLandmarkList(guidance, pendingLandmarks,
                                            prevTargetIndex, currentTargetIndex);
                                }
                            } else {
                                // 初回は必ず送信
                                locks = NavigationController.createLandmarkList(guidance, pendingLandmarks,
                                        currentPendingArrive);
                            }
                        }
                    } finally {
                        NavigationController.unlockRoute();
                    }

                    // Both actions are dispatched after the route lock is released, from values
                    // collected while it was held.
                    if (onDeparture) {
                        EventDispatcher.dispatch(session.handle.dispatcher,
                                new DepartureGuidanceAction(currentPendingArrive, sharedLandmark));
                    }
                    if (locks != null && locks.size() > 0) {
                        EventDispatcher.dispatch(session.handle.dispatcher, new LandmarkListAction(locks));
                    }
                }

                final GuideStatus guidStatus = GuidanceState.toGuideStatus(guidanceMatch);
                // On arrival the phrases become the arrival phrase and the method returns,
                // skipping refreshMatch and the route-check fields, so onOnRoute reads the values
                // from the previous fix.
                if (GuideStatus.GUIDE_STATUS_ARRIVAL == guidStatus) {
                    mGuidePhrases = controller.guidanceManager.createArrivalGuidePhrase(controller.guideConfig);
                    return;
                }
                controller.refreshMatch(guidanceMatch);
                // The next guide-point index advances only when a pass point or a pass target
                // point is reported.
                if (GuideStatus.GUIDE_STATUS_PASSPOINT == guidStatus || GuideStatus.GUIDE_STATUS_PASSTARGETPOINT == guidStatus) {
                    controller.setNextGpIndex(guidanceMatch.getNextGpIndex());
                }
                // ルートチェック問い合わせ可否
                NavigationController.lockRoute();
                try {
                    final NTNvRouteResult route = NavigationController.isRouteValid(controller.routeResultStore)
                            ? controller.routeResultStore.routeResult : null;
                    mRouteCreator = (null == route) ? CreateFrom.UNKNOWN : route.getCreaterType();
                } finally {
                    NavigationController.unlockRoute();
                }
                // The guidance manager's value is stored as is; onOnRoute treats 0 as no check and
                // 2 as a forced check.
                mRouteChecker = controller.guidanceManager.isRouteCheckRequestable();
                break;
            }
        }
    }

}
