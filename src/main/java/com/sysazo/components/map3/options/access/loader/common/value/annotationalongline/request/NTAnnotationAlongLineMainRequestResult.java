/*
 * Carries the outcome of one mesh's notes-along-lines request. The parameters go to the base
 * result, and the notes are kept beside them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.NTAnnotationAlongLineMainInfo;

/**
 * Pairs a request for one mesh's notes along lines with the notes it got.
 */
public class NTAnnotationAlongLineMainRequestResult extends NTBaseRequestResult<NTAnnotationAlongLineMainRequestParam> {

    private final NTAnnotationAlongLineMainInfo mMainInfo;

    /**
     * The notes are stored without a null check, so whatever is passed, null included, is what
     * getMainInfo returns.
     */
    public NTAnnotationAlongLineMainRequestResult(NTAnnotationAlongLineMainRequestParam requestParam, NTAnnotationAlongLineMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTAnnotationAlongLineMainInfo getMainInfo() {
        return mMainInfo;
    }
}
