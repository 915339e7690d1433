package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixKey;
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMetaRequestResult;

import map.traffic.MeshFormat;

/**
 * Loads QuadeTix figure data in the datum and mesh format of its source: meta data and main data
 * per key, each from its cache or through a request queue.
 */
public interface INTQuadeTixLoader {

    boolean addMainRequestQueue(NTQuadeTixMainRequestParam param);

    boolean addMetaRequestQueue(NTQuadeTixMetaRequestParam param);

    void clearCache();

    NTDatum getDataDatum();

    MeshFormat getMapMeshType();

    NTQuadeTixMainRequestResult getMainCacheData(NTQuadeTixMainRequestParam param);

    NTQuadeTixMetaRequestResult getMetaCacheData(NTQuadeTixMetaRequestParam param);

    boolean isLatestMeta(NTQuadeTixKey key, String serial);
}
