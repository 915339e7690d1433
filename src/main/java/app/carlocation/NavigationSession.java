package app.carlocation;

import android.content.Context;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTRouteCompareResult;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.NTRouteSpotLocation;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RerouteInfo;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import com.sysazo.components.positioning.location.NTPositioningData;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.guidepoint.GuidanceInfo;
import app.guidepoint.GuidePoint;
import app.guidepoint.PassingPoint;
import app.navi.guidance2.RouteMatchState;
import app.routesearch.RouteSearchSession;
import com.sysazo.components.routesearch.search.AbortRunnable;
import logging.ErrorLog;
import media.PlaybackEngine;
import settings.DynamicSetting;
import settings.SettingStore;
import settings.TimeoutStarterSetting;

/**
 * The navigation handler of a LibraContext: owns the navigator (NavigationController), keeps the
 * navigation state the service reads (navigating, paused, match status, latest fix), stores the
 * halfway route section and the route position of a snapshot, and hands out handles on the guided
 * route for listeners.
 */
public final class NavigationSession implements SettingStore {

    public static final String TAG = ErrorLog.tagOf(NavigationSession.class);

    /** Same file name as NavigationController#getHalfwayNavigationRouteSection reads. */
    public static final String HALFWAY_ROUTE_SECTION_FILE = "component_navigation_halfway_route_section";

    /** The file a snapshot keeps the route position in, inside the snapshot folder. */
    public static final String ROUTE_POSITION_FILE = "route_position";

    /**
     * Wakes threads waiting for the session to stop: LibraContext#release sets stopped and signals
     * under lock.
     */
    public static final class StopSignal {
        public final ReentrantLock lock = new ReentrantLock();
        public final Condition condition = lock.newCondition();
        public boolean stopped;
    }

    /** Where the halfway route section is stored: the app's private files of this context. */
    public static final class SectionStorage {
        public final Context context;

        public SectionStorage(Context context) {
            this.context = context;
        }
    }

    /**
     * A retained hold on a guided search result, for a listener callback. close() releases the
     * hold; each handle must be closed once.
     */
    public final class RouteHandle {
        public final RouteSearchSession session;
        public final RouteResultStore route;

        RouteHandle(RouteSearchSession session, RouteResultStore route) {
            this.session = session;
            this.route = route;
            session.retain(this);
        }

        /**
         * The guidance of the held route: its guidance result and guide points, each with its distance and
         * time from the rider's matched position (the distance left on the route, controller.positioningData's
         * route match; from the start before any), passed once behind it, and the next guide point, next shown,
         * next target and next via after it (-1 when none is left), and the speed limit there (the guide points' max speeds).
         */
        public GuidanceInfo getResult() {
            NTNvGuidanceResult guidanceResult = route.guidanceResult;
            ArrayList<PassingPoint> points = new ArrayList<>();
            List<GuidePoint> guidePoints = guidanceResult != null ? session.getGuidePoints(guidanceResult) : null;
            if (guidePoints != null) {
                for (GuidePoint point : guidePoints) {
                    points.add(new PassingPoint(point));
                }
            }
            // The stops and the goal are the spots passed there: they carry the route's stops' names, in order, and its
            // goal's.
            NTRouteSection section = route.routeResult != null ? route.routeResult.getRouteSection() : null;
            int via = 0;
            for (PassingPoint point : section != null ? points : new ArrayList<PassingPoint>()) {
                List<?> types = point.guidePoint.getGuidePointTypes();
                if (types.contains(2) && section.getViaSpotList() != null && via < section.getViaSpotList().size()) {
                    point.spotName = section.getViaSpotList().get(via++).getSpotName();
                } else if (types.contains(1) && section.getDestinationSpot() != null) {
                    point.spotName = section.getDestinationSpot().getSpotName();
                }
            }
            GuidanceInfo info = new GuidanceInfo(controller, guidanceResult, points) {
            };
            int total = 0;
            for (PassingPoint point : points) {
                total += Math.max(point.guidePoint.getDistanceFromPrevPoint(), 0);
            }
            NTPositioningData data = controller.positioningData;
            com.sysazo.components.positioning.location.NTRouteMatchResult match = data != null ? data.getRouteMatchResult() : null;
            int ridden = match != null && match.isSameRouteMatchSearchResult(route) ? Math.max(total - match.getRemainDistance(), 0) : 0;
            info.nextGuidePointIndex = -1;
            info.nextShowGuidePointIndex = -1;
            info.nextTargetGuidePointIndex = -1;
            info.nextViaGuidePointIndex = -1;
            int along = 0;
            long seconds = 0;
            for (int i = 0; i < points.size(); i++) {
                PassingPoint point = points.get(i);
                int distance = Math.max(point.guidePoint.getDistanceFromPrevPoint(), 0);
                int time = Math.max(point.guidePoint.getTravelTimeFromPrevPoint(), 0);
                int before = along;
                along += distance;
                // The part of the way to this point that is still ahead, at its own pace.
                if (along > ridden && distance > 0) {
                    seconds += Math.round((double) time * (along - Math.max(before, ridden)) / distance);
                }
                // The speed limit where the rider is: a max speed of the guide point's guide data whose section (from the
                // guide point on) holds the distance ridden.
                for (NTGpInfo.MaxSpeedInfo limit : point.guidePoint.getOrLoad("MaxSpeedList", () -> point.guidePoint.reader
                        .getMaxSpeedList(point.guidePoint.reader.nativeHandle, point.guidePoint.guidePointIndex), new ArrayList<NTGpInfo.MaxSpeedInfo>())) {
                    if (ridden >= along + limit.getDistanceToStartPoint() && ridden < along + limit.getDistanceToStartPoint() + limit.getSectionDistance()) {
                        info.maxSpeed = limit.getMaxSpeed();
                    }
                }
                point.distanceMeters = along - ridden;
                point.passed = along <= ridden;
                point.forecastPassSeconds = point.passed ? 0 : seconds;
                if (point.passed) {
                    continue;
                }
                if (info.nextGuidePointIndex < 0) {
                    info.nextGuidePointIndex = i;
                }
                if (info.nextShowGuidePointIndex < 0 && point.guidePoint.isShow()) {
                    info.nextShowGuidePointIndex = i;
                }
                if (info.nextTargetGuidePointIndex < 0 && point.guidePoint.isTarget()) {
                    info.nextTargetGuidePointIndex = i;
                }
                if (info.nextViaGuidePointIndex < 0 && point.guidePoint.getGuidePointTypes().contains(2)) {
                    info.nextViaGuidePointIndex = i;
                }
            }
            return info;
        }

        public void close() {
            session.release(this);
        }
    }

    public final Context context;
    public final NavigationController controller;
    public final SectionStorage sectionStorage;
    public final StopSignal stopSignal = new StopSignal();

    /** Set when a service links this session; null when it runs on its own. */
    public SessionDispatcherHandle dispatcher;
    /** Plays the guides the navigator produces; null plays nothing. */
    public PlaybackEngine player;

    public boolean navigating;
    public boolean paused;
    public boolean guiding;
    public boolean routeReady;
    public boolean searching;
    public boolean routeMatching;
    public RouteMatchStatus routeMatchStatus = RouteMatchStatus.NON;
    public RouteMatchState latestPosData;
    public NTPositioningResult positioningResult;
    public NTRouteMatchResult routeMatchResult;
    public RouteResultStore currentRoute;
    public NTRouteSection routeSection;

    public TimeoutStarterSetting starterSetting = new TimeoutStarterSetting();
    public DynamicSetting dynamicSetting = new DynamicSetting();

    public NavigationSession(Context context, NavigationController controller) {
        this.context = context;
        this.controller = controller;
        this.sectionStorage = new SectionStorage(context);
        controller.session = this;
    }

    @Override
    public void setStarterSetting(AbsLibraStarterSetting starter) {
        if (starter instanceof TimeoutStarterSetting) {
            starterSetting = new TimeoutStarterSetting((TimeoutStarterSetting) starter);
        }
    }

    @Override
    public AbsLibraStarterSetting getStarterSetting() {
        return starterSetting;
    }

    @Override
    public void setDynamicSetting(AbsLibraDynamicSetting dynamic) {
        if (dynamic instanceof DynamicSetting) {
            dynamicSetting = (DynamicSetting) dynamic;
        }
    }

    @Override
    public AbsLibraDynamicSetting getDynamicSetting() {
        return dynamicSetting;
    }

    public void setRouteSection(NTRouteSection section) {
        this.routeSection = section;
    }

    /**
     * How a searched route differs from the guided one, as the server's reroute summary of that
     * route gives it (RouteResultStore.rerouteInfo); null when the route carries no difference.
     */
    public NTRouteCompareResult compareRoute(RouteResultStore route) {
        RerouteInfo info = route != null ? route.rerouteInfo : null;
        return info != null ? info.difference : null;
    }

    /** Hands the guides to the player; nothing plays while no player is set. */
    public void playGuides(ArrayList guides) {
        PlaybackEngine engine = player;
        if (engine != null && guides != null && !guides.isEmpty()) {
            engine.enqueue(guides);
        }
    }

    /** The rest of the guided route from where the rider is now (createRouteSection), or null while none is guided. */
    public NTRouteSection getHalfwayRouteSection() {
        return navigating ? createRouteSection(currentRoute) : null;
    }

    /** Stores the section as the halfway route section; null deletes the stored one. */
    public void setHalfwayRouteSection(NTRouteSection section) {
        synchronized (sectionStorage) {
            if (section == null) {
                sectionStorage.context.deleteFile(HALFWAY_ROUTE_SECTION_FILE);
                return;
            }
            ObjectOutputStream stream = null;
            try {
                stream = new ObjectOutputStream(sectionStorage.context.openFileOutput(HALFWAY_ROUTE_SECTION_FILE, Context.MODE_PRIVATE));
                stream.writeObject(section);
            } catch (IOException e) {
                android.util.Log.e(TAG, "setHalfwayRouteSection error:", e);
                closeQuietly(stream);
                sectionStorage.context.deleteFile(HALFWAY_ROUTE_SECTION_FILE);
            } finally {
                closeQuietly(stream);
            }
        }
    }

    /**
     * A section to search the rest of the guided route again: a copy of the route's own section,
     * marked as a reroute section of the route, from the rider's latest position (when known) without
     * the via spots already passed. Null when the route or its section is unknown.
     */
    public NTRouteSection createRouteSection(RouteSearchSession session, NTRouteSummary.RouteSearchIdentifier identifier) {
        return session == null ? null : createRouteSection(session.findRoute(identifier));
    }

    private NTRouteSection createRouteSection(RouteResultStore route) {
        NTRouteSection section = route != null ? copy(route.getRouteSection()) : null;
        if (section == null) {
            return null;
        }
        int passed = controller.guidanceMatch != null ? controller.guidanceMatch.getSubRouteIndex() : 0;
        for (int i = 0; i < passed && section.getViaSpotCount() > 0; i++) {
            section.removeViaSpot(0);
        }
        section.setRerouteSection(true);
        // The guided route it searches again, by its id, as the library's createRouteSectionForReroute names it.
        section.setRouteIdForReroute(route.getRouteSummary() != null ? route.getRouteSummary().getRouteId() : null);
        RouteMatchState position = latestPosData;
        if (position != null && position.isValid()) {
            section.setOriginSpot(new NTRouteSpotLocation(position.location));
        }
        return section;
    }

    /** Saves the navigator's route position into the snapshot folder path. */
    public boolean saveRoutePosition(String path) throws IOException {
        NTRoutePosition position = new NTRoutePosition();
        NavigationController.lockData();
        try {
            position.set(controller.routePosition);
        } finally {
            NavigationController.unlockData();
        }
        ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(new File(path, ROUTE_POSITION_FILE)));
        try {
            stream.writeObject(position);
        } finally {
            stream.close();
        }
        return true;
    }

    /** The route position saved into the snapshot folder path; null when none was saved. */
    public static NTRoutePosition restoreRoutePosition(String path) throws IOException, ClassNotFoundException {
        File file = new File(path, ROUTE_POSITION_FILE);
        if (!file.exists()) {
            return null;
        }
        FileInputStream input = new FileInputStream(file);
        try {
            ObjectInputStream stream = new ObjectInputStream(input);
            return (NTRoutePosition) stream.readObject();
        } finally {
            input.close();
        }
    }

    /** A handle on the session's route of that identifier; null when the session holds no such route. */
    public RouteHandle openRouteHandle(RouteSearchSession session, NTRouteSummary.RouteSearchIdentifier identifier) {
        if (session == null) {
            return null;
        }
        RouteResultStore route = session.findRoute(identifier != null ? identifier : session.searchIdentifier);
        return route != null ? new RouteHandle(session, route) : null;
    }

    /**
     * Accepts the abort of a running route search while the navigator navigates; it then stops
     * waiting for a search, and the caller runs the abort.
     */
    public boolean cancelSearch(AbortRunnable search) {
        if (search == null || !navigating) {
            return false;
        }
        searching = false;
        return true;
    }

    /** Ends navigation and frees the navigator's resources. */
    public void release() {
        navigating = false;
        guiding = false;
        controller.navigating = false;
        controller.stop();
        controller.speaker.executor.shutdown();
        currentRoute = null;
    }

    private static NTRouteSection copy(NTRouteSection section) {
        if (section == null) {
            return null;
        }
        // A car section copies itself: its spots' positions (NTGeoLocation, an android.graphics.Point) don't serialize.
        if (section instanceof NTCarSection) {
            return new NTCarSection((NTCarSection) section);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(section);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (NTRouteSection) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            android.util.Log.e(TAG, "copy route section error:", e);
            return null;
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
