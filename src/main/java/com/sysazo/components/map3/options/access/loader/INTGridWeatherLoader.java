package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.gridweather.request.NTGridWeatherMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.gridweather.request.NTGridWeatherMainRequestResult;

/**
 * Loads GridWeather data for the map: the cached main data for a request, or null when none is cached, and
 * a request queued to fetch it. Written from its callers (NTGridWeatherManager).
 */
public interface INTGridWeatherLoader {

    NTGridWeatherMainRequestResult getMainCacheData(NTGridWeatherMainRequestParam param);

    boolean addMainRequestQueue(NTGridWeatherMainRequestParam param);
}
