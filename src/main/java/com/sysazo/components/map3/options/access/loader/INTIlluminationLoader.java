package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;

import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMetaRequestResult;

/**
 * Loads illumination data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTIlluminationLoader {

    boolean addMainRequestQueue(NTIlluminationMainRequestParam param);

    boolean addMetaRequestQueue(NTIlluminationMetaRequestParam param);

    void clearCache();

    NTIlluminationMainRequestResult getMainCacheData(NTIlluminationMainRequestParam param);

    NTIlluminationMetaRequestResult getMetaCacheData(NTIlluminationMetaRequestParam param);

    boolean isLatestMeta(String serial);

    /**
     * The datum the illumination data arrives in; the map's GL context sets it before the manager
     * is built around the loader.
     */
    void setDataDatum(NTDatum datum);
}
