/*
 * Declares access to pollen data: cache reads and queued requests for main and meta data, plus a
 * freshness check.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMetaRequestResult;

/**
 * Loads Pollen data for the map; written from its implementation NTOnlinePollenLoader and its callers.
 */
public interface INTPollenLoader {

    /**
     * Reads the cached main pollen data for the request param.
     */
    NTPollenMainRequestResult getMainCacheData(NTPollenMainRequestParam param);

    NTPollenMetaRequestResult getMetaCacheData(NTPollenMetaRequestParam param);

    boolean addMainRequestQueue(NTPollenMainRequestParam param);

    boolean addMetaRequestQueue(NTPollenMetaRequestParam param);

    /**
     * The freshness check takes a base time string, not a serial, so the meta is judged by its
     * base time.
     */
    boolean isLatestMeta(String baseTime);
}
