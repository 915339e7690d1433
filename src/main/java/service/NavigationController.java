/*
 * Exposes one process-wide navigation service that sits in front of a LibraContext and its
 * handlers (navigation, route search, positioning, GPS log, route simulation, voice playback,
 * weather and recommend-spot guidance). Commands are wrapped in action or step objects and passed
 * to post(). Queries read state straight from the handler that getContext() returns. Settings
 * objects are sent to or read from the handler that owns their class. Snapshot saving, checking
 * and restoring all run under navigationLock so they do not overlap. The context is attached
 * through the base service and must be ready before getInitializedInstance succeeds;
 * releaseService detaches it under the base class's contextLock.
 */
package service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.navi.navigation.NTPlayMediaGuide;
import com.sysazo.components.navi.navigation.NTPlayMediaGuideTts;
import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNavigationExtensionGuidance;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraNavigationException;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import com.sysazo.libra.setting.SpeechSetting;

import app.navi.action.FloorChangeAction;
import app.navi.action.GuideRoadStep;
import app.navi.action.LocationSyncStep;
import app.navi.action.MapActivateAction;
import app.navi.action.MapDeactivateAction;
import app.navi.action.NavigationStopAction;
import app.navi.action.ResumeRouteAction;
import app.navi.action.RouteGuidanceStep;
import app.navi.action.StartFollowRoadStep;
import app.navi.action.StartNavigationStep;
import app.navi.action.StopNavigationStep;
import app.carlocation.AppLifecycleState;
import app.carlocation.GpsLogController;
import app.carlocation.GuidanceVoiceType;
import app.carlocation.LibraServiceBase;
import app.carlocation.LibraSettingsHolder;
import app.carlocation.WeatherGuidanceController;
import app.carlocation.NaviArguments;
import app.carlocation.NavigationSession;
import app.carlocation.RouteContext;
import app.carlocation.RoadType;
import app.carlocation.RouteArgs;
import app.carlocation.RouteIdentifierUtils;
import app.carlocation.RouteMatchStatus;
import app.di.ObjectPair;
import app.navi.guidance2.RouteMatchState;
import app.navi.guidance2.RouteSearchSettings;
import media.PlaybackItem;
import app.jaltator.GpsLogWriter;
import com.sysazo.components.jaltator.LogConfig;
import app.guidepoint.CurrentLocation;
import app.routesearch.RouteSearchQueue;
import app.routesearch.RouteSearchSession;
import settings.AudioSetting;
import settings.BaseStarterSetting;
import settings.DefaultDynamicSetting;
import settings.DefaultStarterSetting;
import settings.DistanceStarterSetting;
import settings.DynamicSetting;
import settings.FallbackDynamicSetting;
import settings.FallbackStarterSetting;
import settings.FeatureToggleSetting;
import settings.LocationStarterSetting;
import settings.MapOptionsSetting;
import settings.PollingSetting;
import settings.RecommendSpotStarterSetting;
import settings.RefreshRateSetting;
import settings.SettingStore;
import settings.TimeoutStarterSetting;
import settings.TrafficInfoStarterSetting;
import app.tts.TtsQueue;
import common.ServiceLocator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;

public final class NavigationController extends LibraServiceBase
{
    /**
     * The only instance; every static method here works on it, and callers reach the instance
     * methods through getInitializedInstance.
     */
    public static final NavigationController instance = new NavigationController();

    /**
     * Guards attach, readiness check and detach: addListener, getInitializedInstance and
     * releaseService all run inside this monitor, so none of them sees the others half done.
     */
    public static final Object instanceLock = new Object();

    /**
     * A fair lock (constructor argument true), so the thread that has waited longest gets it next.
     * It must be reentrant: restoreNavigation holds it and calls loadSnapshotResult, which locks
     * it again and calls hasNavigationSnapshot, which locks it a third time.
     */
    public final ReentrantLock navigationLock = new ReentrantLock(true);

    /**
     * Plays the fixed voice at once through the navigator with the flag false; it is the same as
     * the two-argument form with suppress false.
     */
    public void playFixedGuidanceVoice(GuidanceVoiceType guide_type)
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        navigation.controller.playFixedVoice(guide_type.getVoice(), false);
    }

    /**
     * Posts a reroute with no start position; the overload that takes NTRoutePosition passes one
     * through.
     */
    public void reroute(RouteSearchSession session)
    {
        post(new RouteGuidanceStep(session, null));
    }

    /**
     * Posts FloorChangeAction with -1 as the route id; resumeNavigation(int) passes the caller's
     * id instead.
     */
    public void resumeNavigation()
    {
        post(new FloorChangeAction(-1));
    }

    /**
     * Uses a default NaviArguments, so follow-road starts with whatever that constructor sets up.
     */
    public void startFollowRoadNavigation()
    {
        startFollowRoadNavigation(new NaviArguments());
    }

    public void startFollowRoadNavigation(NaviArguments arguments) {
        post(new StartFollowRoadStep(arguments));
    }

    /**
     * The suppress flag goes unchanged to the navigator's playFixedVoice.
     */
    public void playFixedGuidanceVoice(GuidanceVoiceType guide_type, boolean suppress)
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        navigation.controller.playFixedVoice(guide_type.getVoice(), suppress);
    }

    public void reroute(RouteSearchSession session, NTRoutePosition start)
    {
        post(new RouteGuidanceStep(session, start));
    }

    public void resumeNavigation(int route_id)
    {
        post(new FloorChangeAction(route_id));
    }

    /**
     * Detaches the context under the write lock, so no reader ever sees a context that is part-way
     * through teardown. context.release() runs after the write lock is dropped, so readers are not
     * held up by it. Calling this twice is harmless: the second call finds null and does nothing.
     */
    public static void releaseService() {
        synchronized (instanceLock) {
            // The write lock below is taken while instanceLock is already held. Every path in this
            // class that takes both locks takes them in this order.
            LibraServiceBase service = instance;
            ReentrantReadWriteLock lock = service.contextLock;
            lock.writeLock().lock();
            LibraContext context;
            try {
                context = service.context;
                service.context = null;
            } finally {
                lock.writeLock().unlock();
            }
            if(context != null) {
                context.release();
            }
        }
    }

    /**
     * Fails with LibraServiceInvalidException when no context is attached or
     * context.isServiceReady() is false. The check holds only at the moment of the call; a later
     * releaseService still detaches the context.
     */
    public static NavigationController getInitializedInstance()
    {
        NavigationController ctrl;
        synchronized(instanceLock) {
            ctrl = instance;
            ReentrantReadWriteLock lock = ctrl.contextLock;
            // A read lock is enough for the check: several callers may check at once, and
            // releaseService's write lock keeps them out while the context field is cleared.
            lock.readLock().lock();
            try {
                LibraContext context = ctrl.context;
                if(context == null || !context.isServiceReady()) {
                    throw new LibraServiceInvalidException("AbsLibraService::initializeService(AbsLibraServiceInitializer) needs to be called");
                }
            } finally {
                lock.readLock().unlock();
            }
        }
        return ctrl;
    }

    /**
     * Runs the base class's initialize under instanceLock, so a listener is not added while
     * releaseService or the readiness check is part-way through.
     */
    public static void addListener(RouteContext listener) {
        synchronized (instanceLock) {
            instance.initialize(listener);
        }
    }

    /**
     * Reads navigation_identifier.json from snapshot_path and parses it into the identifier class
     * that RouteIdentifierUtils picks for this transport. Any failure (missing file, bad JSON, I/O
     * error) is logged and gives null. Only on success are the file and, if it is then empty, its
     * directory removed. A second call on the same snapshot therefore returns null, and
     * loadSnapshotResult then falls back to the summary's identifier.
     */
    public static NTRouteSummary.RouteSearchIdentifier restoreRouteIdentifier(int transport, String snapshot_path) {
        FileReader reader = null;
        NTRouteSummary.RouteSearchIdentifier identifier = null;
        try {
            // new File(parent, child) puts the fixed file name inside the snapshot directory.
            reader = new FileReader(new File(snapshot_path, "navigation_identifier.json"));

            // The file is the JSON RouteIdentifierUtils.saveIdentifier writes with Gson.
            identifier = new com.google.gson.Gson().fromJson(reader, RouteIdentifierUtils.identifierClassFor(transport));
        } catch(Exception e) {
            android.util.Log.e("t1", "restore(): error.", e);
        }
        finally {
            // Closes the reader on both paths. A close error is dropped because the identifier, if
            // any, is already parsed.
            if(reader != null) {
                try {
                    reader.close();
                }
                catch(IOException e) {
                    // ignored
                }
            }
        }

        // The identifier file is consumed once restored; drop the directory when nothing else is left.
        if(identifier != null) {
            File path = new File(snapshot_path);

            if(path.exists()) {
                File[] files = path.listFiles();
                if(files != null) {
                    // Only one entry can have this name, so the loop stops at the first match.
                    for (File f : files) {
                        if (TextUtils.equals(f.getName(), "navigation_identifier.json")) {
                            f.delete();

                            break;
                        }
                    }
                }

                // Lists again after the delete to see whether anything remains. A null listing
                // (not a directory or an I/O error) is also treated as empty. File.delete on a
                // directory that is not empty just returns false, which leaves it in place.
                files = path.listFiles();
                if(files == null || files.length == 0) {
                    path.delete();
                }
            }
        }

        return identifier;
    }

    public void changeCurrentRoadType(RoadType type)
    {
        // Calling name() dereferences type, so a null road type fails here with
        // NullPointerException before any step is posted.
        type.name();
        post(new LocationSyncStep(type));
    }

    public void clearGuidancePlayback()
    {
        // Only items of the guidance media type are cleared; other kinds of playback are left
        // queued.
        getContext().getVoicePlaybackHandler().clearPlayback(PlaybackItem.PlaybackHandle.MEDIA_TYPE_GUIDANCE);
    }

    /**
     * Returns null for battery_type -1 or when the navigator has no media loader. Otherwise the
     * loader's image for that index is returned, for example getImageData(3) for battery_type 3.
     */
    public Bitmap createGuideImage(int battery_type)
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        if(battery_type == -1) {
            return null;
        }

        NTMediaLoader loader = navigation.controller.mediaLoader;
        return loader == null ? null : loader.getImageData(battery_type);
    }

    /**
     * Prefers the halfway section the navigation handler already holds. Only when there is none
     * does it build one from the guided route and the context's current identifier.
     * getGuidanceRoute returns null when not navigating, and that null is passed on to
     * createRouteSection.
     */
    public NTRouteSection createRerouteSection()
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        NTRouteSection section = navigation.getHalfwayRouteSection();
        if(section != null) {
            return section;
        }

        RouteSearchSession act = getGuidanceRoute();
        NTRouteSummary.RouteSearchIdentifier climb = getContext().getRouteSearchIdentifier();
        return getContext().getNavigationHandler().createRouteSection(act, climb);
    }

    public void deleteHalfwayNavigationRouteSection()
    {
        // Removes the private app file that getHalfwayNavigationRouteSection reads.
        // Context.deleteFile returns false when it is absent, and that result is not used.
        this.getContext().getNavigationHandler().sectionStorage.context.deleteFile("component_navigation_halfway_route_section");
    }

    /**
     * Synchronized on this object, not on navigationLock; the lock is still taken inside
     * hasNavigationSnapshot. Returns false without touching the disk when no snapshot exists.
     * Otherwise it empties the snapshot directory and then asks the navigator to delete the
     * snapshot.
     */
    public final synchronized boolean clearNavigationSnapshot()
    {
        if(!hasNavigationSnapshot()) {
            return false;
        }

        String snapshot_path = getContext().getNavigationPath();

        // hasNavigationSnapshot has just required a non-empty path, but the path is fetched again
        // here, so it is checked again before a File is built from it.
        if(! TextUtils.isEmpty(snapshot_path)) {
            com.sysazo.components.routesearch.route.RouteResultStore.cleanDirectory(new File(snapshot_path), true);
        }

        com.sysazo.components.navi.navigation.NavigationController.deleteSnapshot(snapshot_path, true);

        return true;
    }

    /**
     * Matches the class with equals, so only the exact listed classes are accepted; a subclass of
     * one of them throws IllegalArgumentException. setDynamicSetting uses instanceof instead. For
     * SpeechSetting it returns a new object built from the stored field, so the caller never holds
     * the field itself. Every other class is fetched from its owning handler's current setting
     * through ServiceLocator.get; for example, PollingSetting.class reads from the GPS log
     * handler.
     */
    public final <T extends AbsLibraDynamicSetting> T getDynamicSetting(Class<T> aDynamicSettingClass)
    {
        if(aDynamicSettingClass.equals(SpeechSetting.class)) {
            return (T) new SpeechSetting(speechSetting);
        }
        if(aDynamicSettingClass.equals(FeatureToggleSetting.class)) {
            return (T) ServiceLocator.get(aDynamicSettingClass, getContext().getWeatherGuidanceHandler().getDynamicSetting());
        }
        else if(aDynamicSettingClass.equals(DefaultDynamicSetting.class)) {
            return (T) ServiceLocator.get(aDynamicSettingClass, getContext().getRecommendSpotGuidanceHandler().getDynamicSetting());
        }
        LibraContext context = getContext();
        SettingStore iDynamicSettingManager;
        if(aDynamicSettingClass.equals(DynamicSetting.class)) {
            iDynamicSettingManager = context.getNavigationHandler();
        }
        else if(aDynamicSettingClass.equals(FallbackDynamicSetting.class)) {
            iDynamicSettingManager = context.getRouteSearchHandler();
        }
        else if(aDynamicSettingClass.equals(MapOptionsSetting.class)) {
            iDynamicSettingManager = context.getPositioningHandler();
        }
        else if(aDynamicSettingClass.equals(PollingSetting.class)) {
            iDynamicSettingManager = context.getGpsLogHandler();
        }
        else if(aDynamicSettingClass.equals(RefreshRateSetting.class)) {
            iDynamicSettingManager = context.getRouteSimulationHandler();
        }
        else if(aDynamicSettingClass.equals(AudioSetting.class)) {
            iDynamicSettingManager = context.getVoicePlaybackHandler();
        }
        else {
            throw new IllegalArgumentException("Unsupported LibraDynamicSetting instance.");
        }
        return (T) ServiceLocator.get(aDynamicSettingClass, iDynamicSettingManager.getDynamicSetting());
    }

    /**
     * Whatever status the session last stored is hidden while not navigating; NON is returned
     * instead.
     */
    public RouteMatchStatus getCurrentRouteMatchStatus()
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        if(navigation.navigating) {
            return navigation.routeMatchStatus;
        }

        return RouteMatchStatus.NON;
    }

    /**
     * Returns null in three cases: not navigating, no primary callback, or a session with keepAll
     * set.
     */
    public RouteSearchSession getGuidanceRoute()
    {
        LibraContext context = getContext();
        NavigationSession navigation = context.getNavigationHandler();
        if(navigation.navigating) {
            RouteSearchSession session = context.getPrimaryCallback();

            if(session != null && !session.keepAll) {
                return session;
            }
        }

        return null;
    }

    /**
     * Reads the halfway route section that was saved with Java serialization under the same file
     * name that deleteHalfwayNavigationRouteSection removes. A missing file returns null straight
     * away. A read or class error is logged and also leaves null.
     */
    public NTRouteSection getHalfwayNavigationRouteSection()
    {
        Context context = getContext().getNavigationHandler().sectionStorage.context;
        Object restored = null;
        // Holds the ServiceLocator class monitor while reading, so this read does not interleave
        // with any code that locks the same class object.
        synchronized (ServiceLocator.class) {
            FileInputStream input;
            try {
                input = context.openFileInput("component_navigation_halfway_route_section");
            } catch (FileNotFoundException e) {
                return null;
            }

            ObjectInputStream stream = null;
            try {
                stream = new ObjectInputStream(input);
                restored = (Serializable) stream.readObject();
            } catch (IOException | ClassNotFoundException e) {
                android.util.Log.e(ServiceLocator.TAG, "restoreObject error:", e);
            } finally {
                try {
                    // Closing the ObjectInputStream also closes the FileInputStream under it. When
                    // that stream could not be built, the raw input is closed directly so the file
                    // handle is not left open.
                    if(stream != null) {
                        stream.close();
                    } else {
                        input.close();
                    }
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        // If the file held an object of some other type, this cast throws ClassCastException.
        return (NTRouteSection) restored;
    }

    public CurrentLocation getLatestPosData()
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        RouteMatchState pos_data = navigation.latestPosData;
        // Wraps the latest match state in a new CurrentLocation with the other two arguments null.
        // Returns null before any position has been matched.
        return pos_data != null ? new CurrentLocation(pos_data, null, null) : null;
    }

    public int getPassedViaCount()
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        // Uses -1 when there is no guidance match. Math.max then clamps it, so no match gives 0
        // and sub-route index 2 gives 2.
        int sub_route_idx = navigation.controller.guidanceMatch != null ? navigation.controller.guidanceMatch.getSubRouteIndex() : -1;
        return Math.max(sub_route_idx, 0);
    }

    public RouteSearchQueue getRouteSearchRequestQueue()
    {
        return getContext().getRouteSearchRequestQueue();
    }

    public NaviArguments getStartFollowRoadArguments()
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        com.sysazo.components.navi.navigation.NavigationController navigator = navigation.controller;

        // Builds the arguments around a new RouteSearchSettings constructed from the navigator's
        // current search settings, so a follow-road start can reuse them.
        return new NaviArguments(new RouteSearchSettings(navigator.searchSettings));
    }

    public TtsQueue getVoicePlaybackRequestQueue()
    {
        return getContext().getVoicePlaybackRequestQueue();
    }

    /**
     * Mirrors getDynamicSetting for starter settings. Classes are compared with equals, so only
     * exact classes are accepted; weather and recommend-spot settings come from their guidance
     * handlers, and any other listed class comes from the handler that owns it.
     */
    public final <T extends AbsLibraStarterSetting> T getStarterSetting(Class<T> aStartupSettingClass)
    {
        if(aStartupSettingClass.equals(BaseStarterSetting.class)) {
            return (T) ServiceLocator.get(aStartupSettingClass, getContext().getWeatherGuidanceHandler().getStarterSetting());
        }
        else if(aStartupSettingClass.equals(RecommendSpotStarterSetting.class)) {
            return (T) ServiceLocator.get(aStartupSettingClass, getContext().getRecommendSpotGuidanceHandler().getStarterSetting());
        }

        LibraContext context = getContext();
        SettingStore iStartupSettingManager;
        if(aStartupSettingClass.equals(TimeoutStarterSetting.class)) {
            iStartupSettingManager = context.getNavigationHandler();
        }
        else if(aStartupSettingClass.equals(TrafficInfoStarterSetting.class)) {
            iStartupSettingManager = context.getRouteSearchHandler();
        }
        else if(aStartupSettingClass.equals(LocationStarterSetting.class)) {
            iStartupSettingManager = context.getPositioningHandler();
        }
        else if(aStartupSettingClass.equals(DefaultStarterSetting.class)) {
            iStartupSettingManager = context.getGpsLogHandler();
        }
        else if(aStartupSettingClass.equals(DistanceStarterSetting.class)) {
            iStartupSettingManager = context.getRouteSimulationHandler();
        }
        else if(aStartupSettingClass.equals(FallbackStarterSetting.class)) {
            iStartupSettingManager = context.getVoicePlaybackHandler();
        }
        else {
            throw new IllegalArgumentException("Unsupported LibraStarterSetting instance.");
        }
        return (T) ServiceLocator.get(aStartupSettingClass, iStartupSettingManager.getStarterSetting());
    }

    public boolean isDuringNavigation()
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        return navigation.navigating;
    }

    public boolean isDuringPositioning()
    {
        // Reports the positioning handler's running flag; startPositioning and stopPositioning
        // only post actions, so this can lag behind them.
        return getContext().getPositioningHandler().running;
    }

    public boolean isFollowRoadNavigation()
    {
        // Reads the navigator's own followRoad flag, not the session's.
        return getContext().getNavigationHandler().controller.followRoad;
    }

    public boolean isGpsLocationServiceEnabled()
    {
        return getContext().getPositioningHandler().isGpsEnabled();
    }

    public boolean isNetworkLocationServiceEnabled()
    {
        return getContext().getPositioningHandler().isNetworkEnabled();
    }

    public boolean isPauseNavigation()
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        return navigation.paused;
    }

    /**
     * True only when all three hold: the path is non-empty, it is a valid route-result directory,
     * and the navigator finds a snapshot there. It runs under navigationLock, so it does not
     * overlap a snapshot being written or loaded.
     */
    public final boolean hasNavigationSnapshot() {
        ReentrantLock lock = navigationLock;
        lock.lock();
        try {
            LibraContext context = getContext();
            String path = context.getNavigationPath();
            boolean b = false;
            if(!TextUtils.isEmpty(path) && com.sysazo.components.routesearch.route.RouteResultStore.isValidDirectory(new File(path))) {
                if(com.sysazo.components.navi.navigation.NavigationController.hasSnapshot(path)) {
                    b = true;
                }
            }

            return b;
        } finally {
            lock.unlock();
        }
    }

    /**
     * The instanceof tests run in order, so a setting that matches more than one type goes to the
     * first branch that matches. When the owning handler is null, the setting is dropped without
     * error. Only a type that matches no branch throws.
     */
    public final void setStarterSetting(AbsLibraStarterSetting aStartupSetting)
    {
        WeatherGuidanceController weatherController;
        SettingStore iStartupSettingManager;
        if(aStartupSetting instanceof BaseStarterSetting) {
            LibraContext context = getContext();
            weatherController = context.getWeatherGuidanceHandler();
            if(weatherController != null) {
                weatherController.setStarterSetting(aStartupSetting);
            }
        }
        else if(aStartupSetting instanceof RecommendSpotStarterSetting) {
            LibraSettingsHolder favorites = getContext().getRecommendSpotGuidanceHandler();
            if(favorites != null) {
                favorites.setStarterSetting(aStartupSetting);
            }
        }
        else {
            LibraContext context = getContext();
            if(aStartupSetting instanceof TimeoutStarterSetting) {
                iStartupSettingManager = context.getNavigationHandler();
            }
            else if(aStartupSetting instanceof TrafficInfoStarterSetting) {
                iStartupSettingManager = context.getRouteSearchHandler();
            }
            else if(aStartupSetting instanceof LocationStarterSetting) {
                iStartupSettingManager = context.getPositioningHandler();
            }
            else if(aStartupSetting instanceof DefaultStarterSetting) {
                iStartupSettingManager = context.getGpsLogHandler();
            }
            else if(aStartupSetting instanceof DistanceStarterSetting) {
                iStartupSettingManager = context.getRouteSimulationHandler();
            }
            else {
                if(!(aStartupSetting instanceof FallbackStarterSetting)) {
                    throw new IllegalArgumentException("Unsupported LibraStarterSetting instance.");
                }
                iStartupSettingManager = context.getVoicePlaybackHandler();
            }

            if(iStartupSettingManager != null) {
                iStartupSettingManager.setStarterSetting(aStartupSetting);
            }
        }
    }

    /**
     * Returns true as soon as the start step is posted, before navigation has actually started.
     * resume is set to false for a restored snapshot.
     */
    public final boolean restoreNavigation()
    {
        ReentrantLock lock = navigationLock;
        lock.lock();

        try {
            ObjectPair task = loadSnapshotResult();

            if(task == null) {
                return false;
            }

            StartNavigationStep action = new StartNavigationStep((RouteSearchSession) task.first);
            action.routePosition = (NTRoutePosition) task.second;
            action.resume = false;

            post(action);

            return true;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Rebuilds a guidance session and route position from the snapshot directory. It returns null
     * when either part is missing or unreadable. On success it gives an ObjectPair: the session
     * first, the NTRoutePosition second.
     */
    public final ObjectPair loadSnapshotResult() {
        ReentrantLock lock = navigationLock;
        lock.lock();
        try {
            if(!hasNavigationSnapshot()) {
                return null;
            }

            LibraContext context = getContext();
            String path = context.getNavigationPath();

            com.sysazo.components.routesearch.route.RouteResultStore result;

            // The label lets a load failure jump past the validity check below with result already
            // set to null.
            restore_search_result:
            {
                try {
                    result = com.sysazo.components.routesearch.route.RouteResultStore.load(path);
                } catch (IOException | JSONException e) {
                    android.util.Log.e("w1", "restoreSnapshotSearchResult(): IOException or JSONException in restoreSearchResult.", e);
                    result = null;
                    break restore_search_result;
                } catch (ClassNotFoundException e) {
                    android.util.Log.e("w1", "restoreSnapshotSearchResult(): ClassNotFoundException in restoreSearchResult.", e);
                    result = null;
                    break restore_search_result;
                }

                // Only keep a restored result whose native route and guidance data are still valid.
                if(result == null ||
                    result.routeResult == null || result.routeResult.getRouteResultPointer() == 0L ||
                    result.guidanceResult == null || result.guidanceResult.nativePointer == 0L
                ) {
                    // A result that was loaded but is not usable is released before it is dropped,
                    // so its native data is not left held.
                    if(result != null) {
                        result.release();
                    }

                    result = null;
                }
            }
            NTRoutePosition position;

            {
                try {
                    position = NavigationSession.restoreRoutePosition(path);
                } catch (IOException e) {
                    android.util.Log.e("w1", "restoreSnapshotRoutePosition(): IOException in restoreSearchResult.", e);
                    position = null;
                } catch (ClassNotFoundException e) {
                    android.util.Log.e("w1", "restoreSnapshotRoutePosition(): ClassNotFoundException in restoreSearchResult.", e);
                    position = null;
                }
            }

            if(result == null || position == null) {
                // The search result loaded but the position did not, so the result is released
                // before giving up.
                if (result != null) {
                    result.release();
                }

                return null;
            }

            NTRouteSummary.RouteSearchIdentifier identifier = restoreRouteIdentifier(result.getTransport(), path);

            // Falls back to the identifier stored in the route summary when the identifier file is
            // absent or unreadable. The summary may be null too, and then identifier stays null.
            if(identifier == null) {
                NTRouteSummary summary = result.getRouteSummary();
                identifier = summary != null ? summary.getIdentifier() : null;
            }

            // The flag false is passed as the second constructor argument, and follow-road comes
            // from the stored result.
            RouteSearchSession search_result = new RouteSearchSession(result.getRouteSection(), false, result.isFollowRoad());

            NTRouteSummary summary = result.getRouteSummary();
            search_result.summaries.add(summary);
            search_result.addRoute(result);
            search_result.selectIdentifier(identifier);
            TrafficInfoStarterSetting settings = getStarterSetting(TrafficInfoStarterSetting.class);
            // The restored session's active flag is taken from the current traffic-info starter
            // setting (useRealtime), not from the snapshot.
            search_result.active = settings.useRealtime;

            return new ObjectPair(search_result, position);

        } finally {
            lock.unlock();
        }
    }

    /**
     * BACKGROUND maps to the BACKGROUND log mode, and every other state maps to FOREGROUND. The
     * mode is always stored on the GPS log handler. The writer is updated only while logging is
     * running. A null handler makes this a no-op.
     */
    public final void setLogPhase(AppLifecycleState state) {
        GpsLogController gps = getContext().getGpsLogHandler();
        if(gps != null) {
            LogConfig.LogMode mode = state == AppLifecycleState.BACKGROUND
                ? LogConfig.LogMode.BACKGROUND
                : LogConfig.LogMode.FOREGROUND;
            gps.appState = mode;
            if(gps.isLogging()) {
                GpsLogWriter writer = gps.writer;
                writer.update(mode);
            }
        }
    }

    public void pauseNavigation()
    {
        post(new GuideRoadStep());
    }

    /**
     * Does nothing when the navigator has no speaker or no session. With TTS off or no phrases
     * nothing is played.
     */
    public final void playGuidePhrases(com.sysazo.components.routesearch.route.RerouteInfo section, int phrases)
    {
        NavigationSession navigation = getContext().getNavigationHandler();

        com.sysazo.components.navi.navigation.NavigationController controller = navigation.controller;
        if(controller.speaker != null && controller.session != null) {
            List phraseList = section.phraseDataList;
            // Copies the section's phrase list into an array that the runnables below can share.
            final NTTtsPhraseData[] playable = (NTTtsPhraseData[]) phraseList.toArray(new NTTtsPhraseData[phraseList.size()]);
            final com.sysazo.components.navi.navigation.TtsSpeaker speaker = controller.speaker;
            final NavigationSession listener = controller.session;
            final Handler handler = speaker.mainHandler;
            if(speaker.navigation.guidanceManager.isEnableTTS() && playable.length != 0) {
                final NTTtsParameter[] parameters = com.sysazo.components.navi.navigation.TtsSpeaker.toTtsParameters(playable);
                // The phrases argument is passed to speakAndWait as its timeout in seconds; it is
                // not a phrase count.
                final int timeoutSeconds = phrases;
                // Synthesize in the background when any phrase is not ready yet; the guides are
                // then handed over on the main thread.
                final Runnable play = new Runnable() {
                    @Override
                    public void run() {
                        // Wraps all playable phrases in a single PhraseData, with zeros and empty
                        // arrays for its other fields.
                        NTPlayMediaGuideTts.PhraseData[] data = new NTPlayMediaGuideTts.PhraseData[]{
                                new NTPlayMediaGuideTts.PhraseData(0, 0, new int[0], new int[0], playable, new NTTtsPhraseData[0])
                        };
                        listener.playGuides(NTPlayMediaGuideTts.createTtsGuides(speaker.context, data));
                    }
                };
                // The first phrase not found in the TTS cache starts one background task, which
                // synthesizes every parameter and then posts playback. The return keeps playback
                // from also being posted directly.
                for(NTTtsParameter parameter : parameters) {
                    if(!com.sysazo.components.texttospeech.TtsManager.instance.isCached(parameter, false)) {
                        speaker.executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                com.sysazo.components.navi.navigation.TtsSpeaker.speakAndWait(parameters, timeoutSeconds);
                                handler.post(play);
                            }
                        });
                        return;
                    }
                }
                // Every phrase is already cached, so playback is posted on the main handler at
                // once.
                handler.post(play);
            }
        }
    }

    /**
     * Saves the guided route's search result, the current route position and the route identifier
     * into the navigation path, all under navigationLock. Returns false when nothing is being
     * guided or the context has no identifier. An IOException from the first two saves returns
     * false at once, without undoing what earlier steps wrote.
     */
    public final boolean takeNavigationSnapshot2()
    {
        ReentrantLock lock = navigationLock;
        lock.lock();

        try {
            RouteSearchSession result = getGuidanceRoute();
            if(result == null) {
                return false;
            }

            LibraContext context = getContext();
            boolean success = true;
            String path = context.getNavigationPath();

            NTRouteSummary.RouteSearchIdentifier identifier = context.getRouteSearchIdentifier();
            if(identifier != null) {
                try {
                    com.sysazo.components.routesearch.route.RouteResultStore store = result.findRoute(identifier);
                    // A route that cannot be found for the identifier counts as a failure, but the
                    // position and identifier are still saved.
                    success = store != null ? store.save(path) : false;
                } catch (IOException e) {
                    android.util.Log.e("w1", "takeNavigationSnapshot(): saveSearchResult error.", e);
                    return false;
                }

                try {
                    NavigationSession navigation = context.getNavigationHandler();
                    // The non-short-circuit & means the position is saved even when the search
                    // result failed. For example, result false with position true gives false.
                    success = success & navigation.saveRoutePosition(path);
                } catch (IOException e) {
                    android.util.Log.e("w1", "takeNavigationSnapshot(): saveCurrentRoutePosition error.", e);
                    return false;
                }

                // saveIdentifier runs before the && below, so the identifier is written whatever
                // the earlier steps gave.
                boolean identifier_saved = RouteIdentifierUtils.saveIdentifier(identifier, path);

                success = success && identifier_saved;
            }
            else {
                success = false;
            }

            return success;

        } finally {
            lock.unlock();
        }
    }

    /** The speech switches (SpeechSetting) are kept here by the service, as a copy. */
    private SpeechSetting speechSetting = new SpeechSetting();

    /**
     * A SpeechSetting is not passed to any handler; a new object built from the argument replaces
     * the stored field. The other types go through the same ordered instanceof dispatch as
     * setStarterSetting: a null handler drops the setting, and an unknown type throws
     * IllegalArgumentException.
     */
    public final void setDynamicSetting(AbsLibraDynamicSetting aDynamicSetting)
    {
        if(aDynamicSetting instanceof SpeechSetting) {
            speechSetting = new SpeechSetting((SpeechSetting) aDynamicSetting);
            return;
        }
        WeatherGuidanceController weatherController;
        SettingStore iDynamicSettingManager;
        if(aDynamicSetting instanceof FeatureToggleSetting) {
            LibraContext context = getContext();
            weatherController = context.getWeatherGuidanceHandler();
            if(weatherController != null) {
                weatherController.setDynamicSetting(aDynamicSetting);
            }
        }
        else if(aDynamicSetting instanceof DefaultDynamicSetting) {
            LibraSettingsHolder favorites = getContext().getRecommendSpotGuidanceHandler();
            if(favorites != null) {
                favorites.setDynamicSetting(aDynamicSetting);
            }
        }
        else {
            LibraContext context = getContext();
            if(aDynamicSetting instanceof DynamicSetting) {
                iDynamicSettingManager = context.getNavigationHandler();
            }
            else if(aDynamicSetting instanceof FallbackDynamicSetting) {
                iDynamicSettingManager = context.getRouteSearchHandler();
            }
            else if(aDynamicSetting instanceof MapOptionsSetting) {
                iDynamicSettingManager = context.getPositioningHandler();
            }
            else if(aDynamicSetting instanceof PollingSetting) {
                iDynamicSettingManager = context.getGpsLogHandler();
            }
            else if(aDynamicSetting instanceof RefreshRateSetting) {
                iDynamicSettingManager = context.getRouteSimulationHandler();
            }
            else {
                if(!(aDynamicSetting instanceof AudioSetting)) {
                    throw new IllegalArgumentException("Unsupported LibraDynamicSetting instance.");
                }
                iDynamicSettingManager = context.getVoicePlaybackHandler();
            }

            if(iDynamicSettingManager != null) {
                iDynamicSettingManager.setDynamicSetting(aDynamicSetting);
            }
        }
    }

    public void skipSimulatingNavigationPosition(int time)
    {
        // Posts a ResumeRouteAction carrying the time value; the posted action decides how far the
        // simulated position moves.
        post(new ResumeRouteAction(time));
    }

    /**
     * Speaks only while a route is guided, guidance is not follow-road, and the route
     * status is not OFF_ROUTE. Returns true only when a non-empty guide list was handed to the
     * listener.
     */
    public boolean speakNextGuideVoiceAtCurrentPosition()
    {
        NavigationSession navigation = getContext().getNavigationHandler();
        com.sysazo.components.navi.navigation.NavigationController controller = navigation.controller;
        NTNvGuidanceManager guidance = controller.guidanceManager;
        NavigationSession listener = controller.session;
        if(guidance != null && listener != null) {
            // Speaks only while a route is guided (not follow-road) and the fix is not off route.
            if(controller.navigating
                && !controller.followRoad
                && controller.getRouteStatus() != com.sysazo.components.navi.navigation.NavigationController.RouteStatus.OFF_ROUTE)
            {
                // lockData() and unlockData() are called as a pair around each read from the
                // navigator's shared data.
                com.sysazo.components.navi.navigation.NavigationController.lockData();

                // Builds the phrase data for the guidance manager's current index while the
                // navigator's data is locked, because mediaLoader and the manager state are shared
                // with that code.
                Object phrase_data = guidance.createGuidePhraseAtIndex(controller.mediaLoader);

                com.sysazo.components.navi.navigation.NavigationController.unlockData();

                com.sysazo.components.navi.navigation.TtsSpeaker speaker = controller.speaker;
                com.sysazo.components.navi.navigation.NavigationController gui_guide = speaker.navigation;

                ArrayList tts_guides = null;

                // With TTS on, only TTS phrase arrays become guides; with TTS off, only media
                // phrase arrays do. A phrase type that does not match the mode leaves tts_guides
                // null, so the method returns false.
                if(gui_guide.guidanceManager.isEnableTTS()) {
                    if(phrase_data instanceof NTPlayMediaGuideTts.PhraseData[]) {
                        NTRouteSection route_section = null;
                        NTDatum datum;

                        com.sysazo.components.navi.navigation.NavigationController.lockData();

                        try {
                            com.sysazo.components.routesearch.route.RouteResultStore stash = gui_guide.routeResultStore;
                            if(stash != null) {
                                route_section = stash.getRouteSection();
                            }

                            // Falls back to the TOKYO datum when there is no stored route result.
                            // route_section then stays null.
                            datum = stash == null ? NTDatum.TOKYO : stash.datum;
                        }
                        finally {
                            com.sysazo.components.navi.navigation.NavigationController.unlockData();
                        }

                        // Resolves spot-specific phrases against the route section, the datum and
                        // the current guidance match before the TTS guides are built from them.
                        NTPlayMediaGuideTts.PhraseData[] tts_phrases = NTPlayMediaGuideTts.resolveSpotPhrases(
                                (NTPlayMediaGuideTts.PhraseData[]) phrase_data,
                                route_section,
                                datum,
                                gui_guide.guidanceMatch);

                        tts_guides = NTPlayMediaGuideTts.createTtsGuides(speaker.context, tts_phrases);
                    }
                }
                else if(phrase_data instanceof NTPlayMediaGuide.PhraseData[]) {
                    NTMediaLoader limit_bit = gui_guide.mediaLoader;
                    if(limit_bit != null) {
                        // Without a media loader no media guides can be built, so the call ends
                        // with false.
                        tts_guides = NTPlayMediaGuide.createGuides(limit_bit, (NTPlayMediaGuide.PhraseData[]) phrase_data);
                    }
                }

                if(tts_guides != null && !tts_guides.isEmpty()) {
                    listener.playGuides(tts_guides);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Validates the route before posting: it must have an identifier, a stored result for that
     * identifier, and that result must not be follow-road. Each failure throws
     * LibraNavigationException. A null route or routeResult fails with NullPointerException. The
     * catch rethrows every Throwable unchanged through rethrowUnchecked, so the checked exception
     * reaches the caller without a throws clause.
     */
    public void startNavigation(RouteArgs route)
    {
        try {
            NTNavigationExtensionGuidance.NTTurnDirection direction = NTNavigationExtensionGuidance.NTTurnDirection.NTDirStraight;

            RouteSearchSession result = route.routeResult;

            NTRouteSummary.RouteSearchIdentifier identifier = result.searchIdentifier;
            if(identifier == null) {
                throw new LibraNavigationException("Identifier to navigate is unknown. Please call LibraStartNavigationArguments#setIdentifier()");
            }

            com.sysazo.components.routesearch.route.RouteResultStore write_status = result.findRoute(identifier);
            if(write_status == null) {
                throw new LibraNavigationException("Not route search result. Please set guidance route search result.");
            }

            // Looks up the same identifier again, so this is the result already checked as
            // non-null above.
            if(result.findRoute(result.searchIdentifier).isFollowRoad()) {
                throw new LibraNavigationException("Route search result is for follow road result. Please set guidance route search result.");
            }

            StartNavigationStep start = new StartNavigationStep(result);
            // The caller's resume flag is copied onto the step; restoreNavigation always sets
            // false instead.
            start.resume = route.resume;
            post(start);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void startPositioning()
    {
        post(new MapActivateAction());
    }

    public void stopFollowRoadNavigation()
    {
        post(new StopNavigationStep());
    }

    public void stopNavigation()
    {
        post(new NavigationStopAction());
    }

    public void stopPositioning()
    {
        post(new MapDeactivateAction());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
