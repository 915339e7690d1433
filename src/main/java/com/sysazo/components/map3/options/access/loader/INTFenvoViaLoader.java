/*
 * Declares the FenvoVia loader: main and meta data each have a queue method and a cache read over
 * the same param type, plus clearCache and a serial check.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMetaRequestResult;

/**
 * Loads FenvoVia data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTFenvoViaLoader {

    /**
     * The datum for this loader is passed to NTMapAccess.createFenvoViaLoader, so nothing here
     * takes one.
     */
    boolean addMainRequestQueue(NTFenvoViaMainRequestParam param);

    boolean addMetaRequestQueue(NTFenvoViaMetaRequestParam param);

    void clearCache();

    NTFenvoViaMainRequestResult getMainCacheData(NTFenvoViaMainRequestParam param);

    NTFenvoViaMetaRequestResult getMetaCacheData(NTFenvoViaMetaRequestParam param);

    boolean isLatestMeta(String serial);
}
