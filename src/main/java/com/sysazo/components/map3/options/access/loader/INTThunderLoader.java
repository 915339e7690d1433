/*
 * Declares access to thunder data: cache reads and queued requests for meta and main data, plus a
 * serial check, with no cache reset declared.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestResult;

/**
 * Loads Thunder data for the map; written from its implementation NTOnlineThunderLoader and its callers.
 */
public interface INTThunderLoader {

    /**
     * Reads the cached main data for the request param.
     */
    NTThunderMainRequestResult getMainCacheData(NTThunderMainRequestParam param);

    NTThunderMetaRequestResult getMetaCacheData(NTThunderMetaRequestParam param);

    /**
     * Queues a main request.
     */
    boolean addMainRequestQueue(NTThunderMainRequestParam param);

    boolean addMetaRequestQueue(NTThunderMetaRequestParam param);

    /**
     * Tells whether the serial matches the latest meta.
     */
    boolean isLatestMeta(String serial);
}
