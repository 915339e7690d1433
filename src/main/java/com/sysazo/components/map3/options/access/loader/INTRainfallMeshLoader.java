/*
 * Declares access to rainfall mesh data: cache reads and request queues for meta and main data,
 * with a freshness check per forecast range.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestResult;
import map.traffic.ForecastRange;

/**
 * Loads rainfall mesh data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTRainfallMeshLoader {

    /**
     * Queues a main request. getMainCacheData reads results with the same param type.
     */
    boolean addMainRequestQueue(NTRainfallMeshMainRequestParam param);

    boolean addMetaRequestQueue(NTRainfallMeshMetaRequestParam param);

    NTRainfallMeshMainRequestResult getMainCacheData(NTRainfallMeshMainRequestParam param);

    NTRainfallMeshMetaRequestResult getMetaCacheData(NTRainfallMeshMetaRequestParam param);

    /**
     * The check is scoped to a ForecastRange, so a serial is judged within a given time range
     * rather than globally.
     */
    boolean isLatestMeta(ForecastRange timeRange, String serial);
}
