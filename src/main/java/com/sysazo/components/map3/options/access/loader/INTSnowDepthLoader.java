/*
 * Declares access to snow depth data: cache reads and queued requests for meta and main data, with
 * a freshness check by update time.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestResult;

/**
 * Loads SnowDepth data for the map; written from its implementation NTOnlineSnowDepthLoader and its callers.
 */
public interface INTSnowDepthLoader {

    /**
     * Reads the cached main data for the request params.
     */
    NTSnowDepthMainRequestResult getMainCacheData(NTSnowDepthMainRequestParam params);

    NTSnowDepthMetaRequestResult getMetaCacheData(NTSnowDepthMetaRequestParam params);

    /**
     * Queues a main request.
     */
    boolean addMainRequestQueue(NTSnowDepthMainRequestParam params);

    boolean addMetaRequestQueue(NTSnowDepthMetaRequestParam params);

    /**
     * Freshness is judged by an update time string rather than a serial.
     */
    boolean isLatestMeta(String updateTime);
}
