/*
 * Base class for guidance states, each holding its state type and the shared LibraContext. Most
 * event hooks default to bodies that only evaluate toString and read ErrorLog.INSTANCE, so a
 * subclass changes behavior by overriding the hooks it handles. The route-selection, route-index
 * and route-match hooks instead post DriverCallback objects to the context for listeners.
 * changeState asks the context's state handler for a new state and logs failures instead of
 * throwing.
 */
package app.guidance2;

import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceException;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import java.util.List;
import java.util.Objects;

import app.carlocation.RoadType;
import app.carlocation.RouteMatchStatus;
import app.guidepoint.CurrentLocation;
import logging.ErrorLog;
import app.navi.guidance2.GuideStatus;
import app.routesearch.RouteSearchSession;

public abstract class GuidanceState {
    /**
     * Log tag used when changeState reports a failed transition.
     */
    public static final String TAG = ErrorLog.tagOf(GuidanceState.class);
    /**
     * Identifies this state and prefixes the changeState error message.
     */
    public final GuidanceEvent stateType;
    /**
     * Shared with subclasses, which use it to post callbacks, read sessions and reach handlers.
     */
    public final LibraContext context;

    public GuidanceState(GuidanceEvent stateType, LibraContext context) {
        this.stateType = stateType;
        this.context = context;
    }

    /**
     * Hands the context a callback that passes roadType to onLocationUpdated, then clears the started flag.
     */
    public void onRouteSelected(RoadType roadType) {
        // Both the state type and the road type are stringified before posting; Objects.toString
        // gives "null" for a null value rather than throwing.
        Objects.toString(stateType);
        Objects.toString(roadType);
        ErrorLog log = ErrorLog.INSTANCE;
        RouteSelectCallback callback = new RouteSelectCallback(roadType);
        context.postDriverCallback(callback);
        context.setStarted(false);
    }

    /**
     * The offset reaches listeners as the index argument of onLevelChange. As in onRouteSelected,
     * setStarted(false) follows the callback.
     */
    public void onRouteChangedAt(RoadType roadType, int offset) {
        Objects.toString(stateType);
        Objects.toString(roadType);
        ErrorLog log = ErrorLog.INSTANCE;
        RouteIndexCallback callback = new RouteIndexCallback(roadType, offset);
        context.postDriverCallback(callback);
        context.setStarted(false);
    }

    /**
     * Subclasses such as FollowRoadState call this first and then do their own work.
     */
    public void onFinish() {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onStateFlagsChanged(boolean flag1, boolean flag2) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    /**
     * The default ignores progress; HalfwayRouteState overrides this hook.
     */
    public void onProgressUpdate(int progress) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onLocationUpdate(int status, int flag) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onRouteSearchResult(com.sysazo.components.routesearch.route.RouteCheckResult result) {
        Objects.toString(stateType);
        Objects.toString(result);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onRouteAssigned(RouteMatchStatus status) {
        Objects.toString(stateType);
        Objects.toString(status);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    /**
     * Unlike the other route handlers, this one calls no setStarted(false) and does no state logging; it
     * only hands over a callback for onSectionStart.
     */
    public void onRouteMatched(CurrentLocation location, GuideStatus status) {
        RouteSetCallback callback = new RouteSetCallback(location);
        context.postDriverCallback(callback);
    }

    /**
     * The default ignores the parameter; HalfwayRouteState overrides this hook.
     */
    public void onGuideRoad(int timer) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onGuideRouteUpdated(RouteSearchSession session) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onGuideRouteCleared(RouteSearchSession session) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onGuidanceInfoList(List<com.sysazo.components.routesearch.guidance.GuidanceLandmark> landmarkList) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onOffRoute() {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onError(int errorCode, String title) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onWeatherForecast(NTWeatherForecastInfo weatherForecastInfo) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onWeatherSuddenRain(NTWeatherSuddenRainInfo suddenRainInfo) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onWeatherAlert(NTWeatherAlertInfo alertInfo) {
        Objects.toString(stateType);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    public void onSearchResult(com.sysazo.components.routesearch.search.PreviousRouteInfo routeInfo) {
        Objects.toString(stateType);
        Objects.toString(routeInfo);
        ErrorLog log = ErrorLog.INSTANCE;
    }

    /**
     * Empty, unlike the other hooks, so activating a state does nothing unless a subclass
     * overrides it.
     */
    public void onActivate() {
    }

    /**
     * Both service exceptions are caught and logged, so the caller cannot tell whether the
     * transition took effect.
     */
    public final void changeState(GuidanceEvent event) {
        try {
            context.getStateHandler().setState(event);
        } catch (LibraServiceInvalidException | LibraServiceException exception) {
            // The message starts with this state's type, so the log shows which state failed to
            // switch.
            String message = stateType + ": changeState: ";
            android.util.Log.e(TAG, message, exception);
        }
    }
}
