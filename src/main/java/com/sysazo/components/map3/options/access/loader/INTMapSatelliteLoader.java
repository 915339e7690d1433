/*
 * Declares access to satellite data: a queue and a cache read for both meta and main requests, a
 * serial check and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMetaRequestResult;

/**
 * Loads map satellite data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTMapSatelliteLoader {

    /**
     * Queues a main request. It pairs with getMainCacheData, which takes the same param type.
     */
    boolean addMainRequestQueue(NTMapSatelliteMainRequestParam param);

    boolean addMetaRequestQueue(NTMapSatelliteMetaRequestParam param);

    void clearCache();

    NTMapSatelliteMainRequestResult getMainCacheData(NTMapSatelliteMainRequestParam param);

    NTMapSatelliteMetaRequestResult getMetaCacheData(NTMapSatelliteMetaRequestParam param);

    /**
     * Checks a meta serial against the loader's latest meta.
     */
    boolean isLatestMeta(String metaSerial);
}
