/*
 * Declares access to postal code shape code data: cache reads and request queues for meta and main
 * data, a serial check and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMetaRequestResult;

/**
 * Loads PostalCodeShapeCode data for the map; written from its implementation NTOnlinePostalCodeShapeCodeLoader and its callers.
 */
public interface INTPostalCodeShapeCodeLoader {

    /**
     * Reads the cached main data for the request param.
     */
    NTPostalCodeShapeCodeMainRequestResult getMainCacheData(NTPostalCodeShapeCodeMainRequestParam param);

    NTPostalCodeShapeCodeMetaRequestResult getMetaCacheData(NTPostalCodeShapeCodeMetaRequestParam param);

    /**
     * Queues a main request keyed by the same param type.
     */
    boolean addMainRequestQueue(NTPostalCodeShapeCodeMainRequestParam param);

    boolean addMetaRequestQueue(NTPostalCodeShapeCodeMetaRequestParam param);

    /**
     * Checks the serial against the latest meta.
     */
    boolean isLatestMeta(String serial);

    /**
     * Clears the cached data.
     */
    void clearCache();
}
