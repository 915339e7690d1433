package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestResult;

/**
 * Loads Windblow data for the map; written from its implementation NTOnlineWindblowLoader and its callers.
 */
public interface INTWindblowLoader {

    NTWindblowMainRequestResult getMainCacheData(NTWindblowMainRequestParam _param);

    boolean addMainRequestQueue(NTWindblowMainRequestParam _param);
}
