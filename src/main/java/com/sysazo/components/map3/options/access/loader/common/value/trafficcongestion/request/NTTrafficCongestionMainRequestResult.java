/*
 * Carries the outcome of one mesh's congestion request: the base result keeps the parameters, and
 * this class adds the parsed congestion.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionMainInfo;

/**
 * Pairs a traffic congestion request for one mesh with the congestion it got.
 */
public class NTTrafficCongestionMainRequestResult extends NTBaseRequestResult<NTTrafficCongestionMainRequestParam> {

    /**
     * Stored as passed with no null check; the NTTrafficCongestionMainInfo factories return null
     * on parse failure, so this field can hold such a null.
     */
    private final NTTrafficCongestionMainInfo mMainInfo;

    public NTTrafficCongestionMainRequestResult(NTTrafficCongestionMainRequestParam requestParam, NTTrafficCongestionMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTTrafficCongestionMainInfo getMainInfo() {
        return mMainInfo;
    }
}
