/*
 * Declares access to SoldaVo data: a queue and a cache read for meta and main requests, a serial
 * check and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestResult;

/**
 * Loads SoldaVo data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTSoldaVoLoader {

    /**
     * Queues a main request. getMainCacheData takes the same param type.
     */
    boolean addMainRequestQueue(NTSoldaVoMainRequestParam param);

    /**
     * Queues a meta request.
     */
    boolean addMetaRequestQueue(NTSoldaVoMetaRequestParam param);

    /**
     * Clears the cached data.
     */
    void clearCache();

    NTSoldaVoMainRequestResult getMainCacheData(NTSoldaVoMainRequestParam param);

    NTSoldaVoMetaRequestResult getMetaCacheData(NTSoldaVoMetaRequestParam param);

    /**
     * Checks a serial against the latest meta.
     */
    boolean isLatestMeta(String serial);
}
