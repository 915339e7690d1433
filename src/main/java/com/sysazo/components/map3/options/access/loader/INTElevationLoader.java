package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestResult;

/**
 * Loads Elevation data for the map; written from its implementation NTOnlineElevationLoader and its callers.
 */
public interface INTElevationLoader {

    NTElevationMainRequestResult getMainCacheData(NTElevationMainRequestParam param);

    boolean addMainRequestQueue(NTElevationMainRequestParam param);
}
