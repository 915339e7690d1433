/*
 * Declares the POI annotation loader: main and meta data each have a queue method and a cache read
 * over the same param type, plus clearCache and a meta check. Its datum is given at creation
 * through NTMapAccess.createAnnotationPOILoader.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMetaRequestResult;

/**
 * Loads annotation POI data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTAnnotationPOILoader {

    boolean addMainRequestQueue(NTAnnotationPOIMainRequestParam param);

    boolean addMetaRequestQueue(NTAnnotationPOIMetaRequestParam param);

    void clearCache();

    NTAnnotationPOIMainRequestResult getMainCacheData(NTAnnotationPOIMainRequestParam param);

    NTAnnotationPOIMetaRequestResult getMetaCacheData(NTAnnotationPOIMetaRequestParam param);

    /**
     * Takes a language string besides the serial, unlike the single-argument checks of the other
     * loaders here.
     */
    boolean isLatestMeta(String lang, String serial);
}
