package com.sysazo.components.map3.options.access.loader.offline.map;

import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;

import java.util.List;
import java.util.Map;

/**
 * Reads the domestic map's data from offline data (an archive or the storage) for
 * NTAbstractOfflineDomesticMapLoader.
 */
public interface INTOfflineDomesticMapLoaderHelper {

    /**
     * The map data found for the requests; requests without data are left out.
     */
    Map<NTMapMainRequestParam, NTMapMainInfoGroup> loadMainInfoMap(List<NTMapMainRequestParam> paramList);

    /**
     * Whether the offline data cannot answer the request (it is not asked then).
     */
    boolean isUnavailableMainParam(NTMapMainRequestParam param);

    /**
     * The meta information of the offline map data; null when there is none.
     */
    NTMapMetaInfo loadMetaInfo();

    void destroy();
}
