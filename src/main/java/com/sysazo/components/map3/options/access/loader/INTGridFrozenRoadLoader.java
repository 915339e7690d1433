package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestResult;

/**
 * Loads GridFrozenRoad data for the map: the cached main data for a request, or null when none is cached, and
 * a request queued to fetch it. Written from its callers (NTGridFrozenRoadManager).
 */
public interface INTGridFrozenRoadLoader {

    NTGridFrozenRoadMainRequestResult getMainCacheData(NTGridFrozenRoadMainRequestParam param);

    boolean addMainRequestQueue(NTGridFrozenRoadMainRequestParam param);
}
