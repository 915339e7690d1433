package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestResult;

/**
 * Loads MapMarsConfig data for the map; written from its implementation NTOnlineMarsConfigLoader and its callers.
 */
public interface INTMapMarsConfigLoader {

    NTMapMarsConfigMainRequestResult getMainCacheData(NTMapMarsConfigMainRequestParam mapRequestParam);

    boolean addMainRequestQueue(NTMapMarsConfigMainRequestParam mapRequestParam);
}
