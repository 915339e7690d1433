package com.sysazo.components.routesearch.guidance;

/**
 * Sudden rain ahead on the route, handed from the guidance engine to the navigation callbacks
 * (onSuddenRain / onWeatherSuddenRain). Its callers only pass it on.
 */
public class NTWeatherSuddenRainInfo {
}
