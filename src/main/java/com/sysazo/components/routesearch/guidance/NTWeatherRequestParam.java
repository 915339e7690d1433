package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Date;

/**
 * Holds four optional request parts; any of them may be null as passed to the constructor.
 */
public class NTWeatherRequestParam {
    public NTAlertRequestParam mAlert;
    public NTDailyWeatherRequestParam mDailyWeather;
    public NTRainRequestParam mRain;
    public NTWeeklyWeatherRequestParam mWeeklyWeather;

    public static class NTAlertRequestParam {
        public NTGeoLocation[] mPoints;
        public int[] mRouteIndexes;
    }

    public static class NTDailyWeatherRequestParam {
        public NTRequestDataIndex mCurrentIndex;
        public NTRequestDataIndex[] mDestinationIndexes;
        public NTGeoLocation[] mPoints;
        public Date mStartTime;
        public int mTermHour;
        public NTRequestDataIndex[] mWaybackIndexes;
        public int mWaybackTimeNum;

        public NTDailyWeatherRequestParam(long requiredTime, int termHour) {
            // requiredTime is in seconds and Date takes milliseconds, so 60 becomes 60000.
            this.mStartTime = new Date(requiredTime * 1000);
            this.mTermHour = termHour;
        }
    }

    public static class NTRequestDataIndex {
        public int mPointIndex;
        public Date mRequiredTime;

        public NTRequestDataIndex(int index, long requiredTime) {
            this.mPointIndex = index;
            // Same seconds-to-milliseconds scaling as the other request times.
            this.mRequiredTime = new Date(requiredTime * 1000);
        }
    }

    public static class NTRainRequestParam {
        public NTRequestDataIndex mDestinationIndex;
        public NTGeoLocation[] mPoints;
        public NTRequestDataIndex[] mRouteIndexes;
        public Date mStartTime;
        public int mTermMin;

        public NTRainRequestParam(long requiredTime, int termMin) {
            // requiredTime is in seconds; scaled to milliseconds for Date.
            this.mStartTime = new Date(requiredTime * 1000);
            this.mTermMin = termMin;
        }
    }

    public static class NTWeeklyWeatherRequestParam {
        public NTRequestDataIndex mDestinationIndex;
        public NTGeoLocation mPoint;
    }

    public NTWeatherRequestParam(NTDailyWeatherRequestParam dailyWeather, NTWeeklyWeatherRequestParam weeklyWeather, NTAlertRequestParam alert, NTRainRequestParam rain) {
        this.mDailyWeather = dailyWeather;
        this.mWeeklyWeather = weeklyWeather;
        this.mAlert = alert;
        this.mRain = rain;
    }
}
