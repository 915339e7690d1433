/*
 * Declares access to palette data: meta and main requests with cache reads and queues, a serial
 * check over a meta info group, and two kinds of cache reset.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;

/**
 * Loads Palette data for the map; written from its implementation NTHybridDomesticPaletteLoader and its callers.
 */
public interface INTPaletteLoader {

    NTPaletteMainRequestResult getMainCacheData(NTPaletteMainRequestParam param);

    NTPaletteMetaRequestResult getMetaCacheData(NTPaletteMetaRequestParam param);

    boolean addMainRequestQueue(NTPaletteMainRequestParam param);

    boolean addMetaRequestQueue(NTPaletteMetaRequestParam param);

    /**
     * Unlike the string serial checks of the other loaders here, this check takes a whole
     * NTPaletteMetaInfoGroup.
     */
    boolean isLatestSerial(NTPaletteMetaInfoGroup param);

    /**
     * Clears the cached palette data.
     */
    void clearCache();

    /**
     * Resets the palette held in memory, as a separate step from clearCache.
     */
    void resetPaletteOnMemoryCache();
}
