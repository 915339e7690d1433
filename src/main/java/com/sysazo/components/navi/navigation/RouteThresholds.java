/*
 * Handles route-match results while a route is being guided. The first non-arrival result moves
 * the status from prepare to on-route. After that, each result either submits a section task to
 * the session's service or announces the stored phrases. onRouteMatch refreshes the route and
 * builds the phrases that processRouteMatch announces later, so the two share the phrases field.
 * onStart and onStop set the session flags and post a ready or cancel event.
 */
package com.sysazo.components.navi.navigation;

import app.routesearch.RouteSearchSession;
import com.sysazo.components.navi.navigation.Navigator.NavigationStatus;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import java.util.concurrent.TimeUnit;
import app.navi.guidance2.GuideStatus;
import app.navi.guidance2.RouteMatchState;
import app.carlocation.LibraServiceBase;
import app.carlocation.NavigationSession;
import app.carlocation.RouteCancelEvent;
import app.carlocation.RouteReadyEvent;
import app.carlocation.RouteSectionTask;
import yn.ChangeRoadResult;

public final class RouteThresholds extends GuidanceState {

  /**
   * GPS time at which on-route status began or the last section lookup was sent; the five-minute
   * interval is measured from it.
   */
  public long baseTime;
  /**
   * onStop sets this to -1, which marks that no highway value has been seen since the stop.
   */
  public int lastHighway;
  /**
   * Built by onRouteMatch and announced by processRouteMatch; stays null until the first on-route
   * match.
   */
  public Object[] phrases;

  public RouteThresholds(NavigationController controller, Listener listener) {
    super(controller, listener);
  }

  @Override
  public final boolean isUsingRouteMatch() {
    return false;
  }

  @Override
  public final Outcome processRouteMatch(NTGuidanceRouteMatchResult result, RouteMatchState state) {
    // Stays STOP on the early exits and on arrival; it becomes CONTINUE only for a non-arrival
    // result.
    Outcome outcome = Outcome.STOP;
    if (!controller.enabled) {
      return outcome;
    }
    final NTPositioningData positioningData = state.positioningData;
    if (ChangeRoadResult.SUCCESS == ChangeRoadResult.fromValue(positioningData.getChangeRoadResult())) {
      return outcome;
    }

    boolean started = false;
    // On arrival nothing is announced, but a guide status is still sent below.
    if (GuideStatus.GUIDE_STATUS_ARRIVAL != getGuideStatus(result)) {
      final long currentTime = positioningData.getOrgGpsData().time;
      if (NavigationStatus.NAVIGATION_STATUS_PREPARE == navigationStatus) {
        navigationStatus = NavigationStatus.NAVIGATION_STATUS_ON_ROUTE;
        baseTime = currentTime;
        started = true;
      }

      final int isHighWay = result.getIsHighWay();
      final int prevHighway = lastHighway;
      // With previous value 0 and current value 1 this is true; with previous value -1 it is
      // false, so the first reading after a stop never counts as a change.
      final boolean exitOrEntered = prevHighway != -1 && (isHighWay != prevHighway);
      lastHighway = isHighWay;
      // Looks up the current section again when the highway state changed or five minutes have passed.
      if (exitOrEntered || TimeUnit.MILLISECONDS.toMinutes(currentTime - baseTime) >= 5) {
        // toMinutes truncates, so a gap of 299,999 ms gives 4 and waits, while 300,000 ms gives 5
        // and triggers the lookup.
        final NTRouteSection currentSection = controller.findSection(positioningData);
        if (currentSection != null) {
          final NavigationSession session = controller.session;
          if (session != null) {
            final LibraServiceBase service = session.dispatcherHandle.service;
            final RouteSectionTask task = new RouteSectionTask(service, currentSection);
            try {
              service.requireService().getTaskQueue().submit(task, true);
            } catch (LibraServiceInvalidException e) {
              // The service is no longer available; the section is not sent.
            }
          }
          // Restarts the five-minute window even if there was no session to send the task to.
          baseTime = currentTime;
        } else {
          // With no section found, baseTime is left unchanged, so the next result tries the lookup
          // again.
          controller.announce(phrases);
        }
      } else {
        controller.announce(phrases);
      }
      outcome = Outcome.CONTINUE;
    }

    // START takes precedence over a pass point on the result that began on-route guidance.
    if (started) {
      controller.notifyGuideStatus(state, GuideStatus.GUIDE_STATUS_START);
    } else if (1 == result.getGuidePointPassing()) {
      controller.notifyGuideStatus(state, GuideStatus.GUIDE_STATUS_PASSPOINT);
    } else {
      controller.notifyGuideStatus(state, GuideStatus.GUIDE_STATUS_NONE);
    }

    return outcome;
  }

  @Override
  public final void onStart() {
    final NavigationSession session = controller.session;
    if (session != null) {
      session.suspended = false;
      session.finished = false;
      session.active = true;
      final RouteSearchSession routeSearch = session.routeSearch;
      // Makes the route at the search's current index the active route before the ready event is
      // posted.
      session.route = routeSearch.getRoute(routeSearch.routeIndex);
      LibraServiceBase.post(session.dispatcherHandle.service, new RouteReadyEvent(session.routeSearch));
    }
  }

  @Override
  public final void onStop() {
    final NavigationSession session = controller.session;
    if (session != null) {
      session.suspended = false;
      session.active = false;
      session.route = null;
      LibraServiceBase.post(session.dispatcherHandle.service, new RouteCancelEvent());
      session.setNavigationStatus(NavigationStatus.NAVIGATION_STATUS_IDLE);
    }
    // Makes the first result after a restart a baseline reading rather than a highway change.
    lastHighway = -1;
  }

  @Override
  public final void onRouteMatch(NTGuidanceRouteMatchResult result, String orthographicalRoad) {
    // Only on-route and temporary on-route states, with valid or invalid map matching, refresh the
    // route and phrases; any other state keeps the old phrases.
    switch (result.getOnRouteState()) {
      case ONROUTE_STATUS_MMVALID_ONROUTE:
      case ONROUTE_STATUS_MMVALID_TEMPONROUTE:
      case ONROUTE_STATUS_MMINVALID_ONROUTE:
      case ONROUTE_STATUS_MMINVALID_TEMPONROUTE:
        if (GuideStatus.GUIDE_STATUS_ARRIVAL != getGuideStatus(result)) {
          controller.updateRoute(result);
          phrases = controller.guidance.createGuidePhrase(controller.phraseContext, orthographicalRoad);
        }
        break;

      default:
        break;
    }
  }

  @Override
  public final void updateGuideStatus(NTGuidanceRouteMatchResult result, RouteMatchState state) {
    // Same notification choice as the end of processRouteMatch, but without the START case.
    if (1 == result.getGuidePointPassing()) {
      controller.notifyGuideStatus(state, GuideStatus.GUIDE_STATUS_PASSPOINT);
      return;
    }
    controller.notifyGuideStatus(state, GuideStatus.GUIDE_STATUS_NONE);
  }

  @Override
  public final Outcome getOutcome(RouteMatchState state) {
    // Nothing to do.
    return Outcome.STOP;
  }
}
