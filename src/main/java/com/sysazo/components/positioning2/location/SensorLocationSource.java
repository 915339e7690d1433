/*
 * Starts the position source and device sensors, passes each location update with its sensor data
 * to a LocationCallback2, and runs two timers on a Handler bound to the looper given to start().
 * Message 16 sends sensor-only notifications when location updates stop arriving, and its delay is
 * adjusted from the spacing of recent updates kept in intervalTracker. Message 32 is a 60-second
 * watchdog that restarts active GPS or fused requests when no qualifying update resets it. start()
 * creates the Handler, so neither timer runs before it, and stop() unregisters sensors and cancels
 * both messages while keeping the Handler.
 */
package com.sysazo.components.positioning2.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.car.app.CarContext;
import androidx.car.app.hardware.CarHardwareManager;
import androidx.car.app.hardware.info.CarInfo;

import app.util2.NtLog;
import app.location.LegacyLocationManager;
import app.location.PositionSource;
import app.sensor.CarSpeedProvider;
import app.sensor.CompassSensor;
import app.sensor.SensorHub;

import java.util.concurrent.locks.ReentrantLock;

/** センサーデータ用のロケーションソース**/
public final class SensorLocationSource extends SensorDataProvider {

    /**
     * Created by start() on its looper and never cleared; while it is null, updateSensorData and
     * resetTimeout schedule nothing.
     */
    public Handler sensorHandler = null;

    /**
     * Last update time plus up to three recent update gaps of at least 950 ms; start() resets it
     * and updateSensorData fills and reads it.
     */
    public final IntervalTracker intervalTracker = new IntervalTracker();

    public SensorLocationSource(Context context) {
        super(context);
    }

    /**
     * Records the gap since the previous call, pushes the pending sensor-only notification back by
     * a timeout derived from recent gaps, refreshes the watchdog for qualifying updates, then
     * forwards the data with the shared buffer to the listener.
     */
    @Override
    public void updateSensorData(long timestamp, Location location, NTSensorData sensorData) {

        // コール間隔を保存する
        final long lastTimeMs = intervalTracker.lastTimeMs;
        // The first call after start() has nothing to measure against, so it only records the
        // time.
        if(lastTimeMs < 0) {
            // 初回のコール
            intervalTracker.lastTimeMs = timestamp;
        } else {
            final long duration = timestamp - lastTimeMs;
            // Gaps under 950 ms move the reference time but are not queued, so bursts of updates
            // do not pull the average below the normal spacing.
            if(duration < 950L) {
                intervalTracker.lastTimeMs = timestamp;
            } else {
                synchronized (intervalTracker.intervals) {
                    // Dropping the oldest before adding keeps only the three most recent
                    // qualifying gaps.
                    if(intervalTracker.intervals.size() >= 3) {
                        // 3要素以上は捨てる
                        intervalTracker.intervals.remove();
                    }
                    intervalTracker.intervals.offer(duration);
                }
                intervalTracker.lastTimeMs = timestamp;
            }
        }

        // 自車センサのコール間隔からタイムアウトを動的に設定する
        long timeout = 1200L;
        int count;
        int total = 0;
        // The sum is taken under the list lock so no concurrent change alters the count or the
        // elements mid-loop; with fewer than three gaps, total stays 0 and the 1200 ms default
        // stands.
        synchronized (intervalTracker.intervals) {
            count = intervalTracker.intervals.size();
            if(count >= 3) {
                for(long interval : intervalTracker.intervals) {
                    total += interval;
                }
            }
        }
        // Example: gaps of 1000, 1000 and 1100 sum to 3100, integer division by 3 gives 1033, and
        // 1.2 times that truncates to 1239 ms.
        if(count >= 3) {
            // 平均コール間隔の1.2倍が範囲内であれば採用する
            final long avgTimeout = (long) ((long) (total / count) * 1.2);
            // The two tests accept an average from 950 up to 2150 ms (1200 plus 950); gaps of 2000
            // ms each give 2400, which fails and keeps 1200.
            if(avgTimeout >= 950L && (avgTimeout <= 1200L || avgTimeout - 1200L <= 950L)) {
                timeout = avgTimeout;
            }
        }
        // Cancelling before re-sending means message 16 fires only if no further update arrives
        // within timeout, so sensor-only notifications fill gaps instead of doubling regular
        // updates.
        if(sensorHandler != null && timeout > 0) {
            // 次の自動更新のタイマーをキャンセル
            sensorHandler.removeMessages(16);
            // 次の自動更新のタイマーを設定
            sensorHandler.sendMessageDelayed(
                    sensorHandler.obtainMessage(16), timeout);
        }

        // GPSの位置情報の場合、またはFusedを使用しない場合に自車センサのタイムアウトをリセット
        if(!TextUtils.equals("gps", location.getProvider())) {
            // Non-GPS locations refresh the watchdog only when fused is disabled; with fused
            // enabled, only GPS fixes postpone the provider restart done by message 32.
            if(!pressureSensor.fusedEnabled) {
                resetTimeout();
            }
        } else {
            resetTimeout();
        }

        // Reading the field once keeps the null check and the call on the same object even if
        // listener is reassigned meanwhile.
        final LocationCallback2 listener = this.listener;
        if(listener != null) {
            listener.onSensorData(timestamp, location, buffer, sensorData);
        }
    }

    /**
     * Sets the listener, starts location requests, starts sensors according to the transport mode,
     * then clears the interval history and arms the watchdog; message 16 is first armed by the
     * first updateSensorData call, not here.
     */
    public void start(TransportMode mode, Looper looper, LocationCallback2 listener) {

        this.listener = listener;

        // 位置情報の取得を開始
        final PositionSource provider = pressureSensor;
        // All provider configuration and start or stop calls happen under this lock, the same one
        // message 32 takes before restarting requests.
        final ReentrantLock providerLock = provider.lock;
        providerLock.lock();
        try {
            // An already running provider is left as it is, and with neither GPS nor fused enabled
            // nothing is started.
            if(!provider.isRunning()) {
                final boolean gpsEnabled = provider.gpsEnabled;
                if(gpsEnabled || provider.fusedEnabled) {
                    provider.listener = this;
                    provider.interval = 1000L;
                    provider.looper = looper;
                    provider.sink = provider.new ProviderLocationListener();
                    boolean fusedStarted = false;
                    // startGps is called only when GPS is enabled; its result, together with the
                    // fused result, decides whether tracking stays on.
                    final boolean gpsStarted = gpsEnabled && provider.startGps();
                    if(provider.fusedEnabled) {
                        // In fallback mode fused is restarted only when no GPS source exists or it
                        // is inactive; otherwise fused is restarted whenever it is enabled.
                        if(provider.fallbackActive) {
                            final LegacyLocationManager gpsSource = provider.gpsProvider;
                            if(gpsSource == null || !gpsSource.isActive()) {
                                fusedStarted = provider.restartFused();
                            }
                        } else {
                            fusedStarted = provider.restartFused();
                        }
                    }
                    // If neither request started, stopTracking undoes the configuration above.
                    if(!gpsStarted && !fusedStarted) {
                        provider.stopTracking();
                    }
                }
            }
        } finally {
            providerLock.unlock();
        }

        // CAR starts the accelerometer and both buffers, BIKE only the accelerometer, and any
        // other mode none of them.
        if(mode == TransportMode.CAR) {
            accelerometer.start();

            accelerometerBuffer.startListening();
            magneticBuffer.startListening();

        } else if(mode == TransportMode.BIKE) {
            accelerometer.start();
        }

        // 加速度センサーと地磁気センサーを登録
        final SensorHub compass = rotationSensor;
        final SensorEventListener compassListener = compass.listener;
        final SensorManager sensorManager = compass.sensorManager;
        final ReentrantLock compassLock = compass.lock;
        compassLock.lock();
        try {
            // Each sensor is looked up and registered only if not already held, so repeated
            // start() calls do not register the listener twice; a device without the sensor leaves
            // the field null.
            if(compass.accelerometer == null) {
                final Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                compass.accelerometer = defaultSensor;
                if(defaultSensor != null) {
                    sensorManager.registerListener(compassListener, defaultSensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
            if(compass.magneticField == null) {
                final Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                compass.magneticField = defaultSensor;
                if(defaultSensor != null) {
                    sensorManager.registerListener(compassListener, defaultSensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
            // The compass needs both sensors, so a missing one stops it.
            if(compass.accelerometer == null || compass.magneticField == null) {
                compass.stop();
            }
        } finally {
            compassLock.unlock();
        }

        // lastSensor is optional and, when present, is started with this object as its target.
        if(lastSensor != null) {
            lastSensor.start(this);
        }

        // 全てのセンサーを開始したか否かを判定
        initialized = true;

        // コール間隔の記録をリセット
        intervalTracker.lastTimeMs = -1;
        // Clearing the history keeps gaps from an earlier session, including the stopped period,
        // out of the new timeout average.
        synchronized (intervalTracker.intervals) {
            intervalTracker.intervals.clear();
        }

        // タイムアウト用Callbackを設定
        sensorHandler = new Handler(looper, new MessageCallback());
        // タイムアウトタイマーを開始
        resetTimeout();
    }

    /**
     * Replaces any pending watchdog message with one due in 60 seconds; before start() creates the
     * Handler it does nothing.
     */
    public void resetTimeout() {
        // 次の更新を持つタイマーをキャンセル
        if(sensorHandler != null) {
            sensorHandler.removeMessages(32);
            // タイムアウトメッセージを発行
            sensorHandler.sendMessageDelayed(
                    sensorHandler.obtainMessage(32),
                    60000L);
        }
    }

    /**
     * Stops location tracking, the accelerometer, compass and buffers, detaches the car speed
     * listener, marks the source uninitialized and cancels both timers; the Handler and interval
     * history stay until the next start().
     */
    public void stop() {

        pressureSensor.stopTracking();

        final ReentrantLock accelerometerLock = accelerometer.lock;
        accelerometerLock.lock();
        try {
            // A null sensor means the accelerometer is already stopped, so unregistering is
            // skipped; otherwise heading is reset to 0 and the sensor cleared.
            final Sensor sensor = accelerometer.sensor;
            if(sensor != null) {
                accelerometer.sensorManager.unregisterListener(accelerometer.listener, sensor);
                accelerometer.heading = 0.0F;
                accelerometer.sensor = null;
            }
        } finally {
            accelerometerLock.unlock();
        }

        rotationSensor.stop();

        accelerometerBuffer.stopListening();
        magneticBuffer.stopListening();

        // 車両情報のリスナーを解除
        final CarSpeedProvider carSpeedProvider = lastSensor;
        if(carSpeedProvider != null) {
            final CarInfo carInfo = carSpeedProvider.carContext.carContext
                    .getCarService(CarHardwareManager.class)
                    .getCarInfo();
            try {
                // Failures removing the speed listener, including a SecurityException, are logged
                // and do not stop the rest of shutdown.
                final androidx.car.app.hardware.common.OnCarDataAvailableListener<androidx.car.app.hardware.info.Speed> carListener = carSpeedProvider.speedListener;
                carInfo.removeSpeedListener(carListener);
            } catch (SecurityException e) {
                NtLog.logException(CarSpeedProvider.class.getSimpleName(), e);
            } catch (Exception e) {
                NtLog.logException(CarSpeedProvider.class.getSimpleName(), e);
            }
            // Cleared even when removing the listener failed.
            carSpeedProvider.locationSource = null;
        }

        // 全てのセンサーを停止したか否かを判定
        initialized = false;

        // Removing both messages stops the periodic notification and the watchdog; case 32 also
        // checks initialized, so it does nothing after stop() has run.
        if(sensorHandler != null) {
            sensorHandler.removeMessages(16);
            sensorHandler.removeMessages(32);
        }
    }

    /**
     * Handles the two timer messages on the looper given to start(); it returns true for 16 and 32
     * and false for anything else.
     */
    public final class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                // Sends the current wall-clock time, a null location, a null list and freshly
                // collected sensor data, using EMPTY_LISTENER when no listener is set so the call
                // needs no null check.
                case 16: {
                    // センサーデータの定期通知
                    final LocationCallback2 listener = SensorLocationSource.this.listener;
                    (listener == null ? EMPTY_LISTENER : listener)
                            .onSensorData(System.currentTimeMillis(), null, null, collectSensorData());
                    // Once triggered, this repeats every 1000 ms until the next updateSensorData
                    // pushes it back by its adaptive timeout.
                    if(sensorHandler != null) {
                        // 現在のタイマーをキャンセル
                        sensorHandler.removeMessages(16);
                        // 次の自動更新のタイマーを設定
                        sensorHandler.sendMessageDelayed(
                                sensorHandler.obtainMessage(16),
                                1000L);
                    }
                    return true;
                }
                case 32: {
                    // Skipped after stop(); the watchdog is then not re-armed either.
                    if(initialized) {
                        // 位置情報の取得を再開
                        final PositionSource provider = pressureSensor;
                        final ReentrantLock providerLock = provider.lock;
                        providerLock.lock();
                        try {
                            // Only requests that are running and active are restarted: GPS by stop
                            // then start, fused by stopping the fused provider then calling
                            // restartFused.
                            if(provider.isRunning()) {
                                if(provider.gpsEnabled) {
                                    final LegacyLocationManager gpsSource = provider.gpsProvider;
                                    if(gpsSource != null && gpsSource.isActive()) {
                                        provider.stopGps();
                                        provider.startGps();
                                    }
                                }
                                if(provider.fusedEnabled && provider.fusedProvider != null && provider.fusedProvider.isActive()) {
                                    provider.fusedProvider.stop();
                                    provider.restartFused();
                                }
                            }
                        } finally {
                            providerLock.unlock();
                        }
                        // タイムアウトタイマーを開始
                        resetTimeout();
                    }
                    return true;
                }
            }

            return false;
        }
    }
}
