/*
 * Turns the forecasts list of the first "weather_weekly" item in a JSON response into per-day
 * objects with the parsed date, its display strings, weather code, low and high temperatures and
 * precipitation percentage. parseJson walks the array and passes each element to the constructor,
 * which reads every field up front.
 */
package com.sysazo.value.weather;

import util.TimeFormatter;

import com.sysazo.value.enums.WeatherCode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyWeatherData {

    private String mDateStr;
    private String mWeekOfDay;
    private double mLowestTemp;
    private double mHighestTemp;
    private int mPrecipitationPercentage;//降水確率
    private WeatherCode mWeatherCode;//天気コード
    private Date mDate;

    public WeeklyWeatherData(JSONObject item) throws JSONException {
        // The date is parsed first because the display date and the weekday string are both
        // derived from it.
        mDate = TimeFormatter.parse(item.getString("date"), TimeFormatter.TimeFormat.DATETIME_ISO8601);
        mDateStr = TimeFormatter.format(mDate, TimeFormatter.TimeFormat.DATE_DAY);
        // Wraps the weekday text in parentheses, so a weekday string X becomes "(X)".
        mWeekOfDay = "(" + TimeFormatter.getDayOfWeek(mDate) + ")";
        mWeatherCode = WeatherCode.getEnum(item.getInt("code"));
        // Temperatures stay doubles here, unlike DailyWeatherData, which truncates them to int.
        mLowestTemp = item.getDouble("lowest_temperature");
        mHighestTemp = item.getDouble("highest_temperature");
        mPrecipitationPercentage = item.getInt("precipitation_percentage");
    }

    public String getDateStr() {
        return mDateStr;
    }

    public String getWeekOfDay() {
        return mWeekOfDay;
    }

    public WeatherCode getWeatherCode() {
        return mWeatherCode;
    }

    public double getLowestTemp() {
        return mLowestTemp;
    }

    public double getHighestTemp() {
        return mHighestTemp;
    }

    public int getPrecipitationPercentage() {
        return mPrecipitationPercentage;
    }

    public Date getDate() {
        return mDate;
    }

    public static ArrayList<WeeklyWeatherData> parseJson(JSONObject jsonObject) {
        ArrayList<WeeklyWeatherData> data = new ArrayList<>();
        try {
            if (false) {
                throw (ParseException) null;
            }
            // Only items[0] is read; a JSONException ends parsing and returns the days built so
            // far.
            JSONArray forecasts = ((JSONObject) jsonObject.getJSONObject("results").getJSONObject("weather_weekly").getJSONArray("items").get(0)).getJSONArray("forecasts");
            for (int i = 0; i < forecasts.length(); i++) {
                data.add(new WeeklyWeatherData(forecasts.getJSONObject(i)));
            }
        } catch (JSONException | ParseException e) {
        }
        return data;
    }
}
