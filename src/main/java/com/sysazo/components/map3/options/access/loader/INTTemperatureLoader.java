package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.temperature.request.NTTemperatureMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.request.NTTemperatureMainRequestResult;

/**
 * Loads Temperature data for the map: the cached main data for a request, or null when none is cached, and
 * a request queued to fetch it. Written from its callers (NTTemperatureManager).
 */
public interface INTTemperatureLoader {

    NTTemperatureMainRequestResult getMainCacheData(NTTemperatureMainRequestParam param);

    boolean addMainRequestQueue(NTTemperatureMainRequestParam param);
}
