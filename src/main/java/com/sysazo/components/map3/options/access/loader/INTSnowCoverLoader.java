package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestResult;

/**
 * Loads SnowCover data for the map; written from its implementation NTOnlineSnowCoverLoader and its callers.
 */
public interface INTSnowCoverLoader {

    NTSnowCoverMainRequestResult getMainCacheData( NTSnowCoverMainRequestParam param);

    boolean addMainRequestQueue(NTSnowCoverMainRequestParam param);
}
