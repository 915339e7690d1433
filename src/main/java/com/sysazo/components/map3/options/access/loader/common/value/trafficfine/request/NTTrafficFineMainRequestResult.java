/*
 * Carries the outcome of one mesh's fine-traffic request: the base result keeps the parameters,
 * and this class adds the parsed lines.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.NTTrafficFineMainInfo;

/**
 * Pairs a request for one mesh's free-flowing traffic lines with the lines it got.
 */
public class NTTrafficFineMainRequestResult extends NTBaseRequestResult<NTTrafficFineMainRequestParam> {

    /**
     * Stored as passed with no null check; NTTrafficFineMainInfo.create returns null on failure,
     * so this can be null.
     */
    private final NTTrafficFineMainInfo mMainInfo;

    public NTTrafficFineMainRequestResult(NTTrafficFineMainRequestParam requestParam, NTTrafficFineMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTTrafficFineMainInfo getMainInfo() {
        return mMainInfo;
    }
}
