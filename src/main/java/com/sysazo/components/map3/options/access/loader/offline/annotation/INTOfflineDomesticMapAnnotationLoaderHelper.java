package com.sysazo.components.map3.options.access.loader.offline.annotation;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;

import java.util.List;
import java.util.Map;

/**
 * Reads the domestic map's annotations from offline data (an archive or the storage) for
 * NTAbstractOfflineDomesticMapAnnotationLoader.
 */
public interface INTOfflineDomesticMapAnnotationLoaderHelper {

    /**
     * Whether the offline data cannot answer the request (it is not asked then).
     */
    boolean isUnavailableMainParam(NTMapAnnotationMainRequestParam mainParam);

    /**
     * The annotations found for the requests under the key's meta information; requests without
     * data are left out.
     */
    Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> loadMainInfoMap(
            NTMapAnnotationKey key, NTMapAnnotationMetaInfo metaInfo, List<NTMapAnnotationMainRequestParam> requestParamList);

    /**
     * The meta information of the key's annotations; null when the offline data has none.
     */
    NTMapAnnotationMetaInfo loadMetaInfo(NTMapAnnotationKey key);

    void destroy();
}
