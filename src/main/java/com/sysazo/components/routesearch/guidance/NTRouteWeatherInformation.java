package com.sysazo.components.routesearch.guidance;

import java.util.Date;

/**
 * ルート天気情報: what NTOnlineWeatherLoader.parse builds from the weather server's answer and the
 * guidance engine receives (NTNvGuidanceManager.updateWeatherGuidanceInfo). Each part is null when
 * it was not requested or not answered.
 */
public class NTRouteWeatherInformation {

    /** ルート降雨情報 */
    public NTRouteRainInformation mRouteRain;
    /** ルート警報情報 */
    public NTRouteAlertInformation mRouteAlert;
    /** 目的地天気情報 */
    public NTDestinationWeatherInformation mDestinationWeather;
    /** 帰路天気情報 */
    public NTWayBackWeatherInformation mWaybackWeather;

    /** 詳細日別天気 */
    public static class NTDailyWeatherInformation {
        public int mWeatherCode;
        public String mWeatherName;
        /** 降水量[mm] */
        public int mPrecipitationAmount;
        /** 降水確率[%] */
        public int mPrecipitationPercentage;
        /** 風速[m/s] */
        public int mWindSpeed;
        /** 気温[℃] */
        public int mTemperature;
    }

    /** 週間天気 */
    public static class NTWeeklyWeatherInformation {
        public int mWeatherCode;
        public String mWeatherName;
        public int mPrecipitationAmount;
        public int mPrecipitationPercentage;
        public int mWindSpeed;
        /** 最高気温[℃] */
        public int mHighestTemperature;
        /** 最低気温[℃] */
        public int mLowestTemperature;
    }

    /** ルート降雨情報: the current point's daily weather and a rain level per requested route point. */
    public static class NTRouteRainInformation {
        public NTDailyWeatherInformation mDailyInfo;
        public int[] mRainLevels;
    }

    /** 警報 */
    public static class NTAlertInformation {
        public int mAlertCode;
        public String mAlertName;
    }

    /** 地域の警報情報 */
    public static class NTRouteAreaAlertInformation {
        /** 都道府県コード */
        public int mAreaCode;
        /** 都道府県名 */
        public String mAreaName;
        public Date mTime;
        public NTAlertInformation[] mAlerts;
    }

    /** ルート警報情報 */
    public static class NTRouteAlertInformation {
        public NTRouteAreaAlertInformation[] mAlertAreas;
    }

    /** 目的地天気情報 */
    public static class NTDestinationWeatherInformation {
        public NTWeeklyWeatherInformation mWeeklyInfo;
        public NTDailyWeatherInformation[] mDailyInfos;
        public int mRainLevel;
    }

    /** 帰路天気情報 */
    public static class NTWayBackWeatherInformation {
        /** 帰路天気の予報時間数 */
        public int mTimeNum;
        public NTDailyWeatherInformation[] mDailyInfos;
    }
}
