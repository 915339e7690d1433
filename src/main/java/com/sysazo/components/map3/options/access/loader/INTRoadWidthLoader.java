/*
 * Declares access to road width data: cache reads and queued requests for meta and main data, a
 * serial check and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMetaRequestResult;

/**
 * Loads RoadWidth data for the map; written from its implementation NTOnlineRoadWidthLoader and its callers.
 */
public interface INTRoadWidthLoader {

    /**
     * Reads the cached main data for the request param.
     */
    NTRoadWidthMainRequestResult getMainCacheData(NTRoadWidthMainRequestParam param);

    NTRoadWidthMetaRequestResult getMetaCacheData(NTRoadWidthMetaRequestParam param);

    /**
     * Queues a main request.
     */
    boolean addMainRequestQueue(NTRoadWidthMainRequestParam param);

    boolean addMetaRequestQueue(NTRoadWidthMetaRequestParam param);

    /**
     * Tells whether the serial matches the latest meta.
     */
    boolean isLatestMeta(String serial);

    /**
     * Clears the cached road width data.
     */
    void clearCache();
}
