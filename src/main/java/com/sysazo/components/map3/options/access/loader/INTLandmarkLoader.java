/*
 * Declares what a landmark data source offers its callers: cache reads and queued requests for
 * main and meta data, a serial check on the meta, and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMetaRequestResult;

/**
 * Loads Landmark data for the map; written from its implementation NTOnlineLandmarkLoader and its callers.
 */
public interface INTLandmarkLoader {

    /**
     * Reads the cached main result for the request param.
     */
    NTLandmarkMainRequestResult getMainCacheData(NTLandmarkMainRequestParam requestParam);

    NTLandmarkMetaRequestResult getMetaCacheData(NTLandmarkMetaRequestParam requestParam);

    /**
     * Queues a request for main data for the same param type that getMainCacheData reads with.
     */
    boolean addMainRequestQueue(NTLandmarkMainRequestParam requestParam);

    boolean addMetaRequestQueue(NTLandmarkMetaRequestParam requestParam);

    /**
     * Compares the given serial with the meta the loader holds.
     */
    boolean isLatestMeta(String serial);

    void clearCache();
}
