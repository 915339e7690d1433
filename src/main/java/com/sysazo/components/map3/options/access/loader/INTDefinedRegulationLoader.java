/*
 * Declares the defined regulation loader: main and meta data each get a cache read and a queue
 * method taking the same param type, with a serial check and clearCache.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMetaRequestResult;

/**
 * Loads DefinedRegulation data for the map; written from its implementation NTOnlineDefinedRegulationLoader and its callers.
 */
public interface INTDefinedRegulationLoader {

    NTDefinedRegulationMainRequestResult getMainCacheData(NTDefinedRegulationMainRequestParam param);

    NTDefinedRegulationMetaRequestResult getMetaCacheData(NTDefinedRegulationMetaRequestParam param);

    boolean addMainRequestQueue(NTDefinedRegulationMainRequestParam param);

    boolean addMetaRequestQueue(NTDefinedRegulationMetaRequestParam param);

    /**
     * Takes a single String serial; the boolean is all a caller gets back.
     */
    boolean isLatestMeta(String serial);

    /**
     * Takes no argument, so it cannot target main or meta data alone.
     */
    void clearCache();
}
