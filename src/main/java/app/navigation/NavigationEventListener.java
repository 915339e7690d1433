/*
 * Declares the callbacks that a map-side receiver of navigation events implements: the 25 abstract
 * methods from onNavigationStart to onRouteSelected must each be defined, while the nine default
 * methods after them do nothing unless overridden.
 */
package app.navigation;

import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.components.routesearch.route.RouteCheckResult;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.PreviousRouteInfo;

import app.guidepoint.CurrentLocation;
import app.guidepoint.GuidanceInfo;
import app.navi.guidance2.GuideStatus;
import app.routesearch.RouteSearchSession;
import media.PlaybackItem;

/**
 * The navigation service's events as the map receives them: guidance start, pause and end, route
 * changes, reroute requests, weather and voice playback. GuidanceEventRelay forwards the service's
 * RouteEventListener calls to it. Events the map does not react to have empty defaults.
 */
public interface NavigationEventListener {
    void onNavigationStart();

    void onNavigationResumed();

    void onStateRefresh();

    void onFinish();

    void onDestinationReached();

    void onMediaPlay(PlaybackItem playMedia);

    void onMediaPause(PlaybackItem playMedia);

    void onMediaStop(PlaybackItem playMedia);

    void onError();

    void onSuddenRain(NTWeatherSuddenRainInfo suddenRainWeatherInfo);

    void onWeatherAlert(NTWeatherAlertInfo weatherAlertInfo);

    void onDestinationWeather(NTWeatherForecastInfo destinationWeatherGuidanceInfo);

    void onRerouteRequested(NTRouteSection param);

    void onRouteSectionChanged(NTRouteSection section);

    void onRouteLost();

    void onRouteCheck(RouteCheckResult routeCheckResult);

    /**
     * Hands the guidance info, the current location and the guide status over in one call, so an
     * implementer gets all three together.
     */
    void onGuidanceUpdate(GuidanceInfo guidanceInfo, CurrentLocation positionData, GuideStatus status);

    void onRouteChanged(RouteSearchSession route);

    /**
     * The new route comes first and the old one second; an implementation that swaps them reads
     * the wrong route as the new one.
     */
    void onRouteSwitched(RouteSearchSession newRoute, RouteSearchSession oldRoute);

    /**
     * The removed route arrives with an index as a plain int.
     */
    void onRouteRemoved(RouteSearchSession route, int selectedIndex);

    void onMediaSourceChanged(PlaybackItem.SourceInfo playMediaFile);

    void onFenvaDexAudio(PlaybackItem playMedia);

    void onNavigationSuspended();

    void onNavigationPause();

    void onRouteSelected(RouteSearchSession route, int searchType, boolean tollwayAvailable);

    /**
     * Each default method from here on has an empty body, so an implementer overrides only the
     * events it handles; a new method added without a default must be defined by every
     * implementer.
     */
    default void onMessage(int level, String text) {}

    default void onVoiceStart() {}

    default void onCountdown(int seconds) {}

    default void onSpot(RouteSearchSession route, int action) {}

    default void onNext() {}

    default void onDistance(int nextRoute) {}

    default void onRouteDropped(RouteSearchSession route) {}

    default void onRetry() {}

    default void onRouteDetail(PreviousRouteInfo routeDetailInfo) {}
}
