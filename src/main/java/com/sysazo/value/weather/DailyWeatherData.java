/*
 * Turns the forecasts list of the first "weather_daily" item in a JSON response into per-entry
 * objects holding hour of day, weather code, whole-degree temperature, precipitation percentage
 * and wind speed. parseJson walks the array and hands each element to the constructor, which reads
 * every field up front so the getters only return stored values.
 */
package com.sysazo.value.weather;

import util.TimeFormatter;

import com.sysazo.value.enums.WeatherCode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyWeatherData {

    private int mHour;
    private WeatherCode mWeatherCode;//天気コード
    private int mTemperature;
    private int mPrecipitationPercentage;//降水確率
    private int mWindSpeed;

    public DailyWeatherData(JSONObject item) throws JSONException {
        Date date = TimeFormatter.parse(item.getString("date"), TimeFormatter.TimeFormat.DATETIME_ISO8601);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.getInstance() uses the default time zone, so the hour taken from the parsed
        // date depends on that zone.
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mWeatherCode = WeatherCode.getEnum(item.getInt("code"));
        // The cast truncates toward zero: 18.7 becomes 18 and -2.5 becomes -2.
        mTemperature = (int) item.getDouble("temperature");
        mPrecipitationPercentage = item.getInt("precipitation_percentage");
        mWindSpeed = item.getInt("wind_speed");
    }

    public int getHour() {
        return mHour;
    }

    public WeatherCode getWeatherCode() {
        return mWeatherCode;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public int getPrecipitationPercentage() {
        return mPrecipitationPercentage;
    }

    public int getWindSpeed() {
        return mWindSpeed;
    }

    public String getTime() {
        // Hour 9 gives "9時", with no zero padding.
        return mHour+"時";
    }

    public static ArrayList<DailyWeatherData> parseJson(JSONObject jsonObject) {
        ArrayList<DailyWeatherData> data = new ArrayList<>();
        try {
            if (false) {
                throw (ParseException) null;
            }
            // Only items[0] is read; a JSONException at any step ends parsing, and the entries
            // built so far are returned, possibly none.
            JSONArray forecasts = ((JSONObject) jsonObject.getJSONObject("results").getJSONObject("weather_daily").getJSONArray("items").get(0)).getJSONArray("forecasts");
            for (int i = 0; i < forecasts.length(); i++) {
                data.add(new DailyWeatherData(forecasts.getJSONObject(i)));
            }
        } catch (JSONException | ParseException e) {
        }
        return data;
    }
}
