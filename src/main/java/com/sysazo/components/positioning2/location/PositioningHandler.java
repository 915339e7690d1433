/*
 * Turns raw location and sensor callbacks into positioning results by running dead reckoning and,
 * when a map data cache is ready, map matching, then posts each result to a callback handler.
 * Control commands arrive as Messages on this handler's looper, and handleMessage dispatches them
 * by msg.what to change the cache, routes, matching options and sensor logging. The map data cache
 * (mformatCache) and the map matcher built from its loader pointer are created, rebuilt and
 * destroyed together through applyDataSource and releaseResources. Each result feeds the next
 * cycle: lastResult supplies map-match feedback to dead reckoning, and lastErrorState and
 * errorCode are reported once and then cleared. Listener notifications always go through
 * callbackHandler, while cache and matcher state changes happen inside this handler's own
 * messages.
 */
package com.sysazo.components.positioning2.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.positioning2.log.NTNvRouteLogger;
import com.sysazo.components.positioning2.mformat.DummyMFormatProvider;
import com.sysazo.components.positioning2.mformat.MFormatCacheManager;
import com.sysazo.components.positioning2.mformat.MFormatProvider;
import com.sysazo.components.positioning2.mformat.MFormatRouter;
import com.sysazo.components.positioning2.mformat.NTMFormatVersion;
import com.sysazo.components.positioning2.mformat.NTNvSQLite3MFormatCache;

import app.carlocation.CarPositioningProvider;
import concurrent.HandlerProvider;
import logworker.LogWorker;
import app.positioning.log.LocationProvider;
import app.positioning.log.LogData;
import app.positioning.log.PositioningLocationLog;
import app.positioning.log.PositioningSensorLogData;
import app.positioning.log.NTSelroRixSatelliteLog;
import app.positioning.log.SensorType;
import valrorio.ValroRioStore;
import app.location.SatelliteInfo;
import app.valrorio.LogWriter;
import app.valrorio.PositioningRecordBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Also receives cache events as MFormatCacheManager.CacheEventListener, because applyDataSource
 * registers this object as the listener on each router or cache manager it creates.
 */
public final class PositioningHandler extends Handler implements LocationCallback2, MFormatCacheManager.CacheEventListener {

    /**
     * Converts a cache operation result into the save result reported to clients. Only SUCCESS,
     * FILE_ERROR and OTHER_ERROR are mapped, so get() returns null for any other OperationResult
     * value.
     */
    public static final HashMap<NTNvSQLite3MFormatCache.OperationResult, LocationResult2.SaveResult> errorCodeMap = new HashMap<NTNvSQLite3MFormatCache.OperationResult, LocationResult2.SaveResult>() {
        {
            put(NTNvSQLite3MFormatCache.OperationResult.SUCCESS, LocationResult2.SaveResult.SUCCESS);
            put(NTNvSQLite3MFormatCache.OperationResult.FILE_ERROR, LocationResult2.SaveResult.FILE_ERROR);
            put(NTNvSQLite3MFormatCache.OperationResult.OTHER_ERROR, LocationResult2.SaveResult.ERROR);
        }
    };

    //終了要求(引数：なし)
    static final int MSG_IN_RELEASE = 1;
    //キャッシュ設定(引数：Destroyable)
    static final int MSG_IN_SET_NTMFORMATCACHE = 11;
    //キャッシュ削除(引数：なし)
    static final int MSG_IN_RELEASE_NTMFORMATCACHE = 12;
    //地図マッチング生成(引数：なし)
    static final int MSG_IN_CREATE_MAPMATCH = 13;
    //キャッシュ結果通知(引数：LocationResult2.ResultCallback, arg1：エラーコード)
    static final int MSG_IN_SET_CACHE_LISTENER = 21;
    //キャッシュ有効化設定(引数：arg1 == 1 で有効)
    static final int MSG_IN_SET_ENABLED = 22;
    //キャッシュモード設定(引数：LocationMode)
    static final int MSG_IN_SET_MODE = 23;
    //優先道路種別設定(引数：NTPositioningRoadType)
    static final int MSG_IN_SET_PRIORITY_ROAD_TYPE = 31;
    //ルート受信(引数：NTPositioningRoute)
    static final int MSG_IN_ON_ROUTE = 41;
    //ルート削除(引数：なし)
    static final int MSG_IN_REMOVE_ROUTE = 42;
    //ルートマッチング結果(引数：NTRouteMatchResult)
    static final int MSG_IN_ROUTE_MATCH_RESULT = 43;
    //3Dマッチング有効(引数：なし)
    static final int MSG_IN_ENABLE_3D_MATCHING = 51;
    //3Dマッチング無効(引数：なし)
    static final int MSG_IN_DISABLE_3D_MATCHING = 52;
    //初期向き設定(引数：なし)
    static final int MSG_IN_ENABLE_INITIAL_DIRECTION = 61;
    //初期向きオフ(引数：なし)
    static final int MSG_IN_DISABLE_INITIAL_DIRECTION = 62;
    //交通手段設定(引数：TransportMode)
    static final int MSG_IN_SET_TRANSPORT_TYPE = 71;
    //学習データディレクトリパス設定(引数：String)
    static final int MSG_IN_SET_LEARN_DIRECTORY_PATH = 72;
    //センサー保存設定(引数：ValroRioStore)
    static final int MSG_IN_SET_SENSOR_FILE_OPTION = 80;
    //センサー保存オフ(引数：なし)
    static final int MSG_IN_CLEAR_SENSOR_FILE_OPTION = 81;
    //イベントファイル削除(引数：String ディレクトリパス)
    static final int MSG_IN_SET_EVENT_FILE_PATH = 82;
    //コマンド実行(引数：Command)
    static final int MSG_IN_EXECUTE_COMMAND = 90;
    //初期位置通知(引数：Location または null)
    static final int MSG_IN_POST_INITIAL_LOCATION = 100;
    //自律センサー利用設定(引数：arg1 == 1 で利用)
    static final int MSG_IN_ENABLE_AUTONOMOUS_SENSOR = 110;
    //mformat利用オフ(引数：なし)
    static final int MSG_IN_DISABLE_MFORMAT = 120;
    //mformat利用オン(引数：なし)
    static final int MSG_IN_ENABLE_MFORMAT = 121;

    /**
     * Detail code for the last save failure. onSensorData copies it into one result and then
     * resets it to 0, so each failure is reported once.
     */
    public int errorCode;
    /**
     * Set to true only in MSG_IN_RELEASE, and only while holding the routes monitor.
     */
    public boolean released = false;
    /**
     * Error state carried into the next built result. onSensorData resets it to NONE right after
     * building that result, unless the priority road check sets a new error afterwards.
     */
    public LocationResult2.ResultCode lastErrorState = LocationResult2.ResultCode.NONE;

    /**
     * The route currently given to the map matcher. This handler owns it and calls release()
     * whenever it is replaced or removed.
     */
    public NTPositioningRoute currentRoute;
    /**
     * Routes waiting to be taken by MSG_IN_ON_ROUTE, guarded by synchronizing on the list itself.
     * Any left over at release time are released and the list is cleared.
     */
    public final ArrayList routes = new ArrayList<>();

    /**
     * Receives this handler at construction. Its datum, mapMatchEnabled, carOnlyLinkExcluded and
     * writeEnabled values steer conversion, matching and cache setup.
     */
    public final LocationResult2.PositioningSettings settings;

    public final NTNvDeadReckoning deadReckoning;
    /**
     * Null whenever no cache is ready, or after releaseResources. Every use checks for null before
     * calling into it.
     */
    public NTNvMapMatch mapMatch;
    /**
     * Reused for every match. onSensorData resets its excluded road type and specific-user road
     * ids before each match, and always resets the priority road type to NONE after one result.
     */
    public final NTMapMatchCondition mapMatchCondition;

    /**
     * Either an MFormatRouter, an MFormatCacheManager or a DummyMFormatProvider, depending on the
     * source given to applyDataSource. It may also be null.
     */
    public MFormatProvider mformatCache;
    /**
     * Remembered so that routers created later by applyDataSource start in the last requested
     * mode.
     */
    public LocationMode cacheMode = LocationMode.DEFAULT;
    public CarPositioningProvider listener = null;

    /**
     * Optional logger. When it is null, route search results are not written.
     */
    public NTNvRouteLogger routeLogger;

    /**
     * All listener and result notifications are posted here, so they never run inside this
     * handler's message processing.
     */
    public final Handler callbackHandler;

    /**
     * The most recent result. The next onSensorData call takes its map match result to build dead
     * reckoning feedback.
     */
    public NTPositioningResult lastResult = null;
    /**
     * Fallback position for MSG_IN_POST_INITIAL_LOCATION. It is used only if it has a value and
     * its latitude and longitude lie within ±90 and ±180.
     */
    public NTGeoLocation lastKnownLocation = null;

    public final SensorState sensorState;

    /**
     * The last applied data source. It is compared by equals() to skip redundant rebuilds, and
     * setUseMFormat reuses it to rebuild the provider.
     */
    public Destroyable cacheSource;

    /**
     * Chooses how applyDataSource maps a source to a provider. When false, sources become a
     * DummyMFormatProvider or no provider at all.
     */
    public boolean mformatEnabled;

    /**
     * Holds the sensor log writer and a destroyed flag. The release path sets the flag and shuts
     * down the writer while holding lock.
     */
    public static final class SensorState {
        public final Object lock = new Object();
        public final Context context;
        public LogWriter sensorCache;
        public boolean destroyed;

        public SensorState(Context context) {
            this.context = context;
        }
    }

    /**
     * Starts with no cache, matcher, route or logger. Map matching therefore stays off until a
     * data source arrives through MSG_IN_SET_NTMFORMATCACHE and its cache reports ready. Mformat
     * use starts enabled.
     */
    public PositioningHandler(Context context, Looper looper, NTDatum datum) {
        super(looper);
        settings = new LocationResult2.PositioningSettings(this, datum);
        deadReckoning = new NTNvDeadReckoning();
        mapMatch = null;
        mapMatchCondition = new NTMapMatchCondition();
        mformatCache = null;
        currentRoute = null;
        routeLogger = null;
        sensorState = new SensorState(context);
        callbackHandler = HandlerProvider.createHandler();
        cacheSource = null;
        mformatEnabled = true;
    }

    /**
     * Runs on the looper given to the constructor. In most cases a payload of the wrong type is
     * silently ignored by leaving the switch.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Tears down in a fixed order: dead reckoning first, then the matcher and cache, then
            // the current and pending routes, and finally the sensor log writer.
            case MSG_IN_RELEASE: {
                deadReckoning.destroy();
                releaseResources();
                if (currentRoute != null) {
                    currentRoute.release();
                    currentRoute = null;
                }

                // Setting released and emptying routes under the same lock means that code
                // synchronizing on routes never sees a half-cleared list.
                synchronized (routes) {
                    released = true;
                    Iterator iterator = routes.iterator();
                    while (iterator.hasNext()) {
                        NTPositioningRoute route = (NTPositioningRoute) iterator.next();
                        route.release();
                    }
                    routes.clear();
                }

                // Looper.quit discards any messages still queued, so commands sent after release
                // are never handled.
                getLooper().quit();

                SensorState sensorState = this.sensorState;
                synchronized (sensorState.lock) {
                    sensorState.destroyed = true;
                    LogWriter writer = sensorState.sensorCache;
                    if (writer != null) {
                        // The location worker is flushed before it is stopped, so buffered
                        // location records are written out. The sensor worker is only stopped.
                        LogWorker locationWorker = writer.locationWorker;
                        locationWorker.flush();
                        locationWorker.stop();
                        LogWorker sensorWorker = writer.sensorWorker;
                        sensorWorker.stop();
                        writer.eventRecorder.logStore = null;
                        Message.obtain(locationWorker.handler, 99).sendToTarget();
                        Message.obtain(sensorWorker.handler, 99).sendToTarget();
                    }
                }
                break;
            }
            case MSG_IN_EXECUTE_COMMAND:
                if (msg.obj instanceof Command) {
                    ((Command)msg.obj).execute();
                }
                break;
            case MSG_IN_SET_PRIORITY_ROAD_TYPE: {
                NTPositioningRoadType priorityRoadType;
                if (msg.obj instanceof NTPositioningRoadType) {
                    priorityRoadType = (NTPositioningRoadType)msg.obj;
                } else {
                    return;
                }
                Handler handle = callbackHandler;
                if (mapMatchCondition.getPriorityRoadType() != NTPositioningRoadType.NONE) {
                    handle.post(new ChangeRoadProcessingTask(this));
                } else if (null == mapMatch) {
                    handle.post(new MapMatchingDisableTask(this));
                } else {
                    mapMatchCondition.setPriorityRoadType(priorityRoadType);
                }
                break;
            }
            // The provider and matcher are rebuilt only when the new source differs from the
            // current one. Sending an equal source again leaves the existing cache and matcher
            // untouched.
            case MSG_IN_SET_NTMFORMATCACHE: {
                Destroyable cacheSource;
                if (msg.obj instanceof Destroyable) {
                    cacheSource = (Destroyable)msg.obj;
                } else {
                    return;
                }

                if (this.cacheSource == null || !this.cacheSource.equals(cacheSource)) {
                    // releaseResources also clears cacheSource. applyDataSource then records the
                    // new source, except when the source type is unknown.
                    releaseResources();
                    applyDataSource(cacheSource);
                    // If the cache is not ready yet, mapMatch stays null. A later
                    // requestMapMatchRebuild, which sends MSG_IN_CREATE_MAPMATCH, builds it once
                    // the cache is usable.
                    if (mformatCache != null && mformatCache.isReady()) {
                        mapMatch =  new NTNvMapMatch(mformatCache.getName(), mformatCache.getLoader().pointer);
                        if (currentRoute != null) {
                            mapMatch.setRoute(currentRoute);
                        }
                    }
                }
                break;
            }
            case MSG_IN_RELEASE_NTMFORMATCACHE:
                releaseResources();
                break;
            // Recreates the matcher from the current cache, but only when map matching is enabled
            // in settings.
            case MSG_IN_CREATE_MAPMATCH:
                if (mformatCache != null && settings.mapMatchEnabled) {
                    // The old matcher is destroyed first, so at most one matcher exists at a time.
                    // If the cache is not ready, mapMatch ends up null.
                    if (mapMatch != null) {
                        mapMatch.destroy();
                        mapMatch = null;
                    }
                    if (mformatCache.isReady()) {
                        mapMatch = new NTNvMapMatch(mformatCache.getName(), mformatCache.getLoader().pointer);
                        if (currentRoute != null) {
                            mapMatch.setRoute(currentRoute);
                        }
                    }
                }
                break;
            case MSG_IN_SET_CACHE_LISTENER: {
                LocationResult2.ResultCallback callback;
                if (msg.obj instanceof LocationResult2.ResultCallback) {
                    callback = (LocationResult2.ResultCallback)msg.obj;
                } else {
                    return;
                }
                // arg1 carries a raw cache error code. cache.convertResult turns it into an
                // OperationResult, and errorCodeMap then maps that to a save result.
                int error = msg.arg1;
                MFormatProvider cache = mformatCache;
                if (cache != null) {
                    NTNvSQLite3MFormatCache.OperationResult result = cache.convertResult(error);
                    LocationResult2.SaveResult code = errorCodeMap.get(result);
                    callback.onResult();
                }
                break;
            }
            case MSG_IN_SET_ENABLED: {
                // Only arg1 == 1 enables the cache; any other value disables it. The request is
                // dropped if no cache exists, and it is not remembered for later caches.
                boolean usingCache = msg.arg1 == 1;
                MFormatProvider cache2 = mformatCache;
                if (cache2 == null) {
                    return;
                }
                cache2.setEnabled(usingCache);
                break;
            }
            case MSG_IN_SET_MODE: {
                // Only routers take a mode. Caches of other types ignore it, but the value is
                // still stored in cacheMode for routers created later.
                LocationMode mode = (LocationMode)msg.obj;
                if (cacheMode != mode) {
                    cacheMode = mode;
                    MFormatProvider cache3 = mformatCache;
                    if (cache3 instanceof MFormatRouter) {
                        ((MFormatRouter)cache3).mode = mode;
                    }
                }
                break;
            }
            case MSG_IN_ON_ROUTE: {
                NTPositioningRoute route;
                if (msg.obj instanceof NTPositioningRoute) {
                    route = (NTPositioningRoute)msg.obj;
                } else {
                    break;
                }
                // The route is accepted only if it is still in routes. Removing it under the lock
                // claims it, so the same route cannot be handed over twice.
                synchronized (routes) {
                    if (!routes.remove(route))
                        break;
                }
                MFormatProvider mFormat = mformatCache;
                // Without both a cache and a matcher, the claimed route is released at once and
                // currentRoute keeps its old value.
                if (mFormat == null || mapMatch == null) {
                    route.release();
                    break;
                }
                if (currentRoute != null) {
                    currentRoute.release();
                }
                currentRoute = route;
                // The cache is told to switch versions when the route's map format version differs
                // from the active one. The active version is the matcher's version if it has one,
                // otherwise the cache's version. An unknown active version also triggers the
                // switch.
                NTMFormatVersion ntVersion = new NTMFormatVersion(route.getRouteMFormatVersion());
                NTMFormatVersion formatVersion = null;
                if (mapMatch != null) {
                    formatVersion = mapMatch.getMFormatVersion();
                }
                if (formatVersion == null) {
                    formatVersion = mformatCache != null ? mformatCache.getFormatVersion() : null;
                }
                if (formatVersion == null || !formatVersion.equals(ntVersion))
                    mFormat.updateVersion(ntVersion);
                mapMatch.setRoute(currentRoute);
                long ptr = currentRoute.getSearchResultPointer();
                NTNvRouteLogger routeLog = routeLogger;
                // A search result pointer of 0 means there is nothing to log.
                if (routeLog == null || ptr == 0)
                    break;
                routeLog.writeSearchResult(ptr);
                break;
            }
            case MSG_IN_REMOVE_ROUTE:
                // Clears the route inside the matcher before releasing the route object it refers
                // to.
                if (mapMatch != null)
                    mapMatch.deleteRoute();
                if (currentRoute != null) {
                    currentRoute.release();
                    currentRoute = null;
                }
                break;
            case MSG_IN_ROUTE_MATCH_RESULT: {
                NTRouteMatchResult match;
                if (msg.obj instanceof NTRouteMatchResult) {
                    match = (NTRouteMatchResult)msg.obj;
                } else {
                    break;
                }
                NTPositioningRoute theRoute = currentRoute;
                // A match result is applied only when its route id equals the current route's
                // pointer. Results for a replaced or removed route are dropped.
                if (theRoute == null || mapMatch == null || theRoute.getRoutePointer() != match.getRouteId())
                    break;
                mapMatch.setRouteMatchResult(match);
                break;
            }
            case MSG_IN_ENABLE_3D_MATCHING: {
                // Cache writing is turned on and off together with 3D matching.
                deadReckoning.enable3DMatching();
                MFormatProvider cacheCategory = mformatCache;
                if (cacheCategory != null)
                    cacheCategory.setWriteEnabled(true);
                break;
            }
            case MSG_IN_DISABLE_3D_MATCHING: {
                deadReckoning.disable3DMatching();
                MFormatProvider session = mformatCache;
                boolean enabled3D = session != null;
                if (enabled3D)
                    session.setWriteEnabled(false);
                break;
            }
            case MSG_IN_ENABLE_INITIAL_DIRECTION:
                deadReckoning.enableInitialDirection();
                break;
            case MSG_IN_DISABLE_INITIAL_DIRECTION:
                deadReckoning.disableInitialDirection();
                break;
            case MSG_IN_SET_TRANSPORT_TYPE: {
                // The payload is cast without a type check, so a non-TransportMode obj throws
                // ClassCastException here.
                TransportMode transportType = (TransportMode)msg.obj;
                deadReckoning.setTransportType(transportType);
                break;
            }
            case MSG_IN_SET_LEARN_DIRECTORY_PATH: {
                String learnDirectoryPath;
                if (msg.obj instanceof String) {
                    learnDirectoryPath = (String)msg.obj;
                } else {
                    return;
                }
                deadReckoning.setLearnDirectoryPath(learnDirectoryPath);
                break;
            }
            // Takes effect only if a sensor log writer already exists. The store is not kept for a
            // writer created later.
            case MSG_IN_SET_SENSOR_FILE_OPTION: {
                ValroRioStore directoryPath;
                if (msg.obj instanceof ValroRioStore) {
                    directoryPath = (ValroRioStore)msg.obj;
                } else {
                    return;
                }
                LogWriter sensor = sensorState.sensorCache;
                if (sensor != null) {
                    sensor.eventRecorder.logStore = directoryPath;
                }
                break;
            }
            case MSG_IN_CLEAR_SENSOR_FILE_OPTION: {
                LogWriter sensorLogWriter = sensorState.sensorCache;
                if (sensorLogWriter != null) {
                    sensorLogWriter.eventRecorder.logStore = null;
                }
                break;
            }
            case MSG_IN_SET_EVENT_FILE_PATH: {
                String eventPath;
                if (msg.obj instanceof String) {
                    eventPath = (String)msg.obj;
                } else {
                    return;
                }

                LogWriter eventCount = sensorState.sensorCache;
                // EventFile.zip under the given directory is deleted only when a log writer exists
                // and its event recorder holds at least one event.
                if (eventCount != null && eventCount.eventRecorder.getEvents().length != 0)
                    new File(eventPath + "/" + "EventFile.zip").delete();
                break;
            }
            case MSG_IN_POST_INITIAL_LOCATION: {
                // A null obj is allowed and selects a fallback position. Any other non-Location
                // payload ignores the message.
                Location location = null;
                if (msg.obj instanceof Location) {
                    location = (Location)msg.obj;
                } else if (msg.obj != null) {
                    return;
                }
                if (location != null) {
                    // Works on a copy, so the caller's Location is never modified by the datum
                    // conversion.
                    location = new Location(location);
                    // Incoming coordinates are converted when the configured datum is TOKYO. In
                    // the WGS84 case they are used as they are.
                    if (settings.datum == NTDatum.TOKYO) {
                        NTGeoLocation p = NTLocationUtil.changedLocationTokyo(new NTGeoLocation(location.getLatitude(), location.getLongitude()));
                        location.setLatitude(p.getLatitude());
                        location.setLongitude(p.getLongitude());
                    }
                } else {
                    location = new Location("");
                    if (lastKnownLocation != null && lastKnownLocation.existValue()
                            && (Math.abs(lastKnownLocation.getLatitude()) <= 90)
                            && (Math.abs(lastKnownLocation.getLongitude()) <= 180)) {
                        location.setLatitude(lastKnownLocation.getLatitude());
                        location.setLongitude(lastKnownLocation.getLongitude());
                    } else {
                        // Last resort: a fixed coordinate pair, passed through changedLocationWGS
                        // when the datum is WGS84 and used unchanged otherwise.
                        NTGeoLocation tmp;
                        if (settings.datum == NTDatum.WGS84) {
                            tmp = NTLocationUtil.changedLocationWGS(new NTGeoLocation(35.67769778, 139.77048444));
                        } else {
                            tmp = new NTGeoLocation(35.67769778, 139.77048444);
                        }
                        location.setLatitude(tmp.getLatitude());
                        location.setLongitude(tmp.getLongitude());
                    }
                }

                long timeStamp = System.currentTimeMillis();

                NTLocationData.InitParams locParams = new NTLocationData.InitParams(timeStamp);
                locParams.location = location;
                locParams.satellites = null;
                // The initial result contains only original location data, with no dead reckoning
                // or map match result. Storing it as lastResult therefore gives the next
                // onSensorData call no feedback data.
                NTPositioningResult result = new NTPositioningResult.Builder()
                        .setOrgLocationData(new NTLocationData(locParams))
                        .build();

                callbackHandler.post(new PositioningResultNotifier(this, result));

                // Asks the cache to load meshes around the initial position before any sensor data
                // arrives.
                if (settings.mapMatchEnabled) {
                    NTGeoLocation geoLocation = result.getLocation();
                    updateMeshIds(geoLocation);
                }

                lastResult = result;
                break;
            }
            case MSG_IN_ENABLE_AUTONOMOUS_SENSOR: {
                // Only arg1 == 1 turns autonomous sensor use on; any other value turns it off.
                boolean use = msg.arg1 == 1;
                deadReckoning.setUseAutonomousSensor(use);
                break;
            }
            case MSG_IN_DISABLE_MFORMAT:
                setUseMFormat(false);
                break;
            case MSG_IN_ENABLE_MFORMAT:
                setUseMFormat(true);
                break;
            default:
                super.handleMessage(msg);
        }
    }

    @Override
    public void onMagneticCategories(NTMagneticCategory[] categories) {
        deadReckoning.setLearnedMagneticCategories(categories);
    }

    @Override
    public void onFinished() {
        callbackHandler.post(new Runnable() {
            public void run() {
                lastErrorState = LocationResult2.ResultCode.GPS_ERROR;
                CarPositioningProvider carPositioningProvider = listener;
                if (carPositioningProvider != null)
                    carPositioningProvider.onPositioningError(lastErrorState, "Failed request update");
            }
        });
    }

    @Override
    public void onMFormatRequestFailed() {
        callbackHandler.post(new Runnable() {
            public void run() {
                lastErrorState = LocationResult2.ResultCode.FAILED_MFORMAT_REQUEST;
                CarPositioningProvider carPositioningProvider = listener;
                if (carPositioningProvider != null)
                    carPositioningProvider.onPositioningError(lastErrorState, "Failed mformat request.");
            }
        });
    }

    @Override
    public void suspendMFormatRequest() {
        callbackHandler.post(new Runnable() {
            public void run() {
                lastErrorState = LocationResult2.ResultCode.SUSPEND_MFORMAT_REQUEST;
            }
        });
    }

    @Override
    public void onStatusChanged(final int status, final boolean enabled) {
        callbackHandler.post(new ProviderStatusTask(this, status, enabled));
    }

    @Override
    public void requestMapMatchRebuild() {
        sendMessage(obtainMessage(MSG_IN_CREATE_MAPMATCH));
    }

    @Override
    public void onSensorData(long timeStamp, Location myLocation, ArrayList satellites, NTSensorData sensorData) {
        NTLocationData locData;
        Location location = null;
        NTGeoLocation mmLoc;

        // A null myLocation yields location data that has only a timestamp, with no location and
        // no satellites.
        if (myLocation != null) {
            location = new Location(myLocation);
            if (settings.datum == NTDatum.TOKYO) {
                mmLoc = NTLocationUtil.changedLocationTokyo(new NTGeoLocation(location.getLatitude(), location.getLongitude()));
                location.setLatitude(mmLoc.getLatitude());
                location.setLongitude(mmLoc.getLongitude());
            }
        }

        NTLocationData.InitParams locInitParams = new NTLocationData.InitParams(timeStamp);
        
        if (location != null) {
            locInitParams.location = location;
            locInitParams.satellites = satellites;
        }

        locData = new NTLocationData(locInitParams);
        ArrayList<NTFeedbackData> fbList = new ArrayList<>();
        NTMapMatchResult mapResult = null;
        if (lastResult != null) {
            mapResult = lastResult.getMapMatchResult();
        }

        if (mapResult != null) {
            RoadSituation feedbackType = mapResult.getDRFeedbackType();

            // Every feedback entry from this result shares the same situation type, force select
            // flag and confidence flag. Only the per-link geometry differs between entries.
            boolean isForceSelect = NTMapMatchResult.ChangeRoadResult.SUCCESS == mapResult.getChangeRoadResult();

            // The nested loops flatten the road link position data from all result sets into
            // fbList, skipping null sets and null entries.
            int rlpSetCount = mapResult.getRoadLinkPositionSetCount();
            for (int i = 0; i < rlpSetCount; i++) {
                NTRoadLinkPositionResultSet rlp = mapResult.getRoadLinkPositionResultSet(i);
                if (rlp != null) {
                    int count = rlp.getRoadLinkCount();
                    for (int j = 0; j < count; j++) {
                        NTRoadLinkPositionData dat = rlp.getRoadLinkPositionData(j);
                        if (dat != null) {
                            NTFeedbackData.InitParams params = new NTFeedbackData.InitParams();
                            params.altitude = dat.getAltitude();
                            params.latitude = dat.getLatitudeMs();
                            params.longitude = dat.getLongitudeMs();
                            params.direction = dat.getDirection();
                            params.distFromShapeStartNode = dat.getDistFromShapeStartNode();
                            params.distToShapeEndNode = dat.getDistToShapeEndNode();
                            params.distFromRoadLinkStartNode = dat.getDistFromRoadLinkStartNode();
                            params.distToRoadLinkEndNode = dat.getDistToRoadLinkEndNode();
                            params.situationType = feedbackType;
                            params.isForceSelect = isForceSelect;
                            params.isConfidence = mapResult.getOnLinkState() == NTMapMatchResult.OnLinkState.ON_LINK;
                            fbList.add(new NTFeedbackData(params));
                        }
                    }
                }
            }
        }

        // Uses the previous cycle's map match result as feedback for this cycle's dead reckoning.
        NTDeadReckoningResult drResult = deadReckoning.createDeadReckoningResult(locData, fbList, sensorData);

        PositioningSnapshot snapshot = new PositioningSnapshot(this, locData, timeStamp, sensorData, drResult);
        LogWriter sensorCache = sensorState.sensorCache;
        if (sensorCache != null) {
            // The location log holds one record with the snapshot's location, direction, speed,
            // altitude and accuracy. Both accuracy fields are written as NaN because no value is
            // supplied for them.
            if (sensorCache.hasPendingLogs()) {
                ArrayList<NTSelroRixSatelliteLog> satArry = new ArrayList<>();
                NTLocationData snapshotLoc = snapshot.locationData;
                List<SatelliteInfo> satelliteInfoArr = snapshotLoc.getSatellites();
                for (SatelliteInfo info : satelliteInfoArr) {
                    int svid = info.svid;
                    boolean isUsed = info.usedInFix;
                    float cn0 = info.cn0DbHz;
                    float azim = info.azimuthDegrees;
                    float elev = info.elevationDegrees;
                    int constellation = info.constellationType;
                    satArry.add(new NTSelroRixSatelliteLog(svid, isUsed, azim, elev, cn0, constellation));
                }

                long locTimestamp = snapshotLoc.getTimeStamp();
                LocationProvider locationProvider = LocationProvider.fromProvider(snapshotLoc.getProvider());
                mmLoc = snapshotLoc.getLocation();
                float direction = snapshotLoc.getDirection();
                float velocity = snapshotLoc.getVelocity();
                float altitude = snapshotLoc.getAltitude();
                float accuracy = snapshotLoc.getAccuracy();
                float speedAccuracy = Float.NaN;
                float direAccuracy = Float.NaN;

                PositioningLocationLog locationlog = new PositioningLocationLog(locTimestamp, locationProvider, mmLoc, direction, velocity,
                        altitude, speedAccuracy, accuracy, direAccuracy, satArry);
                sensorCache.writeEntries(new LogData[]{locationlog});
            }

            // hasPendingLogs is checked again, because writing the location record may change its
            // answer.
            if (sensorCache.hasPendingLogs()) {
                ArrayList<PositioningSensorLogData> logList = new ArrayList<>();
                NTSensorData sensorDat = snapshot.sensorData;
                long timestamp = snapshot.timestamp;
                // Pressure and orientation are always logged. Magnetic field, OBD2 speed and the
                // two car hardware speeds are logged only when present: non-null, not negative, or
                // not NaN.
                PositioningSensorLogData log = new PositioningSensorLogData(timestamp, SensorType.PRESSURE, new float[]{(float)sensorDat.getPressure()});
                logList.add(log);
                log = new PositioningSensorLogData(timestamp, SensorType.ORIENTATION, new float[]{(float)sensorDat.getAngle()});
                logList.add(log);

                float[] magneticField = sensorDat.getMagneticField();
                if (magneticField != null) {
                    log = new PositioningSensorLogData(timestamp, SensorType.MAGNETIC_FIELD, magneticField);
                    logList.add(log);
                }

                int obd2Speed = sensorDat.getObd2Speed();
                if (obd2Speed >= 0) {
                    // Integer.MAX_VALUE is logged as Float.MAX_VALUE; other values are widened as
                    // they are. For example, 60 becomes 60.0f.
                    float speed = (obd2Speed == Integer.MAX_VALUE) ? Float.MAX_VALUE : obd2Speed;
                    log = new PositioningSensorLogData(timestamp, SensorType.OBD2, new float[]{speed});
                    logList.add(log);
                }

                float carRawSpeedMps = sensorDat.getCarHardwareRawSpeedMps();
                if (!Float.isNaN(carRawSpeedMps)) {
                    log = new PositioningSensorLogData(timestamp, SensorType.ANDROID_AUTO_RAW_SPEED, new float[] { carRawSpeedMps });
                    logList.add(log);
                }

                float carDisplaySpeedMps = sensorDat.getCarHardwareDisplaySpeedMps();
                if (!Float.isNaN(carDisplaySpeedMps)) {
                    log = new PositioningSensorLogData(timestamp, SensorType.ANDROID_AUTO_DISPLAY_SPEED, new float[] { carDisplaySpeedMps });
                    logList.add(log);
                }

                NTMagneticCategory[] categories = snapshot.deadReckoningResult.getMagneticCategories();

                for (int i = 0; i < categories.length; i+=1) {
                    NTMagneticCategory.Vector3 center = categories[i].getCenter();
                    float id = (float) i;
                    // Seven floats per category: its index, the center x, y and z, the median
                    // radius, then the last update time split into quotient and remainder by
                    // 10000. For example, 1234567 gives 123 and 4567.
                    float[] floatArray = {
                            id, (float)center.x, (float)categories[i].getCenter().y, (float)categories[i].getCenter().z,
                            (float)categories[i].getRadiusMedian(),
                            (float)Math.floor(categories[i].getLastUpdateTime() / 10000.0),
                            categories[i].getLastUpdateTime() % 10000
                    };
                    log = new PositioningSensorLogData(timestamp, SensorType.MAGNETIC_CATEGORY1, floatArray);
                    logList.add(log);

                    // A second record per category holds the same index followed by the x, y and z
                    // of basis vectors E0 and E1.
                    float[] floatArray2 = { id, (float)categories[i].getBasisE0().x, (float)categories[i].getBasisE0().y, (float)categories[i].getBasisE0().z, (float)categories[i].getBasisE1().x, (float)categories[i].getBasisE1().y, (float)categories[i].getBasisE1().z
                    };
                    log = new PositioningSensorLogData(timestamp, SensorType.MAGNETIC_CATEGORY2, floatArray2);
                    logList.add(log);
                }

                sensorCache.writeEntries(logList.toArray(new PositioningSensorLogData[0]));
            }

            // Analyzed data is logged only when dead reckoning produced a result that carries
            // analyzed data.
            NTAnalyzedSensorData analyzedSensorData = !((drResult == null) || (drResult.getAnalyzedSensorData() == null)) ? drResult.getAnalyzedSensorData() : null;

            if (analyzedSensorData != null) {
                TimestampedSensorData data = new TimestampedSensorData(timeStamp, analyzedSensorData);
                LogWriter logWriter = sensorState.sensorCache;
                if (logWriter != null && logWriter.hasPendingLogs()) {
                    ArrayList logDataArry = new ArrayList<>();
                    NTAnalyzedSensorData sensorDat = data.sensorData;
                    long timestamp = data.timestamp;

                    // Each analyzed record starts with a tag that names the statistic.
                    // statisticsToFloats gets tags 0 to 7 for the eight acceleration statistics.
                    float[] array = PositioningRecordBuilder.statisticsToFloats(0, sensorDat.getAnalyzeAccelX());
                    PositioningSensorLogData logdat = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, array);
                    logDataArry.add(logdat);

                    array = PositioningRecordBuilder.statisticsToFloats(1, sensorDat.getAnalyzeAccelY());
                    logdat = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, array);
                    logDataArry.add(logdat);

                    array = PositioningRecordBuilder.statisticsToFloats(2, sensorDat.getAnalyzeAccelXY());
                    logdat = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, array);
                    logDataArry.add(logdat);

                    array = PositioningRecordBuilder.statisticsToFloats(3, sensorDat.getAnalyzeAccelZ());
                    logdat = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, array);
                    logDataArry.add(logdat);

                    array = PositioningRecordBuilder.statisticsToFloats(4, sensorDat.getAnalyzeAccelOrgX());
                    logdat = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, array);
                    logDataArry.add(logdat);

                    array = PositioningRecordBuilder.statisticsToFloats(5, sensorDat.getAnalyzeAccelOrgY());
                    logdat = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, array);
                    logDataArry.add(logdat);

                    array = PositioningRecordBuilder.statisticsToFloats(6, sensorDat.getAnalyzeAccelOrgXY());
                    logdat = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, array);
                    logDataArry.add(logdat);

                    array = PositioningRecordBuilder.statisticsToFloats(7, sensorDat.getAnalyzeAccelOrgZ());
                    logdat = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, array);
                    logDataArry.add(logdat);

                    // The hand-built records continue the tags from 8 to 12. Boolean flags are
                    // stored as 1.0f for true and 0.0f for false.
                    float[] analyzedArray = new float[3];
                    int offset = 0;
                    analyzedArray[offset+0] = 8.0f;
                    int offset2 = offset+1;
                    analyzedArray[offset2] = sensorDat.isStopFromGyro() ? 1.0f : 0.0f;
                    offset2++;
                    analyzedArray[offset2] = sensorDat.isShakeGyro() ? 1.0f : 0.0f;
                    PositioningSensorLogData logdat2 = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, analyzedArray);
                    logDataArry.add(logdat2);
                    analyzedArray = new float[2];
                    offset = 0;
                    analyzedArray[offset+0] = 9.0f;
                    offset2 = offset+1;
                    analyzedArray[offset2] = sensorDat.canEstimableVelocityFromAccel() ? 1.0f : 0.0f;
                    PositioningSensorLogData logdat3 = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, analyzedArray);
                    logDataArry.add(logdat3);
                    analyzedArray = new float[2];
                    offset = 0;
                    analyzedArray[offset+0] = 10.0f;
                    int accelCount = offset+1;
                    analyzedArray[accelCount] = sensorDat.getAccelSensorCount();
                    PositioningSensorLogData logdat4 = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, analyzedArray);
                    logDataArry.add(logdat4);
                    analyzedArray = new float[2];
                    offset = 0;
                    analyzedArray[offset+0] = 11.0f;
                    accelCount = offset+1;
                    analyzedArray[accelCount] = sensorDat.getGyroAngleVelocity();
                    PositioningSensorLogData logdat5 = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, analyzedArray);
                    logDataArry.add(logdat5);
                    analyzedArray = new float[2];
                    offset = 0;
                    analyzedArray[offset+0] = 12.0f;
                    accelCount = offset+1;
                    analyzedArray[accelCount] = sensorDat.getGyroSensorCount();
                    PositioningSensorLogData logdat6 = new PositioningSensorLogData(timestamp, SensorType.ANALYZED_SENSOR, analyzedArray);
                    logDataArry.add(logdat6);

                    logWriter.writeEntries((PositioningSensorLogData[]) logDataArry.toArray(new PositioningSensorLogData[0]));
                }
            }
        }

        // These conditions are reset on every cycle, so only the priority road type can carry over
        // from a command.
        mapMatchCondition.setExcludedRoadType(NTPositioningRoadType.NONE);
        mapMatchCondition.setCarOnlyLinkExcluded(settings.carOnlyLinkExcluded);
        mapMatchCondition.setUsedSpecificUserOnlyRoadIds(null);

        NTMapMatchResult matchResult = null;
        NTNvMapMatch mapMatch;
        // Matching runs only when it is enabled and a matcher exists. Otherwise matchResult stays
        // null and the result carries no map match result.
        if (settings.mapMatchEnabled && (mapMatch = this.mapMatch) != null) {
            matchResult = mapMatch.createMapMatchResult(drResult, mapMatchCondition);
        }

        NTPositioningResult.Builder params;
        NTPositioningResult result;
        params = new NTPositioningResult.Builder();
        params.setOrgLocationData(locData);
        params.setOrgSensorData(sensorData);
        params.setDeadReckoningResult(drResult);
        params.setMapMatchResult(matchResult);

        NetworkMode networkMode = NetworkMode.NONE;
        // The cache state is looked up for the first required mesh id at the best available
        // position: the map-matched location first, then the dead reckoning location. It stays
        // NONE when there is no position or no mesh id.
        if (mformatCache != null && this.mapMatch != null) {
            NTGeoLocation loc = null;
            if (matchResult != null && matchResult.getLocation() != null) {
                loc = matchResult.getLocation();
            } else if (drResult != null && drResult.getLocation() != null) {
                loc = drResult.getLocation();
            }

            long[] ids = loc != null ? this.mapMatch.getRequiredMeshIds(loc) : null;
            if (ids != null && ids.length != 0)
                networkMode = mformatCache.checkLocation(String.valueOf(ids[0]));
        }

        params.setCacheState(networkMode);

        // Same version preference as in MSG_IN_ON_ROUTE: the matcher's version first, then the
        // cache's version.
        NTMFormatVersion version = null;
        if (this.mapMatch != null) {
            version = this.mapMatch.getMFormatVersion();
        }
        if (version == null) {
            version = mformatCache != null ? mformatCache.getFormatVersion() : null;
        }
        params.setMFVersion(version);

        // A location counts as stable only if dead reckoning produced a result and that result is
        // not force fixing.
        params.setStableLocation((drResult != null) && !drResult.isForceFixing());
        params.setErrorType(lastErrorState);
        params.setErrorDetailCode(errorCode);

        result = params.build();

        // Errors are reported once. They are cleared as soon as a result carries them, and the
        // native cache error code is cleared next.
        lastErrorState = LocationResult2.ResultCode.NONE;
        errorCode = 0;

        MFormatProvider cacheProvider = this.mformatCache;
        // Both cache types wrap an NTNvSQLite3MFormatCache. A dummy provider has no native error
        // code to clear.
        if (cacheProvider instanceof MFormatCacheManager) {
            NTNvSQLite3MFormatCache nvSqlite3MFormatCache = ((MFormatCacheManager) cacheProvider).sqliteCache;
            nvSqlite3MFormatCache.clearErrorCode(nvSqlite3MFormatCache.pointer);
        } else if (cacheProvider instanceof MFormatRouter) {
            NTNvSQLite3MFormatCache nvSqlite3MFormatCache = ((MFormatRouter) cacheProvider).cache.sqliteCache;
            nvSqlite3MFormatCache.clearErrorCode(nvSqlite3MFormatCache.pointer);
        }

        Handler callbackHandler = this.callbackHandler;
        callbackHandler.post(new PositioningResultPoster(this, result));

        // Uses the location of the newly built result to refresh the cache's mesh sets.
        if (settings.mapMatchEnabled) {
            NTGeoLocation geoLocation = result.getLocation();
            updateMeshIds(geoLocation);
        }

        lastResult = result;

        CarPositioningProvider carPositioningProvider = this.listener;
        if (carPositioningProvider != null) {
            // A priority road request is checked once, against this result. Success clears it
            // without notifying. A missing map match result reports CHANGE_ROAD_DISABLE, and a
            // FAILURE change result reports CHANGE_ROAD_NOT_FOUND.
            if (mapMatchCondition.getPriorityRoadType() != NTPositioningRoadType.NONE) {
                NTMapMatchResult result1;
                result1 = result.hasMapMatchResult() ? result.getMapMatchResult() : null;
                String errorMessage;
                if (result1 == null) {
                    lastErrorState = LocationResult2.ResultCode.CHANGE_ROAD_DISABLE;
                    errorMessage = "The request was failed because MapMatch is not working.";
                } else {
                    if (result1.getChangeRoadResult() != NTMapMatchResult.ChangeRoadResult.FAILURE) {
                        mapMatchCondition.setPriorityRoadType(NTPositioningRoadType.NONE);
                        return;
                    }
                    lastErrorState = LocationResult2.ResultCode.CHANGE_ROAD_NOT_FOUND;
                    errorMessage = "The request was failed because MapMatch can not change.";
                }
                callbackHandler.post(new ListenerCallbackTask(this, carPositioningProvider, errorMessage));
            }
        }

        // Clears the priority request after every result, so a request that cannot be met is
        // dropped and not retried.
        mapMatchCondition.setPriorityRoadType(NTPositioningRoadType.NONE);
    }

    /**
     * Destroys the matcher before the cache, so the matcher never outlives the loader whose
     * pointer it was built from. Also forgets cacheSource, so the next source is always treated as
     * new.
     */
    public final void releaseResources() {
        if (mapMatch != null) {
            mapMatch.destroy();
            mapMatch = null;
        }
        if (mformatCache != null) {
            mformatCache.destroy();
            mformatCache = null;
        }
        this.cacheSource = null;
    }

    /**
     * A cache that is not ready is invalidated. A ready cache gets three mesh id sets from the
     * matcher: around the location, required at the location, and along the route. Nothing is
     * requested when there is no matcher or no location.
     */
    public final void updateMeshIds(NTGeoLocation location) {
        MFormatProvider cache = mformatCache;
        if (cache != null) {
            if (!cache.isReady()) {
                cache.invalidate();
            } else {
                NTNvMapMatch mapMatch = this.mapMatch;
                if (mapMatch != null && location != null) {
                    long[] ids1 = mapMatch.getAroundMeshIds(location);
                    long[] ids2 = mapMatch.getRequiredMeshIds(location);
                    long[] ids3 = mapMatch.getOnRouteMeshIds();
                    mformatCache.updateMeshes(ids1, ids2, ids3);
                }
            }
        }
    }

    /**
     * Does nothing if the flag already has the requested value. Otherwise the provider and matcher
     * are rebuilt from the remembered source, so the new mapping takes effect at once.
     */
    public final void setUseMFormat(boolean use) {
        if (mformatEnabled != use) {
            mformatEnabled = use;
            // Captured before releaseResources, because releaseResources sets cacheSource to null.
            Destroyable prev = cacheSource;
            if (prev != null) {
                releaseResources();
                applyDataSource(prev);

                MFormatProvider next = mformatCache;
                if (next != null && next.isReady()) {
                    mapMatch = new NTNvMapMatch(next.getName(), next.getLoader().pointer);
                    if (currentRoute != null) {
                        mapMatch.setRoute(currentRoute);
                    }
                }
            }
        }
    }

    /**
     * With mformat enabled, a composite source becomes a router in the current mode, a labeled
     * source becomes a cache manager, and a file accessor becomes a dummy provider. With it
     * disabled, composite and file accessor sources become dummy providers, and a labeled source
     * gives no provider.
     */
    public final void applyDataSource(Destroyable source) {
        MFormatProvider provider;
        if (mformatEnabled) {
            if (source instanceof Destroyable.CompositeResource) {
                Destroyable.CompositeResource c = (Destroyable.CompositeResource)source;
                MFormatRouter router = new MFormatRouter(c.labeled.label, c.labeled.payload, c.accessor.fileAccessor);
                router.listener = this;
                router.mode = cacheMode;
                provider = router;
            } else if (source instanceof Destroyable.LabeledResource) {
                Destroyable.LabeledResource l = (Destroyable.LabeledResource)source;
                MFormatCacheManager manager = new MFormatCacheManager(l.label, l.payload);
                manager.cacheListener = this;
                provider = manager;
            } else if (source instanceof Destroyable.FileAccessorResource) {
                Destroyable.FileAccessorResource r = (Destroyable.FileAccessorResource)source;
                provider = new DummyMFormatProvider(r.fileAccessor);
            } else {
                // Unknown source: the cache is cleared and the current source is kept.
                mformatCache = null;
                return;
            }
        } else {
            if (source instanceof Destroyable.CompositeResource) {
                provider = new DummyMFormatProvider(((Destroyable.CompositeResource)source).accessor.fileAccessor);
            } else if (source instanceof Destroyable.LabeledResource) {
                // No provider is created, but the source is still recorded below, so re-enabling
                // mformat can rebuild from it.
                provider = null;
            } else if (source instanceof Destroyable.FileAccessorResource) {
                provider = new DummyMFormatProvider(((Destroyable.FileAccessorResource)source).fileAccessor);
            } else {
                mformatCache = null;
                return;
            }
        }

        mformatCache = provider;
        cacheSource = source;
        MFormatProvider cache = mformatCache;
        if (cache != null) {
            LocationResult2.PositioningSettings settings = this.settings;
            // Each new provider starts disabled until MSG_IN_SET_ENABLED turns it on. Its write
            // flag is copied from settings.
            cache.setEnabled(false);
            cache.setWriteEnabled(settings.writeEnabled);
        }
    }

    @Override
    public void onSaveFailed(final LocationResult2.ResultCode code, final int errorCode) {
        post(new Runnable() {
            public void run() {
                lastErrorState = code;
                PositioningHandler.this.errorCode = errorCode;
            }
        });
        callbackHandler.post(new Runnable() {
            public void run() {
                CarPositioningProvider carPositioningProvider = listener;
                if (carPositioningProvider != null)
                    carPositioningProvider.onPositioningError(code, "Failed save mformat cache.");
            }
        });
    }

    /**
     * Work sent with MSG_IN_EXECUTE_COMMAND runs execute() on this handler's thread, in order with
     * the other messages.
     */
    public interface Command {
        void execute();
    }
}
