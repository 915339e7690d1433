package com.sysazo.components.positioning2.location;

/**
 * Statistics of one analysed sensor value: whether they are valid, then maximum, minimum,
 * median, average, deviation and the deviation of the deviation (the column order of the sensor
 * log). Float.MAX_VALUE marks a value the log left empty.
 */
public class NTStatisticAnalyzeData {

    private final boolean mIsValid;
    private final float mMax;
    private final float mMin;
    private final float mMedian;
    private final float mAverage;
    private final float mDeviate;
    private final float mDeviateDeviate;

    public NTStatisticAnalyzeData(boolean isValid, float max, float min, float median, float average,
            float deviate, float deviateDeviate) {
        mIsValid = isValid;
        mMax = max;
        mMin = min;
        mMedian = median;
        mAverage = average;
        mDeviate = deviate;
        mDeviateDeviate = deviateDeviate;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public float getMax() {
        return mMax;
    }

    public float getMin() {
        return mMin;
    }

    public float getMedian() {
        return mMedian;
    }

    public float getAverage() {
        return mAverage;
    }

    public float getDeviate() {
        return mDeviate;
    }

    public float getDeviateDeviate() {
        return mDeviateDeviate;
    }
}
