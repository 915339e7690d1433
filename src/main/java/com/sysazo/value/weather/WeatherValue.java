/*
 * Reads the first forecast of the first "weather_daily" item in a JSON response into a
 * serializable value holding precipitation percentage, weather code, wind speed and the
 * temperature as a double.
 */
package com.sysazo.value.weather;

import com.sysazo.value.enums.WeatherCode;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherValue implements Serializable {
    private WeatherCode weatherCode = WeatherCode.UNKNOWN;
    private int precipitationPercentage;
    private double temperature;
    private int windSpeed;

    public enum WeatherIconType {MONO, COLOR}

    public WeatherValue(final JSONObject jsonObject) {
        try {
            JSONObject results = jsonObject.getJSONObject("results");
            JSONObject dailyItem = (JSONObject) results.getJSONObject("weather_daily").getJSONArray("items").get(0);
            JSONObject forecast = (JSONObject) dailyItem.getJSONArray("forecasts").get(0);

            precipitationPercentage = forecast.getInt("precipitation_percentage");
            weatherCode = WeatherCode.getEnum(forecast.getInt("code"));
            windSpeed = forecast.getInt("wind_speed");
            temperature = forecast.getDouble("temperature");
        } catch (final JSONException e) {
            // Fields assigned before the failing key keep their values and the rest stay at their
            // defaults, so a missing "code" leaves weatherCode UNKNOWN even though precipitation
            // was already read.
            return;
        }
    }

    public int getPrecipitationPercentage() {
        return precipitationPercentage;
    }

    public double getTemperature() {
        return temperature;
    }

    public WeatherCode getWeatherCode() {
        return weatherCode;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public boolean isEmpty() {
        // Counts the value as empty when no known weather code was read.
        return weatherCode == null || weatherCode == WeatherCode.UNKNOWN;
    }
}
