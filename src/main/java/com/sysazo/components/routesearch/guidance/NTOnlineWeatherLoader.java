/*
 * Builds a weather request URL from an NTWeatherRequestParam, sends it through a
 * SearchRequestQueue, and turns the JSON reply into an NTRouteWeatherInformation for the
 * registered listener. load() composes the query with the add*Parameters helpers, calls cancel(),
 * enqueues one GET request and records its id with the URI in mRequestingIds. The success and
 * error callbacks act only when their id is still in that map. parse() deserializes the reply with
 * Gson into the nested Weather* classes and builds four independent sections: route rain, route
 * alerts, destination weather and way-back weather. Each section is matched to requested points by
 * coordinate and to requested times by the first entry at or after that time. setRequestURL and
 * setWebRequestConfig must be called before load, which otherwise does nothing.
 */
package com.sysazo.components.routesearch.guidance;

import android.content.Context;
import android.net.Uri;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.search.BaseRouteSearch;
import com.sysazo.components.routesearch.search.RequestBase;
import com.sysazo.components.routesearch.search.ResultHolder;
import com.sysazo.components.routesearch.search.SearchRequestQueue;
import com.sysazo.components.routesearch.search.SearchRequest;
import com.google.gson.GsonBuilder;
import net.norvivia.NetworkRequest2.SuccessListener;
import app.util2.NtLog;
import app.util2.SessionHolder;
import app.util2.UrlBuilder;
import config.ConfigSource;
import web.WebHeaderListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 天気を取得するためのローダークラスです。
 */
public final class NTOnlineWeatherLoader {

    /**
     * Log tag passed to the NtLog warnings in parse, the coord-unit checks and outputDevelopLog.
     */
    private static final String TAG = NTOnlineWeatherLoader.class.getSimpleName();

    /**
     * Each prefix is both the ON/OFF query key and the stem of its sub-keys, such as
     * weather-daily-coords, weather-daily-start-time and weather-daily-term-hour, so renaming one
     * changes every key built from it.
     */
    private static final String PREFIX_WEATHER_DAILY = "weather-daily";
    private static final String PREFIX_WEATHER_WEEKLY = "weather-weekly";
    private static final String PREFIX_ALERT = "alert";
    private static final String PREFIX_RAINFALL = "rainfall";
    /**
     * Passed to SearchRequest.setTimeout for each request built in load.
     */
    private static final int TIMEOUT_DEFAULT = 20000;
    private static final String VALUE_ON = "ON";
    private static final String VALUE_OFF = "OFF";
    /**
     * Uri.encode turns the comma into %2C, so coordinate pairs carry an already-escaped separator
     * while the surrounding brackets are appended unencoded.
     */
    private static final String ENCODED_COMMA = Uri.encode(",");

    /**
     * 経路の天気情報受け取りリスナーです。
     */
    public interface NTWeatherInformationListener {
        /**
         * 経路天気情報を受け取る。
         *
         * @param info 天気情報
         */
        void onRouteWeatherInformationReceived(NTRouteWeatherInformation info);
    }

    /**
     * リクエストURL
     */
    private String mUrl = null;
    /**
     * Source of the HTTP headers. The WebHeaderListener from createWebHeader reads this field when
     * the request asks for headers, not when the listener is built. Must be non-null for load to
     * send anything.
     */
    private ConfigSource mRequestConfig;

    /**
     * 天気データ要求の start-time クエリ作成用フォーマッタ
     */
    private final SimpleDateFormat mStartTimeSdf
            = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.JAPAN);

    /**
     * デバッグログ出力
     */
    private boolean mOutputLog = true;

    /**
     * Owned by this loader: created from the Context in the constructor and released in onDestroy.
     */
    private final SearchRequestQueue<ResultHolder<String>> mRequestQueue;
    /**
     * Maps each enqueued request id to the URI it was sent with. Only load adds entries. The
     * success and error callbacks remove their id and act only when an entry was present, so an id
     * removed beforehand makes its response be ignored.
     */
    private final ConcurrentSkipListMap<Long, String> mRequestingIds = new ConcurrentSkipListMap<>();
    /**
     * Notified only from the success callback and only when parse returns non-null; while null,
     * replies are parsed and dropped.
     */
    private NTWeatherInformationListener mListener;

    /**
     * Only the queue is set up here; URL, header source and listener come later through the
     * setters.
     */
    public NTOnlineWeatherLoader(Context context) {
        mRequestQueue = new SearchRequestQueue<>(context);
    }

    /**
     * Top level of the JSON reply. Gson fills results from the key of the same name, and a missing
     * key leaves it null, which makes parse return null.
     */
    public class WeatherRoot {
        WeatherRequestResult results;

        private WeatherRoot() {}
    }

    /**
     * Field names match the JSON keys exactly because parse sets no naming policy. Any section the
     * reply leaves out stays null, and each builder in parse checks its own sections before use.
     */
    public class WeatherRequestResult {
        WeatherForecast weather_daily;
        WeatherForecast weather_weekly;
        WeatherAlert weather_alert;
        WeatherRainfall weather_rainfall;

        private WeatherRequestResult() {}
    }

    /**
     * Shared shape of the daily and weekly sections: one Weather entry per location, each with a
     * forecast list. getDailyWeatherInformation scans that list for a time, while
     * getWeeklyWeatherInformation reads the head of the first location.
     */
    public class WeatherForecast {
        Unit unit;
        List<Weather> items;

        private WeatherForecast() {}

        public class Unit {
            String coord; // 緯度経度の表記 (”degree”のみ対応)

            private Unit() {}
        }

        /**
         * getWeatherObject picks the first entry whose coord is near a requested point; entries
         * without coord are skipped.
         */
        public class Weather {
            Coord coord; // 緯度経度
            List<Forecast> forecasts;

            private Weather() {}

            public class Coord {
                double lat;
                double lon;

                private Coord() {}
            }

            /**
             * Dates are parsed with the pattern set in parse. Daily results copy temperature, and
             * weekly results copy the highest and lowest temperatures.
             */
            public class Forecast {
                Date date;                        // 時間
                int code;                         // 天気コード
                String name;                      // 天気名
                int precipitation_amount;         // 降水量[mm]
                int precipitation_percentage;     // 降水確率[%]
                int wind_speed;                   // 風速[m/s]
                int temperature;                  // 気温[℃]
                int highest_temperature;          // 最高気温[℃]
                int lowest_temperature;           // 最低気温[℃]

                private Forecast() {}
            }

        }
    }

    /**
     * getRouteAlertInformation turns each Alert into one area entry and rejects the reply when it
     * has more items than requested alert points.
     */
    public class WeatherAlert {
        List<Alert> items;

        private WeatherAlert() {}

        /**
         * The three issue lists are flattened in the order emergency_warning, warning, advisory,
         * and a null list is skipped.
         */
        public class Alert {
            int address_code;                          // 都道府県コード
            String address_name;                       // 都道府県名
            Date time;                                 // 時間
            List<Issue> emergency_warning;             // 特別警報
            List<Issue> warning;                       // 警報
            List<Issue> advisory;                      // 注意報

            private Alert() {}

            public class Issue {
                int code;                         // 警報コード
                String name;                      // 警報名

                private Issue() {}
            }

        }
    }

    /**
     * Matched to points by getRainfallObject and to times by getRainLevel.
     */
    public class WeatherRainfall {
        List<Rainfall> items;

        private WeatherRainfall() {}

        public class Rainfall {
            Coord coord;
            List<Precipitation> precipitations;

            private Rainfall() {}

            public class Coord {
                double lat;
                double lon;

                private Coord() {}
            }

            /**
             * getRainLevel picks the first entry whose time is at or after the requested time, or
             * the last entry when none is.
             */
            public class Precipitation {
                Date time;
                /**
                 * 降雨強度
                 */
                String intensity;

                private Precipitation() {}
            }
        }
    }

    /**
     * 文字列からルート天気情報を作成する。
     *
     * @param requestParam リクエストを設定したパラメータ
     * @param content      サーバから受信した文字列
     * @return ルート天気情報
     */
    public static NTRouteWeatherInformation parse(NTWeatherRequestParam requestParam, String content) {
        WeatherRequestResult result = null;
        try {
            GsonBuilder builder = new GsonBuilder();
            // Sets the pattern Gson uses for every Date field in the reply; the +09:00 offset is
            // quoted literal text of the pattern. A JsonParseException from malformed content is
            // caught below and makes parse return null.
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss+09:00");
            WeatherRoot root = builder.create().fromJson(content, WeatherRoot.class);
            // Gson yields null for empty input, so root is checked before results is read.
            if (root != null) {
                result = root.results;
            }
        } catch (JsonParseException e) {
            NtLog.logWarningException(TAG, e);
        }
        if (result == null) {
            return null;
        }

        // Each section is built independently and may be null by itself when its request part or
        // reply section is absent, so callers must check each field.
        NTRouteWeatherInformation routeWeather = new NTRouteWeatherInformation();
        routeWeather.mRouteRain = getRouteRainInformation(requestParam, result);
        routeWeather.mRouteAlert = getRouteAlertInformation(requestParam, result);
        routeWeather.mDestinationWeather = getDestinationWeatherInformation(requestParam, result);
        routeWeather.mWaybackWeather = getWayBackWeatherInformation(requestParam, result);
        return routeWeather;
    }

    public static NTRouteWeatherInformation.NTRouteRainInformation getRouteRainInformation(
            NTWeatherRequestParam requestParam,
            WeatherRequestResult result) {
        // Route rain needs four things: a current index in the daily request, a daily reply, route
        // indexes in the rain request and a rainfall reply. Missing any one gives null.
        NTWeatherRequestParam.NTDailyWeatherRequestParam dailyParam = requestParam.mDailyWeather;

        // リクエストにルート降雨情報の設定がない場合
        if (dailyParam == null
                || dailyParam.mCurrentIndex == null) {
            return null;
        }

        // 詳細日別天気情報を持っていない場合
        if (result.weather_daily == null
                || result.weather_daily.items == null) {
            return null;
        }

        // リクエストに降雨情報の設定がない場合
        NTWeatherRequestParam.NTRainRequestParam rainParam = requestParam.mRain;
        if (rainParam == null || rainParam.mRouteIndexes == null) {
            return null;
        }

        // 降雨情報を持っていない場合
        if (result.weather_rainfall == null
                || result.weather_rainfall.items == null) {
            return null;
        }

        // ルート降雨情報
        NTRouteWeatherInformation.NTRouteRainInformation routeRainInfo
                = new NTRouteWeatherInformation.NTRouteRainInformation();

        // 1.詳細日別天気
        int pIndex = dailyParam.mCurrentIndex.mPointIndex;
        // Takes the daily forecast for the point chosen by mCurrentIndex at its required time. The
        // result can still be null when no reply location matches that point.
        routeRainInfo.mDailyInfo = getDailyWeatherInformation(
                result.weather_daily, dailyParam.mPoints[pIndex],
                dailyParam.mCurrentIndex.mRequiredTime);

        // 2.降雨量
        routeRainInfo.mRainLevels = new int[rainParam.mRouteIndexes.length];
        // mRainLevels runs parallel to mRouteIndexes. Entry i is the level for
        // mPoints[mRouteIndexes[i].mPointIndex] at that index's required time, or 0 for an
        // unmatched point. For example, indexes naming points 2 and 0 give a two-element array in
        // that order.
        for (int i = 0; i < rainParam.mRouteIndexes.length; ++i) {
            pIndex = rainParam.mRouteIndexes[i].mPointIndex;
            int level = getRainLevel(result.weather_rainfall,
                    rainParam.mPoints[pIndex], rainParam.mRouteIndexes[i].mRequiredTime);
            routeRainInfo.mRainLevels[i] = level;
        }

        return routeRainInfo;
    }

    private static NTRouteWeatherInformation.NTRouteAlertInformation getRouteAlertInformation(
            NTWeatherRequestParam requestParam, WeatherRequestResult requestResult) {

        // リクエストに警報情報の設定がない場合
        if (requestParam.mAlert == null) {
            return null;
        }

        // 警報情報を持っていない場合
        if (requestResult.weather_alert == null
                || requestResult.weather_alert.items == null) {
            return null;
        }

        // A reply with more alert items than requested points is rejected as a whole; fewer or
        // equal items are accepted.
        if (requestResult.weather_alert.items.size() > requestParam.mAlert.mPoints.length) {
            return null;
        }

        // ルート警報情報
        NTRouteWeatherInformation.NTRouteAlertInformation routeAlertInfo
                = new NTRouteWeatherInformation.NTRouteAlertInformation();

        List<NTRouteWeatherInformation.NTRouteAreaAlertInformation> alertAreas
                = new ArrayList<>();

        // エリアごとに警報情報を作成する
        for (WeatherAlert.Alert alert : requestResult.weather_alert.items) {
            // 警報情報
            NTRouteWeatherInformation.NTRouteAreaAlertInformation alertInfo
                    = new NTRouteWeatherInformation.NTRouteAreaAlertInformation();
            // 都道府県情報
            alertInfo.mAreaCode = alert.address_code;
            alertInfo.mAreaName = alert.address_name;
            alertInfo.mTime = alert.time;

            // Gathered in the order emergency, warning, advisory, so mAlerts keeps that order. For
            // example, one emergency warning and two advisories give three entries, emergency
            // first.
            ArrayList<List<WeatherAlert.Alert.Issue>> items = new ArrayList<>(3);
            items.add(alert.emergency_warning);
            items.add(alert.warning);
            items.add(alert.advisory);

            ArrayList<NTRouteWeatherInformation.NTAlertInformation> alerts = new ArrayList<>();
            for (List<WeatherAlert.Alert.Issue> itemList : items) {
                if (itemList == null) {
                    continue;
                }
                for (WeatherAlert.Alert.Issue item : itemList) {
                    NTRouteWeatherInformation.NTAlertInformation info =
                            new NTRouteWeatherInformation.NTAlertInformation();
                    // 警報コード、警報名
                    info.mAlertCode = item.code;
                    info.mAlertName = item.name;
                    alerts.add(info);
                }
            }
            // 警報
            alertInfo.mAlerts = alerts.toArray(new NTRouteWeatherInformation.NTAlertInformation[alerts.size()]);

            alertAreas.add(alertInfo);
        }

        // 有効な警報情報がない場合
        if (alertAreas.isEmpty()) {
            // Reached only when the reply's item list is empty, because every item adds one area
            // even when it has no issues.
            return null;
        }

        // ルート警報情報を作成
        routeAlertInfo.mAlertAreas = alertAreas
                .toArray(new NTRouteWeatherInformation.NTRouteAreaAlertInformation[alertAreas.size()]);

        return routeAlertInfo;
    }

    /**
     * Requires a weekly request, a weekly reply, destination indexes and a daily reply. Rain is
     * optional and added only when both its request and reply parts exist.
     */
    private static NTRouteWeatherInformation.NTDestinationWeatherInformation getDestinationWeatherInformation(NTWeatherRequestParam requestParam, WeatherRequestResult result) {

        // リクエストに目的地天気情報の設定がない場合
        if (requestParam.mWeeklyWeather == null || result.weather_weekly == null
                || result.weather_weekly.items == null) {
            return null;
        }

        // リクエストに詳細日別天気情報の設定がない場合
        NTWeatherRequestParam.NTDailyWeatherRequestParam dailyParam = requestParam.mDailyWeather;
        if (dailyParam == null || dailyParam.mDestinationIndexes == null) {
            return null;
        }

        // 有効な詳細日別天気情報を持っていない場合
        if (result.weather_daily == null || result.weather_daily.items == null) {
            return null;
        }

        // 目的地天気情報
        NTRouteWeatherInformation.NTDestinationWeatherInformation destWeatherInfo
                = new NTRouteWeatherInformation.NTDestinationWeatherInformation();

        // 1.週間天気
        // 週間天気で使用するのは直近のデータだけなので先頭サンプルを使用する
        destWeatherInfo.mWeeklyInfo = getWeeklyWeatherInformation(result.weather_weekly);

        // 2.詳細日別天気
        destWeatherInfo.mDailyInfos = new NTRouteWeatherInformation
                .NTDailyWeatherInformation[requestParam.mDailyWeather.mDestinationIndexes.length];

        // mDailyInfos has one entry per destination index, in request order. An entry is null when
        // no reply location is near its point or that location has no forecasts.
        for (int i = 0; i < requestParam.mDailyWeather.mDestinationIndexes.length; ++i) {
            // リクエストのインデックス取得
            NTWeatherRequestParam.NTRequestDataIndex aIndex =
                    requestParam.mDailyWeather.mDestinationIndexes[i];

            // 地点を取得してコンバート
            int pIndex = aIndex.mPointIndex;
            destWeatherInfo.mDailyInfos[i] =
                    getDailyWeatherInformation(result.weather_daily,
                            requestParam.mDailyWeather.mPoints[pIndex], aIndex.mRequiredTime);
        }

        // 3.雨量情報
        if (requestParam.mRain != null && requestParam.mRain.mDestinationIndex != null
                && result.weather_rainfall != null && result.weather_rainfall.items != null) {
            // Without a rain destination index or a rainfall reply, this block is skipped and
            // mRainLevel keeps the default it gets from NTDestinationWeatherInformation.
            NTWeatherRequestParam.NTRainRequestParam rainParam = requestParam.mRain;

            int pIndex = rainParam.mDestinationIndex.mPointIndex;
            destWeatherInfo.mRainLevel = getRainLevel(result.weather_rainfall,
                    rainParam.mPoints[pIndex], rainParam.mDestinationIndex.mRequiredTime);
        }

        return destWeatherInfo;
    }

    /**
     * Needs wayback indexes in the daily request and a daily reply. It builds one daily forecast
     * per wayback index in request order and copies mWaybackTimeNum from the request unchanged.
     */
    private static NTRouteWeatherInformation.NTWayBackWeatherInformation getWayBackWeatherInformation(NTWeatherRequestParam requestParam, WeatherRequestResult result) {

        // リクエストに予報時間が帰路の設定がない場合
        NTWeatherRequestParam.NTDailyWeatherRequestParam dailyParam = requestParam.mDailyWeather;
        if (dailyParam == null || dailyParam.mWaybackIndexes == null) {
            return null;
        }

        // 有効な詳細日別天気情報を持っていない場合
        if (result.weather_daily == null || result.weather_daily.items == null) {
            return null;
        }

        // 帰路天気情報
        NTRouteWeatherInformation.NTWayBackWeatherInformation wayBackWeatherInfo
                = new NTRouteWeatherInformation.NTWayBackWeatherInformation();

        // 帰路天気の予報時間
        wayBackWeatherInfo.mTimeNum = requestParam.mDailyWeather.mWaybackTimeNum;

        // 1.詳細日別天気
        wayBackWeatherInfo.mDailyInfos = new NTRouteWeatherInformation
                .NTDailyWeatherInformation[requestParam.mDailyWeather.mWaybackIndexes.length];

        for (int i = 0; i < requestParam.mDailyWeather.mWaybackIndexes.length; ++i) {
            // リクエストのインデックス取得
            NTWeatherRequestParam.NTRequestDataIndex aIndex =
                    requestParam.mDailyWeather.mWaybackIndexes[i];

            // 地点を取得してコンバート
            int pIndex = aIndex.mPointIndex;
            wayBackWeatherInfo.mDailyInfos[i] =
                    getDailyWeatherInformation(result.weather_daily,
                            requestParam.mDailyWeather.mPoints[pIndex], aIndex.mRequiredTime);
        }

        return wayBackWeatherInfo;
    }

    /**
     * Returns the first location whose coordinates, converted from degrees to NTGeoLocation's
     * millisecond units, differ from the requested point by less than 1000 on both axes. Locations
     * without coord are skipped, and null means none matched.
     */
    private static WeatherForecast.Weather getWeatherObject(
            NTGeoLocation requiredPoint,
            List<WeatherForecast.Weather> weathers
    ) {
        for (WeatherForecast.Weather weather : weathers) {
            if (weather.coord == null) {
                continue;
            }

            // The int cast truncates the converted value before subtracting. A difference of 999
            // still matches, while exactly 1000 does not.
            int latDiff = Math.abs((int) (weather.coord.lat * NTGeoLocation.MILLISEC_PER_DEGREE) - requiredPoint.getLatitudeMillSec());
            int lonDiff = Math.abs((int) (weather.coord.lon * NTGeoLocation.MILLISEC_PER_DEGREE) - requiredPoint.getLongitudeMillSec());
            if (latDiff < 1000 && lonDiff < 1000) {
                return weather;
            }
        }
        return null;
    }

    private static NTRouteWeatherInformation.NTDailyWeatherInformation getDailyWeatherInformation(WeatherForecast result, NTGeoLocation requiredPoint, Date requiredTime) {

        WeatherForecast.Weather weatherObject = getWeatherObject(requiredPoint, result.items);
        if (weatherObject == null || weatherObject.forecasts == null) {
            return null;
        }

        // The unit is only checked and logged; values are still read as degrees when another unit
        // comes back.
        if (!"degree".equals(result.unit.coord)) {
            NtLog.logWarning(TAG, "[getDailyWeatherInformation] Weather request must be \"coord-unit=degree\".");
        }

        WeatherForecast.Weather.Forecast weatherObj = null;

        // 開始時間より新しい要素を取得する
        for (WeatherForecast.Weather.Forecast weatherObject2 : weatherObject.forecasts) {
            // weatherObj is assigned before the test, so when no forecast is at or after
            // requiredTime the loop ends on the last entry, not null. For example, forecasts at
            // 09:00, 12:00 and 15:00 with requiredTime 10:30 give 12:00, and requiredTime 16:00
            // gives 15:00. Entries with a null date are passed over unless they come last.
            weatherObj = weatherObject2;
            if (weatherObj.date != null) {
                // 開始時間より新しい場合
                if (requiredTime.compareTo(weatherObj.date) <= 0) {
                    break;
                }
            }
        }

        // Null here only when the forecast list is empty.
        if (weatherObj == null) {
            return null;
        }

        NTRouteWeatherInformation.NTDailyWeatherInformation weather =
                new NTRouteWeatherInformation.NTDailyWeatherInformation();
        // Highest and lowest temperatures are not copied for daily info; only the weekly builder
        // uses them.
        weather.mWeatherCode = weatherObj.code;
        weather.mWeatherName = weatherObj.name;
        weather.mPrecipitationAmount = weatherObj.precipitation_amount;
        weather.mPrecipitationPercentage = weatherObj.precipitation_percentage;
        weather.mWindSpeed = weatherObj.wind_speed;
        weather.mTemperature = weatherObj.temperature;
        return weather;
    }

    /**
     * Does no location or time matching: it takes the first forecast of the first location in the
     * weekly reply. addWeeklyWeatherParameters requests a single point.
     */
    private static NTRouteWeatherInformation.NTWeeklyWeatherInformation getWeeklyWeatherInformation(WeatherForecast result) {

        if (result.items.isEmpty()) {
            return null;
        }

        if (!"degree".equals(result.unit.coord)) {
            NtLog.logWarning(TAG, "[getWeeklyWeatherInformation] Weather request must be \"coord-unit=degree\".");
        }

        // 先頭を取得する
        List<WeatherForecast.Weather.Forecast> forecasts = result.items.get(0).forecasts;
        // Like the daily path, an empty or missing forecast list gives null.
        if (forecasts == null || forecasts.isEmpty()) {
            return null;
        }

        WeatherForecast.Weather.Forecast weatherObj = forecasts.get(0);

        NTRouteWeatherInformation.NTWeeklyWeatherInformation weather =
                new NTRouteWeatherInformation.NTWeeklyWeatherInformation();
        weather.mWeatherCode = weatherObj.code;
        weather.mWeatherName = weatherObj.name;
        weather.mPrecipitationAmount = weatherObj.precipitation_amount;
        weather.mPrecipitationPercentage = weatherObj.precipitation_percentage;
        weather.mWindSpeed = weatherObj.wind_speed;
        weather.mHighestTemperature = weatherObj.highest_temperature;
        weather.mLowestTemperature = weatherObj.lowest_temperature;
        return weather;
    }

    /**
     * Same coordinate match as getWeatherObject, applied to rainfall locations.
     */
    private static WeatherRainfall.Rainfall getRainfallObject(
            NTGeoLocation requiredPoint,
            List<WeatherRainfall.Rainfall> rainfalls
    ) {
        for (WeatherRainfall.Rainfall rainfall : rainfalls) {
            if (rainfall.coord == null) {
                continue;
            }

            int latDiff = Math.abs((int) (rainfall.coord.lat * NTGeoLocation.MILLISEC_PER_DEGREE) - requiredPoint.getLatitudeMillSec());
            int lonDiff = Math.abs((int) (rainfall.coord.lon * NTGeoLocation.MILLISEC_PER_DEGREE) - requiredPoint.getLongitudeMillSec());
            if (latDiff < 1000 && lonDiff < 1000) {
                return rainfall;
            }
        }
        return null;
    }

    private static int getRainLevel(WeatherRainfall result, NTGeoLocation requiredPoint, Date requiredTime) {

        // Zero also means no data: an unmatched point, a missing precipitation list or an empty
        // list all give level 0, the same as an lv0 reading.
        WeatherRainfall.Rainfall rainfallObject = getRainfallObject(requiredPoint, result.items);
        if (rainfallObject == null || rainfallObject.precipitations == null) {
            return 0;
        }

        WeatherRainfall.Rainfall.Precipitation rainfall = null;

        // 開始時間より新しい要素を取得する
        for (WeatherRainfall.Rainfall.Precipitation precipitation : rainfallObject.precipitations) {
            // Same selection as the daily forecast scan: the first entry at or after requiredTime,
            // or else the last entry.
            rainfall = precipitation;
            if (rainfall.time != null) {
                // 開始時間より新しい場合
                if (requiredTime.compareTo(rainfall.time) <= 0) {
                    break;
                }
            }
        }
        // データがなければ0
        if (rainfall == null) {
            return 0;
        }

        return toRainLevel(rainfall.intensity);
    }

    /**
     * 降水強度から雨レベルに変換する
     *
     * @param intensity
     * @return 雨レベル(0 以上9 以下)
     */
    private static int toRainLevel(String intensity) {
        int result = 0;
        // Accepts only three-character strings of lv plus one digit. lv3 gives 3 and lv0 gives 0,
        // while lv10, lvx, LV3 and null all give 0, so the result always stays between 0 and 9.
        if ((intensity != null) && (intensity.length() == 3) && (intensity.startsWith("lv"))) {
            char numberStr = intensity.charAt(2);
            if (('0' <= numberStr) && (numberStr <= '9')) {
                result = numberStr - '0';
            }
        }
        return result;
    }

    /**
     * 地点設定の前処理
     */
    private static void addQueryCoord(
            UrlBuilder builder,
            String queryPrefix,
            NTGeoLocation point) {
        // Writes one point as lat%2Clon in NTGeoLocation millisecond units under <prefix>-coord,
        // for example weather-weekly-coord.
        StringBuilder pointBuilder = new StringBuilder();
        pointBuilder.append(point.getLatitudeMillSec()).append(ENCODED_COMMA)
                .append(point.getLongitudeMillSec());
        builder.addQueryString(queryPrefix + "-coord", pointBuilder.toString());
    }

    /**
     * 地点設定の前処理
     */
    private static void addQueryCoords(
            UrlBuilder builder,
            String queryPrefix,
            NTGeoLocation[] points) {
        // Builds a bracketed list of pairs: two points give [[lat1%2Clon1]%2C[lat2%2Clon2]], and
        // an empty array gives [].
        StringBuffer sb = new StringBuffer(512);
        // isFirst keeps the encoded separator off the front of the list.
        boolean isFirst = true;
        sb.append('[');
        for (NTGeoLocation point : points) {
            if (!isFirst) {
                sb.append(ENCODED_COMMA);
            }
            sb.append('[').append(point.getLatitudeMillSec()).append(ENCODED_COMMA).append(point.getLongitudeMillSec()).append(']');
            isFirst = false;
        }
        sb.append(']');
        builder.addQueryString(queryPrefix + "-coords", new String(sb));
    }

    /**
     * 詳細日別天気取得リクエストパラメータ設定
     */
    public void addDailyWeatherParameters(UrlBuilder builder, NTWeatherRequestParam.NTDailyWeatherRequestParam requestParam) {
        // A null section adds only weather-daily=OFF and none of its sub-keys.
        if (requestParam == null) {
            builder.addQueryString(PREFIX_WEATHER_DAILY, VALUE_OFF);
            return;
        }

        builder.addQueryString(PREFIX_WEATHER_DAILY, VALUE_ON);
        addQueryCoords(builder, PREFIX_WEATHER_DAILY, requestParam.mPoints);
        // The start time goes through the instance formatter at minute precision with no zone
        // suffix. This method and addRainfallParameters read that formatter, unlike the static
        // weekly and alert helpers.
        builder.addQueryString(PREFIX_WEATHER_DAILY + "-start-time", mStartTimeSdf.format(requestParam.mStartTime));
        // addQuery takes the value first and the key second.
        builder.addQuery(requestParam.mTermHour, PREFIX_WEATHER_DAILY + "-term-hour");
    }

    /**
     * 週間天気取得リクエストパラメータ設定
     */
    public static void addWeeklyWeatherParameters(UrlBuilder builder, NTWeatherRequestParam.NTWeeklyWeatherRequestParam requestParam) {
        // Weekly weather sends a single point under weather-weekly-coord rather than a list.
        if (requestParam == null) {
            builder.addQueryString(PREFIX_WEATHER_WEEKLY, VALUE_OFF);
            return;
        }

        builder.addQueryString(PREFIX_WEATHER_WEEKLY, VALUE_ON);
        addQueryCoord(builder, PREFIX_WEATHER_WEEKLY, requestParam.mPoint);
    }

    /**
     * 警報取得リクエストパラメータ設定
     */
    public static void addAlertParameters(UrlBuilder builder, NTWeatherRequestParam.NTAlertRequestParam requestParam) {
        if (requestParam == null) {
            builder.addQueryString(PREFIX_ALERT, VALUE_OFF);
            return;
        }

        builder.addQueryString(PREFIX_ALERT, VALUE_ON);
        // Alerts send the point list only, with no start time or term.
        addQueryCoords(builder, PREFIX_ALERT, requestParam.mPoints);
    }

    /**
     * 雨量取得リクエストパラメータ設定
     */
    public void addRainfallParameters(UrlBuilder builder, NTWeatherRequestParam.NTRainRequestParam requestParam) {
        if (requestParam == null) {
            builder.addQueryString(PREFIX_RAINFALL, VALUE_OFF);
            return;
        }

        builder.addQueryString(PREFIX_RAINFALL, VALUE_ON);
        addQueryCoords(builder, PREFIX_RAINFALL, requestParam.mPoints);
        // Same start-time formatting as the daily section; the term comes from mTermMin under
        // rainfall-term.
        builder.addQueryString(PREFIX_RAINFALL + "-start-time", mStartTimeSdf.format(requestParam.mStartTime));
        builder.addQuery(requestParam.mTermMin, PREFIX_RAINFALL + "-term");
    }

    /**
     * 天気情報のリクエストをキャンセルする。
     */
    public void cancel() {
        // Takes an id from the queue's nextRequestId and, unless it is -1, drops that id from
        // mRequestingIds. A callback for a dropped id finds no URI and does nothing.
        long requestId = mRequestQueue.nextRequestId();
        if (requestId != -1) {
            mRequestingIds.remove(requestId);
        }
    }

    public String createDevelopLogPath(String path) {
        // Names the file <path>/weather_<yyyyMMddHHmmssSSS>.log, so each log gets its own file
        // down to the millisecond.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN);
        StringBuilder sb = new StringBuilder();
        sb.append(path).append("/weather_").append(sdf.format(new Date())).append(".log");
        return sb.toString();
    }

    public Writer createDevelopLogWriter(String path) throws FileNotFoundException {
        // FileOutputStream creates or truncates the file, and the writer uses the platform default
        // charset. outputDevelopLog closes it.
        return new OutputStreamWriter(new FileOutputStream(new File(path)));
    }

    public RequestBase createErrorListener() {
        return new RequestBase() {
            @Override
            public void onError(VolleyError e) {
                // The id comes from setRequestId, which load calls only after a successful
                // enqueue. Only a ParseError writes a log, and it passes null output so the file
                // body reads error.
                long requestId = getRequestId();
                String uri = mRequestingIds.remove(requestId);
                if (uri != null) {
                    // 解析失敗時のみログを記録
                    if (e instanceof ParseError) {
                        outputDevelopLog(uri, null);
                    }
                }
            }
        };
    }

    public String createUri(NTWeatherRequestParam requestParam, String url) {
        // URIの構築
        UrlBuilder builder = new UrlBuilder(url);

        // Sections are appended in daily, weekly, alert, rain order. Each writes either its ON key
        // with sub-keys or an OFF key, so every URI carries all four switches.
        addDailyWeatherParameters(builder, requestParam.mDailyWeather);
        addWeeklyWeatherParameters(builder, requestParam.mWeeklyWeather);
        addAlertParameters(builder, requestParam.mAlert);
        addRainfallParameters(builder, requestParam.mRain);

        return builder.toString();
    }

    public WebHeaderListener createWebHeader() {
        return new WebHeaderListener() {
            @Override
            public Map<String, String> getHeaders() {
                // Runs each time the request needs headers and reads mRequestConfig at that
                // moment.
                return mRequestConfig.getHeaders();
            }
        };
    }

    private SuccessListener<ResultHolder<String>> createSuccessListener(final String uri, final NTWeatherRequestParam requestParam) {
        return new SuccessListener<ResultHolder<String>>() {
            @Override
            public void onSuccess(ResultHolder<String> holder) {
                // The id is read from holder.timestamp and looked up in mRequestingIds, and the
                // URI logged is the one stored there at enqueue time. The raw body is logged
                // before parsing, so unparsable replies are recorded too.
                long requestId = holder.timestamp;
                String uri = mRequestingIds.remove(requestId);
                if (uri != null) {
                    outputDevelopLog(uri, holder.value);
                    // 受信した文字列から天気情報にコンバート
                    NTRouteWeatherInformation weatherInfo = parse(requestParam, holder.value);
                    // A null parse result or a missing listener drops the reply without notice.
                    if (weatherInfo != null && mListener != null) {
                        mListener.onRouteWeatherInformationReceived(weatherInfo);
                    }
                }
            }
        };
    }

    /**
     * 設定を元に天気情報を要求します。
     */
    public void load(final NTWeatherRequestParam requestParam) {
        // setRequestURL and setWebRequestConfig must have been called first; otherwise the call
        // returns quietly and nothing is sent.
        if (mUrl == null || mRequestConfig == null || requestParam == null) {
            return;
        }

        // URIの構築
        String uri = createUri(requestParam, mUrl);

        // リクエストキャンセル
        cancel();

        // Listeners are built fresh for each call. The success listener captures this requestParam
        // so parse can match the reply to the points and times it asked for.
        WebHeaderListener webHeaderListener = createWebHeader();

        SuccessListener<ResultHolder<String>> listener = createSuccessListener(uri, requestParam);

        RequestBase errorListener = createErrorListener();

        // リクエストの構築
        SearchRequest request = new SearchRequest(uri, null, BaseRouteSearch.HttpMethodType.GET, webHeaderListener, listener, errorListener);
        // Sets TIMEOUT_DEFAULT on the request.
        request.setTimeout(TIMEOUT_DEFAULT);
        // The id is recorded only when enqueue succeeds; without the put, the success callback
        // would find no URI and drop the reply. The error listener gets its id here, read back
        // from the request after enqueue.
        if (mRequestQueue.enqueue(request)) {
            // 実際に送信したリクエストURIを記録
            long requestId = request.getRequestId();
            mRequestingIds.put(requestId, uri);

            errorListener.setRequestId(requestId);
        }
    }

    /**
     * 内部リクエストキューを破棄する。
     */
    public void onDestroy() {
        // The queue is final and created only in the constructor, so nothing in this class makes a
        // new one after release.
        mRequestQueue.release();
    }

    public void outputDevelopLog(String uri, String output) {
        // Logging is on by default because mOutputLog starts true, and it also needs
        // SessionHolder.cachedValue as the target directory; with either missing, nothing is
        // written.
        if (mOutputLog) {
            String dir = SessionHolder.cachedValue;
            if (dir != null) {
                String fileStr = createDevelopLogPath(dir);
                try {
                    Writer fileout = createDevelopLogWriter(fileStr);
                    // The inner finally closes the writer even when a write fails. An IOException
                    // from opening, writing or closing is logged and not rethrown.
                    try {
                        fileout.write(uri);
                        fileout.write("\r\n");
                        if (output != null) {
                            fileout.write(output);
                        } else {
                            fileout.write("error");
                        }
                    } finally {
                        fileout.close();
                    }
                } catch (IOException e) {
                    NtLog.logWarningException(TAG, e);
                }
            }
        }
    }

    /**
     * デバッグログの出力の有効状態を設定します。
     *
     * @param isEnable 有効の場合はtrue, 無効の場合はfalse
     */
    public void setDebugLogEnable(boolean isEnable) {
        // Read on each outputDevelopLog call, so the change applies to the next response logged.
        mOutputLog = isEnable;
    }

    /**
     * 天気情報受信の通知を受け取るリスナーを設定します。
     *
     * @param listener 天気情報受信の通知を受け取るリスナー
     */
    public void setOnlineWeatherListener(NTWeatherInformationListener listener) {
        // Replaces any earlier listener; null stops notifications.
        mListener = listener;
    }

    /**
     * リクエストURLの設定
     *
     * @param url URL
     */
    public void setRequestURL(String url) {
        // Base URL for createUri; while it is null, load does nothing.
        mUrl = url;
    }

    /**
     * リクエストヘッダーの取得元を設定する
     *
     * @param source リクエストヘッダーの取得元
     */
    public void setWebRequestConfig(ConfigSource source) {
        // Also required by load; the header listener reads this source whenever a request asks for
        // headers.
        mRequestConfig = source;
    }
}
