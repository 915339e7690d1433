/*
 * Declares access to fine traffic data: request queues and cache reads for meta and main data, a
 * serial check and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestResult;

/**
 * Loads traffic fine-grained (link level) data: meta and main data per mesh, from cache or through request queues.
 */
public interface INTTrafficFineLoader {

    /**
     * Queues a main request. The param is named queue, but it has the same type that
     * getMainCacheData reads with.
     */
    boolean addMainRequestQueue(final NTTrafficFineMainRequestParam queue);

    boolean addMetaRequestQueue(final NTTrafficFineMetaRequestParam queue);

    /**
     * Clears the cached traffic data.
     */
    void clearCache();

    NTTrafficFineMainRequestResult getMainCacheData(final NTTrafficFineMainRequestParam param);

    NTTrafficFineMetaRequestResult getMetaCacheData(final NTTrafficFineMetaRequestParam param);

    /**
     * Checks a serial against the latest meta.
     */
    boolean isLatestMeta(String serial);
}
