/*
 * Holds the result of one landmark meta request: the base class keeps the request parameters and
 * this class adds the meta info that came back, stored as given.
 */
package com.sysazo.components.map3.options.access.loader.common.value.landmark.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkMetaInfo;

/**
 * Pairs a landmark meta request with the meta information it got.
 */
public class NTLandmarkMetaRequestResult extends NTBaseRequestResult<NTLandmarkMetaRequestParam> {

    private final NTLandmarkMetaInfo mMetaInfo;

    public NTLandmarkMetaRequestResult(NTLandmarkMetaRequestParam requestParam, NTLandmarkMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTLandmarkMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
