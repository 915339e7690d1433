/*
 * Declares access to postal code area polygon data: meta and main data, each with a cache read and
 * a request queue, plus a serial check and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMetaRequestResult;

/**
 * Loads PostalCodeShapeAreaPolygon data for the map; written from its implementation NTOnlinePostalCodeShapeAreaPolygonLoader and its callers.
 */
public interface INTPostalCodeShapeAreaPolygonLoader {

    /**
     * Reads the cached main data for the request param.
     */
    NTPostalCodeShapeAreaPolygonMainRequestResult getMainCacheData(NTPostalCodeShapeAreaPolygonMainRequestParam param);

    NTPostalCodeShapeAreaPolygonMetaRequestResult getMetaCacheData(NTPostalCodeShapeAreaPolygonMetaRequestParam param);

    /**
     * Queues a main request using the same param type that the cache read takes.
     */
    boolean addMainRequestQueue(NTPostalCodeShapeAreaPolygonMainRequestParam param);

    boolean addMetaRequestQueue(NTPostalCodeShapeAreaPolygonMetaRequestParam param);

    /**
     * Tells whether the serial matches the latest meta.
     */
    boolean isLatestMeta(String serial);

    /**
     * Clears the cached data.
     */
    void clearCache();
}
