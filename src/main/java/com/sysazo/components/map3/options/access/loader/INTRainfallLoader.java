package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestResult;

/**
 * Loads Rainfall data for the map: the cached main data for a request, or null when none is cached, and
 * a request queued to fetch it. Written from its callers (NTRainfallManager and NTRainfallGradationManager).
 */
public interface INTRainfallLoader {

    NTRainfallMainRequestResult getMainCacheData(NTRainfallMainRequestParam param);

    boolean addMainRequestQueue(NTRainfallMainRequestParam param);
}
