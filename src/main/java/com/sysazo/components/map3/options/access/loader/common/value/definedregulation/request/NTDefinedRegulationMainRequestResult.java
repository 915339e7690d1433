/*
 * Carries a finished defined regulation request: the param is passed to the base result, and the
 * main info loaded for it is kept beside it. The info is stored as given with no null check, so
 * callers of getMainInfo must allow for null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationMainInfo;

/**
 * Pairs a defined traffic regulation request with the data it got.
 */
public class NTDefinedRegulationMainRequestResult extends NTBaseRequestResult<NTDefinedRegulationMainRequestParam> {

    private final NTDefinedRegulationMainInfo mMainInfo;

    public NTDefinedRegulationMainRequestResult(NTDefinedRegulationMainRequestParam requestParam, NTDefinedRegulationMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTDefinedRegulationMainInfo getMainInfo() {
        return mMainInfo;
    }
}
