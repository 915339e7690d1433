/*
 * Declares access to indoor map data, split into meta and main requests, each with a cache read
 * and a queue.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMetaRequestResult;

/**
 * Loads MapIndoor data for the map; written from its implementation NTMapOnlineIndoorLoader and its callers.
 */
public interface INTMapIndoorLoader {

    /**
     * Reads indoor main data from the cache. addMainRequestQueue takes the same param type, so one
     * request item serves both.
     */
    NTMapIndoorMainRequestResult getMainCacheData(NTMapIndoorMainRequestParam requestItem);

    NTMapIndoorMetaRequestResult getMetaCacheData(NTMapIndoorMetaRequestParam requestItem);

    boolean addMainRequestQueue(NTMapIndoorMainRequestParam requestItem);

    boolean addMetaRequestQueue(NTMapIndoorMetaRequestParam requestItem);

    /**
     * Takes a serial and tells whether it matches the latest meta.
     */
    boolean isLatestMeta(String latestSerial);

    /**
     * Clears the cached indoor data.
     */
    void clearCache();
}
