package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestResult;

/**
 * Loads traffic congestion data, from its cache or through a request queue.
 */
public interface INTTrafficCongestionLoader {

    boolean addMainRequestQueue(final NTTrafficCongestionMainRequestParam key);

    NTTrafficCongestionMainRequestResult getMainCacheData(final NTTrafficCongestionMainRequestParam key);
}
