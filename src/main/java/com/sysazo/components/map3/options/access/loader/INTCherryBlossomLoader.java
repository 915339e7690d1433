/*
 * Declares the cherry blossom loader, which has four kinds of request: entire, partial, status and
 * meta. Each kind has its own queue method and cache read, over a param type nested in
 * NTAbstractCherryBlossomParam and with its own result type. Its meta check takes a serials info
 * object rather than a String.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomSerialsInfo;
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomEntireRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomPartialRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomStatusRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTCherryBlossomEntireRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTCherryBlossomMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTCherryBlossomPartialRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTCherryBlossomStatusRequestResult;

/**
 * Loads cherry blossom data: meta data, status, and the entire or partial data, each from its
 * cache or through a request queue.
 */
public interface INTCherryBlossomLoader {

    /**
     * Entire and partial data are queued and cached separately, each with its own param and result
     * type, so a cache read for one never returns the other.
     */
    boolean addEntireRequestQueue(NTCherryBlossomEntireRequestParam param);

    boolean addMetaRequestQueue(NTCherryBlossomMetaRequestParam param);

    boolean addPartialRequestQueue(NTCherryBlossomPartialRequestParam param);

    /**
     * Status has its own queue and cache read, apart from the entire, partial and meta data.
     */
    boolean addStatusRequestQueue(NTCherryBlossomStatusRequestParam param);

    void clearCache();

    NTCherryBlossomEntireRequestResult getEntireCacheData(NTCherryBlossomEntireRequestParam param);

    NTCherryBlossomMetaRequestResult getMetaCacheData(NTCherryBlossomMetaRequestParam param);

    NTCherryBlossomPartialRequestResult getPartialCacheData(NTCherryBlossomPartialRequestParam param);

    NTCherryBlossomStatusRequestResult getStatusCacheData(NTCherryBlossomStatusRequestParam param);

    /**
     * Takes an NTCherryBlossomSerialsInfo rather than a single serial String; it is the one loader
     * here whose meta check is built that way.
     */
    boolean isLatestMeta(NTCherryBlossomSerialsInfo serialsInfo);
}
