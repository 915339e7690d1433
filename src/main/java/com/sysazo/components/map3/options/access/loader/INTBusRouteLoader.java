/*
 * Declares the bus route loader as two paths, main and meta, each a queue method and a cache read
 * taking the same param type, with clearCache and a serial check beside them.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestResult;

/**
 * Loads bus route data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTBusRouteLoader {

    boolean addMainRequestQueue(NTBusRouteMainRequestParam param);

    boolean addMetaRequestQueue(NTBusRouteMetaRequestParam param);

    void clearCache();

    NTBusRouteMainRequestResult getMainCacheData(NTBusRouteMainRequestParam param);

    NTBusRouteMetaRequestResult getMetaCacheData(NTBusRouteMetaRequestParam param);

    /**
     * Takes one String serial, in the same form as the serial checks of most other loaders here.
     */
    boolean isLatestMeta(String currentMetaSerial);
}
