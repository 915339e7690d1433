/*
 * Declares only abstract callbacks and keeps no state of its own, so a concrete listener must
 * implement every one of them, even those it ignores. Events arrive as separate calls, some
 * carrying library guidance, weather or route check objects, some plain ints or a RoadType, and
 * some a RouteSearchSession or PlaybackItem. The shown code fixes no order between the calls.
 */
package app.carlocation;

import com.sysazo.components.routesearch.guidance.GuidanceLandmark;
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
 * Receives the navigation service's route, guidance, media and weather events. The service holds
 * one listener (LibraContext's notification driver) and calls it from its own threads.
 */
public abstract class RouteEventListener {

    public abstract void onProgress(int progress);

    public abstract void onRouteChanged(PlaybackItem playMedia);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onError();

    public abstract void onRouteAdded(PlaybackItem playMedia);

    public abstract void onSectionChanged(PlaybackItem.SourceInfo playMediaFile);

    public abstract void onArrive();

    public abstract void onDeparture();

    /**
     * Carries the guidance info, the current location and the guide status in a single call, so an
     * implementation sees all three together rather than across separate events.
     */
    public abstract void onRouteSearchResult(GuidanceInfo guidanceInfo, CurrentLocation positionData, GuideStatus status);

    public abstract void onAlternatives(java.util.List<GuidanceLandmark> landmarks);

    public abstract void onFinish();

    public abstract void onMessage(int level, String text);

    public abstract void onWeatherForecast(NTWeatherForecastInfo info);

    public abstract void onSuddenRain(NTWeatherSuddenRainInfo info);

    public abstract void onWeatherAlert(NTWeatherAlertInfo info);

    public abstract void onRouteUpdated(PlaybackItem updatedRoute);

    public abstract void onSectionStart(CurrentLocation section);

    public abstract void onLocationUpdated(RoadType location);

    /**
     * The new route comes first and the old one second, so an implementation that swaps the
     * parameters would treat the old route as the current one.
     */
    public abstract void onReroute(RouteSearchSession newRoute, RouteSearchSession oldRoute);

    public abstract void onVoiceStart();

    public abstract void onSpeech(String speechResult);

    public abstract void onLinkGuide(RouteCheckResult routeCheckResult);

    public abstract void onLaneGuide(RouteSearchSession route, int laneIndex);

    public abstract void onLevelChange(RoadType error, int type);

    public abstract void onCountdown(int seconds);

    public abstract void onSpot(RouteSearchSession route, int action);

    public abstract void onNext();

    public abstract void onDistance(int nextRoute);

    public abstract void onAngle(int angle);

    public abstract void onSignal(int signalInfo);

    public abstract void onRouteSwitch(RouteSearchSession route, int newRoute);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onRetry();

    public abstract void onRouteLoaded(PlaybackItem loadedRouteInfo);

    /**
     * Takes both bounds in one call, apart from onProgress, which passes a single int.
     */
    public abstract void onProgressRange(int min, int max);

    public abstract void onCancel();

    /**
     * Named as a request rather than an on-event, and takes an NTRouteSection, the same type
     * NavigationSession.createRouteSection builds for a reroute of the guided route.
     */
    public abstract void requestReroute(NTRouteSection section);

    public abstract void onRouteDetail(PreviousRouteInfo routeDetailInfo);
}
