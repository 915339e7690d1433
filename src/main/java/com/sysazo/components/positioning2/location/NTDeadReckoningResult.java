package com.sysazo.components.positioning2.location;

import com.sysazo.components.common.location.NTGeoLocation;

import annotation.AccessedExternally;

public class NTDeadReckoningResult {

    /**
     * Sentinel for an unset integer field. It is also stored in the long velocity and timestamp
     * fields, where it widens to the same value, so the getters' equality checks still hold.
     */
    public static final int INVAlID_DATA = Integer.MAX_VALUE;
    /**
     * Sentinel for an unset acceleration. The default instance reports it for both forward and
     * lateral acceleration.
     */
    public static final float INVAlID_ACCEL = Float.MAX_VALUE;

    /**
     * 自律航法の補正モードです。 <br>
     * Autonomous Navigation correction mode.
     */
    public enum CorrectionMode {
        /**
         * 登録地点
         * 統計補正
         */
        CONFIDENCE(1),
        /**
         * 地点補正
         */
        COORDINATE(1 << 1),
        /**
         * 方位補正
         */
        DIRECTION(1 << 2),
        /**
         * パーティクル
         */
        PARTICLE(1 << 3),
        /**
         * 失敗
         */
        FAILURE(1 << 4),
        /**
         * 自律航法推定位置
         */
        AUTONOMOUS_COORD(1 << 5),
        /**
         * 自律航法推定方位
         */
        AUTONOMOUS_DIR(1 << 6),
        /**
         * 自律航法
         */
        AUTONOMOUS(1 << 7),
        /**
         * 修正なし
         */
        NONE(1 << 8),
        /**
         * GPS強制補正。直前のモードが引き継がれる。
         */
        FORCE_FIX(1 << 9);

        CorrectionMode(int value) {
            this.value = value;
        }

        /**
         * Each mode is a distinct single bit (1 up to 512), so modes could be OR-ed into a mask.
         * getCorrectionMode matches only an exact single value, so a combined mask maps to NONE.
         */
        public final int value;
    }

    /**
     * センサの姿勢補正の状態です。 <br>
     * CalibrationState状態.
     */
    public enum CalibrationProgress {
        /** センサデータ収集中 */
        COLLECTING_DATA(0),

        /** 停止中の各方向の加速度値から基準値を算出 */
        DETECTING_POSTURE(1),

        /** キャリブレーションに用いる角速度データ安定待機 */
        WAITING_GYRO_STABLE(2),

        /** 各方向加速度の振動から移動状態の推定 */
        DETECTING_MOTION(3),

        /** 補正完了 */
        COMPLETED(4);

        CalibrationProgress(int value) {
            this.value = value;
        }

        /**
         * Values 0 to 4 follow declaration order. getCalibrationProgress maps any other stored
         * number to COLLECTING_DATA.
         */
        public final int value;
    }

    /** 補正未完了の理由 */
    public enum CalibrationPendingReason {
        /** 完了済み */
        COMPLETED(0),

        /**
         * データ不足
         * 検証モード: 停止時の加速度データ数が不足
         * 運行モード: 停止確信度が一定時間内に安定して閾値を超えず、かつGPS確信度も閾値未満
         */
        INSUFFICIENT_DATA(1),

        /**
         * スマートフォンの設置状態の推定で角度バラつきが大きい and 非静置状態の継続
         */
        POSTURE_UNSTABLE(2),

        /**
         * 重力軸の信頼性が低い
         */
        GRAVITY_AXIS_AMBIGUOUS(3),

        /** ジャイロXYZ安定性不足 */
        GYRO_NOT_STABLE(4),

        /** ジャイロ停止カウント不足 */
        GYRO_STOP_COUNT_INSUFFICIENT(5),

        /** 補正度不足(停止確信度の加速度未成立＋閾値未満) */
        STOP_CONFIDENCE_LOW_ACCEL(6),

        /** 補正度不足(停止確信度のGPS未成立＋閾値未満) */
        STOP_CONFIDENCE_LOW_GPS(7),

        /**
         * 加速度バラつきが大きい
         * 加速度のXYZ軸のうち重力方向以外の2軸のばらつきが大きい
         * 移動中に停止判定される場合があると、推定精度が落ち補正が不安定になる
         */
        ACCEL_VARIATION_TOO_LARGE(8),

        /**
         * スマートフォンの重力軸が校正済み姿勢と逆方向
         * 鉛直方向を除くXY平面に対して正対していない状態も含まれる
         */
        DEVICE_LYING_FLAT(9),

        /**
         * 重力方向ではないもう1軸が不安定
         * 旋回判定にも使うこの軸が不安定だと、車片方向の姿勢推定の精度悪化に直結する
         */
        OTHER_AXIS_UNSTABLE(10),

        /**
         * 加速度方向と振動が閾値を下回っている
         * 停止確信度閾値に加え、校正完了に必要な加速度(車両移動)量を満たしていない
         */
        ACCEL_BELOW_THRESHOLD(11);

        CalibrationPendingReason(int value) {
            this.value = value;
        }

        /**
         * Codes run from 0 to 11. getCalibrationPendingReason maps any other stored code to
         * INSUFFICIENT_DATA.
         */
        public final int value;
    }

    @AccessedExternally
    private final int mLatitude;
    @AccessedExternally
    private final int mLongitude;
    @AccessedExternally
    private final int mAltitude;
    @AccessedExternally
    private final int mDirection;
    @AccessedExternally
    private final long mVelocity;
    @AccessedExternally
    private final int mCorrectionMode;
    @AccessedExternally
    private final boolean mIsFixed;
    @AccessedExternally
    private final boolean mIsForceFixing;
    @AccessedExternally
    private final int mStableContinueTime;

    /**
     * 0%<=LearnRatio<=100%
     */
    private final int mLearnRatio;
    /**
     * 0%<=CorrectRatio<=100%
     */
    private final int mCorrectRatio;
    private final double mPressure;
    private final NTAnalyzedSensorData mAnalyzedSensorData;
    private final float mForwardAcceleration;
    private final float mLateralAcceleration;
    private final boolean mIsUseCradle;
    private final boolean mIsCompletedCalibration;
    private final int mCalibrationProgress;
    private final int mCalibrationPendingReason;
    @AccessedExternally
    private final boolean mIsAppliedGpsCorrectRatio;
    @AccessedExternally
    private final boolean mEnableHardwareVelocity;
    /**
     * Held by reference. getForwardAccelerations hands out this same array, so writes through it
     * change this result.
     */
    private final float[] mForwardAccelerations;
    private final boolean mIsFixedByCarPlay;
    private final boolean mIsLateralShiftedFix;
    private final boolean mIsRawSensorDirection;
    private final boolean mIsUpSlope;
    private final boolean mIsDownSlope;
    private final int mHorizontalAccuracy;
    private final long mTimeStamp;
    private final NTMagneticCategory[] mMagneticCategories;

    /**
     * NTDeadReckoningResult初期化パラメータ
     */
    public static final class InitParams {
        /**
         * AnalyzedSensorData
         */
        public NTAnalyzedSensorData sensorData;
        /**
         * 前後加速度
         */
        public float forwardAcceleration;
        /**
         * 左右加速度
         */
        public float lateralAcceleration;
        /** 校正未完了の理由 */
        public int calibrationPendingReason;
        /**
         * 前後加速度ログ
         */
        public float[] forwardAccelerations;
        /**
         * 磁気カテゴリの配列
         */
        public NTMagneticCategory[] magneticCategories;
    }

    /**
     * Result with no position: coordinates, direction, velocity and timestamp hold INVAlID_DATA.
     * getLocation therefore returns null, and getCorrectionMode falls back to NONE.
     */
    public NTDeadReckoningResult() {
        this(defaultInitParams());
    }

    private static InitParams defaultInitParams() {
        final InitParams params = new InitParams();
        params.sensorData = new NTAnalyzedSensorData(false);
        params.forwardAcceleration = INVAlID_ACCEL;
        params.lateralAcceleration = INVAlID_ACCEL;
        params.calibrationPendingReason = CalibrationPendingReason.INSUFFICIENT_DATA.value;
        // Empty arrays rather than null, so callers of the default instance can iterate without a
        // null check.
        params.forwardAccelerations = new float[0];
        params.magneticCategories = new NTMagneticCategory[0];
        return params;
    }

    /**
     * Only the sensor data, the two accelerations, the pending reason and the two arrays come from
     * params. Every other field is fixed to its sentinel, zero or false.
     */
    private NTDeadReckoningResult(InitParams params) {

        mTimeStamp = INVAlID_DATA;
        mLatitude = INVAlID_DATA;
        mLongitude = INVAlID_DATA;
        mAltitude = INVAlID_DATA;
        mDirection = INVAlID_DATA;
        // Integer.MAX_VALUE widened to long. getVelocity compares against the same widened value.
        mVelocity = INVAlID_DATA;
        mCorrectionMode = INVAlID_DATA;
        mIsFixed = false;
        mIsForceFixing = false;
        mStableContinueTime = 0;
        mLearnRatio = 0;
        mCorrectRatio = 0;
        mPressure = 0d;
        mAnalyzedSensorData = params.sensorData;
        mForwardAcceleration = params.forwardAcceleration;
        mLateralAcceleration = params.lateralAcceleration;
        mIsUseCradle = false;
        mIsCompletedCalibration = false;
        // 0 maps to COLLECTING_DATA in getCalibrationProgress.
        mCalibrationProgress = 0;
        mCalibrationPendingReason = params.calibrationPendingReason;
        mIsAppliedGpsCorrectRatio = false;
        mEnableHardwareVelocity = false;
        mForwardAccelerations = params.forwardAccelerations;
        mIsFixedByCarPlay = false;
        mIsLateralShiftedFix = false;
        mIsRawSensorDirection = false;
        mIsUpSlope = false;
        mIsDownSlope = false;
        mHorizontalAccuracy = 0;
        mMagneticCategories = params.magneticCategories;
    }

    public boolean enableHardwareVelocity() {
        return mEnableHardwareVelocity;
    }

    /**
     * 高度を取得します。 <br>
     * Retrieves the altitude valued of the result.
     *
     * @return 高度 単位[cm] <br>
     * Altitut value[cm]
     */
    public int getAltitude() {
        return mAltitude;
    }

    /**
     * センサ処理の結果を取得します。 <br>
     * Retrieves the result of sensor analyzer.<br>
     *
     * @return センサの処理結果 <br>
     * result of sensor analyze.<br>
     */
    public NTAnalyzedSensorData getAnalyzedSensorData() {
        return mAnalyzedSensorData;
    }

    /**
     * 校正未完了の理由を取得します。
     */
    public CalibrationPendingReason getCalibrationPendingReason() {
        // Linear scan over the constants. A code with no matching constant yields
        // INSUFFICIENT_DATA, never null.
        for (CalibrationPendingReason reason : CalibrationPendingReason.values()) {
            if (reason.value == mCalibrationPendingReason) {
                return reason;
            }
        }
        return CalibrationPendingReason.INSUFFICIENT_DATA;
    }

    /**
     * センサの姿勢補正の状態を取得します。 <br>
     * CalibrationState.
     *
     * @return センサの姿勢補正の状態 <br>
     * CalibrationState.
     */
    public CalibrationProgress getCalibrationProgress() {
        // A code outside 0 to 4 yields COLLECTING_DATA, never null.
        for (CalibrationProgress progress : CalibrationProgress.values()) {
            if (progress.value == mCalibrationProgress) {
                return progress;
            }
        }
        return CalibrationProgress.COLLECTING_DATA;
    }

    /**
     * 修正度を取得します。 <br>
     * Retrieves the Correct ratio.
     *
     * @return 修正度 <br>
     * 0-100
     */
    public int getCorrectRatio() {
        return mCorrectRatio;
    }

    /**
     * 自律航法の補正モードを取得します。 <br>
     * Retrieves the Autonomous Navigation correction mode.
     *
     * @return 自律航法の補正モード <br>
     * Autonomous Navigation correction mode.
     */
    public CorrectionMode getCorrectionMode() {
        // Matches exact single-bit values only. No match, including the INVAlID_DATA default,
        // yields NONE.
        for (CorrectionMode mode : CorrectionMode.values()) {
            if (mCorrectionMode == mode.value) {
                return mode;
            }
        }
        return CorrectionMode.NONE;
    }

    /**
     * 方位(度)を取得します。 <br>
     * Retrieves the direction valued of the result.
     *
     * @return 方位
     */
    public float getDirection() {
        // The sentinel is passed through as a float without scaling, so callers should compare
        // with INVAlID_DATA before using the result.
        if (mDirection == INVAlID_DATA) {
            return INVAlID_DATA;
        }
        // Stored in tenths of a degree: 1234 becomes 123.4.
        return mDirection / 10f;
    }

    /**
     * 前後加速度を取得します。 <br>
     * Retrieves the forward acceleration valued of the result.
     *
     * @return 前後加速度
     */
    public float getForwardAcceleration() {
        return mForwardAcceleration;
    }

    /**
     * 前後加速度のログを取得します。 <br>
     * Retrieves the forward acceleration log.
     */
    public float[] getForwardAccelerations() {
        return mForwardAccelerations;
    }

    public int getHorizontalAccuracy() {
        return mHorizontalAccuracy;
    }

    /**
     * 左右加速度を取得します。 <br>
     * Retrieves the lateral acceleration valued of the result.
     *
     * @return 左右加速度
     */
    public float getLateralAcceleration() {
        return mLateralAcceleration;
    }

    /**
     * 緯度(ミリ度)を取得します。 <br>
     * Retrieves the latitude valued of the result.
     *
     * @return 緯度 単位[mdeg] <br>
     * Latitude value[mdeg]
     */
    public int getLatitude() {
        return mLatitude;
    }

    /**
     * 学習度を取得します。 <br>
     * Retrieves the Learn ratio.
     *
     * @return 学習度 <br>
     * 0-100
     */
    public int getLearnRatio() {
        return mLearnRatio;
    }

    /**
     * 推定位置を取得します。
     * 位置推定に失敗した場合はnullを返します。<br>
     * Retrieves the "NTGeoLocation" a result of dead reckoning.
     * Returns null if dead reckoning is failed.
     *
     * @return 推定位置 <br>
     * NTGeoLocation
     */
    public NTGeoLocation getLocation() {
        // If either coordinate is unset, there is no position. A new NTGeoLocation is built on
        // every call.
        if (mLatitude == INVAlID_DATA || mLongitude == INVAlID_DATA) {
            return null;
        }
        return new NTGeoLocation(mLatitude, mLongitude);
    }

    /**
     * 経度(ミリ度)を取得します。
     * Retrieves the longitude valued of the result.
     *
     * @return 経度 単位[mdeg] <br>
     * Longitude value[mdeg]
     */
    public int getLongitude() {
        return mLongitude;
    }

    /**
     * Returns the held array itself; the default instance returns an empty array.
     */
    public final NTMagneticCategory[] getMagneticCategories() {
        return mMagneticCategories;
    }

    /**
     * Raw stored value in hundredths of a metre per second, without the scaling or sentinel
     * handling of getVelocity.
     */
    public long getOrgVelocity() {
        return mVelocity;
    }

    public double getPressure() {
        return mPressure;
    }

    public int getStableContinueTime() {
        return mStableContinueTime;
    }

    /**
     * Epoch時刻(ミリ秒)を取得します。 <br>
     * Retrieves the epoch time when the result was submitted.
     *
     * @return Epochタイム<br>
     * Time in milliseconds
     */
    public long getTimeStamp() {
        return mTimeStamp;
    }

    /**
     * 速度 [m/s]を取得します。 <br>
     * Retrieves the Velocity[m/s] valued of the result.
     *
     * @return 速度 <br>
     * Velocity valued[m/s].
     */
    public float getVelocity() {
        // The sentinel passes through unscaled, as in getDirection.
        if (mVelocity == INVAlID_DATA) {
            return INVAlID_DATA;
        }
        // Stored in hundredths of a metre per second: 1500 becomes 15.0 m/s.
        return mVelocity / 100f;
    }

    public boolean isAppliedGpsCorrectRatio() {
        return mIsAppliedGpsCorrectRatio;
    }

    /**
     * センサの姿勢補正を完了しているかを取得します。 <br>
     * whether completed CalibrationState or not .
     *
     * @return 姿勢補正を完了しているか"true" <br>
     * whether completed CalibrationState or not .("true" is complete.)
     */
    public boolean isCompletedCalibration() {
        return mIsCompletedCalibration;
    }

    /**
     * 下り坂判定結果
     *
     * @return 下り坂判定が「下り坂」の場合は"true" <br>
     * ("true": Downslope)
     */
    public boolean isDownSlope() {
        return mIsDownSlope;
    }

    /**
     * 固定(修正)されたかを取得します。 <br>
     * whether isFix or not.
     *
     * @return 固定された場合は"true" <br>
     * ("true": isFixed)
     */
    public boolean isFixed() {
        return mIsFixed;
    }

    public boolean isFixedByCarPlay() {
        return mIsFixedByCarPlay;
    }

    /**
     * 強制位置固定されたかを取得します。 <br>
     * whether forceFixing or not.
     *
     * @return 強制位置固定された場合は"true" <br>
     * ("true": isFixed)
     */
    public boolean isForceFixing() {
        return mIsForceFixing;
    }

    public boolean isLateralShiftedFix() {
        return mIsLateralShiftedFix;
    }

    public boolean isRawSensorDirection() {
        return mIsRawSensorDirection;
    }

    /**
     * 上り坂判定結果
     *
     * @return 上り坂判定が「上り坂」の場合は"true" <br>
     * ("true": Upslope)
     */
    public boolean isUpSlope() {
        return mIsUpSlope;
    }

    /**
     * @hide
     */
    public boolean isUseCradle() {
        return mIsUseCradle;
    }
}
