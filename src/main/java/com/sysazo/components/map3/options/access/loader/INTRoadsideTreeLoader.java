/*
 * Declares access to roadside tree data: a request queue and a cache read for meta and main data,
 * a serial check and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMetaRequestResult;

/**
 * Loads roadside tree data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTRoadsideTreeLoader {

    /**
     * Queues a main request. Its param type also keys getMainCacheData.
     */
    boolean addMainRequestQueue(NTRoadsideTreeMainRequestParam param);

    /**
     * Queues a meta request, which is read back through getMetaCacheData.
     */
    boolean addMetaRequestQueue(NTRoadsideTreeMetaRequestParam param);

    /**
     * Clears the cached data.
     */
    void clearCache();

    NTRoadsideTreeMainRequestResult getMainCacheData(NTRoadsideTreeMainRequestParam param);

    NTRoadsideTreeMetaRequestResult getMetaCacheData(NTRoadsideTreeMetaRequestParam param);

    /**
     * Checks a serial against the latest meta.
     */
    boolean isLatestMeta(String serial);
}
