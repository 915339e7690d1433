/*
 * Carries the outcome of one thunder main request: the base result keeps the parameters that were
 * asked for, and this class adds the main info that came back for them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderMainInfo;

/**
 * Pairs a thunder forecast request with the data it got.
 */
public class NTThunderMainRequestResult extends NTBaseRequestResult<NTThunderMainRequestParam> {

    /**
     * Stored as passed with no null check, so getMainInfo returns whatever the caller supplied,
     * including null.
     */
    private final NTThunderMainInfo mMainInfo;

    public NTThunderMainRequestResult(NTThunderMainRequestParam requestParam, NTThunderMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTThunderMainInfo getMainInfo() {
        return mMainInfo;
    }
}
