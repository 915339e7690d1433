/*
 * Runs as a bound Android service that owns a LogManager and exposes GPS log settings and control
 * to clients in the same process. Each setter reads the current settings, changes one part and
 * writes them back through updateSettings. Log requests are queued to a background HandlerThread,
 * where the handler picks a filter and passes the request to the LogManager. onCreate builds the
 * manager and then the thread. onDestroy releases and clears the manager, after which the handler
 * drops any message it still receives.
 */
package com.sysazo.components.jaltator;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import java.util.ArrayList;

import logcore.TargetType;
import logcore.UpdateReason;
import logcore.UpdateSource;
import logcore.UpdateTrigger;
import logservice.IGPSLogService;

/**
 * GPSログを取得するサービス.
 */
public class NTGPSLogService extends Service
        implements IGPSLogService {

    /**
     * ログメッセージ種別.
     */
    private enum LogMessageType {
        /** GPSログ有効化. */
        GPSLOG_ENABLE,
        /** GPSログ設定. */
        GPSLOG_SET,
    }

    /**
     * バインダー.
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the enclosing service itself, so a client that binds in the same process can
         * call its public methods directly.
         */
        public NTGPSLogService getService() {
            return NTGPSLogService.this;
        }
    }

    /** バインダー */
    private final IBinder binder = new LocalBinder();
    /** ログ処理マネージャー */
    private LogManager logger;
    /** ログ処理スレッド */
    private HandlerThread handlerThread;
    /** ログ処理ハンドラ */
    private Handler messageHandler;

    /**
     * メッセージハンドラ初期化.
     */
    private void initMessageHandler() {
        // The thread must be started before getLooper is called so that the handler gets a running
        // looper to process messages on.
        handlerThread = new HandlerThread(LogManager.class.getName());
        handlerThread.start();
        messageHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Reads the field once, so one message works on a single manager even if onDestroy
                // clears the field meanwhile. A message that arrives after destruction is ignored.
                final LogManager currentLogger = logger;
                if (currentLogger == null) {
                    return;
                }
                // msg.what must be a valid LogMessageType ordinal, as requestLog supplies through
                // ordinal().
                switch (LogMessageType.values()[msg.what]) {
                    case GPSLOG_ENABLE:
                        // Each flag is true only when its argument is 0, so a sender passes 0 for
                        // true and any other value for false.
                        currentLogger.setLoggingState(msg.arg1 == 0, msg.arg2 == 0);
                        break;
                    case GPSLOG_SET:
                        GpsLogRequest gpsLogRequest = (GpsLogRequest) msg.obj;
                        LogSettings currentSettings = currentLogger.getSettings();
                        // The background flag comes from the current settings' mode and is passed
                        // to createFilter whichever filter is chosen.
                        boolean isBackground = currentSettings.logMode == LogConfig.LogMode.BACKGROUND;
                        // The request's own filter is used with true as the second argument;
                        // otherwise the settings' filter is used with false.
                        if (gpsLogRequest.useRequestFilter) {
                            // 要求側のフィルタを適用
                            gpsLogRequest.appliedFilter = LogConfig.createFilter(gpsLogRequest.filter, true, isBackground);
                        } else {
                            // ログ設定のフィルタを適用
                            gpsLogRequest.appliedFilter = LogConfig.createFilter(currentSettings.filter, false, isBackground);
                        }
                        // appliedFilter has been written into the request object before it is
                        // handed to the manager on this thread.
                        currentLogger.processRequest(gpsLogRequest);
                        break;
                }
            }
        };
    }

    /**
     * ログ取得時のモードを設定.
     *
     * @param mode ログモード
     */
    public void setLogMode(LogConfig.LogMode mode) {
        LogSettings settings = logger.getSettings();
        // A null mode falls back to FOREGROUND.
        settings.logMode = (mode == null) ? LogConfig.LogMode.FOREGROUND : mode;
        // Every setter in this class reports the same source, reason and trigger to
        // updateSettings.
        logger.updateSettings(settings, UpdateSource.SP_COMPONENT, UpdateReason.UNKNOWN.getValue(), UpdateTrigger.UNKNOWN);
    }

    /**
     * ログ取得する秒間隔.
     *
     * @param seconds 秒(最小値:15秒, 最大値:3600)
     */
    public void setIntervalSeconds(int seconds) {
        LogSettings settings = logger.getSettings();
        // Clamps to 15 to 3600 seconds and stores milliseconds. For example, 10 gives 15000, 60
        // gives 60000 and 5000 gives 3600000.
        settings.intervalMillis = (seconds > 3600) ? 3600 * 1000 : (seconds < 15) ? 15000 : seconds * 1000;
        logger.updateSettings(settings, UpdateSource.SP_COMPONENT, UpdateReason.UNKNOWN.getValue(), UpdateTrigger.UNKNOWN);
    }

    /**
     * 最低ログ取得する秒間隔.
     *
     * @param seconds 秒
     */
    public void setMinTimeSeconds(int seconds) {
        LogSettings settings = logger.getSettings();
        // No range clamp is applied here, unlike setIntervalSeconds, so 5 seconds is stored as
        // 5000.
        settings.minTimeMillis = seconds * 1000;
        logger.updateSettings(settings, UpdateSource.SP_COMPONENT, UpdateReason.UNKNOWN.getValue(), UpdateTrigger.UNKNOWN);
    }

    /**
     * ログ取得のフィルタを設定.
     *
     * @param filter フィルタ
     */
    public boolean setFilter(LogConfig.LogFilter filter) {
        // 取得中は変更できない
        if (logger.isLogging()) {
            // Settings stay unchanged while logging is in progress.
            return false;
        }

        LogSettings settings = logger.getSettings();
        settings.filter = filter;
        logger.updateSettings(settings, UpdateSource.SP_COMPONENT, UpdateReason.UNKNOWN.getValue(), UpdateTrigger.UNKNOWN);

        return true;
    }

    /**
     * ログ取得対象を設定.
     *
     * @param location        対象のリスト
     * @param targetType      対象種別
     * @param targetCompanyId 対象ID
     */
    public boolean setLogTarget(ArrayList location, TargetType targetType, String targetCompanyId) {
        // Like setFilter, the target cannot change while logging, and the caller is told so by
        // false.
        if (logger.isLogging()) {
            return false;
        }
        LogSettings settings = logger.getSettings();
        // The list reference is assigned into the settings as given.
        settings.location = location;
        settings.targetType = targetType;
        settings.targetCompanyId = targetCompanyId;
        logger.updateSettings(settings, UpdateSource.SP_COMPONENT, UpdateReason.UNKNOWN.getValue(), UpdateTrigger.UNKNOWN);
        return true;
    }

    /**
     * GPSログの開始.
     */
    public void startLogging() {
        // Calling start while already logging does nothing.
        if (logger.isLogging()) {
            return;
        }
        logger.setLoggingState(true, false);
        // Location updates are started only when the manager reports they are not already running.
        if (!logger.isStarted()) {
            logger.startLocationUpdates();
        }
    }

    /**
     * GPSログの停止.
     */
    public void stopLogging() {
        if (!logger.isLogging()) {
            return;
        }
        // Location updates are stopped before the logging state is cleared with the flags false
        // and true.
        logger.stopLocationUpdates();
        logger.setLoggingState(false, true);
    }

    /**
     * GPSログの取得要求
     *
     * @param gpsLogRequest GPSログ取得要求
     */
    public void requestLog(GpsLogRequest gpsLogRequest) {
        // A request made while not logging is dropped without notice.
        if (!logger.isLogging()) {
            return;
        }
        // The request is queued rather than processed here, so this method returns before the
        // handler thread applies a filter and handles it.
        messageHandler.obtainMessage(LogMessageType.GPSLOG_SET.ordinal(), gpsLogRequest).sendToTarget();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only an intent whose action equals the interface class name gets the binder. Any other
        // action gets null, which refuses the binding.
        if(IGPSLogService.class.getName().equals(intent.getAction())) {
            return binder;
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager exists before the handler is set up, so queued messages can find it.
        logger = new LogManager(this);
        initMessageHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logger != null) {
            logger.release();
            // Clearing the field makes the handler discard any message still delivered after
            // release.
            logger = null;
        }
        // Quitting the looper ends the handler thread. HandlerThread.quit discards messages still
        // pending.
        handlerThread.quit();
    }
}
