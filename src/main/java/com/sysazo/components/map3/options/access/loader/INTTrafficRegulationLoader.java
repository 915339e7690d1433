package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestResult;

/**
 * Loads TrafficRegulation data for the map: the cached main data for a request, or null when none is cached, and
 * a request queued to fetch it. Written from its callers (NTTrafficRegulationHelper).
 */
public interface INTTrafficRegulationLoader {

    NTTrafficRegulationMainRequestResult getMainCacheData(NTTrafficRegulationMainRequestParam param);

    boolean addMainRequestQueue(NTTrafficRegulationMainRequestParam param);
}
