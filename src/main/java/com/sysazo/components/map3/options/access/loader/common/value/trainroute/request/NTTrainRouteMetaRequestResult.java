/*
 * Holds a train route meta request together with the meta information loaded for it. The request
 * is handed to NTBaseRequestResult, and the information is kept here.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.NTTrainRouteMetaInfo;

/**
 * Pairs a train route meta request with the meta information it got.
 */
public class NTTrainRouteMetaRequestResult extends NTBaseRequestResult<NTTrainRouteMetaRequestParam> {

    private final NTTrainRouteMetaInfo mMetaInfo;

    public NTTrainRouteMetaRequestResult(NTTrainRouteMetaRequestParam requestParam, NTTrainRouteMetaInfo metaInfo) {
        super(requestParam);
        // Stored as given; a null meta information is not checked here.
        mMetaInfo = metaInfo;
    }

    public NTTrainRouteMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
