/*
 * Guidance state used while a searched route is being guided. Most events from the guidance engine
 * are first passed to the GuidanceState base method, then wrapped in a matching DriverCallback and
 * posted through the shared LibraContext, which later hands them to the route event listener. Some
 * events also change the context: a progress update clears any bound simulation and moves the
 * state to Normal, a location update moves it to GuidePause, and a route match opens a route
 * handle on the primary route. The primary route must be set, and must not be a follow-road
 * result, before a progress update or a route match arrives; otherwise an IllegalStateException is
 * thrown.
 */
package app.guidance2;

import app.carlocation.NavigationSession;
import app.carlocation.RoadType;
import app.carlocation.RouteMatchStatus;
import app.guidepoint.CurrentLocation;
import logging.ErrorLog;
import app.navi.guidance2.GuideStatus;
import app.routesearch.RouteSearchSession;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.guidance.GuidanceLandmark;
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteCheckResult;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.PreviousRouteInfo;
import com.sysazo.libra.core.LibraContext;

import java.util.List;
import java.util.Objects;

public final class NormalGuidanceHandler extends GuidanceState {
    public NormalGuidanceHandler(GuidanceEvent guidanceEvent, LibraContext libraContext) {
        super(guidanceEvent, libraContext);
    }

    /**
     * Route selection is ignored in this state: nothing is posted and the base method is not
     * called.
     */
    @Override
    public final void onRouteSelected(RoadType roadType) {
    }

    @Override
    public final void onProgressUpdate(int totalTime) {
        super.onProgressUpdate(totalTime);
        LibraContext libraContext = this.context;
        RouteSearchSession routeSearchSession = libraContext.getPrimaryCallback();
        // Both checks run before the simulation is stopped or the file is deleted, so a rejected
        // sequence leaves both of them untouched.
        if (routeSearchSession == null) {
            throw new IllegalStateException("unexpected sequence! guidance route object is null.");
        }
        if (routeSearchSession.keepAll) {
            throw new IllegalStateException("unexpected sequence! it's follow road route result.");
        }
        // When a secondary callback is bound, the route simulation is stopped before the binding
        // is cleared.
        if (libraContext.isSecondaryBound()) {
            libraContext.getRouteSimulationHandler().stop();
            libraContext.clearSecondaryCallback();
        }
        // Deletes the file stored under the halfway route section name, through the context of the
        // navigation handler's section storage.
        libraContext.getNavigationHandler().sectionStorage.context.deleteFile("component_navigation_halfway_route_section");
        changeState(GuidanceEvent.Normal);
        // The state changes before the start event is posted. The event carries the primary
        // session and totalTime, and RouteStartEvent destroys the session once the listener
        // returns, if the session is still active.
        libraContext.postDriverCallback(new RouteStartEvent(routeSearchSession, totalTime));
    }

    @Override
    public final void onRouteSearchResult(RouteCheckResult routeResult) {
        super.onRouteSearchResult(routeResult);
        this.context.postDriverCallback(new RouteEvent(routeResult));
    }

    @Override
    public final void onLocationUpdate(int totalTime, int errorCode) {
        super.onLocationUpdate(totalTime, errorCode);
        LibraContext libraContext = this.context;
        // Only code 1007 with a bound secondary pauses the simulation. Any other code, or no
        // binding, still moves the state to GuidePause and posts the event; for example, code 1006
        // with a binding leaves the simulation running.
        if (errorCode == 1007 && libraContext.isSecondaryBound()) {
            libraContext.getRouteSimulationHandler().pause();
        }
        changeState(GuidanceEvent.GuidePause);
        // totalTime goes into the event's status slot and errorCode into its code slot.
        libraContext.postDriverCallback(new GuidePauseEvent(totalTime, errorCode));
    }

    @Override
    public final void onSearchResult(PreviousRouteInfo previousRouteInfo) {
        super.onSearchResult(previousRouteInfo);
        this.context.postDriverCallback(new StatusEvent(previousRouteInfo));
    }

    /**
     * A StateChangeEvent is posted on every assignment. A reroute section is posted when off
     * route before start: the halfway section, or else one made from the guided route, as
     * onRouteMatched makes it.
     */
    @Override
    public final void onRouteAssigned(RouteMatchStatus routeMatchStatus) {
        super.onRouteAssigned(routeMatchStatus);
        LibraContext libraContext = this.context;
        libraContext.postDriverCallback(new StateChangeEvent());
        if (routeMatchStatus == RouteMatchStatus.OFF_ROUTE && !libraContext.isStarted()) {
            NTRouteSection ntRouteSection = libraContext.getNavigationHandler().getHalfwayRouteSection();
            if (ntRouteSection == null) {
                ntRouteSection = libraContext.getNavigationHandler().createRouteSection(libraContext.getPrimaryCallback(), libraContext.getRouteSearchIdentifier());
            }
            // Both the stored halfway section and the freshly created one can be null; in that
            // case only the StateChangeEvent has been posted.
            if (ntRouteSection == null) {
                return;
            }
            libraContext.postDriverCallback(new OffRouteSectionEvent(ntRouteSection));
        }
    }

    @Override
    public final void onStateFlagsChanged(boolean isSearching, boolean isGuiding) {
        super.onStateFlagsChanged(isSearching, isGuiding);
        // The flags reach only the base method; the posted ResumeEvent carries no data and makes
        // no call on the listener.
        this.context.postDriverCallback(new ResumeEvent());
    }

    @Override
    public final void onRouteMatched(CurrentLocation currentLocation, GuideStatus guideStatus) {
        // This override does not call the base method.
        LibraContext libraContext = this.context;
        RouteSearchSession routeSearchSession = libraContext.getPrimaryCallback();
        if (routeSearchSession == null) {
            throw new IllegalStateException("unexpected sequence! guidance route object is null.");
        }
        if (routeSearchSession.keepAll) {
            throw new IllegalStateException("unexpected sequence! it's follow road route result.");
        }
        // The identifier comes from the context, not from the session, and must name a result the
        // session still holds, or the sequence is rejected.
        NTRouteSummary.RouteSearchIdentifier searchId = libraContext.getRouteSearchIdentifier();
        RouteResultStore result = routeSearchSession.findRoute(searchId);
        if (result == null) {
            throw new IllegalStateException("unexpected sequence! navigation identifier search result is null.");
        }
        NTRouteMatchResult matchResult = currentLocation.getRouteMatchResult();
        // A location with no route match, or one matched against a different search result, is
        // dropped silently: the section is not rebuilt and no event is posted.
        if (matchResult == null || !matchResult.isSameRouteMatchSearchResult(result)) {
            return;
        }
        // On passing a via point, the halfway section is made afresh from the current search,
        // without the via points passed.
        if (GuideStatus.GUIDE_STATUS_PASSVIAPOINT == guideStatus) {
            NTRouteSection section = libraContext.getNavigationHandler().createRouteSection(routeSearchSession, searchId);
            libraContext.getNavigationHandler().setHalfwayRouteSection(section);
        }
        // PassViaPointEvent takes over the opened handle and closes it after delivery or in
        // onUnavailable; when no handle opens, nothing is posted.
        NavigationSession.RouteHandle routeHandle = libraContext.getNavigationHandler().openRouteHandle(routeSearchSession, searchId);
        if (routeHandle == null) {
            Objects.toString(this.stateType);
            ErrorLog logger = ErrorLog.INSTANCE;
        } else {
            libraContext.postDriverCallback(new PassViaPointEvent(routeHandle, currentLocation, guideStatus));
        }
    }

    @Override
    public final void onGuidanceInfoList(List<GuidanceLandmark> guidanceInfoList) {
        super.onGuidanceInfoList(guidanceInfoList);
        // The list object itself is posted, not a copy, so changes made to it before delivery
        // reach the listener.
        this.context.postDriverCallback(new GuidanceListEvent(guidanceInfoList));
    }

    @Override
    public final void onOffRoute() {
        super.onOffRoute();
        // Leaving the route posts ArrivalEvent, which calls the listener's onFinish.
        this.context.postDriverCallback(new ArrivalEvent());
    }

    @Override
    public final void onError(int errorCode, String message) {
        super.onError(errorCode, message);
        // The code and message are forwarded unchanged and reach the listener's onMessage.
        this.context.postDriverCallback(new ErrorEvent(errorCode, message));
    }

    /**
     * Each weather callback follows the same pattern: the base method runs first, then the info
     * object is wrapped in its own event and posted.
     */
    @Override
    public final void onWeatherForecast(NTWeatherForecastInfo forecastInfo) {
        super.onWeatherForecast(forecastInfo);
        this.context.postDriverCallback(new WeatherForecastEvent(forecastInfo));
    }

    @Override
    public final void onWeatherSuddenRain(NTWeatherSuddenRainInfo suddenRainInfo) {
        super.onWeatherSuddenRain(suddenRainInfo);
        this.context.postDriverCallback(new SuddenRainEvent(suddenRainInfo));
    }

    @Override
    public final void onWeatherAlert(NTWeatherAlertInfo weatherAlertInfo) {
        super.onWeatherAlert(weatherAlertInfo);
        this.context.postDriverCallback(new WeatherAlertEvent(weatherAlertInfo));
    }
}
