/*
 * Declares an addition tile loader whose main and meta data each have a cache read and a queue
 * method taking the same param type, plus server info and two levels of cache clearing.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTAdditionTileServerInfoListener;

/**
 * Loads AdditionTile data for the map; written from its implementation NTOnlineAdditionTileLoader and its callers.
 */
public interface INTAdditionTileLoader {

    NTAdditionTileMainRequestResult getMainCacheData(NTAdditionTileMainRequestParam param);

    NTAdditionTileMetaRequestResult getMetaCacheData(NTAdditionTileMetaRequestParam param);

    /**
     * The only loader interface shown that hands out server info, typed as a listener from the
     * online package.
     */
    NTAdditionTileServerInfoListener getServerInfo();

    boolean addMainRequestQueue(NTAdditionTileMainRequestParam param);

    boolean addMetaRequestQueue(NTAdditionTileMetaRequestParam param);

    boolean isLatestMeta(String id);

    void clearCache();

    /**
     * Clears the main data for one id, narrower than clearCache, which takes no argument.
     */
    void clearMainDataCache(String id);
}
