/*
 * Declares access to turn restriction data: cache reads and queued requests for meta and main
 * data, a serial check and a cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMetaRequestResult;

/**
 * Loads TurnRestriction data for the map; written from its implementation NTOnlineTurnRestrictionLoader and its callers.
 */
public interface INTTurnRestrictionLoader {

    /**
     * Reads the cached main data for the request param.
     */
    NTTurnRestrictionMainRequestResult getMainCacheData(NTTurnRestrictionMainRequestParam param);

    NTTurnRestrictionMetaRequestResult getMetaCacheData(NTTurnRestrictionMetaRequestParam param);

    /**
     * Queues a main request.
     */
    boolean addMainRequestQueue(NTTurnRestrictionMainRequestParam param);

    /**
     * Queues a meta request.
     */
    boolean addMetaRequestQueue(NTTurnRestrictionMetaRequestParam param);

    /**
     * Tells whether the serial matches the latest meta.
     */
    boolean isLatestMeta(String serial);

    /**
     * Clears the cached data.
     */
    void clearCache();
}
