/*
 * Collects timestamped pressure samples and derives a current pressure plus a trend value from
 * them. setPressureLogData must be fed samples first; it appends each one and stamps it with its
 * elapsed time since the first sample. Either calcPressureData overload then picks the pressure
 * and a run of samples, from the start of the list or walking back from the sample nearest a GPS
 * time. It passes that run to calculationRegressionTrend, which fits a least-squares line and
 * reports the root mean square of the residuals. Callers read the results through getPressure and
 * getPressureTrend.
 */
package com.android.alog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class DataPressure {
    private static final String TAG = "DataPressure";
    /**
     * -1 marks no value; setNonePressureSensor restores it, and it stays until a calcPressureData
     * run finds a sample.
     */
    private double mPressure = -1.0d;
    private double mPressureTrend = -1.0d;
    private int mSampleMin = DEFAULT_SAMPLE_MIN;
    /**
     * Time of the first stored sample, the base from which each later sample's elapsedTime is
     * measured.
     */
    private long mFirstPressureTime = 0;
    private int mExtractInterval = DEFAULT_INTERVAL;
    private int mSampleMax = DEFAULT_SAMPLE_MAX;
    private boolean hasPressure = false;

    static final int DEFAULT_SAMPLE_MIN = 5;
    private static final int DEFAULT_SAMPLE_MAX = 10;
    static final int DEFAULT_INTERVAL = 200;
    /**
     * With this many samples or fewer, the regression returns DEFAULT_TREND and the dispersion
     * returns 0.
     */
    private static final int DEFAULT_CALC_SAMPLE_MIN = 2;
    private static final double DEFAULT_TREND = 90.0d;

    private List<PressureData> mPressureDataList;

    public DataPressure() {
        DebugLog.debugLog(TAG, "start - getPressure()");
        mPressureDataList = new ArrayList<PressureData>();
        DebugLog.debugLog(TAG, "end - getPressure()");
    }

    /**
     * Resets both outputs to -1 but leaves the stored samples and hasPressure as they are.
     */
    public void setNonePressureSensor() {
        mPressure = -1.0d;
        mPressureTrend = -1.0d;
    }
    /**
     * The first sample gets elapsedTime 0, every later sample gets its time difference to the first sample.
     *
     * @param pressureData
     */
    public void setPressureLogData(PressureData pressureData) {
        // elapsedTime is written into the passed object itself before it is stored.
        if (mPressureDataList != null) {
            if (mPressureDataList.size() == 0) {
                mFirstPressureTime = pressureData.time;
                pressureData.elapsedTime = 0;
            } else {
                pressureData.elapsedTime = pressureData.time - mFirstPressureTime;
            }
            mPressureDataList.add(pressureData);
        }
    }

    public double getPressure() {
        return mPressure;
    }

    public double getPressureTrend() {
        return mPressureTrend;
    }

    /**
     * Whether pressure data is available.
     *
     * @return hasPressure
     */
    public boolean isHasPressure() {
        return hasPressure;
    }

    /**
     * Sets whether pressure data is available.
     *
     * @param hasPressure hasPressure
     */
    public void setHasPressure(boolean hasPressure) {
        this.hasPressure = hasPressure;
    }

    /**
     * Calculates pressure and pressure trend from the first samples in the list.
     */
    public void calcPressureData() {
        DebugLog.debugLog(TAG, "start - calcPressureData()");
        // With no samples only the trend is set; mPressure keeps its prior value.
        if (mPressureDataList == null || mPressureDataList.isEmpty()) {
            mPressureTrend = DEFAULT_TREND;
            DebugLog.debugLog(TAG, "end2 - calcPressureData()");
            return;
        }
        // The first stored sample supplies the pressure, however many samples follow it.
        mPressure = mPressureDataList.get(0).pressure;
        DebugLog.debugLog(TAG, "pos : " + 0 + " pressure : " + mPressure);
        List<PressureData> sampleList = new ArrayList<PressureData>();
        // Takes up to mSampleMin samples from the start of the list, ending early when the list
        // runs out or a sample repeats the previous sample's time.
        for(int i=0;sampleList.size() < mSampleMin;i++) {
            if (mPressureDataList.size() <= i) {
                DebugLog.debugLog(TAG, "break num error sampleList loop");
                break;
            }
            PressureData pd = mPressureDataList.get(i);
            DebugLog.debugLog(TAG, "time : " + pd.time + " elapsedTime : " + pd.elapsedTime + " pressure : " + pd.pressure );
            if((sampleList.size() != 0) && (sampleList.get(sampleList.size() - 1).time == pd.time)) {
                DebugLog.debugLog(TAG, "break create sampleList loop");
                break;
            }
            sampleList.add(pd);
        }
        mPressureTrend = calculationRegressionTrend(sampleList.toArray(
                new PressureData[sampleList.size()]));
        DebugLog.debugLog(TAG, "pressure : " + mPressure
                + " pressureTrend : " + mPressureTrend);
        DebugLog.debugLog(TAG, "end - calcPressureData()");
    }

    /**
     * Gets the pressure nearest to gpsTime and calculates mPressureTrend from samples
     * taken back in steps of mExtractInterval.
     * @param gpsTime gps time
     */
    public void calcPressureData(long gpsTime) {
        DebugLog.debugLog(TAG, "start - calcPressureData(long)");
        // -1 means no GPS time, so the method returns and leaves pressure and trend untouched.
        if(gpsTime == -1) {
            DebugLog.debugLog(TAG, "end2 - calcPressureData(long)");
            return;
        }
        if (mPressureDataList == null || mPressureDataList.isEmpty()) {
            mPressureTrend = DEFAULT_TREND;
            DebugLog.debugLog(TAG, "end3 - calcPressureData(long)");
            return;
        }
        DebugLog.debugLog(TAG, "gpsTime : " + gpsTime);
        int pos = getNearGpsTimePosition(gpsTime);
        if(pos == -1) {
            mPressureTrend = DEFAULT_TREND;
            DebugLog.debugLog(TAG, "end4 - calcPressureData(long)");
            return;
        }
        // The sample nearest gpsTime supplies the pressure and is also the first sample in the
        // trend set.
        mPressure = mPressureDataList.get(pos).pressure;
        DebugLog.debugLog(TAG, "pos : " + pos + " pressure : " + mPressure);
        List<PressureData> sampleList = new ArrayList<PressureData>();
        long samplingTime = mPressureDataList.get(pos).time;
        // Walks back in steps of mExtractInterval, taking the sample nearest each target time.
        // Example with samples at 1000, 1200 and 1400, gpsTime 1400 and the default interval of
        // 200: targets 1400, 1200 and 1000 pick all three samples. The next target, 800, picks the
        // sample at 1000 again, and the repeated-time check stops the loop.
        while (sampleList.size() < mSampleMax && pos != -1) {
            PressureData pd = mPressureDataList.get(pos);
            DebugLog.debugLog(TAG, "time : " + pd.time + " elapsedTime : " + pd.elapsedTime + " pressure : " + pd.pressure );
            if((sampleList.size() != 0) && (sampleList.get(sampleList.size() - 1).time == pd.time)) {
                DebugLog.debugLog(TAG, "break create sampleList loop");
                break;
            }
            sampleList.add(pd);
            samplingTime = samplingTime - mExtractInterval;
            pos = getNearGpsTimePosition(samplingTime);
        }
        mPressureTrend = calculationRegressionTrend(sampleList.toArray(
                new PressureData[sampleList.size()]));
        DebugLog.debugLog(TAG, "pressure : " + mPressure
                + " pressureTrend : " + mPressureTrend);
        DebugLog.debugLog(TAG, "end - calcPressureData(long)");
    }

    /**
     * Linear scan for the sample whose time is closest to gpstime. The strict comparison keeps the
     * lowest index on ties, and -1 comes back only for an empty list.
     */
    private int getNearGpsTimePosition(long gpstime) {
        long diffmax = Long.MAX_VALUE;
        int pos = -1;
        for(int i=0;i<mPressureDataList.size();i++) {
            long val = Math.abs(mPressureDataList.get(i).time - gpstime);
            if ( val < diffmax) {
                diffmax = val;
                pos = i;
            }
        }
        return pos;
    }

    /**
     * Divides using BigDecimal values built from the decimal strings and rounds away from zero at
     * 12 places. A zero divisor throws ArithmeticException, which is caught to return 0.0, so
     * samples that all share one elapsed time give slope 0.
     */
    private double calcDIV(double value1, double value2) {
        try {
            BigDecimal bd1 = new BigDecimal(Double.toString(value1));
            BigDecimal bd2 = new BigDecimal(Double.toString(value2));
            int scale = 12;
            int round_mode = BigDecimal.ROUND_UP;
            BigDecimal result = bd1.divide(bd2, scale, round_mode);
            return Double.parseDouble(result.toString());
        } catch (Exception e) {
            DebugLog.errorLog(TAG, "end1 - calcDIV(double, double)");
            return 0.0;
        }
    }

    /**
     * Exact decimal product, rounded away from zero at 12 places.
     */
    private double calcMUL(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        return Double.parseDouble(bd1.multiply(bd2).setScale(12, BigDecimal.ROUND_UP).toString());
    }

    /**
     * Root mean square of the given deviations, 0 for too few samples.
     */
    private double pressureDispersion(int num, double []diffArr) {
        DebugLog.debugLog(TAG, "start - pressureDispersion(int, double[])");
        double ret = 0;
        DebugLog.debugLog(TAG, "num : " + num);

        if(num <= DEFAULT_CALC_SAMPLE_MIN) {
            DebugLog.debugLog(TAG, "end1 - pressureDispersion(int, double[])");
            return ret;
        }

        for(int i=0;i<num;i++) {
            ret = ret + Math.pow(diffArr[i], 2);
        }
        DebugLog.debugLog(TAG, "end - pressureDispersion(int, double[])");
        // Divides by num; for example, deviations 1, -1, 1 and -1 give sqrt(4 / 4) = 1.
        return Math.sqrt(ret / num);
    }


    /**
     * Fits the regression line y = a * x + b (x: elapsedTime, y: pressure) to the samples.
     *
     * a = {SIGMA(1 to n)[x_i*y_i] - SIGMA(1 to n)[x_i]*SIGMA(1 to n)[y_i]/n} / {SIGMA(1 to n)[x_i^2] - {SIGMA(1 to n)[x_i]}^2/n}
     *
     * b = {SIGMA(1 to n)[y_i] - a * SIGMA(1 to n)[x_i]}/n
     *
     * @param dataArr   samples used for the calculation
     *
     * @return root mean square of the deviations of the samples from the regression line
     */
    public double calculationRegressionTrend(PressureData[] dataArr) {
        DebugLog.debugLog(TAG, "start - calculationRegressionTrend(PressureData[])");
        double ret = DEFAULT_TREND;
        int sampleCount = dataArr.length; /* n */
        DebugLog.debugLog(TAG, "sampleCount : " + sampleCount);

        // With two or fewer samples no fit is made and DEFAULT_TREND is returned.
        if(sampleCount <= DEFAULT_CALC_SAMPLE_MIN) {
            DebugLog.debugLog(TAG, "end1 - calculationRegressionTrend(PressureData[])");
            return ret;
        }

        double xi = 0.0;
        double xxi = 0.0;
        double xyi = 0.0;
        double yi = 0.0;

        for(int i=0;i<sampleCount;i++) {
            xi += dataArr[i].elapsedTime;                  // SIGMA(1 to n)[x_i]
            yi += dataArr[i].pressure;                     // SIGMA(1 to n)[y_i]
            xyi += calcMUL(dataArr[i].elapsedTime, dataArr[i].pressure);   // SIGMA(1 to n)[x_i*y_i]
            xxi += calcMUL(dataArr[i].elapsedTime, dataArr[i].elapsedTime);    // SIGMA(1 to n)[x_i^2]
        }

        // Example: samples (0, 1000), (200, 1001) and (400, 1002) give sums x 600, y 3003, xy
        // 601000 and xx 200000. So a = (601000 - 600600) / (200000 - 120000) = 0.005, and b =
        // (3003 - 3) / 3 = 1000.
        double a = calcDIV( ( xyi - calcDIV( ( xi*yi ),sampleCount ) ),( xxi - calcDIV( ( xi*xi ),sampleCount ) ) );
        double b = calcDIV((yi - (a * xi)), sampleCount);
        DebugLog.debugLog(TAG, "a : " + a + " b : " + b);

        double[] diffArr = new double[sampleCount];
        for(int i=0;i<sampleCount;i++) {
            // Fitted value minus measured pressure; in the example above every deviation is 0.
            diffArr[i] = (a * dataArr[i].elapsedTime + b) - dataArr[i].pressure;
        }
        ret = pressureDispersion(sampleCount, diffArr);
        DebugLog.debugLog(TAG, "ret before : " + ret);
        // The three-sample example therefore returns 0 + 90 = 90, while a dispersion of 12 would
        // give 102 and so -1.
        if (sampleCount < mSampleMin) {
            // too few samples: offset by DEFAULT_TREND, -1 if the result reaches 100
            ret = ret + DEFAULT_TREND;
            if (ret >= 100) {
                ret = -1;
            }
        }
        DebugLog.debugLog(TAG, "ret after : " + ret);
        DebugLog.debugLog(TAG, "end - calculationRegressionTrend(PressureData[])");
        return ret;
    }
}
