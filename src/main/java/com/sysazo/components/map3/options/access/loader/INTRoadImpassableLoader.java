package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMetaRequestResult;

/**
 * Loads RoadImpassable data for the map; written from its implementation NTOnlineRoadImpassableLoader and its callers.
 */
public interface INTRoadImpassableLoader {

    /**
     * The datum the road impassable shape data arrives in, the same for every implementation.
     */
    NTDatum DATA_DATUM = NTDatum.WGS84;

    /**
     * The datum this loader converts the data to.
     */
    NTDatum getBaseDatum();

    NTRoadImpassableMainRequestResult getMainCacheData(NTRoadImpassableMainRequestParam param);

    NTRoadImpassableMetaRequestResult getMetaCacheData(NTRoadImpassableMetaRequestParam param);

    boolean addMainRequestQueue(NTRoadImpassableMainRequestParam param);

    boolean addMetaRequestQueue(NTRoadImpassableMetaRequestParam param);

    boolean isLatestMeta(String serial);

    void clearCache();
}
