/*
 * Declares access to opened road data: cache reads and queued requests for main and meta data, a
 * serial check, a cache reset, and the datum the loader works in.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMetaRequestResult;

/**
 * Loads OpenedRoad data for the map; written from its implementation NTOnlineOpenedRoadLoader and its callers.
 */
public interface INTOpenedRoadLoader {

    /**
     * Reads the cached main data for the request param.
     */
    NTOpenedRoadMainRequestResult getMainCacheData(NTOpenedRoadMainRequestParam param);

    NTOpenedRoadMetaRequestResult getMetaCacheData(NTOpenedRoadMetaRequestParam param);

    boolean addMainRequestQueue(NTOpenedRoadMainRequestParam param);

    boolean addMetaRequestQueue(NTOpenedRoadMetaRequestParam param);

    /**
     * Tells whether the given serial is the latest meta.
     */
    boolean isLatestMeta(String serial);

    void clearCache();

    /**
     * Sets the NTDatum the loader works in. INTTrainRouteLoader declares the same setter.
     */
    void setDatum(NTDatum datum);
}
