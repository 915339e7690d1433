package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.elnorix.request.NTElnoRixMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.request.NTElnoRixMainRequestResult;

/**
 * Loads ElnoRix data for the map; written from its implementation NTOnlineElnoRixLoader and its callers.
 */
public interface INTElnoRixLoader {

    NTElnoRixMainRequestResult getMainCacheData(NTElnoRixMainRequestParam param);

    boolean addMainRequestQueue(NTElnoRixMainRequestParam param);

    void clearCache();

    void clearMemoryCache();
}
