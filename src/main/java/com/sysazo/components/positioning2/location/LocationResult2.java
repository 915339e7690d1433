package com.sysazo.components.positioning2.location;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.sysazo.components.common.location.NTDatum;

/**
 * One positioning session: the positioning thread and its handler (PositioningHandler), the
 * sensor source that feeds it and the sensor log player that can replay a log instead.
 */
public final class LocationResult2 {

    /**
     * Error states a positioning result carries; CarPositioningProvider's onPositioningError
     * switches on their order.
     */
    public enum ResultCode {
        NONE,
        CHANGE_ROAD_DISABLE,
        CHANGE_ROAD_PROCESSING,
        CHANGE_ROAD_NOT_FOUND,
        GPS_ERROR,
        FAILED_MFORMAT_REQUEST,
        SUSPEND_MFORMAT_REQUEST,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CANTOPEN,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CORRUPT,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_IOERR,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NOTADB,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NOTFOUND,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NO_MEM,
        FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_UNKNOWN,
        FAILED_SAVE_MFORMAT_CACHE_REASON_SQLITE_FULL
    }

    /** Result of a map-data cache operation. */
    public enum SaveResult {
        SUCCESS,
        FILE_ERROR,
        ERROR
    }

    /** Told when a cache operation asked for through the handler (message 21) has ended. */
    public interface ResultCallback {
        void onResult();
    }

    /**
     * What the positioning thread works with: its handler, the datum, the transport mode, whether
     * map matching (a map-data cache is set) and cache writing are on, and whether the route is
     * taken up automatically.
     */
    public static final class PositioningSettings {
        public final Handler handler;
        public final NTDatum datum;
        public TransportMode mode = TransportMode.CAR;
        public boolean mapMatchEnabled;
        public boolean writeEnabled = true;
        public boolean autoRoute;
        public boolean carOnlyLinkExcluded;

        public PositioningSettings(Handler handler, NTDatum datum) {
            this.handler = handler;
            this.datum = datum;
        }
    }

    public final SensorLocationSource sensorSource;
    public final SensorLogPlayer logPlayer = new SensorLogPlayer();
    public final Looper looper;
    public final PositioningHandler handler;
    /** Set while the sensor source runs (applyStarterSetting until reset). */
    public boolean started;
    public boolean autoRoute;

    public LocationResult2(Context context, SensorLocationSource sensorSource, NTDatum datum) {
        this.sensorSource = sensorSource;
        HandlerThread thread = new HandlerThread("positioning_thread");
        thread.start();
        this.looper = thread.getLooper();
        this.handler = new PositioningHandler(context, looper, datum);
    }

    /** Stops a sensor log replay; false when none runs. */
    public final boolean stopReplay() {
        Handler playerHandler = logPlayer.handler;
        if (playerHandler == null) {
            return false;
        }
        playerHandler.sendMessage(playerHandler.obtainMessage(48));
        return true;
    }
}
