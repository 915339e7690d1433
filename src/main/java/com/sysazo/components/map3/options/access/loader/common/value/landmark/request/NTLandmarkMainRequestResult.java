/*
 * Holds the result of one landmark model request: the base class keeps the request parameters and
 * this class adds the model data that came back, stored as given.
 */
package com.sysazo.components.map3.options.access.loader.common.value.landmark.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkMainInfo;

/**
 * Pairs a landmark request with the data it got.
 */
public class NTLandmarkMainRequestResult extends NTBaseRequestResult<NTLandmarkMainRequestParam> {

    private final NTLandmarkMainInfo mMainInfo;

    public NTLandmarkMainRequestResult(NTLandmarkMainRequestParam requestParam, NTLandmarkMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTLandmarkMainInfo getMainInfo() {
        return mMainInfo;
    }
}
