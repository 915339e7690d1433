/*
 * Runs vehicle positioning for a car app session by driving a shared LocationResult2 pipeline: a
 * sensor source, a position source with GPS and fused providers, a positioning handler and a log
 * replay player. applyStarterSetting resolves a start location from a live GPS fix, then saved
 * preferences, then the setting default; it then picks the newest fix under the source lock and
 * starts the sensor source, while resolve attaches a car speed provider once permissions pass.
 * Results enter through onResult, which saves the raw fix and either calls notifyResult directly
 * or hands off to a RouteController that updatePosition builds lazily and whose callback is
 * onRouteMatch. Road-type changes are tracked one at a time in pendingRoadChange and settled by
 * onPositioningError or onResult. onStop tears down the tracker, the pipeline and the route
 * monitor and sets them to null.
 */
package app.carlocation;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.car.app.CarContext;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.positioning2.location.NTLocationData;
import com.sysazo.components.positioning2.location.NTMapMatchCondition;
import com.sysazo.components.positioning2.location.NTMapMatchResult;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTPositioningRoadType;
import com.sysazo.components.positioning2.location.NTPositioningRoute;
import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.Destroyable;
import com.sysazo.components.positioning2.location.LocationResult2;
import com.sysazo.components.positioning2.location.MatchResultDispatch;
import com.sysazo.components.positioning2.location.PositioningHandler;
import com.sysazo.components.positioning2.location.PositioningResultTask;
import com.sysazo.components.positioning2.location.RouteClearTask;
import com.sysazo.components.positioning2.location.RouteController;
import com.sysazo.components.positioning2.location.RouteSwitchTask;
import com.sysazo.components.positioning2.location.SensorLocationSource;
import com.sysazo.components.positioning2.location.SensorLogPlayer;
import com.sysazo.components.positioning2.location.TransportMode;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.search.NTSearchVersion;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.location.FusedLocationProvider;
import app.location.LegacyLocationManager;
import app.location.PositionSource;
import app.navi.action.MatchResultUpdateAction;
import app.sensor.CarSpeedProvider;
import logging.ErrorLog;
import common.ServiceLocator;
import androidx.core.content.ContextCompat;
import settings.LocationStarterSetting;
import settings.MapOptionsSetting;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 車載機器測位プロバイダ
 * <p>
 * AndroidAutoの車速情報を利用する
 */
public final class CarPositioningProvider extends LocationServiceBase implements RouteController.RouteMatchListener {
    /**
     * Log tag for the debug messages written by onPositioningError and onResult.
     */
    public static final String TAG2 = ErrorLog.tagOf(CarPositioningProvider.class);

    /**
     * Shared pipeline that most methods dereference without a null check; onStop sets it to null,
     * and only onStop and updatePosition test it first.
     */
    public LocationResult2 positioning;
    /**
     * Sent to the positioning handler with message 11 by applyDynamicSetting when caching applies;
     * destroyed and set to null in onStop.
     */
    public Destroyable routeMonitor;
    /**
     * Created by the first updatePosition call that has a route and configured from
     * MapOptionsSetting; set to null by onStart and onStop after a RouteClearTask. While set,
     * onResult passes results through it instead of notifying directly.
     */
    public RouteController routeTracker;

    /**
     * The single outstanding road-type request from checkPermission; while non-null, further
     * requests get 1004. It is cleared by onPositioningError cases 1 and 3, by a SUCCESS change in
     * onResult, or by a failed send.
     */
    public RoadType pendingRoadChange;

    /**
     * Leaves positioning unset; it has to be assigned before the setting, start and query methods
     * run, because they dereference it.
     */
    public CarPositioningProvider(@NonNull Context context, @NonNull RouteSearchSettings runtime,
            @NonNull SessionDispatcherHandle stateHolder, @NonNull NTDatum datum) {
        super(context, runtime, stateHolder, datum);
    }

    @Override
    public final void onRouteMatch(NTPositioningResult positioningResult, NTRouteMatchResult routeMatchResult) {
        notifyResult(positioningResult, routeMatchResult);
    }

    /**
     * Runs a RouteClearTask for the current route tracker and drops the reference, so the next
     * updatePosition builds a fresh tracker with the current options.
     */
    @Override
    public final void onStart() {
        // Copies the field into a local so the null check and the clear task act on the same
        // tracker.
        RouteController routeTracker = this.routeTracker;
        if (routeTracker != null) {
            routeTracker.routeLock.runLocked(new RouteClearTask(routeTracker));
            this.routeTracker = null;
        }
    }

    @Override
    public final void onStop() {
        // Reuses onStart, so the route tracker is cleared before the pipeline it was built from is
        // dropped.
        onStart();
        LocationResult2 positioning = this.positioning;
        if (positioning != null) {
            Handler handler = positioning.handler;
            // Message 1 is queued to the handler before its listener is detached.
            handler.sendMessage(handler.obtainMessage(1));
            positioning.handler.listener = null;
            SensorLocationSource sensorSource = positioning.sensorSource;
            if (sensorSource.initialized) {
                sensorSource.stop();
            }
            PositionSource source = sensorSource.pressureSensor;
            source.stopTracking();
            FusedLocationProvider fused = source.fusedProvider;
            if (fused != null) {
                fused.stop();
                if (fused.hasLocationPermission()) {
                    fused.fusedClient.flushLocations();
                }
            }
            Looper looper = source.looper;
            if (looper != null) {
                // Quitting the source's looper ends that message loop, and messages still pending
                // on it are discarded.
                looper.quit();
            }
            Handler sensorHandler = sensorSource.sensorHandler;
            if (sensorHandler != null) {
                // Removes pending sensor messages 16 and 32 so that none runs after shutdown.
                sensorHandler.removeMessages(16);
                sensorSource.sensorHandler.removeMessages(32);
            }
        }
        this.positioning = null;

        Destroyable routeMonitor = this.routeMonitor;
        if (routeMonitor != null) {
            routeMonitor.destroy();
        }
        this.routeMonitor = null;
    }

    @Override
    public final int resolve(@NonNull CarAppRequest request) {
        SensorLocationSource sensorProvider = ServiceLocator.get(SensorLocationSource.class, positioning.sensorSource);
        if (sensorProvider == null) {
            return 9999;
        }

        // The speed provider is built before the permission check, but it is stored only when
        // every permission passes.
        final CarSpeedProvider speedProvider = new CarSpeedProvider(request);
        final Context context = (CarContext) request.carContext;
        // Automotive OS と Android Auto で必要な権限が異なる
        final List<String> requirements = context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                ? Arrays.asList(
                        "android.car.permission.CAR_SPEED",
                        "android.car.permission.READ_CAR_DISPLAY_UNITS")
                : Arrays.asList(
                        "com.google.android.gms.permission.CAR_SPEED");
        for (final String permission : requirements) {
            // 0 is PackageManager.PERMISSION_GRANTED, so the first permission that is not granted
            // returns 1029 at once.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return 1029;
            }
        }

        // Always stored; start is called right away only when the sensor source is already
        // initialized.
        sensorProvider.lastSensor = speedProvider;
        if (sensorProvider.initialized) {
            speedProvider.start(sensorProvider);
        }

        return 0;
    }

    @Override
    public final void applyStarterSetting(@NonNull LocationStarterSetting setting) {
        SensorLocationSource sensorProvider = ServiceLocator.get(SensorLocationSource.class, this.positioning.sensorSource);
        if (sensorProvider != null) {
            PositionSource source = sensorProvider.pressureSensor;
            // Events 1 and 2 are switched on or off to follow the vibrate and voiceGuide flags.
            if (setting.vibrate) {
                source.onStartEvent(1);
            } else {
                source.onStopEvent(1);
            }
            if (setting.voiceGuide) {
                source.onStartEvent(2);
            } else {
                source.onStopEvent(2);
            }
            if (!sensorProvider.initialized && !(source.fusedEnabled || source.gpsEnabled)) {
                source.fallbackActive = false;
            }
        }

        // 開始位置を取得
        NTGeoLocation location;
        // Labeled block: break loadLocation skips the saved-preference path once a live GPS fix
        // exists, and that fix is first written back with the current datum.
        loadLocation:
        {
            try {
                // A RuntimeException, such as a SecurityException when location permission is
                // missing, is logged and the code falls through to the saved coordinates.
                Location lastKnownLocation = locationManager.getLastKnownLocation("gps");
                if (lastKnownLocation != null) {
                    location = new NTGeoLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                    if (datum == NTDatum.TOKYO) {
                        location = NTLocationUtil.changedLocationTokyo(location);
                    }
                    this.preferences.saveLocation(location);
                    this.preferences.saveDatum(datum);
                    break loadLocation;
                }
            } catch (RuntimeException e) {
                android.util.Log.e(LocationServiceBase.TAG, "getLastKnownLocation failed.", e);
            }
            // 保存済みの座標を読み込む
            LocationPrefs prefs = this.preferences;
            synchronized (prefs) {
                SharedPreferences sharedPreferences = prefs.sharedPreferences;
                location = null;
                String saved = sharedPreferences.getString("location", null);
                if (!TextUtils.isEmpty(saved)) {
                    // The stored form is two comma-separated integers, e.g. "1234,5678".
                    // isDigitsOnly rejects signs and decimals, so "-1,2" or "1.5,2" leaves
                    // location null, and a value beyond int range makes parseInt throw
                    // NumberFormatException.
                    String[] parts = saved.split(",");
                    if (parts.length == 2 && TextUtils.isDigitsOnly(parts[0]) && TextUtils.isDigitsOnly(parts[1])) {
                        location = new NTGeoLocation(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                    }
                }
            }
            if (location != null) {
                // 保存時の測地系と異なれば変換する
                NTDatum currentDatum = datum;
                LocationPrefs datumPrefs = this.preferences;
                NTDatum tokyo;
                NTDatum savedDatum;
                synchronized (datumPrefs) {
                    SharedPreferences sharedPreferences = datumPrefs.sharedPreferences;
                    tokyo = NTDatum.TOKYO;
                    // A missing datum key and an unknown stored value both fall back to TOKYO: the
                    // first through the getInt default, the second when NTDatum.get returns null.
                    savedDatum = NTDatum.get(sharedPreferences.getInt("datum", tokyo.getValue()));
                    if (savedDatum == null) {
                        savedDatum = tokyo;
                    }
                }
                // The conversion direction follows the current datum: to TOKYO when it is TOKYO,
                // otherwise to WGS.
                if (currentDatum != savedDatum) {
                    if (datum == tokyo) {
                        location = NTLocationUtil.changedLocationTokyo(location);
                    } else {
                        location = NTLocationUtil.changedLocationWGS(location);
                    }
                }
            }
        }
        // Reached only when there is no live fix and no valid saved coordinates.
        if (location == null) {
            // 保存座標が無ければ設定の既定位置を利用
            location = new NTGeoLocation(setting.defaultLocation);
        }

        LocationResult2 positioning = this.positioning;
        positioning.autoRoute = setting.autoRoute;
        PositioningHandler handler = positioning.handler;
        // Seeds the handler with the resolved start location before the sensor source is started
        // below.
        handler.lastKnownLocation = location;
        SensorLocationSource sensorSource = positioning.sensorSource;
        PositionSource source = sensorSource.pressureSensor;
        ReentrantLock lock = source.lock;
        // The source lock guards lazy provider creation and lastLocation while the freshest fix is
        // chosen; it stays held across the fused wait, for up to 1000 ms.
        lock.lock();
        Location lastKnownLocation;
        try {
            LegacyLocationManager legacyProvider = source.gpsProvider;
            boolean legacyAvailable = legacyProvider.isGpsAvailable();
            Location fusedLocation = null;
            if (legacyAvailable) {
                lastKnownLocation = legacyProvider.locationManager.getLastKnownLocation("gps");
            } else {
                lastKnownLocation = null;
            }
            if (source.fusedEnabled && source.fusedProvider == null) {
                source.fusedProvider = new FusedLocationProvider(source.context);
            }
            if (source.fusedEnabled) {
                FusedLocationProvider fused = source.fusedProvider;
                if (fused.hasLocationPermission()) {
                    Task<Location> lastLocation = fused.fusedClient.getLastLocation();
                    try {
                        // Blocks for at most 1000 ms; a timeout, a failure or an interrupt is
                        // swallowed and leaves fusedLocation null.
                        fusedLocation = Tasks.await(lastLocation, 1000L, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        // 取得できなければ他の位置を使う
                    }
                }
            }
            // 最も新しい位置を採用する
            if (lastKnownLocation == null || fusedLocation != null && fusedLocation.getTime() > lastKnownLocation.getTime()) {
                // Example: a GPS fix at time 5000 and a fused fix at 6000 pick the fused one, and
                // a stored lastLocation at 7000 then beats both. A null candidate never replaces a
                // non-null one, and on equal times the earlier candidate is kept.
                lastKnownLocation = fusedLocation;
            }
            Location previous = source.lastLocation;
            if (lastKnownLocation == null || previous != null && previous.getTime() > lastKnownLocation.getTime()) {
                lastKnownLocation = previous;
            }
            // The chosen fix, which may be null, is stored so that the next call compares against
            // it.
            source.lastLocation = lastKnownLocation;
        } finally {
            lock.unlock();
        }
        // Message 100 carries the chosen fix, possibly null, and is sent only after the lock is
        // released.
        handler.sendMessage(handler.obtainMessage(100, lastKnownLocation));
        PositioningHandler sessionHandler = positioning.handler;
        LocationResult2.PositioningSettings session = sessionHandler.settings;
        // autoRoute, assigned to positioning at the top, is copied into the handler settings just
        // before the sensor source starts with them.
        session.autoRoute = positioning.autoRoute;
        sensorSource.start(session.mode, positioning.looper, sessionHandler);
        // loadFile checks started and, when it is set, stops the sensors and sends message 13
        // before replay.
        positioning.started = true;
        // Starting live positioning calls stopReplay whenever the log player still has a handler.
        if (positioning.logPlayer.hasHandler()) {
            positioning.stopReplay();
        }
    }

    @Override
    public final void reset() {
        LocationResult2 positioning = this.positioning;
        positioning.sensorSource.stop();
        positioning.started = false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return positioning.logPlayer.hasHandler();
    }

    @Override
    public final boolean isConnected() {
        SensorLocationSource sensors = ServiceLocator.get(SensorLocationSource.class, positioning.sensorSource);
        return sensors != null && sensors.pressureSensor.gpsProvider.locationManager.isProviderEnabled("gps");
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final boolean checkPermission(@NonNull RoadType roadType) {
        if (this.pendingRoadChange != null) {
            // 複数リクエストを処理しない
            LibraServiceBase.post(stateHolder.dispatcher, new CodedStateListener(roadType, 1004));
            return false;
        }
        // Claimed before the send, so a second call during the round trip sees it and is rejected.
        this.pendingRoadChange = roadType;
        LocationResult2 positioning = this.positioning;
        int ordinal = roadType.ordinal();
        // Mapped by ordinal: 0 to NONE, 2 to EXPRESS, any other to GENERAL, so reordering RoadType
        // changes the mapping.
        NTPositioningRoadType positioningRoadType = ordinal != 0
                ? ordinal != 2 ? NTPositioningRoadType.GENERAL : NTPositioningRoadType.EXPRESS
                : NTPositioningRoadType.NONE;
        Handler handler = positioning.handler;
        // The result arrives later through onPositioningError (1008, 1009) or onResult (target
        // state). If the handler's looper is exiting, the send fails and the pending change is
        // cleared with 9999.
        if (handler.sendMessage(handler.obtainMessage(31, positioningRoadType))) {
            return true;
        }
        this.pendingRoadChange = null;
        LibraServiceBase.post(stateHolder.dispatcher, new CodedStateListener(roadType, 9999));
        return false;
    }

    @Override
    public final boolean isStarted() {
        if (((MapOptionsSetting) getDynamicSetting()).useTraffic) {
            RouteController routeTracker = this.routeTracker;
            if (routeTracker != null) {
                routeTracker.resetViaSpotCheck();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void updatePosition(@NonNull com.sysazo.components.routesearch.route.RouteResultStore routes,
            @Nullable NTRoutePosition position) {
        NTSearchVersion searchVersion = routes.searchVersion;
        NTNvRouteResult routeResult = routes.routeResult;
        NTPositioningRoute positioningRoute;
        if (routeResult == null) {
            positioningRoute = null;
        } else {
            final String searchVersionStr = searchVersion == null ? "" : searchVersion.getMFormatVersion();
            positioningRoute = new NTPositioningRoute(routeResult.getTheRoute().nativeHandle, searchVersionStr, routes.isFollowRoad());
            if (position != null) {
                final int subRouteIndex = (int) position.getSubRouteIndex();
                final int linkIndex = (int) position.getLinkIndex();
                final int coordIndex = (int) position.getCoordIndex();
                // A coordinate index of 0 is sent as 1, e.g. (2, 5, 0) becomes (2, 5, 1); other
                // values pass unchanged after narrowing to int.
                positioningRoute.setRoutePositionIndex(subRouteIndex, linkIndex, coordIndex == 0 ? (coordIndex + 1) : coordIndex);
            }
        }
        if (positioningRoute != null) {
            LocationResult2 positioning = this.positioning;
            if (positioning != null) {
                // The tracker is created and configured once; later option changes reach it
                // through applyDynamicSetting.
                if (this.routeTracker == null) {
                    this.routeTracker = new RouteController(positioning);
                    MapOptionsSetting options = (MapOptionsSetting) getDynamicSetting();
                    this.routeTracker.setCheckPassViaSpotEnabled(options.useTraffic);
                    this.routeTracker.setCheckAwayDistance(options.nearRadius);
                    this.routeTracker.setMaxPassedNearbyDistance(options.farRadius);
                }
                RouteController routeTracker = this.routeTracker;
                // The switch runs under the tracker's route lock, the same lock that the clear
                // task in onStart uses.
                routeTracker.routeLock.runLocked(new RouteSwitchTask(routeTracker, positioningRoute));
            }
        }
    }

    @Override
    public final boolean loadFile(@NonNull File patchFile) {
        LocationStarterSetting settings = (LocationStarterSetting) getStarterSetting();
        LocationResult2 positioning = this.positioning;
        // distanceM is passed on as the interval: as message 32 when a replay handler exists,
        // otherwise written straight into intervalMs.
        int interval = settings.distanceM;
        SensorLogPlayer intervalPlayer = positioning.logPlayer;
        Handler intervalHandler = intervalPlayer.handler;
        if (intervalHandler != null) {
            intervalHandler.sendMessage(intervalHandler.obtainMessage(32, Integer.valueOf(interval)));
        } else {
            intervalPlayer.intervalMs = interval;
        }

        LocationResult2 playerPositioning = this.positioning;
        SensorLogPlayer logPlayer = playerPositioning.logPlayer;
        if (!logPlayer.hasHandler()) {
            ArrayList<String> lines = logPlayer.lines;
            if (logPlayer.handler == null) {
                // The old lines and read position are reset first, so a failed read leaves an
                // empty list.
                lines.clear();
                logPlayer.lineIndex = 0;
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(patchFile)));
                    try {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            lines.add(line);
                        }
                    } finally {
                        // The reader is closed on every exit from the loop, including a read
                        // error.
                        reader.close();
                    }
                    // 先頭行が "Header" で始まれば日本測地系のログ
                    logPlayer.datum = lines.isEmpty() ? NTDatum.WGS84
                            : TextUtils.equals(lines.get(0).split(",", -1)[0], "Header") ? NTDatum.TOKYO : NTDatum.WGS84;
                } catch (IOException e) {
                    // Partial lines are discarded, and false is returned before any sensor or
                    // handler is touched.
                    lines.clear();
                    e.printStackTrace();
                    return false;
                }
                // A running live session is stopped and sent message 13 before replay takes over.
                if (playerPositioning.started) {
                    playerPositioning.sensorSource.stop();
                    Handler handler = playerPositioning.handler;
                    handler.sendMessage(handler.obtainMessage(13));
                }
                PositioningHandler sessionHandler = playerPositioning.handler;
                TransportMode sessionState = sessionHandler.settings.mode;
                Looper looper = playerPositioning.looper;
                // An empty file or an already created handler skips starting replay, yet the
                // method still returns true.
                if (!logPlayer.lines.isEmpty() && logPlayer.handler == null) {
                    logPlayer.listener = sessionHandler;
                    // The replay handler runs on the positioning looper with the session handler
                    // as the player's listener, and message 16 is then queued to it.
                    Handler playerHandler = new Handler(looper, logPlayer.new ReplayCallback());
                    logPlayer.handler = playerHandler;
                    playerHandler.sendMessage(playerHandler.obtainMessage(16));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isAvailable() {
        return positioning.stopReplay();
    }

    @Override
    public final void applyDynamicSetting(@NonNull MapOptionsSetting options) {
        LocationResult2.PositioningSettings session = positioning.handler.settings;
        Destroyable routeMonitor = null;
        RouteSearchSettings bike = RouteSearchSettings.BIKE;
        RouteSearchSettings type = this.runtime;
        RouteSearchSettings car = RouteSearchSettings.CAR;
        // A route monitor is used only for a CAR or BIKE runtime with useCache set.
        if ((type == car || type == bike) && options.useCache) {
            routeMonitor = this.routeMonitor;
        }
        // Without a monitor, message 12 is sent and map matching is marked off. With one, message
        // 11 is sent only for the TOKYO datum; for any other datum neither message goes out and
        // mapMatchEnabled stays as it was.
        if (routeMonitor == null) {
            Handler handler = session.handler;
            handler.sendMessage(handler.obtainMessage(12));
            session.mapMatchEnabled = false;
        } else if (session.datum == NTDatum.TOKYO) {
            Handler handler = session.handler;
            handler.sendMessage(handler.obtainMessage(11, routeMonitor));
            session.mapMatchEnabled = true;
        }

        if (options.useCompass) {
            Handler handler = session.handler;
            handler.sendMessage(handler.obtainMessage(61));
        } else {
            Handler handler = session.handler;
            handler.sendMessage(handler.obtainMessage(62));
        }
        Handler handler = session.handler;
        handler.sendMessage(handler.obtainMessage(52));
        // Message 52 is sent and writeEnabled is cleared on every call, whatever the options.
        session.writeEnabled = false;
        SensorLocationSource sensorSource = ServiceLocator.get(SensorLocationSource.class, positioning.sensorSource);
        Handler sessionHandler = session.handler;
        // Message 22 always has arg1 0; message 110 has arg1 1 only for CAR or BIKE with useGps
        // set, and 0 otherwise.
        sessionHandler.sendMessage(sessionHandler.obtainMessage(22, 0, 0));
        if (type != car && type != bike) {
            sessionHandler.sendMessage(sessionHandler.obtainMessage(110, 0, 0));
        } else {
            sessionHandler.sendMessage(sessionHandler.obtainMessage(110, options.useGps ? 1 : 0, 0));
        }
        RouteController routeTracker = this.routeTracker;
        // An existing tracker takes the new values here; without one, updatePosition applies them
        // when it creates the tracker.
        if (routeTracker != null) {
            routeTracker.setCheckPassViaSpotEnabled(options.useTraffic);
            this.routeTracker.setCheckAwayDistance(options.nearRadius);
            this.routeTracker.setMaxPassedNearbyDistance(options.farRadius);
        }
    }

    public final void notifyResult(@NonNull NTPositioningResult positioningResult, @Nullable NTRouteMatchResult routeMatchResult) {
        // Sends message 90 with a MatchResultDispatch to the positioning handler, then posts a
        // MatchResultUpdateAction to the dispatcher unless its route search queue is stopped.
        PositioningHandler handler = positioning.handler;
        handler.sendMessage(handler.obtainMessage(90, new MatchResultDispatch(handler, positioningResult, routeMatchResult)));

        // Both branches post the same kind of action; this one passes null for the route match,
        // and the other passes it through.
        if (routeMatchResult == null) {
            LibraServiceBase hub = stateHolder.dispatcher;
            try {
                if (!hub.getContext().getRouteSearchRequestQueue().isStopped()) {
                    hub.post(new MatchResultUpdateAction(positioningResult, null));
                }
            } catch (LibraServiceInvalidException e) {
                // サービスが無効なら通知しない
            }
        } else {
            LibraServiceBase hub = stateHolder.dispatcher;
            try {
                if (!hub.getContext().getRouteSearchRequestQueue().isStopped()) {
                    hub.post(new MatchResultUpdateAction(positioningResult, routeMatchResult));
                }
            } catch (LibraServiceInvalidException e) {
                // サービスが無効なら通知しない
            }
        }
    }

    /**
     * Cases follow the declaration order of LocationResult2.ResultCode, so reordering that enum changes the state
     * sent. Cases 1 and 3 report only when a road change is pending, and unknown ordinals are
     * ignored.
     */
    public final void onPositioningError(@NonNull LocationResult2.ResultCode code, @Nullable String msg) {
        switch (code.ordinal()) {
            case 0:
                // Ordinal 0 posts a ResetMessage whether or not a road change is pending.
                LibraServiceBase.post(stateHolder.dispatcher, new ResetMessage());
                return;
            case 1: {
                RoadType roadType = this.pendingRoadChange;
                if (roadType == null) {
                    // With nothing pending, this case breaks out and reports nothing.
                    break;
                }
                this.pendingRoadChange = null;
                // The pending change is cleared before posting, so a new checkPermission call is
                // accepted.
                LibraServiceBase.post(stateHolder.dispatcher, new CodedStateListener(roadType, 1008));
                return;
            }
            case 2:
                ErrorLog.d(TAG2, "onPositioningError: Received CHANGE_ROAD_PROCESSING");
                return;
            case 3: {
                RoadType roadType = this.pendingRoadChange;
                if (roadType == null) {
                    break;
                }
                this.pendingRoadChange = null;
                LibraServiceBase.post(stateHolder.dispatcher, new CodedStateListener(roadType, 1009));
                return;
            }
            // Ordinal 4 maps to 1013, ordinals 5 and 7 to 14 map to 1027, and ordinal 6 maps to
            // 1028, each carrying msg.
            case 4:
                LibraServiceBase.post(stateHolder.dispatcher, new SignalStateListener(1013, msg));
                return;
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                LibraServiceBase.post(stateHolder.dispatcher, new SignalStateListener(1027, msg));
                return;
            case 6:
                LibraServiceBase.post(stateHolder.dispatcher, new SignalStateListener(1028, msg));
                return;
            default:
                break;
        }
    }

    public final void onResult(@NonNull NTPositioningResult positioningResult) {
        // Marks the base as initialized on every result, then settles a pending road change, saves
        // the raw fix and forwards the result.
        initialized = true;
        NTMapMatchResult mapMatchResult = positioningResult.getMapMatchResult();
        if (mapMatchResult != null && mapMatchResult.getChangeRoadResult() == NTMapMatchResult.ChangeRoadResult.SUCCESS) {
            NTMapMatchCondition condition = mapMatchResult.getCondition();
            // A SUCCESS result clears the pending change even when the road type does not match; a
            // mismatch is only logged, and results without SUCCESS leave the request pending.
            RoadType roadType = this.pendingRoadChange;
            if (roadType != null) {
                this.pendingRoadChange = null;
                RoadType changedRoadType;
                // EXPRESS maps to HIGHWAY, GENERAL to LOCAL and anything else to UNKNOWN; e.g. a
                // HIGHWAY request that succeeds with priority EXPRESS posts
                // TargetStateListener(HIGHWAY).
                switch (condition.getPriorityRoadType()) {
                    case EXPRESS:
                        changedRoadType = RoadType.HIGHWAY;
                        break;
                    case GENERAL:
                        changedRoadType = RoadType.LOCAL;
                        break;
                    default:
                        changedRoadType = RoadType.UNKNOWN;
                        break;
                }
                if (roadType != changedRoadType) {
                    ErrorLog.d(TAG2, "Mismatch changed road type.");
                } else {
                    LibraServiceBase.post(stateHolder.dispatcher, new TargetStateListener(roadType));
                }
            }
        }
        NTLocationData orgGpsData = positioningResult.getOrgGpsData();
        if (orgGpsData != null) {
            NTGeoLocation orgLocation = orgGpsData.getLocation();
            if (orgLocation != null) {
                // Saved together with the current datum, so that the next applyStarterSetting can
                // reload it and convert it if the datum changes.
                LocationPrefs prefs = this.preferences;
                prefs.saveLocation(orgLocation);
                prefs.saveDatum(datum);
            }
        }

        // With a tracker, the result is posted to the tracker's worker handler and this method
        // returns without notifying.
        RouteController routeTracker = this.routeTracker;
        if (routeTracker == null) {
            notifyResult(positioningResult, null);
            return;
        }
        // ルート照合の結果は a() で受け取る
        routeTracker.workerHandler.post(new PositioningResultTask(routeTracker, positioningResult, this));
    }
}
