/*
 * Each forwarding override passes its arguments on unchanged and in order, whatever the parameter
 * names say, so a subclass sees the service's values under the car-app names: an int named
 * laneIndex arrives as a reason, and a progress range arrives as a floor index and a reason. A
 * service callback that feeds a car-app method without arguments drops its own, as onProgress
 * does. A subclass that overrides a service callback bypasses the car-app method it feeds, so
 * drivers override only the car-app methods.
 */
package com.sysazo.libra.core;

import com.sysazo.components.routesearch.guidance.GuidanceLandmark;
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.components.routesearch.route.RouteCheckResult;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.PreviousRouteInfo;

import app.carlocation.RoadType;
import app.carlocation.RouteEventListener;
import app.carlocation.RouteMatchStatus;
import app.guidepoint.CurrentLocation;
import app.guidepoint.GuidanceInfo;
import app.navi.guidance2.GuideStatus;
import app.routesearch.RouteSearchSession;
import media.PlaybackItem;

/**
 * The navigation service's event listener as the car app sees it: every event is an overridable
 * no-op under the car app's name, so a driver overrides only the events it handles. The service's
 * events are forwarded to these names where the service's steps show which event is which (guide
 * view update, reroute completed or failed, off-route reroute request, position change, failed
 * road type change, route check request, navigation start and end, media play, the road following's
 * start or resume and stop, the pause); the others do nothing.
 */
public abstract class LibraNotificationDriver extends RouteEventListener {

    /**
     * Reached from onStart.
     */
    public void onStartedNavigation() {
    }

    /**
     * Reached from onLaneGuide; its laneIndex argument arrives here as reason, unchanged.
     */
    public void onEndedNavigation(RouteSearchSession route, int reason) {
    }

    /**
     * Reached from onProgress, whose progress value is dropped, so an override learns only that
     * the event came.
     */
    public void onStartedFollowRoadNavigation() {
    }

    /**
     * Reached from onArrive.
     */
    public void onStoppedFollowRoadNavigation() {
    }

    /**
     * Reached from onRouteChanged with the same PlaybackItem.
     */
    public void onStartedPlayMedia(PlaybackItem playMedia) {
    }

    /**
     * Reached from onProgressRange: min arrives as floorIndex and max as reason, e.g.
     * onProgressRange(2, 5) becomes onPausedNavigation(2, 5).
     */
    public void onPausedNavigation(int floorIndex, int reason) {
    }

    public void onResumedNavigation(int floorIndex) {
    }

    /**
     * Reached from requestReroute with the same section.
     */
    public void onRequestRerouteForOffRoute(NTRouteSection section) {
    }

    public void onRequestBackToOnlineRoute(NTRouteSection section) {
    }

    /**
     * Reached from onLevelChange: its RoadType argument arrives as roadType and its int type
     * arrives as error.
     */
    public void onFailedChangeRoadType(RoadType roadType, int error) {
    }

    public void onChangedRouteMatchStatus(RouteMatchStatus status) {
    }

    /**
     * Reached from onRouteSearchResult with its three arguments in the same order.
     */
    public void onUpdateGuideView(GuidanceInfo guidanceInfo, CurrentLocation positionData, GuideStatus status) {
    }

    public void onReadyGpsLog() {
    }

    /**
     * Reached from onSectionStart; the CurrentLocation it receives arrives here as positionData.
     */
    public void onChangedPosition(CurrentLocation positionData) {
    }

    /**
     * Reached from onReroute, with the new route first and the old route second.
     */
    public void onCompletedReroute(RouteSearchSession newRoute, RouteSearchSession oldRoute) {
    }

    /**
     * Reached from onRouteDetail with the same route info.
     */
    public void onRequestRouteCheck(PreviousRouteInfo param) {
    }

    /**
     * Reached from onSpot, whose action value arrives here as error.
     */
    public void onFailedReroute(RouteSearchSession route, int error) {
    }

    @Override
    public void onProgress(int progress) {
        onStartedFollowRoadNavigation();
    }

    @Override
    public void onRouteChanged(PlaybackItem playMedia) {
        onStartedPlayMedia(playMedia);
    }

    @Override
    public void onStart() {
        onStartedNavigation();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onRouteAdded(PlaybackItem playMedia) {
    }

    @Override
    public void onSectionChanged(PlaybackItem.SourceInfo playMediaFile) {
    }

    @Override
    public void onArrive() {
        onStoppedFollowRoadNavigation();
    }

    @Override
    public void onDeparture() {
    }

    @Override
    public void onRouteSearchResult(GuidanceInfo guidanceInfo, CurrentLocation positionData, GuideStatus status) {
        onUpdateGuideView(guidanceInfo, positionData, status);
    }

    @Override
    public void onAlternatives(java.util.List<GuidanceLandmark> landmarks) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessage(int level, String text) {
    }

    @Override
    public void onWeatherForecast(NTWeatherForecastInfo info) {
    }

    @Override
    public void onSuddenRain(NTWeatherSuddenRainInfo info) {
    }

    @Override
    public void onWeatherAlert(NTWeatherAlertInfo info) {
    }

    @Override
    public void onRouteUpdated(PlaybackItem updatedRoute) {
    }

    @Override
    public void onSectionStart(CurrentLocation section) {
        onChangedPosition(section);
    }

    @Override
    public void onLocationUpdated(RoadType location) {
    }

    @Override
    public void onReroute(RouteSearchSession newRoute, RouteSearchSession oldRoute) {
        onCompletedReroute(newRoute, oldRoute);
    }

    @Override
    public void onVoiceStart() {
    }

    @Override
    public void onSpeech(String speechResult) {
    }

    @Override
    public void onLinkGuide(RouteCheckResult routeCheckResult) {
    }

    /** The guided route's end (RouteStartEvent): at the goal, or 1006 when the rider stopped it (NavigationStopAction). */
    @Override
    public void onLaneGuide(RouteSearchSession route, int laneIndex) {
        onEndedNavigation(route, laneIndex);
    }

    @Override
    public void onLevelChange(RoadType error, int type) {
        onFailedChangeRoadType(error, type);
    }

    @Override
    public void onCountdown(int seconds) {
    }

    @Override
    public void onSpot(RouteSearchSession route, int action) {
        onFailedReroute(route, action);
    }

    @Override
    public void onNext() {
    }

    @Override
    public void onDistance(int nextRoute) {
    }

    @Override
    public void onAngle(int angle) {
    }

    @Override
    public void onSignal(int signalInfo) {
    }

    @Override
    public void onRouteSwitch(RouteSearchSession route, int newRoute) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onRouteLoaded(PlaybackItem loadedRouteInfo) {
    }

    @Override
    public void onProgressRange(int min, int max) {
        onPausedNavigation(min, max);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void requestReroute(NTRouteSection section) {
        onRequestRerouteForOffRoute(section);
    }

    @Override
    public void onRouteDetail(PreviousRouteInfo routeDetailInfo) {
        onRequestRouteCheck(routeDetailInfo);
    }
}
