/*
 * Carries the outcome of one train route request: the base result keeps the parameters, and this
 * class adds the main info for them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.NTTrainRouteMainInfo;

/**
 * Pairs a train route request with the data it got.
 */
public class NTTrainRouteMainRequestResult extends NTBaseRequestResult<NTTrainRouteMainRequestParam> {

    /**
     * Stored as passed with no null check; getMainInfo returns it unchanged.
     */
    private final NTTrainRouteMainInfo mMainInfo;

    public NTTrainRouteMainRequestResult(NTTrainRouteMainRequestParam requestParam, NTTrainRouteMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTTrainRouteMainInfo getMainInfo() {
        return mMainInfo;
    }
}
