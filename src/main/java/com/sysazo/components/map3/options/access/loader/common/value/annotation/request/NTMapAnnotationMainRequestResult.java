/*
 * Carries the outcome of one mesh's note request. The parameters go to the base result, and the
 * group of region notes is kept beside them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;

/**
 * Pairs a note request for one mesh with the notes of each region it got.
 */
public class NTMapAnnotationMainRequestResult extends NTBaseRequestResult<NTMapAnnotationMainRequestParam> {

    private final NTMapAnnotationMainInfoGroup mMainInfoGroup;

    /**
     * The group is stored without a null check, so whatever is passed, null included, is what
     * getMainInfoGroup returns.
     */
    public NTMapAnnotationMainRequestResult(NTMapAnnotationMainRequestParam requestParam, NTMapAnnotationMainInfoGroup mainInfoGroup) {
        super(requestParam);
        mMainInfoGroup = mainInfoGroup;
    }

    public NTMapAnnotationMainInfoGroup getMainInfoGroup() {
        return mMainInfoGroup;
    }
}
