package com.sysazo.components.routesearch.guidance;

/**
 * Weather forecast at the destination, handed from the guidance engine to the navigation
 * callbacks (onWeatherForecast / onDestinationWeather). Its callers only pass it on.
 */
public class NTWeatherForecastInfo {
}
