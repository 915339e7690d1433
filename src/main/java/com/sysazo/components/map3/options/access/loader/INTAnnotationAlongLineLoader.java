/*
 * Declares the annotation along line loader with the usual main and meta pairs of queue methods
 * and cache reads, plus a setter for the datum.
 */
package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMetaRequestResult;

/**
 * Loads annotation along line data: meta data and main data, each from its cache or through a request queue.
 */
public interface INTAnnotationAlongLineLoader {

    boolean addMainRequestQueue(final NTAnnotationAlongLineMainRequestParam args);

    boolean addMetaRequestQueue(final NTAnnotationAlongLineMetaRequestParam args);

    void clearCache();

    NTAnnotationAlongLineMainRequestResult getMainCacheData(final NTAnnotationAlongLineMainRequestParam args);

    NTAnnotationAlongLineMetaRequestResult getMetaCacheData(final NTAnnotationAlongLineMetaRequestParam args);

    boolean isLatestMeta(final String identifier);

    /**
     * The only loader interface shown with a datum setter;
     * NTMapAccess.createAnnotationAlongLineLoader takes no datum, so a datum reaches this loader
     * through this setter rather than at creation.
     */
    void setDatum(final NTDatum datum);
}
