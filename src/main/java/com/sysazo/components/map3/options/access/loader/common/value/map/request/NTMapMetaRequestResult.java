package com.sysazo.components.map3.options.access.loader.common.value.map.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfoGroup;

/**
 * Pairs a map meta request with the meta information of each region it got.
 */
public class NTMapMetaRequestResult extends NTBaseRequestResult<NTMapMetaRequestParam> {

    private final NTMapMetaInfoGroup mMetaInfoGroup;

    public NTMapMetaRequestResult(NTMapMetaRequestParam requestParam, NTMapMetaInfoGroup metaInfoGroup) {
        super(requestParam);
        mMetaInfoGroup = metaInfoGroup;
    }

    public NTMapMetaInfoGroup getMetaInfoGroup() {
        return mMetaInfoGroup;
    }
}
