package com.sysazo.components.routesearch.guidance;

/**
 * Weather alert (warning) on the route, handed from the guidance engine to the navigation
 * callbacks (onWeatherAlert). Its callers only pass it on.
 */
public class NTWeatherAlertInfo {
}
