/*
 * Declares the administrative polygon loader: for main and for meta data, a queue method and a
 * cache read over the same param type, plus a serial check and an argument-free clearCache.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestResult;

/**
 * Loads administrative polygon data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTAdministrativePolygonLoader {

    boolean addMainRequestQueue(NTAdministrativePolygonMainRequestParam param);

    boolean addMetaRequestQueue(NTAdministrativePolygonMetaRequestParam param);

    /**
     * Takes no argument, unlike INTAdditionTileLoader's clearMainDataCache, so it cannot drop the
     * data of just one id.
     */
    void clearCache();

    NTAdministrativePolygonMainRequestResult getMainCacheData(NTAdministrativePolygonMainRequestParam param);

    NTAdministrativePolygonMetaRequestResult getMetaCacheData(NTAdministrativePolygonMetaRequestParam param);

    boolean isLatestMeta(String serial);
}
