/*
 * Declares the customized route shape loader: main and meta data each have a cache read and a
 * queue method over the same param type, plus a serial check and clearCache.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMetaRequestResult;

/**
 * Loads CustomizedRouteShape data for the map; written from its implementation NTOnlineCustomizedRouteShapeLoader and its callers.
 */
public interface INTCustomizedRouteShapeLoader {

    NTCustomizedRouteShapeMainRequestResult getMainCacheData(NTCustomizedRouteShapeMainRequestParam request);

    NTCustomizedRouteShapeMetaRequestResult getMetaCacheData(NTCustomizedRouteShapeMetaRequestParam request);

    boolean addMainRequestQueue(NTCustomizedRouteShapeMainRequestParam request);

    boolean addMetaRequestQueue(NTCustomizedRouteShapeMetaRequestParam request);

    boolean isLatestMeta(String serial);

    /**
     * INTCustomizedRouteInfoLoader has no such method, so the route info loader cannot be cleared
     * in the same way as this one.
     */
    void clearCache();
}
