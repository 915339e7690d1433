/*
 * Carries the analysis as plain mutable fields: each setter stores its value and the matching
 * getter returns it, with nothing computed or checked in between. Validity is fixed when the
 * object is built and no setter changes it, so whoever fills the object must choose the boolean
 * constructor up front. Fields that are never set keep Java defaults: null statistics, false flags
 * and zero counts.
 */
package com.sysazo.components.positioning2.location;

/**
 * The dead reckoning engine's analysis of the raw sensors: statistics of the acceleration per axis
 * (after and before orientation correction), whether the gyro says the vehicle stopped or shook,
 * whether speed can be estimated from acceleration, and the sensor counts. The sensor log player
 * fills it from a log, the engine from live data.
 */
public class NTAnalyzedSensorData {

    /** True when the data holds an analysis (the default instance holds none). */
    private final boolean mValid;

    /**
     * Statistics for the corrected axes. Each stays null until its setter is called, so a reader
     * of an unfilled instance must expect null.
     */
    private NTStatisticAnalyzeData mAnalyzeAccelX;
    private NTStatisticAnalyzeData mAnalyzeAccelY;
    private NTStatisticAnalyzeData mAnalyzeAccelXY;
    private NTStatisticAnalyzeData mAnalyzeAccelZ;
    /**
     * Counterparts of the four fields above, taken before orientation correction and filled
     * through their own setters independently of them.
     */
    private NTStatisticAnalyzeData mAnalyzeAccelOrgX;
    private NTStatisticAnalyzeData mAnalyzeAccelOrgY;
    private NTStatisticAnalyzeData mAnalyzeAccelOrgXY;
    private NTStatisticAnalyzeData mAnalyzeAccelOrgZ;
    /**
     * The three flags start false, so an unfilled instance reads as not stopped, not shaking and
     * without a velocity estimate from acceleration.
     */
    private boolean mStopFromGyro;
    private boolean mShakeGyro;
    private boolean mCanEstimableVelocityFromAccel;
    /**
     * Counts start at zero and are stored as given, with no range check, so a negative count
     * passes through unchanged.
     */
    private int mAccelSensorCount;
    private int mGyroAngleVelocity;
    private int mGyroSensorCount;

    /**
     * Delegates with false, giving the instance that holds no analysis. Its setters still work,
     * but isValid keeps reporting false.
     */
    public NTAnalyzedSensorData() {
        this(false);
    }

    public NTAnalyzedSensorData(boolean valid) {
        mValid = valid;
    }

    public boolean isValid() {
        return mValid;
    }

    public NTStatisticAnalyzeData getAnalyzeAccelX() {
        return mAnalyzeAccelX;
    }

    /**
     * Stores the reference itself, so later changes to the passed statistics object show through
     * getAnalyzeAccelX. Null is accepted and clears the field.
     */
    public void setAnalyzeAccelX(NTStatisticAnalyzeData analyzeAccelX) {
        mAnalyzeAccelX = analyzeAccelX;
    }

    public NTStatisticAnalyzeData getAnalyzeAccelY() {
        return mAnalyzeAccelY;
    }

    public void setAnalyzeAccelY(NTStatisticAnalyzeData analyzeAccelY) {
        mAnalyzeAccelY = analyzeAccelY;
    }

    public NTStatisticAnalyzeData getAnalyzeAccelXY() {
        return mAnalyzeAccelXY;
    }

    public void setAnalyzeAccelXY(NTStatisticAnalyzeData analyzeAccelXY) {
        mAnalyzeAccelXY = analyzeAccelXY;
    }

    public NTStatisticAnalyzeData getAnalyzeAccelZ() {
        return mAnalyzeAccelZ;
    }

    public void setAnalyzeAccelZ(NTStatisticAnalyzeData analyzeAccelZ) {
        mAnalyzeAccelZ = analyzeAccelZ;
    }

    public NTStatisticAnalyzeData getAnalyzeAccelOrgX() {
        return mAnalyzeAccelOrgX;
    }

    public void setAnalyzeAccelOrgX(NTStatisticAnalyzeData analyzeAccelOrgX) {
        mAnalyzeAccelOrgX = analyzeAccelOrgX;
    }

    public NTStatisticAnalyzeData getAnalyzeAccelOrgY() {
        return mAnalyzeAccelOrgY;
    }

    public void setAnalyzeAccelOrgY(NTStatisticAnalyzeData analyzeAccelOrgY) {
        mAnalyzeAccelOrgY = analyzeAccelOrgY;
    }

    public NTStatisticAnalyzeData getAnalyzeAccelOrgXY() {
        return mAnalyzeAccelOrgXY;
    }

    public void setAnalyzeAccelOrgXY(NTStatisticAnalyzeData analyzeAccelOrgXY) {
        mAnalyzeAccelOrgXY = analyzeAccelOrgXY;
    }

    public NTStatisticAnalyzeData getAnalyzeAccelOrgZ() {
        return mAnalyzeAccelOrgZ;
    }

    public void setAnalyzeAccelOrgZ(NTStatisticAnalyzeData analyzeAccelOrgZ) {
        mAnalyzeAccelOrgZ = analyzeAccelOrgZ;
    }

    public boolean isStopFromGyro() {
        return mStopFromGyro;
    }

    public void setStopFromGyro(boolean stopFromGyro) {
        mStopFromGyro = stopFromGyro;
    }

    public boolean isShakeGyro() {
        return mShakeGyro;
    }

    public void setShakeGyro(boolean shakeGyro) {
        mShakeGyro = shakeGyro;
    }

    public boolean canEstimableVelocityFromAccel() {
        return mCanEstimableVelocityFromAccel;
    }

    public void setCanEstimableVelocityFromAccel(boolean canEstimableVelocityFromAccel) {
        mCanEstimableVelocityFromAccel = canEstimableVelocityFromAccel;
    }

    public int getAccelSensorCount() {
        return mAccelSensorCount;
    }

    public void setAccelSensorCount(int accelSensorCount) {
        mAccelSensorCount = accelSensorCount;
    }

    public int getGyroAngleVelocity() {
        return mGyroAngleVelocity;
    }

    /**
     * Stored as a whole int, like the two counts, with no conversion or bounds check here.
     */
    public void setGyroAngleVelocity(int gyroAngleVelocity) {
        mGyroAngleVelocity = gyroAngleVelocity;
    }

    public int getGyroSensorCount() {
        return mGyroSensorCount;
    }

    public void setGyroSensorCount(int gyroSensorCount) {
        mGyroSensorCount = gyroSensorCount;
    }
}
