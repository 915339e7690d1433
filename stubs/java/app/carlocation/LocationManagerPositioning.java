// Stand-in for the positioning engine's session (the native Positioning library behind
// CarPositioningProvider/LocationResult2, which stay out of the build with the positioning log):
// the plain positioning path the library's factory builds. It follows Android's GPS provider while
// a starter setting is applied and keeps each fix, in the library's datum (a GPS gives WGS; Tokyo for the library, as
// CarPositioningProvider converts it), as the last position (LocationPrefs); it has no
// map matching, sensor log replay or positioning log, and refuses a road change.
// Each fix is also the navigation's position (NavigationSession.latestPosData) and goes to the
// library's guidance state (RouteSearchResultEvent) as the rider's position; while a route is
// guided it is matched to the route, which runs in straight lines from its start through its stops
// to its goal (as the route search stand-in draws it): the fix's nearest point on those lines gives
// the distance ridden, the distance left and the route position (the leg, a sub-route of the route, and its link
// the fix lies on) (NTRouteMatchResult), which the navigator keeps
// (NavigationController.updatePosition) for the guide points' distances and the stops passed. A fix that reaches or
// passes a stop (one within a metre of it along the lines is at it: the datum conversion is centimetres off) tells
// GUIDE_STATUS_PASSVIAPOINT; one within ARRIVAL_METERS of the goal GUIDE_STATUS_ARRIVAL and then
// the end of the route's guidance (the guidance state's onOffRoute, whose listeners hear onFinish).
// A guided fix more than OFF_ROUTE_METERS from the route's lines is off the route, as the engine's route match finds
// it: it is unmatched, and each change of the route match status (off the route, back on it) goes to the guidance
// state (RouteSummaryEvent), which asks for a reroute from there.
// The engine's voice: once a guided fix comes within ANNOUNCE_METERS of the next stop or goal, that guide point's
// phrase (its name and 付近です。, as the library words a spot) goes to the library's voice request queue (app/tts,
// which has it synthesized and played), unless the rider turned voice guidance off (DynamicSetting.guidanceMute).
package app.carlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.route.NTNvSubRoute;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.guidepoint.CurrentLocation;
import app.navi.guidance2.GuideStatus;
import app.navi.guidance2.RouteMatchState;
import app.tts.TtsSession;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.NTLocationData;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.PositioningDataConverter;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import settings.LocationStarterSetting;
import settings.MapOptionsSetting;

public final class LocationManagerPositioning extends LocationServiceBase implements LocationListener, LibraStateHolder.Connection {

    private boolean listening;

    public LocationManagerPositioning(@NonNull Context context, @NonNull RouteSearchSettings runtime, @NonNull NTDatum datum) {
        super(context, runtime, null, datum);
        permissions = new LibraStateHolder(this);
    }

    /** How near the goal (metres) a guided fix counts as arrived. */
    static final int ARRIVAL_METERS = 30;

    /** The distance ridden along the guided route at the fix before; -1 before the first. */
    private double lastRidden = -1;

    /** How near the next stop or goal (metres) a guided fix has it announced. */
    static final int ANNOUNCE_METERS = 300;

    /** The route point last announced; -1 before any. */
    private int announced = -1;

    /** How far from the guided route's lines (metres) a fix is off the route. */
    static final int OFF_ROUTE_METERS = 50;

    @Override
    public void onLocationChanged(@NonNull Location location) {
        initialized = true;
        NTGeoLocation position = new NTGeoLocation(location.getLatitude(), location.getLongitude());
        if (datum == NTDatum.TOKYO) {
            position = NTLocationUtil.changedLocationTokyo(position);
        }
        preferences.saveLocation(position);
        preferences.saveDatum(datum);
        if (stateHolder == null) {
            return;
        }
        NTPositioningData data = new NTPositioningData();
        data.setPosition(position.getLatitudeMillSec(), position.getLongitudeMillSec());
        data.setDirection((int) location.getBearing());
        // In 0.1 m/s, as the speed readers take it (VelocityViewModel.calcSpeedKmh: velocity * 3600 / 10000 km/h).
        data.setVelocity(Math.round(location.getSpeed() * 10));
        // The fix's own data (time, accuracy, speed, bearing, altitude) as the engine hands it on: the result's
        // original location data (PositioningHandler), turned into the positioning data's GPS data by the converter.
        NTLocationData.InitParams fix = new NTLocationData.InitParams(location.getTime());
        fix.location = location;
        data.setOrgGpsData(PositioningDataConverter.toPositioningData(new NTPositioningResult.Builder()
                .setOrgLocationData(new NTLocationData(fix)).build(), null).getOrgGpsData());
        GuideStatus status = GuideStatus.GUIDE_STATUS_NONE;
        NavigationSession navigation;
        try {
            navigation = stateHolder.dispatcher.getContext().getNavigationHandler();
        } catch (LibraServiceInvalidException e) {
            return;
        }
        RouteResultStore route = navigation.navigating ? navigation.currentRoute : null;
        List<String> names = new ArrayList<>();
        List<NTGeoLocation> points = route != null && route.routeResult != null
                ? routePoints(route.routeResult.getRouteSection(), names) : new ArrayList<>();
        double[] along = new double[points.size()];
        for (int i = 1; i < points.size(); i++) {
            along[i] = along[i - 1] + meters(points.get(i - 1), points.get(i));
        }
        double ridden = ridden(points, along, position);
        for (double point : along) {
            // A fix at a stop or the goal is there, though its conversion to the library's datum is centimetres off.
            ridden = Math.abs(point - ridden) < 1 ? point : ridden;
        }
        RouteMatchStatus matchStatus = route != null && route.routeResult != null
                && offRouteMeters(points, along, ridden, position) > OFF_ROUTE_METERS
                ? RouteMatchStatus.OFF_ROUTE : RouteMatchStatus.NON;
        if (matchStatus == RouteMatchStatus.OFF_ROUTE) {
            route = null;
        }
        if (route != null && route.routeResult != null) {
            double total = along.length == 0 ? 0 : along[along.length - 1];
            NTRouteMatchResult match = new NTRouteMatchResult();
            match.setIsValidRouteMatchResult(true);
            match.setRouteId(route.routeResult.getTheRoute().getRouteId());
            match.setLocation(position.getLatitudeMillSec(), position.getLongitudeMillSec());
            int next = 1;
            while (next < along.length - 1 && along[next] <= ridden) {
                next++;
            }
            match.setRemainDistance((int) Math.round(total - ridden), (int) Math.round(along[Math.min(next, along.length - 1)] - ridden));
            // The route position: the leg (sub-route) the fix lies on, its link reached there and that link's end.
            NTNvSubRoute leg = route.routeResult.getTheRoute() != null ? route.routeResult.getTheRoute().getSubRoute(next - 1) : null;
            int link = 0;
            double into = ridden - along[Math.max(next - 1, 0)];
            while (leg != null && link < leg.links.size() - 1
                    && (into -= leg.getLink(link).ndkNvRouteLinkGetLength(leg.getLink(link).nativeHandle)) >= 0) {
                link++;
            }
            match.setRoutePosition(Math.max(next - 1, 0), link, 1);
            data.setRouteMatchResult(match);
            navigation.controller.updatePosition(data);
            if (next < along.length && next != announced && along[next] - ridden <= ANNOUNCE_METERS) {
                announced = next;
                announce(navigation, names.get(next), next == along.length - 1);
            }
            if (total - ridden <= ARRIVAL_METERS) {
                status = GuideStatus.GUIDE_STATUS_ARRIVAL;
            } else {
                for (int i = 1; i < along.length - 1; i++) {
                    if (lastRidden >= 0 && lastRidden < along[i] && ridden >= along[i]) {
                        status = GuideStatus.GUIDE_STATUS_PASSVIAPOINT;
                    }
                }
            }
            lastRidden = ridden;
        } else {
            lastRidden = -1;
            announced = -1;
            // Off a guided route the fix is unmatched: an invalid match result, as the engine gives every fix one.
            data.setRouteMatchResult(new NTRouteMatchResult());
        }
        RouteMatchState state = new RouteMatchState(position, (int) location.getBearing(), data);
        navigation.latestPosData = state;
        try {
            LibraServiceBase.post(stateHolder.dispatcher, new RouteSearchResultEvent(new CurrentLocation(state, null, null), status));
            if (matchStatus != navigation.routeMatchStatus) {
                navigation.routeMatchStatus = matchStatus;
                LibraServiceBase.post(stateHolder.dispatcher, new RouteSummaryEvent(matchStatus));
            }
            if (status == GuideStatus.GUIDE_STATUS_ARRIVAL) {
                // The route's guidance ends there, as the guidance engine ends it at the goal.
                LibraServiceBase.post(stateHolder.dispatcher, app.guidance2.GuidanceState::onOffRoute);
                // Then the navigation ends (the guided route's state leaves for the normal one and tells the end).
                LibraServiceBase.post(stateHolder.dispatcher, guidance -> guidance.onProgressUpdate(0));
            }
        } catch (LibraServiceInvalidException e) {
            // Released meanwhile: no one to tell.
        }
    }

    /** Has the guide point's phrase spoken (a goal or stop without a name by the engine's own phrase). */
    private void announce(NavigationSession navigation, String name, boolean goal) {
        if (navigation.dynamicSetting.guidanceMute) {
            return;
        }
        String phrase = name == null || name.isEmpty() ? (goal ? "目的地" : "経由地") + "付近です。" : name + "付近です。";
        TtsSession.Builder voice = new TtsSession.Builder(context, phrase);
        voice.settings.priority = 3;
        try {
            stateHolder.dispatcher.getContext().getVoicePlaybackRequestQueue().enqueue(voice.build(), null);
        } catch (LibraServiceInvalidException e) {
            // Released meanwhile: nothing to speak.
        }
    }

    /** The route's start, stops and goal, in order; their names go to names. */
    private static List<NTGeoLocation> routePoints(NTRouteSection section, List<String> names) {
        List<NTGeoLocation> points = new ArrayList<>();
        if (section == null) {
            return points;
        }
        List<NTRouteSpot> spots = new ArrayList<>();
        spots.add(section.getOriginSpot());
        if (section.getViaSpotList() != null) {
            spots.addAll(section.getViaSpotList());
        }
        spots.add(section.getDestinationSpot());
        for (NTRouteSpot spot : spots) {
            if (spot != null && spot.getSpotLocation() != null) {
                points.add(spot.getSpotLocation().getLocation());
                names.add(spot.getSpotName());
            }
        }
        return points;
    }

    /** The metres from the position to the nearest point of the route's lines, the one at ridden along them. */
    private static double offRouteMeters(List<NTGeoLocation> points, double[] along, double ridden, NTGeoLocation position) {
        if (points.isEmpty()) {
            return 0;
        }
        int i = 1;
        while (i < points.size() - 1 && along[i] < ridden) {
            i++;
        }
        NTGeoLocation a = points.get(i - 1);
        NTGeoLocation b = points.get(Math.min(i, points.size() - 1));
        double t = along[Math.min(i, points.size() - 1)] == along[i - 1] ? 0
                : (ridden - along[i - 1]) / (along[Math.min(i, points.size() - 1)] - along[i - 1]);
        return meters(position, new NTGeoLocation(a.getLatitude() + t * (b.getLatitude() - a.getLatitude()),
                a.getLongitude() + t * (b.getLongitude() - a.getLongitude())));
    }

    /** Great-circle metres between two points. */
    private static double meters(NTGeoLocation a, NTGeoLocation b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /**
     * The distance along the route's lines to the point of them nearest the position (each line flattened around its
     * start).
     */
    private static double ridden(List<NTGeoLocation> points, double[] along, NTGeoLocation position) {
        double best = Double.MAX_VALUE;
        double ridden = 0;
        for (int i = 1; i < points.size(); i++) {
            NTGeoLocation a = points.get(i - 1);
            NTGeoLocation b = points.get(i);
            double scale = Math.cos(Math.toRadians(a.getLatitude()));
            double bx = (b.getLongitude() - a.getLongitude()) * scale;
            double by = b.getLatitude() - a.getLatitude();
            double px = (position.getLongitude() - a.getLongitude()) * scale;
            double py = position.getLatitude() - a.getLatitude();
            double length = bx * bx + by * by;
            double t = length == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / length));
            double dx = px - t * bx;
            double dy = py - t * by;
            double off = dx * dx + dy * dy;
            if (off < best) {
                best = off;
                ridden = along[i - 1] + t * (along[i] - along[i - 1]);
            }
        }
        return ridden;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    /** No positioning log to bind in this path. */
    @Override
    public boolean bind(ServerConfigurer config) {
        return false;
    }

    @Override
    public boolean unbind() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        reset();
    }

    @Override
    public int resolve(@NonNull CarAppRequest request) {
        // No sensor source takes the car's speed, as the engine answers without one.
        return 9999;
    }

    @Override
    public void applyStarterSetting(@NonNull LocationStarterSetting setting) {
        if (listening || locationManager == null) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
            listening = true;
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission or no GPS provider: the last stored position stays.
        }
    }

    @Override
    public void applyDynamicSetting(@NonNull MapOptionsSetting options) {
    }

    @Override
    public void reset() {
        if (listening) {
            locationManager.removeUpdates(this);
            listening = false;
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return isGpsEnabled();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    /** No road change here: the request is refused as the engine refuses a disabled one (CHANGE_ROAD_DISABLE, 1008). */
    @Override
    public boolean checkPermission(@NonNull RoadType roadType) {
        try {
            LibraServiceBase.post(stateHolder.dispatcher, new CodedStateListener(roadType, 1008));
        } catch (LibraServiceInvalidException e) {
            // Released meanwhile: no one to tell.
        }
        return false;
    }

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public void updatePosition(@NonNull RouteResultStore routes, @Nullable NTRoutePosition position) {
    }

    @Override
    public boolean loadFile(@NonNull File patchFile) {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
