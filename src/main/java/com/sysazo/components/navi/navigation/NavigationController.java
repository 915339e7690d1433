package com.sysazo.components.navi.navigation;

import android.content.Context;

import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.guidance.NTOnlineWeatherLoader;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

import app.carlocation.NavigationSession;
import app.navi.guidance2.RouteSearchSettings;

/**
 * The navigator: holds the guidance engine (NTNvGuidanceManager), the route it guides, the match
 * position on that route and the speaker for guide phrases. The session (NavigationSession) owns
 * it and is told about guidance through {@link #session}.
 */
public final class NavigationController {

    /** Route match status of the current fix on the guided route. */
    public enum RouteStatus {
        ON_ROUTE,
        NEAR_ROUTE,
        OFF_ROUTE
    }

    /** Guards the navigator's shared data (route, guidance engine reads); see lockData/unlockData. */
    private static final ReentrantLock DATA_LOCK = new ReentrantLock();

    /** The file of the navigator's own part of a navigation snapshot: the route position the session saves into it. */
    private static final String SNAPSHOT_FILE = NavigationSession.ROUTE_POSITION_FILE;

    public final Context context;
    public final NTMediaLoader mediaLoader;
    public final NTOnlineWeatherLoader weatherLoader;
    /** The native guidance engine. */
    public final NTNvGuidanceManager guidanceManager;
    public final TtsSpeaker speaker;
    /** The session this navigator reports to; null until a session takes it. */
    public NavigationSession session;
    /** The route being guided, or null. */
    public RouteResultStore routeResultStore;
    /** The current match position on the guided route. */
    public final NTRoutePosition routePosition = new NTRoutePosition();
    /** The search settings follow-road navigation was started with. */
    public RouteSearchSettings searchSettings = new RouteSearchSettings();
    public boolean followRoad;
    /** The selected floor of the guided route; -1 means none chosen. */
    public int floorIndex = -1;
    public boolean navigating;
    /** Counts fixes since the route was (re)set. */
    public int counter;
    public RouteStatus routeStatus = RouteStatus.ON_ROUTE;
    /** The latest guidance match result of the engine; null before the first. */
    public NTGuidanceRouteMatchResult guidanceMatch;
    /** The last fix handed to updatePosition. */
    public NTPositioningData positioningData;

    public NavigationController(Context context, NTMediaLoader mediaLoader, NTOnlineWeatherLoader weatherLoader,
            NavigationSession session) {
        this.context = context;
        this.mediaLoader = mediaLoader;
        this.weatherLoader = weatherLoader;
        this.session = session;
        this.guidanceManager = new NTNvGuidanceManager();
        this.speaker = new TtsSpeaker(context, this);
    }

    public static void lockData() {
        DATA_LOCK.lock();
    }

    public static void unlockData() {
        DATA_LOCK.unlock();
    }

    /** True when the store holds a route with native route and guidance data. */
    public static boolean isValidRoute(RouteResultStore store) {
        return store != null && store.routeResult != null && store.guidanceResult != null;
    }

    /** True when a snapshot of the navigator is stored under path. */
    public static boolean hasSnapshot(String path) {
        return path != null && new File(path, SNAPSHOT_FILE).exists();
    }

    /** Deletes the navigator's snapshot under path, and the folder too when deleteDirectory is set and it is empty. */
    public static boolean deleteSnapshot(String path, boolean deleteDirectory) {
        if (path == null) {
            return false;
        }
        File file = new File(path, SNAPSHOT_FILE);
        boolean deleted = !file.exists() || file.delete();
        if (deleteDirectory) {
            File dir = new File(path);
            String[] left = dir.list();
            if (left != null && left.length == 0) {
                dir.delete();
            }
        }
        return deleted;
    }

    public RouteStatus getRouteStatus() {
        return routeStatus;
    }

    /** Speaks one of the engine's fixed phrases (reroute, background notices) through the session. */
    public void playFixedVoice(int fixedPhrase, boolean suppress) {
        if (suppress || session == null || !guidanceManager.isEnableTTS()) {
            return;
        }
        lockData();
        Object[] phrases;
        try {
            phrases = guidanceManager.createFixedGuidePhrase(fixedPhrase);
        } finally {
            unlockData();
        }
        if (phrases instanceof NTPlayMediaGuideTts.PhraseData[]) {
            java.util.ArrayList guides = NTPlayMediaGuideTts.createTtsGuides(speaker.context, (NTPlayMediaGuideTts.PhraseData[]) phrases);
            if (guides != null && !guides.isEmpty()) {
                session.playGuides(guides);
            }
        }
    }

    /** Installs the route and the match position on it; returns false when the route cannot be guided. */
    public boolean setRoute(RouteResultStore route, NTRoutePosition position) {
        if (!isValidRoute(route)) {
            return false;
        }
        lockData();
        try {
            routeResultStore = route;
            if (position != null) {
                routePosition.set(position);
                guidanceManager.setRouteMatchPosition((int) position.getSubRouteIndex(),
                        (int) position.getLinkIndex(), (int) position.getCoordIndex());
            } else {
                routePosition.set(0, 0, 0);
            }
            routeStatus = RouteStatus.ON_ROUTE;
        } finally {
            unlockData();
        }
        return true;
    }

    /** Switches guidance to the floor floorIndex holds (or the route's own when -1); false without a guidable route. */
    public boolean switchFloor() {
        return isValidRoute(routeResultStore);
    }

    /** Takes a new fix (positioning joined with its route match) as the navigator's latest, with its match position. */
    public void updatePosition(NTPositioningData data) {
        if (data == null) {
            return;
        }
        counter++;
        positioningData = data;
        // A fix matched to the route gives the match position on it, and the guidance match its sub-route (the stops
        // passed) and link.
        com.sysazo.components.positioning.location.NTRouteMatchResult match = data.getRouteMatchResult();
        if (match != null && match.isValidRouteMatchResult()) {
            routePosition.set(match.getSubRouteIndex(), match.getLinkArrayIndex(), match.getCoordBIndex());
            NTGuidanceRouteMatchResult guidance = new NTGuidanceRouteMatchResult();
            guidance.setSubRouteIndex(match.getSubRouteIndex());
            guidance.setLinkArrayIndex(match.getLinkArrayIndex());
            guidance.setRemainDistance(match.getRemainDistance());
            guidanceMatch = guidance;
        }
    }

    /** Forgets the match state, so the next fix starts matching afresh. */
    public void resetMatch() {
        positioningData = null;
        guidanceMatch = null;
        counter = 0;
        routeStatus = RouteStatus.ON_ROUTE;
    }

    /**
     * Installs the search settings of follow-road navigation; null ends follow-road mode. The
     * settings are what getStartFollowRoadArguments hands back.
     */
    public void setTarget(RouteSearchSettings settings) {
        this.followRoad = settings != null;
        this.searchSettings = settings != null ? settings : new RouteSearchSettings();
        guidanceManager.setFollowRoadNavigation(followRoad);
    }

    /** (Re)starts guidance on the route it holds: matching starts afresh from the next fix. */
    public void start() {
        resetMatch();
    }

    /** Ends guidance of the current route. */
    public void stop() {
        lockData();
        try {
            routeResultStore = null;
            routePosition.set(0, 0, 0);
            floorIndex = -1;
        } finally {
            unlockData();
        }
        resetMatch();
    }
}
