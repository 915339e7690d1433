package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMetaRequestResult;

/**
 * Loads station point data: meta data and main data per mesh, each from its cache or through a
 * request queue.
 */
public interface INTStationPointLoader {

    boolean addMainRequestQueue(NTStationPointMainRequestParam param);

    boolean addMetaRequestQueue(NTStationPointMetaRequestParam param);

    void clearCache();

    NTStationPointMainRequestResult getMainCacheData(NTStationPointMainRequestParam param);

    NTStationPointMetaRequestResult getMetaCacheData(NTStationPointMetaRequestParam param);

    boolean isLatestMeta(String serial);
}
