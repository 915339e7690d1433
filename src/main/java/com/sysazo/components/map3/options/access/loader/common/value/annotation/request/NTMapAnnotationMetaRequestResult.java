/*
 * Carries the outcome of a note meta request. The parameters go to the base result, and the group
 * of region meta information is kept beside them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;

/**
 * Pairs a note meta request with the meta information of each region it got.
 */
public class NTMapAnnotationMetaRequestResult extends NTBaseRequestResult<NTMapAnnotationMetaRequestParam> {

    private final NTMapAnnotationMetaInfoGroup mMetaInfoGroup;

    /**
     * The group is stored without a null check, so whatever is passed, null included, is what
     * getMetaInfoGroup returns.
     */
    public NTMapAnnotationMetaRequestResult(NTMapAnnotationMetaRequestParam requestParam, NTMapAnnotationMetaInfoGroup metaInfoGroup) {
        super(requestParam);
        mMetaInfoGroup = metaInfoGroup;
    }

    public NTMapAnnotationMetaInfoGroup getMetaInfoGroup() {
        return mMetaInfoGroup;
    }
}
