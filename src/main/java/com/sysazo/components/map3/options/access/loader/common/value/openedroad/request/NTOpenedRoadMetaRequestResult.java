/*
 * Immutable holder handed back after a meta request: the base class keeps the request parameter,
 * and this class adds the parsed opened road meta information, which the constructor stores as
 * given, null included.
 */
package com.sysazo.components.map3.options.access.loader.common.value.openedroad.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadMetaInfo;

/**
 * Pairs a newly opened road meta request with the meta information it got.
 */
public class NTOpenedRoadMetaRequestResult extends NTBaseRequestResult<NTOpenedRoadMetaRequestParam> {

    private final NTOpenedRoadMetaInfo mMetaInfo;

    public NTOpenedRoadMetaRequestResult(NTOpenedRoadMetaRequestParam requestParam, NTOpenedRoadMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTOpenedRoadMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
