package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysRequestResult;

/**
 * Loads UvRays data for the map: the cached main data for a request, or null when none is cached, and
 * a request queued to fetch it. Written from its callers (NTUvRaysManager).
 */
public interface INTUvRaysLoader {

    NTUvRaysRequestResult getMainCacheData(NTUvRaysMainRequestParam param);

    boolean addMainRequestQueue(NTUvRaysMainRequestParam param);
}
