package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestResult;

/**
 * Loads Typhoon data for the map; written from its implementation NTOnlineTyphoonLoader and its callers.
 */
public interface INTTyphoonLoader {

    NTTyphoonMainRequestResult getMainCacheData(NTTyphoonMainRequestParam param);

    boolean addMainRequestQueue(NTTyphoonMainRequestParam param);
}
