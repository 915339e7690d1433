/*
 * Carries the outcome of a notes-along-lines meta request. The parameters go to the base result,
 * and the meta information is kept beside them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.NTAnnotationAlongLineMetaInfo;

/**
 * Pairs a notes-along-lines meta request with the meta information it got.
 */
public class NTAnnotationAlongLineMetaRequestResult extends NTBaseRequestResult<NTAnnotationAlongLineMetaRequestParam> {

    private final NTAnnotationAlongLineMetaInfo mMetaInfo;

    /**
     * The meta information is stored without a null check, so whatever is passed, null included,
     * is what getMetaInfo returns.
     */
    public NTAnnotationAlongLineMetaRequestResult(NTAnnotationAlongLineMetaRequestParam requestParam, NTAnnotationAlongLineMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTAnnotationAlongLineMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
