/*
 * Carries one snapshot of sensor input: pressure, angle, azimuth, accelerometer, gyroscope and
 * magnetic-field samples, analysed results, and speeds from an OBD2 link or car hardware. Values
 * are gathered in a mutable SensorDataInit and then handed to the private constructor. That
 * constructor stores each field, including the list and array references, without copying. The
 * list getters return a fresh array on each call, while getMagneticField() and
 * getAnalyzedSensorData() hand back the stored objects.
 */
package com.sysazo.components.positioning2.location;

import app.sensor.SensorBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * センサ情報を保持するクラス。
 */
public class NTSensorData {

    /** 加速度・ジャイロ計測データ */
    public static class AxisDataSet {
        /** タイムスタンプ */
        private final long timestamp;
        private final float x;
        private final float y;
        private final float z;

        /**
         * Reads only the first three entries of the event's values array as x, y and z, so the
         * array must hold at least three.
         */
        public AxisDataSet(final SensorBuffer.TimedSensorEvent sensorEvent) {
            this.timestamp = sensorEvent.timestamp;
            this.x = sensorEvent.values[0];
            this.y = sensorEvent.values[1];
            this.z = sensorEvent.values[2];
        }

        public AxisDataSet(final long timestamp, final float x, final float y, final float z) {
            this.timestamp = timestamp;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        /**
         * タイムスタンプを返す。
         * 
         * @return タイムスタンプ
         */
        public long getTimeStamp() {
            return timestamp;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getZ() {
            return z;
        }
    }

    /**
     * NTSensorData 生成用の初期値
     */
    public static final class SensorDataInit {
        /**
         * Public mutable fields: fill them, then pass the object to a constructor. The lists and
         * array are shared with the resulting NTSensorData, so later edits here show through it.
         */
        public float pressure = 0F;
        // ニュートラルな角度
        public float angle = 32767F;
        public ArrayList<NTSensorData.AxisDataSet> acceles = new ArrayList<NTSensorData.AxisDataSet>();
        public ArrayList<NTSensorData.AxisDataSet> gyros = new ArrayList<NTSensorData.AxisDataSet>();
        public float[] magneticField = null;
        /** Magnetic-field readings summed per group, at most 20 sets. */
        public ArrayList<NTSensorData.AxisDataSet> magneticSets = new ArrayList<NTSensorData.AxisDataSet>();
        /** The car's azimuth; Float.MAX_VALUE when stale, NaN when never received. */
        public float azimuth = Float.NaN;
        public NTAnalyzedSensorData analyzedSensorData = new NTAnalyzedSensorData();
        /**
         * -1 is the value getObd2Speed() reports when no OBD2 speed is available.
         */
        public int obd2Speed = -1;
        /**
         * NaN means no car hardware speed. Test for it with Float.isNaN, because NaN never equals
         * itself.
         */
        public float carHardwareRawSpeedMps = Float.NaN;
        public float carHardwareDisplaySpeedMps = Float.NaN;
    }

    /** 気圧 */
    private final float mPressure;
    private final List<AxisDataSet> mMagneticSets;
    private final float mAzimuth;
    /** 角度 */
    private final float mAngle;
    /** 加速度 */
    private final List<AxisDataSet> mAcceles;
    /** ジャイロ */
    private final List<AxisDataSet> mGyros;
    /** 地磁気 */
    private final float[] mMagneticField;
    /** 解析結果 */
    private final NTAnalyzedSensorData mAnalyzedSensorData;
    /** 外部OBD2から取得が可能な場合に設定。未接続時は -1 をセット */
    private final int mObd2Speed;
    /** 車載器からの生速度データ */
    private final float mCarHardwareRawSpeedMps;
    /** 車載器からのメーター速度データ */
    private final float mCarHardwareDisplaySpeedMps;

    // 第2引数は使用しない
    public NTSensorData(final SensorDataInit source, final int unused) {
        // Public constructor taking a prepared SensorDataInit. The int argument is ignored and
        // only gives this signature a different shape from the private one.
        this(source);
    }

    public NTSensorData() {
        // Builds from a fresh SensorDataInit, giving empty lists, a null magnetic field and the
        // defaults set there.
        this(new SensorDataInit());
    }

    private NTSensorData(final SensorDataInit source) {
        mPressure = source.pressure;
        mAngle = source.angle;
        mAcceles = source.acceles;
        mGyros = source.gyros;
        mMagneticField = source.magneticField;
        mMagneticSets = source.magneticSets;
        mAzimuth = source.azimuth;
        mAnalyzedSensorData = source.analyzedSensorData;
        mObd2Speed = source.obd2Speed;
        mCarHardwareRawSpeedMps = source.carHardwareRawSpeedMps;
        mCarHardwareDisplaySpeedMps = source.carHardwareDisplaySpeedMps;
    }

    public AxisDataSet[] getAcceles() {
        // Allocates an array of the list's size. An empty list returns that zero-length array
        // directly; otherwise toArray fills it. Each call yields a new array whose elements are
        // shared with the list.
        final AxisDataSet[] emptyAccles = new AxisDataSet[mAcceles.size()];
        return mAcceles.isEmpty() ? emptyAccles : mAcceles.toArray(emptyAccles);
    }

    public NTAnalyzedSensorData getAnalyzedSensorData() {
        return mAnalyzedSensorData;
    }

    public float getAngle() {
        return mAngle;
    }

    /**
     * 利用不可の場合 Float.NaN
     *
     * @return 車載器からのメーター速度[m/s]
     */
    public float getCarHardwareDisplaySpeedMps() {
        return mCarHardwareDisplaySpeedMps;
    }

    /**
     * 利用不可の場合 Float.NaN
     *
     * @return 車載器からの生速度[m/s]
     */
    public float getCarHardwareRawSpeedMps() {
        return mCarHardwareRawSpeedMps;
    }

    public AxisDataSet[] getGyros() {
        final AxisDataSet[] emptyGyros = new AxisDataSet[mGyros.size()];
        return mGyros.isEmpty() ? emptyGyros : mGyros.toArray(emptyGyros);
    }

    public float[] getMagneticField() {
        // Returns the stored array itself, null by default; writes into it alter this snapshot.
        return mMagneticField;
    }

    /**
     * 利用不可の場合 -1
     *
     * @return OBD2速度
     */
    public int getObd2Speed() {
        return mObd2Speed;
    }

    public float getPressure() {
        return mPressure;
    }

    public AxisDataSet[] getMagneticSets() {
        // Same copying behaviour as getAcceles(), done in a single toArray call.
        return mMagneticSets.toArray(new AxisDataSet[mMagneticSets.size()]);
    }

    public float getAzimuth() {
        return mAzimuth;
    }
}
