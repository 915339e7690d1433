/*
 * Declares access to train route data: cache reads and queued requests for meta and main data, a
 * serial check, a cache reset and a datum setter.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestResult;

/**
 * Loads TrainRoute data for the map; written from its implementation NTOnlineTrainRouteLoader and its callers.
 */
public interface INTTrainRouteLoader {

    /**
     * Reads the cached main data for the given param.
     */
    NTTrainRouteMainRequestResult getMainCacheData(NTTrainRouteMainRequestParam paramTileRequest);

    NTTrainRouteMetaRequestResult getMetaCacheData(NTTrainRouteMetaRequestParam paramMultiRequest);

    boolean addMainRequestQueue(NTTrainRouteMainRequestParam paramTileRequest);

    boolean addMetaRequestQueue(NTTrainRouteMetaRequestParam paramMultiRequest);

    /**
     * Tells whether the meta serial is the latest.
     */
    boolean isLatestMeta(String metaSerial);

    /**
     * Clears the cached route data.
     */
    void clearCache();

    /**
     * Sets the datum the route data uses, as INTOpenedRoadLoader does.
     */
    void setDatum(NTDatum datum);
}
