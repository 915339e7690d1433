package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.brasatec.request.NTBrasaTecMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.brasatec.request.NTBrasaTecMainRequestResult;

/**
 * Loads BrasaTec data for the map: the cached main data for a request, or null when none is cached, and
 * a request queued to fetch it. Written from its callers (NTBrasaTecManager).
 */
public interface INTBrasaTecLoader {

    NTBrasaTecMainRequestResult getMainCacheData(NTBrasaTecMainRequestParam param);

    boolean addMainRequestQueue(NTBrasaTecMainRequestParam param);
}
