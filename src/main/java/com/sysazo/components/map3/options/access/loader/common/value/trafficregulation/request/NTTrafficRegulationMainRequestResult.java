/*
 * Carries the outcome of one mesh's regulation request: the base result keeps the parameters, and
 * this class adds the parsed regulations.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationMainInfo;

/**
 * Pairs a traffic regulation request with the data it got.
 */
public class NTTrafficRegulationMainRequestResult extends NTBaseRequestResult<NTTrafficRegulationMainRequestParam> {

    /**
     * Stored as passed with no null check, so getMainInfo returns whatever the caller supplied,
     * including null.
     */
    private final NTTrafficRegulationMainInfo mMainInfo;

    public NTTrafficRegulationMainRequestResult(NTTrafficRegulationMainRequestParam requestParam, NTTrafficRegulationMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTTrafficRegulationMainInfo getMainInfo() {
        return mMainInfo;
    }
}
