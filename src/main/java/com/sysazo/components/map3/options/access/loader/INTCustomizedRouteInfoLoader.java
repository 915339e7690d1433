package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.request.NTCustomizedRouteInfoMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.request.NTCustomizedRouteInfoMainRequestResult;

/**
 * Loads CustomizedRouteInfo data for the map; written from its implementation NTOnlineCustomizedRouteInfoLoader and its callers.
 */
public interface INTCustomizedRouteInfoLoader {

    NTCustomizedRouteInfoMainRequestResult getMainCacheData(NTCustomizedRouteInfoMainRequestParam param);

    boolean addMainRequestQueue(NTCustomizedRouteInfoMainRequestParam param);
}
